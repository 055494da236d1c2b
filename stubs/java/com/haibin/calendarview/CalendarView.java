// Stand-in for haibin CalendarView (com.haibin.calendarview), which no registry here serves: a plain
// month view with a row of weekday names, stepping a month back or forward, marked days
// (setSchemeDate), day selection and a hook that can refuse days (OnCalendarInterceptListener).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final MonthView monthView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int year;
    private int month;
    private Calendar selected;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarInterceptListener onCalendarInterceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout sees the attribute set here, while the library reads its own styled
     * attributes from it. Months change only through the scroll methods below, whereas the library
     * also lets the user swipe between months.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 1; i <= 7; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(names[i]);
            tv.setTextColor(0xFF999999);
            header.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = new MonthView.DefaultMonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = today();
        year = selected.getYear();
        month = selected.getMonth();
        refresh();
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar c = new Calendar();
        c.setYear(now.get(java.util.Calendar.YEAR));
        c.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        c.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return c;
    }

    private void refresh() {
        monthView.setup(year, month, selected, schemes, this::onDayClick);
    }

    private void onDayClick(Calendar calendar) {
        if (onCalendarInterceptListener != null && onCalendarInterceptListener.onCalendarIntercept(calendar)) {
            onCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        refresh();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth(int y, int m) {
        boolean changed = y != year || m != month;
        year = y;
        month = m;
        refresh();
        if (changed && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * Today's year.
     */
    public int getCurYear() {
        return today().getYear();
    }

    /**
     * Today's month (1-12).
     */
    public int getCurMonth() {
        return today().getMonth();
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void scrollToCurrent() {
        Calendar today = today();
        showMonth(today.getYear(), today.getMonth());
        select(today, false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        showMonth(year, month);
        select(c, false);
    }

    /**
     * Marks the days whose yyyyMMdd key is in the map; replaces earlier marks.
     */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.onCalendarInterceptListener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range; the library calls it when a day
         * outside its set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
