/*
 * Static helpers for a 24-hour time axis measured in int milliseconds since midnight. They sort a
 * time into one of six four-hour labels. They find which TimerShaftRegionItem contains or
 * neighbours a play Calendar by comparing the millis of each item's start and end Calendar. The
 * int snapping path runs getNearPosition(List, int) into getNearValue, which sorts the start
 * values and picks the closest one, then into getNearPosition(Integer[], int), which maps that
 * value back to an index. getTimeMillis feeds formatTurnSecond, and getTimeProportion scales such
 * a time to 0..1 of the day.
 */
package com.syrano.library_play_sd_cloud_call_message.customer.timershaft;

import android.util.Log;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeAxisUtil {
    /**
     * 3,600,000 ms; even 24 hours (86,400,000) fits easily in an int.
     */
    public static final int HOUR_TIME_MILLIS = 3600 * 1000;


    /**
     * Upper bounds are tested in order: 18,000,000 ms (5 h) fails the 4 h test and passes the 8 h
     * test, giving "04:00-08:00". Negative values land in the first bucket, exactly 24 h lands in
     * the last, and anything above 24 h returns null.
     */
    public static String getTimeMapKey(int timeMillis) {
        if (timeMillis < 4 * HOUR_TIME_MILLIS) {
            return "00:00-04:00";
        } else if (timeMillis < 8 * HOUR_TIME_MILLIS) {
            return "04:00-08:00";
        } else if (timeMillis < 12 * HOUR_TIME_MILLIS) {
            return "08:00-12:00";
        } else if (timeMillis < 16 * HOUR_TIME_MILLIS) {
            return "12:00-16:00";
        } else if (timeMillis < 20 * HOUR_TIME_MILLIS) {
            return "16:00-20:00";
        } else if (timeMillis <= 24 * HOUR_TIME_MILLIS) {
            return "20:00-24:00";
        }
        return null;
    }

    /**
     * Same buckets keyed by whole hour: 24 still maps to the last label, negatives map to the
     * first, and anything above 24 returns null.
     */
    public static String getTimeMapKeyWithHour(int hour) {
        if (hour < 4) {
            return "00:00-04:00";
        } else if (hour < 8) {
            return "04:00-08:00";
        } else if (hour < 12) {
            return "08:00-12:00";
        } else if (hour < 16) {
            return "12:00-16:00";
        } else if (hour < 20) {
            return "16:00-20:00";
        } else if (hour <= 24) {
            return "20:00-24:00";
        }
        return null;
    }

    /**
     * Returns -1 for a null or empty list. The index is looked up in the sorted start times, so it
     * equals the list index only when the list is already ordered by start.
     */
    public static int getNearPosition(List<TimeAxisBean> timeAxisBeans, int timeMillis) {
        if (timeAxisBeans == null || timeAxisBeans.size() == 0) {
            return -1;
        }

        Integer[] tempArray = new Integer[timeAxisBeans.size()];
        for (int i = 0; i < timeAxisBeans.size(); i++) {
            tempArray[i] = timeAxisBeans.get(i).startTimeMillis;
        }
        int nearValue = getNearValue(tempArray, timeMillis);
        return getNearPosition(tempArray, nearValue);
    }

    //返回包含给定时间的视频item下标，没有则返回0
    public static int getNearPosition(ArrayList<TimerShaftRegionItem> timerShaftRegionItems, Calendar calendar) {
        if (timerShaftRegionItems == null || timerShaftRegionItems.size() == 0) {
            return -1;
        }

        long playCalendarimeInMills = calendar.getTimeInMillis();
        int nearPosition = 0;
        for (int i = 0; i < timerShaftRegionItems.size(); i++) {
            long startTimeInMills = timerShaftRegionItems.get(i).getStartCalendar().getTimeInMillis();
            long endTimeInMills = timerShaftRegionItems.get(i).getEndCalendar().getTimeInMillis();

            // Both bounds are strict, so a time exactly at an item's start or end matches nothing,
            // and the first containing item wins.
            if (playCalendarimeInMills > startTimeInMills && playCalendarimeInMills < endTimeInMills) {
                nearPosition = i;
                break;
            }
        }
        return nearPosition;
    }

    /**
     * 返回开始时间在currentPosition时间以前的那段视频的下标数值
     */
    public static int getBeforeNearPosition(ArrayList<TimerShaftRegionItem> timerShaftRegionItems, Calendar calendar) {
        if (timerShaftRegionItems == null || timerShaftRegionItems.size() == 0) {
            return -1;
        }

        long playCalendarimeInMills = calendar.getTimeInMillis();
        int position = -1;
        for (int i = 0; i < timerShaftRegionItems.size(); i++) {
            long startTimeInMills = timerShaftRegionItems.get(i).getStartCalendar().getTimeInMillis();
            // The whole list is scanned and the last index whose start is strictly before the time
            // is kept; starts 10, 20, 30 with time 25 give 1. A time at or before every start maps
            // to 0, so -1 means only a null or empty list.
            if (playCalendarimeInMills > startTimeInMills) {
                position = i;
            }
        }
        if (position == -1) {
            position = 0;
        }

        return position;
    }

    /**
     * 返回开始时间在currentPosition以后的第一个视频item的下标
     */
    public static int getAfterNearPosition(ArrayList<TimerShaftRegionItem> timerShaftRegionItems, Calendar calendar) {

        if (timerShaftRegionItems == null || timerShaftRegionItems.size() == 0) {
            return -1;
        }

        long playCalendarimeInMills = calendar.getTimeInMillis();
        int position = -1;
        for (int i = 0; i < timerShaftRegionItems.size(); i++) {
            long startTimeInMills = timerShaftRegionItems.get(i).getStartCalendar().getTimeInMillis();
            if (playCalendarimeInMills > startTimeInMills) {
                position = i;
            }
        }

        // Same scan as getBeforeNearPosition, then one step forward, clamped to the last index:
        // starts 10, 20, 30 give 2 for time 25, 2 for time 35 and 0 for time 5.
        if (position == -1) {
            position = 0;
        } else if (position == timerShaftRegionItems.size() - 1) {
            position = timerShaftRegionItems.size() - 1;
        } else {
            position = position + 1;
        }
        return position;
    }

    /**
     * 返回开始时间在给定时间之后时间之后的第一个视频的下标
     */
    public static int getBeforeNearPosition_new(ArrayList<TimerShaftRegionItem> timerShaftRegionItems, Calendar calendar) {
        if (timerShaftRegionItems == null || timerShaftRegionItems.size() == 0) {
            return -1;
        }
        long playCalendarimeInMills = calendar.getTimeInMillis();
        for (int i = 0; i < timerShaftRegionItems.size(); i++) {
            long startTimeInMills = timerShaftRegionItems.get(i).getStartCalendar().getTimeInMillis();
            // The comparison is >=, so an exact start matches; with starts 10, 20, 30, time 20
            // gives 1 and time 35, past every start, gives -1.
            if (startTimeInMills >= playCalendarimeInMills) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取当前时间轴播放时间下一个视频的下标
     */
    public static int getNextPosition(ArrayList<TimerShaftRegionItem> timerShaftRegionItems, Calendar calendar) {
        if (timerShaftRegionItems == null || timerShaftRegionItems.size() == 0) {
            return -1;
        }

        long playCalendarimeInMills = calendar.getTimeInMillis();
        int position = -1;
        for (int i = 0; i < timerShaftRegionItems.size(); i++) {
            long startTimeInMills = timerShaftRegionItems.get(i).getStartCalendar().getTimeInMillis();
            if (playCalendarimeInMills > startTimeInMills) {
                position = i;
            }
        }
        // Last index starting before the time, plus one, with no clamp: starts 10, 20, 30 with
        // time 35 give 3, the list size, so callers must bounds-check before get.
        return position + 1;
    }

    /**
     * @param calendar 当前时间轴的播放位置
     */
    //返回对应的位置是否有视频
    public static boolean isInVideoArea(ArrayList<TimerShaftRegionItem> timerShaftRegionItems, Calendar calendar) {
        // getBeforeNearPosition returns -1 only for a null or empty list; otherwise only that one
        // item is tested, and the time must lie strictly between its start and end.
        int position = getBeforeNearPosition(timerShaftRegionItems, calendar);
        if (position == -1) return false;
        Calendar startCalendar = timerShaftRegionItems.get(position).getStartCalendar();
        Calendar endCalendar = timerShaftRegionItems.get(position).getEndCalendar();

        if (calendar.getTimeInMillis() < endCalendar.getTimeInMillis() && calendar.getTimeInMillis() > startCalendar.getTimeInMillis()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * @param calendar 当前时间轴的播放位置
     */
    //返回对应的位置是否有视频
    public static boolean isInCloudVideoArea(ArrayList<TimerShaftRegionItem> timerShaftRegionItems, Calendar calendar) {
        // getNearPosition falls back to 0 when no item contains the time, and re-testing item 0
        // below turns that fallback into false.
        int position = getNearPosition(timerShaftRegionItems, calendar);
        if (position == -1) return false;
        Calendar startCalendar = timerShaftRegionItems.get(position).getStartCalendar();
        Calendar endCalendar = timerShaftRegionItems.get(position).getEndCalendar();

        Log.d("PlayCloudVideoFragment", "isInVideoArea: " + position + "startCalendar " + startCalendar.getTimeInMillis() + "endCalendar" + endCalendar.getTimeInMillis());
        if (calendar.getTimeInMillis() < endCalendar.getTimeInMillis() && calendar.getTimeInMillis() > startCalendar.getTimeInMillis()) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Integer elements unbox for ==, so values are compared, not references; a value that is
     * absent yields 0.
     */
    public static int getNearPosition(Integer[] tempArray, int nearValue) {
        for (int i = 0; i < tempArray.length; i++) {
            if (tempArray[i] == nearValue) {
                return i;
            }
        }
        return 0;
    }

    // 排序后用二分查找找出与给定值最接近的数
    public static int getNearValue(Integer[] tempArray, int nearValue) {
        // Sorts the caller's array in place and reads its last slot, so the array must be
        // non-empty; a target at or above the maximum returns the maximum.
        Arrays.sort(tempArray);
        for (int i = 0; i < tempArray.length; i++) {
            System.out.println(tempArray[i]);
        }

        if (nearValue >= tempArray[tempArray.length - 1]) {
            return tempArray[tempArray.length - 1];
        }

        int left = 0;// 数组左下标
        int right = tempArray.length - 1;// 数组右下标
        int mid = 0;// 数组中间下标

        while (left != right) {
            mid = (right + left) / 2;// 计算出数组的中间下表
            int temp = right - left;
            // 如果找到数直接返回
            if (nearValue == tempArray[mid]) {
                return tempArray[mid];
            }
            if (nearValue > tempArray[mid]) {
                // 说明比中间值大，就在（mid，right）中查找
                left = mid;
            } else {
                // 说明比中间值小，就在（left，mid）中查找
                right = mid;
            }

            // temp is the span before this step, so after a step with span 1 the loop stops with
            // left and right adjacent, or equal when the target is below the first element.
            if (temp <= 1) {
                break;
            }
        }
        int rightnumber = tempArray[right];
        int leftnumber = tempArray[left];
        // Right wins only if half the gap (integer division) exceeds the distance to it. For 10,
        // 20, 30 and target 24 the pair is 20 and 30, middle is 5 and xiang is 6, so the result is
        // 20; target 27 gives xiang 3, so 30. Ties go to the left value.
        int middle = (Math.abs((rightnumber - leftnumber) / 2));
        int xiang = Math.abs(rightnumber - nearValue);
        int result = 0;
        if (middle > xiang) {// 说明相接最近这个数右边
            result = rightnumber;
        } else {
            result = leftnumber;
        }
        System.out.println("和要查找的数：" + nearValue + "最接近的数：" + result);
        return result;
    }

    /**
     * Keeps only the time of day, because reformatting as HH:mm:ss drops the date; both formatters
     * use the default time zone, so the hour comes back unchanged. parse with a ParsePosition
     * returns null rather than throwing when the text does not match.
     */
    public static int getTimeMillis(String timeString) {

        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = sdfInput.parse(timeString, new ParsePosition(0));

        SimpleDateFormat sdfOutput = new SimpleDateFormat("HH:mm:ss");
        String time = sdfOutput.format(date);
        return formatTurnSecond(time);
    }

    /**
     * Needs text with two colons; "01:30:05" gives (3600 + 1800 + 5) * 1000 = 5,405,000.
     */
    public static int formatTurnSecond(String strTime) {
        int index1 = strTime.indexOf(":");
        int index2 = strTime.indexOf(":", index1 + 1);
        String strHour = strTime.substring(0, index1);
        String strMinute = strTime.substring(index1 + 1, index2);
        String strSecond = strTime.substring(index2 + 1);
        int hour = Integer.parseInt(strHour);
        int minute = Integer.parseInt(strMinute);
        int second = Integer.parseInt(strSecond);
        int millis = (hour * 3600 + minute * 60 + second) * 1000;
        Log.e("TAG", "formatTurnSecond: 时间== " + hour * 3600 + minute * 60 + second);
        return millis;
    }

    /**
     * 21,600,000 ms (6 h) gives 0.25, and more than a day gives more than 1.
     */
    public static float getTimeProportion(int startTimeMillis) {
        return ((float) startTimeMillis * 1.0f) / (24 * 3600 * 1000f);
    }
}
