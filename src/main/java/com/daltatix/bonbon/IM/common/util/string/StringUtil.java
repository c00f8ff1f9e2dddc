package com.daltatix.bonbon.IM.common.util.string;

import java.util.Locale;

public class StringUtil {
    /** 0.42f gives "42%". */
    public static String getPercentString(float percent) {
        // The cast drops the fraction rather than rounding, so 0.999f gives "99%".
        return String.format(Locale.US, "%d%%", (int) (percent * 100));
    }

    /** Length counting ASCII characters as 1 and all others as 2. */
    public static int counterChars(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only codes 1 to 126 count as 1, so "ab中" gives 4. A character outside the BMP is two
            // chars and gives 4.
            count += c > 0 && c < 127 ? 1 : 2;
        }
        return count;
    }
}
