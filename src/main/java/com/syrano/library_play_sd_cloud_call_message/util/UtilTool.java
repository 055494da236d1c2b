package com.syrano.library_play_sd_cloud_call_message.util;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvatix.library_core.platform.bean.response.deviceImagePath.Record;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the library screens and the app: device model images, text checks,
 * the 4G card's validity times and the platform's ad switches.
 */
public class UtilTool {
    private static final String CARD_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The image path the platform gave for a device model (BaseApplication.records), or "" when it
     * gave none, so callers fall back to their default image.
     */
    public static String getResource(String model) {
        if (model == null) {
            return "";
        }
        for (Record record : BaseApplication.records) {
            if (record != null && model.equalsIgnoreCase(record.getModel()) && record.getPath() != null) {
                return record.getPath();
            }
        }
        return "";
    }

    /**
     * Removes spaces, tabs and line breaks, e.g. from a scanned device id.
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("");
    }

    /**
     * True for a mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A duration in milliseconds as mm:ss, or h:mm:ss from an hour on.
     */
    public static String formatDuration(long duration) {
        long seconds = duration / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long second = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, second);
    }

    /**
     * Whether the platform switched ads off: all of them, or (isCp) the interstitial ones too. The
     * flags are the login config's blacklist strings ("1" = on the blacklist).
     */
    public static boolean isCloseFromPlatform(boolean isCp) {
        if ("1".equals(SPStaticUtils.getString(Constant.SP_IS_CLOSE_ALL_AD, "0"))) {
            return true;
        }
        return isCp && "1".equals(SPStaticUtils.getString(Constant.SP_IS_CLOSE_CP_AD, "0"));
    }

    /**
     * The end of the current month (yyyy-MM-dd 23:59:59): cards billed monthly run out then.
     */
    public static String backEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return new SimpleDateFormat(CARD_TIME_PATTERN, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * True when the card's end time (yyyy-MM-dd HH:mm:ss, or yyyy-MM-dd) has passed.
     */
    public static boolean isEndTimeExpires(String endTime) {
        Date end = parseCardTime(endTime);
        return end != null && end.getTime() < System.currentTimeMillis();
    }

    /**
     * Days from begin to end, with a fraction (both yyyy-MM-dd HH:mm:ss); 0 when either is unreadable.
     */
    public static float time_difference(String beginTime, String endTime) {
        Date begin = parseCardTime(beginTime);
        Date end = parseCardTime(endTime);
        if (begin == null || end == null) {
            return 0;
        }
        return (end.getTime() - begin.getTime()) / (24f * 60 * 60 * 1000);
    }

    /**
     * True while the end time is still ahead of now.
     */
    public static boolean time_difference_boolean(String nowTime, String endTime) {
        Date now = parseCardTime(nowTime);
        Date end = parseCardTime(endTime);
        return now != null && end != null && end.getTime() > now.getTime();
    }

    /**
     * The time left from now to end as "d:hh:mm" (days, hours, minutes).
     */
    public static String time_differenceString(String nowTime, String endTime) {
        Date now = parseCardTime(nowTime);
        Date end = parseCardTime(endTime);
        if (now == null || end == null || end.getTime() <= now.getTime()) {
            return "0:00:00";
        }
        long minutes = (end.getTime() - now.getTime()) / 60000;
        return String.format(Locale.getDefault(), "%d:%02d:%02d", minutes / (24 * 60), (minutes / 60) % 24, minutes % 60);
    }

    /**
     * Opens the top-up page of the device's 4G card.
     */
    public static void recharge(Activity activity, String iccid, String cardOrg) {
        ReChargeUtils.recharge(activity, iccid, cardOrg, null);
    }

    /**
     * The app code sent with ad reports: the product part of the flavor name (before the first '_').
     */
    public static String getAdReportAppCode(String flavor) {
        if (TextUtils.isEmpty(flavor)) {
            return "";
        }
        int index = flavor.indexOf('_');
        return index > 0 ? flavor.substring(0, index) : flavor;
    }

    private static Date parseCardTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(CARD_TIME_PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time);
            } catch (ParseException ignored) {
                return null;
            }
        }
    }
}
