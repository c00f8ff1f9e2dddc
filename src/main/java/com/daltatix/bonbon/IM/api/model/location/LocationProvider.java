/*
 * Contract for showing a point on a map, given longitude, then latitude, and its address.
 */
package com.daltatix.bonbon.IM.api.model.location;

import android.content.Context;

public interface LocationProvider {
    void openMap(Context context, double longitude, double latitude, String address);
}
