/*
 * Turns a timestamp string into a relative Chinese label, from "just now" up to a full date.
 */
package com.daltatix.bonbon.IM.common.util.sys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * A "yyyy-MM-dd HH:mm:ss" time as readers see it: 刚刚, n分钟前, HH:mm today, 昨天 HH:mm,
     * MM-dd this year, yyyy-MM-dd before.
     */
    public static String getDay(String time) throws ParseException {
        // The string is parsed in the device's default time zone; text not in this pattern throws
        // ParseException.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        long diff = System.currentTimeMillis() - date.getTime();
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Future times (negative diff) skip both relative labels and fall through to the calendar
        // checks.
        if (diff >= 0 && diff < 60_000) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 3_600_000) {
            // The minutes are truncated: a diff of 40.9 minutes gives "40分钟前".
            return diff / 60_000 + "分钟前";
        }
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        // The day-of-year difference is only used within one year, so 31 December seen on 1
        // January prints as yyyy-MM-dd rather than 昨天.
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (sameYear && days == 0) {
            return hm;
        }
        if (sameYear && days == 1) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat(sameYear ? "MM-dd" : "yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
