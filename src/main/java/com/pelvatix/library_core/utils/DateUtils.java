/*
 * Converts between date strings, calendar fields and millisecond timestamps, always in the
 * device's default time zone. Each method builds its own SimpleDateFormat or Calendar, so no
 * formatter is shared across threads.
 */
package com.pelvatix.library_core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：月份参数均为1-12，时间戳为毫秒字符串(与告警消息的alarmTime一致)
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 转为Date，无法解析返回null
     */
    public static Date toDate(String time) {
        if (time == null) {
            return null;
        }
        // The longer pattern must come first. parse accepts a leading match, so trying yyyy-MM-dd
        // first would read a full timestamp as midnight and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based, hence month - 1, and clear() drops the current time first.
        // For example, month 2 of a leap year gives 29.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某天00:00:00.000的毫秒时间戳
     */
    public static String getStartTimeStampOfDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return String.valueOf(calendar.getTimeInMillis());
    }

    /**
     * 某天23:59:59.999的毫秒时间戳
     */
    public static String getEndTimeStampOfDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return String.valueOf(calendar.getTimeInMillis());
    }
}
