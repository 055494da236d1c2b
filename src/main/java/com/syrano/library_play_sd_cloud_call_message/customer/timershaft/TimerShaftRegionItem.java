package com.syrano.library_play_sd_cloud_call_message.customer.timershaft;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One recorded span on the time shaft, in epoch milliseconds. The type picks the colour it is
 * drawn in (10 is a plain SD-card record). A cloud span may carry sub spans, drawn over it.
 */
public class TimerShaftRegionItem {
    private long startTime;
    private long endTime;
    private int type;
    private boolean hasSubRegion;
    private ArrayList<TimerShaftRegionItem> subTimeRegionList = new ArrayList<>();

    public TimerShaftRegionItem(long startTime, long endTime, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    /**
     * A new Calendar on each call, so callers may change it freely.
     */
    public Calendar getStartCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        return calendar;
    }

    public Calendar getEndCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime);
        return calendar;
    }

    public boolean isHasSubRegion() {
        return hasSubRegion;
    }

    public void setHasSubRegion(boolean hasSubRegion) {
        this.hasSubRegion = hasSubRegion;
    }

    public ArrayList<TimerShaftRegionItem> getSubTimeRegionList() {
        return subTimeRegionList;
    }

    public void setSubTimeRegionList(ArrayList<TimerShaftRegionItem> subTimeRegionList) {
        this.subTimeRegionList = subTimeRegionList;
    }
}
