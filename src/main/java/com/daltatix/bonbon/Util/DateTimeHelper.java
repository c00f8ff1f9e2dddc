/*
 * Formats and parses dates with SimpleDateFormat in the default locale. Each call builds a new
 * formatter, so no instance of this non-thread-safe class is shared.
 */
package com.daltatix.bonbon.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelper {
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    public static String formatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 解析 "yyyy-MM-dd"
     */
    public static Date parseStringToDate(String date) throws ParseException {
        // Throws ParseException when no date in that pattern can be read from the start of the
        // text.
        return new SimpleDateFormat(FORMAT_DATE, Locale.getDefault()).parse(date);
    }
}
