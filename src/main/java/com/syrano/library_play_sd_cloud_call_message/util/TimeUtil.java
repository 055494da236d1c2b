package com.syrano.library_play_sd_cloud_call_message.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text of the library screens. Day text is yyyy-MM-dd, a moment is
 * yyyy-MM-dd HH:mm:ss, and timestamps arrive as millisecond numbers (often as text).
 */
public class TimeUtil {
    private static final String TAG = "TimeUtil";
    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long ONE_WEEK = 7L * 24 * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * The day a picture or clip was taken, the album's grouping key.
     */
    public static String getDateTakenAsString(long time) {
        return format(DAY_PATTERN).format(new Date(time));
    }

    /**
     * A millisecond timestamp as yyyy-MM-dd HH:mm:ss; "" when the text is not a number.
     */
    public static String stampToDate_record(String str) {
        try {
            return format(TIME_PATTERN).format(new Date(Long.parseLong(str)));
        } catch (NumberFormatException e) {
            Log.e(TAG, "stampToDate_record --> NumberFormatException");
            return "";
        }
    }

    /**
     * A millisecond timestamp as its day, yyyy-MM-dd; "" when the text is not a number.
     */
    public static String stampToDate(String str) {
        try {
            return format(DAY_PATTERN).format(new Date(Long.parseLong(str)));
        } catch (NumberFormatException e) {
            Log.e(TAG, "stampToDate --> NumberFormatException");
            return "";
        }
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss; null when it does not parse.
     */
    public static Date toDate(String dateString) {
        try {
            return format(TIME_PATTERN).parse(dateString);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Parses a day, yyyy-MM-dd; null when it does not parse.
     */
    public static Date toDate2(String dateString) {
        try {
            return format(DAY_PATTERN).parse(dateString);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String dateToString(Date date) {
        return format(DAY_PATTERN).format(date);
    }

    public static String getTodayString() {
        return format(DAY_PATTERN).format(new Date());
    }

    public static String getTodayStringOfYYYYMMDD() {
        return format("yyyyMMdd").format(new Date());
    }

    /**
     * Days in the month (1-12) of the year.
     */
    public static int getMonthOfDay(int year, int month) {
        switch (month) {
            case 2:
                return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * True when the millisecond timestamp lies more than seven days back (the platform keeps alarm
     * pictures for a week); false when the text is not a number.
     */
    public static boolean isMoreThanOneWeekOld(String time) {
        try {
            return System.currentTimeMillis() - Long.parseLong(time) > ONE_WEEK;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    public static boolean isSameDay(long time1, long time2) {
        return format(DAY_PATTERN).format(new Date(time1)).equals(format(DAY_PATTERN).format(new Date(time2)));
    }

    /**
     * Whether the day text (yyyy-MM-dd) is today.
     */
    public static boolean isToday(String str) {
        Date date = toDate2(str);
        return date != null && format(DAY_PATTERN).format(date).equals(getTodayString());
    }

    /**
     * A number of seconds as mm:ss, or h:mm:ss from an hour on.
     */
    public static String secondForTime(int seconds) {
        int second = seconds % 60;
        int minutes = (seconds / 60) % 60;
        int hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, second)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, second);
    }

    /**
     * Milliseconds split into whole days, hours and minutes, as text in that order.
     */
    public static ArrayList<String> millSecond2Time(long millis) {
        long minutes = millis / 60000;
        ArrayList<String> list = new ArrayList<>();
        list.add(String.valueOf(minutes / (24 * 60)));
        list.add(String.valueOf((minutes / 60) % 24));
        list.add(String.valueOf(minutes % 60));
        return list;
    }
}
