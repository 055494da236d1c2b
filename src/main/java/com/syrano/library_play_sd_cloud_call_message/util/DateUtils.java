package com.syrano.library_play_sd_cloud_call_message.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic of the playback screen's previous/next day buttons.
 */
public class DateUtils {

    /**
     * The same time of day, days later (earlier when negative).
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
