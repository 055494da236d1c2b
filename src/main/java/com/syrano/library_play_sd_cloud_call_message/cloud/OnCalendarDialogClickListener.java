/*
 * Receives the calendar dialog's actions: cancel, confirm with the selected date text, and month
 * navigation given the shown year, month and view.
 */
package com.syrano.library_play_sd_cloud_call_message.cloud;

import com.haibin.calendarview.CalendarView;

public interface OnCalendarDialogClickListener {
    void onCancel();
    void onSure(String data);
    void scrollToPre(int curYear,int curMonth,CalendarView calendarView);
    void scrollToNext(int curYear,int curMonth,CalendarView calendarView);
    void scrollToCurrent(CalendarView calendarView);
}
