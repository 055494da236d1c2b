package com.syrano.library_play_sd_cloud_call_message.util;

import android.text.format.DateUtils;

/**
 * How long ago a millisecond timestamp was, in the phone's language ("5 minutes ago", "Yesterday").
 */
public class GetTimeAgo {

    public static String getTimeAgo(long time) {
        long now = System.currentTimeMillis();
        if (time > now) {
            time = now;
        }
        return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
