/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5, so the int cast
 * rounds to nearest; for example, 10 dp at density 2.75 gives 28. The float-only overload uses the
 * system resources instead of a Context.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
