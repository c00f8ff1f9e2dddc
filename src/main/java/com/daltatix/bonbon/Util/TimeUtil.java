/*
 * Formats and parses times for display: minute:second durations, date strings in the FORMAT_TYPE
 * patterns, conversions among Date, epoch milliseconds and text, and relative chat timestamps in
 * Chinese. Each method builds its own SimpleDateFormat, so all of them use the device's default
 * time zone and locale. long2Date and long2String round-trip through text, and the parse methods
 * report failure as null or 0.
 */
package com.daltatix.bonbon.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    public static final String FORMAT_TYPE_1 ="yyyyMMdd" ;
    /**
     * HH is the 24-hour clock, so 09:00 and 21:00 print differently.
     */
    public static final String FORMAT_TYPE_2 ="MM月dd日 HH:mm" ;
    public static final String FORMAT_TYPE_3 ="yyyy-MM-dd HH:mm:ss" ;
    public static final String FORMAT_TYPE_4 ="yyyy年MM月dd日 HH时mm分ss秒" ;



    /**
     *  格式化毫秒值为   分秒格式
     * @return String
     */
    public static String setTimeShow(long timeMil) {
        StringBuilder time = new StringBuilder();
        // Minutes are not capped at 59. For example, 3,725,000 ms gives 62 minutes with 5,000 ms
        // left over and prints "62:05".
        int minute = (int) (timeMil / (1000 * 60));
        if (minute < 10) {
            time.append("0").append(minute).append(":");
        } else {
            time.append(minute).append(":");
        }

        int sec = (int) ((timeMil - minute * 1000 * 60) / 1000);
        // The remainder falls below zero only when timeMil is negative, and the seconds then print
        // as 59.
        if (sec < 0) {
            sec = 59;
        }
        if (sec < 10) {
            time.append("0").append(sec);
        } else {
            time.append(sec);
        }
        return time.toString();
    }
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
    /**
     * 获取当前的时间字符串
     *
     * @param format
     * @return
     */
    public static String getCurrentDateStr(String format){
        Date date = new Date();
        // A new formatter per call avoids sharing one SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);

    }


    /**
     * date类型转换为long类型
     * @param date
     */
    public static long date2Long(Date date){
        return date.getTime();
    }
    /**
     * date类型转换为String类型
     * @param date
     * @param dateFormat : FORMAT_TYPE_1, FORMAT_TYPE_2, FORMAT_TYPE_3, FORMAT_TYPE_4
     */
    public static String date2String(Date date, String dateFormat){
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(date);
    }

    /**
     * long类型转换为Date类型
     * @param lgTime
     * @param dateFormat
     * @return
     */
    public static Date long2Date(long lgTime, String dateFormat){
        // Formats, then reparses, which drops any detail the pattern lacks. With FORMAT_TYPE_1 the
        // result is local midnight of that day. Returns null if the text cannot be parsed back.
        return  string2Date(date2String(new Date(lgTime),dateFormat) ,dateFormat );
    }

    /**
     * long类型转换为String类型、
     *  @param lgTime
     * @param dateFormat
     * @return
     */
    public static String long2String(long lgTime, String dateFormat){
        // For a successful round trip the output matches formatting lgTime directly with the same
        // pattern, because every printed field survives the reparse.
        return date2String(long2Date(lgTime,dateFormat),dateFormat);
    }

    /**
     * String类型转换为date类型
     * strTime要转换的string类型的时间
     * formatType时间格式
     * strTime的时间格式和formatType的时间格式必须相同
     * @param strTime
     * @param dateFormat
     * @return
     */
    public static Date string2Date(String strTime,String dateFormat){
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = null;
        try {
            // The default formatter is lenient, so out-of-range fields such as month 13 roll over.
            // parse may stop before the end of strTime, so trailing text is ignored.
            date = sdf.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /*
     * string类型转换为long类型
     * strTime要转换的String类型的时间
     * formatType时间格式
     * strTime的时间格式和formatType的时间格式必须相同
     */
    public static long string2Long(String strTime , String dateFormat) {
        Date date = string2Date(strTime, dateFormat);
        if (date == null) {
            // A value of 0 means failure here, so a failed parse looks the same as the epoch
            // instant.
            return 0;
        } else {
            return date2Long(date);
        }
    }




    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, where SUNDAY is 1, so index 0 is Sunday.
     */
    static String dayNames[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public static String getChatTime(long timesamp) {
        String result ="";
        String apm = "";
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timesamp);
        // The 24-hour bands are 0–5, 6–11, 12, 13–17 and 18–23, each with its own prefix, and
        // every hour falls into exactly one of them.
        int hour = target.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 6) {
            apm ="凌晨";
        } else if (hour >= 6 && hour < 12) {
            apm ="早上";
        } else if (hour == 12) {
            apm ="中午";
        } else if (hour > 12 && hour < 18) {
            apm = "下午";
        } else if (hour >= 18) {
            apm = "晚上";
        }
        boolean isSameYear = now.get(Calendar.YEAR) == target.get(Calendar.YEAR);
        if (isSameYear){
            boolean isSameMonth = isSameYear && now.get(Calendar.MONTH) == target.get(Calendar.MONTH);
            if(isSameMonth) {
                // This is a plain day-of-month difference inside one month. A target on the last
                // day of the previous month takes the month branch and shows a date, not
                // yesterday. Future times give a negative value and fall to default.
                int daysAgo = now.get(Calendar.DATE) - target.get(Calendar.DATE);
                switch (daysAgo) {
                    case 0:
                        // For example, 14:30 today prints as the afternoon prefix directly
                        // followed by "14:30", with no space.
                        result = apm + getHourAndMin(timesamp);
                        return result;
                    case 1:
                        result = "昨天 " + getHourAndMin(timesamp);
                        return result;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // WEEK_OF_MONTH follows the locale's first day of week, so which earlier
                        // days count as this week depends on the locale. A Sunday target always
                        // shows a date. For example, with now on Thursday the 16th and the target
                        // on Tuesday the 14th at 09:05 in the same week, the result is the weekday
                        // name followed by "09:05".
                        if (target.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
                            if (target.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
                                result = getTime(timesamp, "M月d日 HH:mm");
                                return result;
                            }
                            result = dayNames[target.get(Calendar.DAY_OF_WEEK) - 1] + getHourAndMin(timesamp);
                            return result;
                        } else {
                            result = getTime(timesamp, "M月d日 HH:mm");
                            return result;
                        }
                    default:
                        result = getTime(timesamp, "M月d日 HH:mm");
                        return result;
                }
            }else {
                result = getTime(timesamp, "M月d日 HH:mm");
                return result;
            }
        }else {
            result = getYearTime(timesamp, "yyyy年M月d日 HH:mm");
            return  result;
        }

    }

    public static String getHourAndMin(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(new Date(time));
    }

    public static String getTime(long timesamp, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(timesamp));
    }

    /**
     * Same body as getTime; only the name differs.
     */
    public static String getYearTime(long timesamp, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(timesamp));
    }

    public static String dayToDay(int day) {
        String sDay;
        if(day<10){
            // Pads to two digits, so 7 becomes "07" and 12 stays "12".
            sDay = "0"+day;
        }else{
            sDay = String.valueOf(day);
        }
        return sDay;
    }

    public static String monthToChina(int month){
        String sMonth = "";
        // Only 1 to 12 map to month names. Any other value, including 0, returns "".
        switch (month){
            case 1: sMonth="一月"; break;
            case 2: sMonth="二月"; break;
            case 3: sMonth="三月"; break;
            case 4: sMonth="四月"; break;
            case 5: sMonth="五月"; break;
            case 6: sMonth="六月"; break;
            case 7: sMonth="七月"; break;
            case 8: sMonth="八月"; break;
            case 9: sMonth="九月"; break;
            case 10: sMonth="十月"; break;
            case 11: sMonth="十一月"; break;
            case 12: sMonth="十二月"; break;
        }
        return sMonth;
    }
}
