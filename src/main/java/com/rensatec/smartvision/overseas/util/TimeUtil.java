/*
 * Parses and formats date-time strings in a few fixed patterns, checks whether a date string falls
 * on today or yesterday, and turns millisecond counts into clock strings or timestamps. Parsing
 * goes through per-thread SimpleDateFormat instances held in ThreadLocal fields, because one
 * SimpleDateFormat must not be shared by threads at the same time, while the formatting helpers
 * build a fresh formatter on each call. The toDate methods return null on unparseable input,
 * whereas IsToday and IsYesterday throw ParseException.
 */
package com.rensatec.smartvision.overseas.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtil {

    /**
     * Each thread gets its own formatter on its first get(); this pattern uses the default locale,
     * unlike getDateFormat below.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };


    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormater3 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMddHHmmss");
        }
    };


    public static boolean isToday(String str) {
        Date date = toDate(str);
        Date now = new Date();
        // Compares only the day strings of now and the parsed value, so the time of day is
        // ignored; an unparseable string gives null and therefore false.
        if (date != null && dateFormater2.get().format(now).equals(dateFormater2.get().format(date))) {
            return true;
        }
        return false;
    }

    public static Date toDate(String dateString) {
        try {
            // Both the date and the time must be present, so a day-only string fails here and null
            // is returned.
            return dateFormater.get().parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date toDate2(String dateString) {
        try {
            return dateFormater2.get().parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date toDate3(String dateString) {
        try {
            // Expects the compact 14-digit form that currentTime and dateToString3 produce.
            return dateFormater3.get().parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * 是否是今天
     */
    public static boolean IsToday(String time) throws ParseException {
        Calendar pre = Calendar.getInstance();

        pre.setTime(new Date(System.currentTimeMillis()));

        Calendar cal = Calendar.getInstance();

        Date times = TimeUtil.getDateFormat().parse(time);

        cal.setTime(times);

        // Same year and same day of year means the same calendar day; only the leading yyyy-MM-dd
        // of time is read, since DateFormat.parse need not consume trailing text.
        return cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR) && (cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR) == 0);

    }

    public static boolean IsYesterday(String time) throws ParseException {
        Calendar pre = Calendar.getInstance();
        pre.setTime(new Date(System.currentTimeMillis()));

        Calendar cal = Calendar.getInstance();
        Date times = TimeUtil.getDateFormat().parse(time);
        cal.setTime(times);

        // Calendar.add rolls over year boundaries, so on the first day of a year pre becomes the
        // last day of the previous year, and both fields are compared against that day.
        pre.add(Calendar.DAY_OF_YEAR, -1);
        return cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR) && (cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR) == 0);

    }

    /**
     * Starts empty for each thread and is filled lazily by getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    public static SimpleDateFormat getDateFormat() {
        if (DateLocal.get() == null) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }

        return DateLocal.get();
    }

    public static String getTodayString() {
        // 获取当前时间戳
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return sdf.format(date);

    }

    public static String getTodayString2() {
        // 获取当前时间戳
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String dateToString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String dateToString2(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    public static String dateToString3(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * The argument is read as milliseconds and the part below one second is dropped: 3725000 gives
     * 3725 seconds, split into 1 hour, 2 minutes and 5 seconds and formatted as 1:02:05, while
     * 65000 has no hour part and gives 01:05.
     */
    public static String secondForTime(int milliseconds) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        int seconds = milliseconds / 1000;
        int second = seconds % 60;
        int minutes = (seconds / 60) % 60;
        int hours = seconds / 3600;

        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, second).toString() : formatter.format("%02d:%02d", minutes, second).toString();

    }

    public static String currentTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    public static String stampToDate_record(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            String s = str;
            // A null or non-numeric string throws NumberFormatException, which is logged and
            // turned into an empty string.
            long simp = Long.parseLong(s);
            date = new Date(simp);
            return sdf.format(date);
        } catch (NumberFormatException e) {
            Log.e("TimeUtil", "stampToDate_record --> NumberFormatException");
            return "";
        }
    }

}
