/*
 * Callbacks a calendar dialog raises: requests to move its CalendarView to the current, previous
 * or next page (the last two with a year and month), confirmation with the chosen date as a
 * string, and cancellation.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import com.haibin.calendarview.CalendarView;

public interface OnCalendarDialogClickListener {
    public void scrollToCurrent(CalendarView calendarView);

    public void scrollToPre(int year, int month, CalendarView calendarView);

    public void scrollToNext(int year, int month, CalendarView calendarView);

    public void onSure(String date);

    public void onCancel();
}
