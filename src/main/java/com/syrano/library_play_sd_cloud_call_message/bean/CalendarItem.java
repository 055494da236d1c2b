/*
 * Holds one day as separate year, month and day numbers plus a selected flag, each changed through
 * its own setter.
 */
package com.syrano.library_play_sd_cloud_call_message.bean;

/**
 * One day cell of the cloud playback's day strip (month 1-12).
 */
public class CalendarItem {
    private int year;
    private int month;
    private int day;
    private boolean selected;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Prints the numbers without zero padding, so month 3 shows as 3, not 03.
        return "CalendarItem{" + year + "-" + month + "-" + day + ", selected=" + selected + '}';
    }
}
