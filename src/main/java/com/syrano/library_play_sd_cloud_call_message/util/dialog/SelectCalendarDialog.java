/*
 * Bottom-sheet date picker built around a month calendar view. initView wires the title arrows,
 * today, cancel and confirm buttons to an OnCalendarDialogClickListener supplied from outside, and
 * it records each day the view reports as selected. The month-change listener keeps the title text
 * and the curYear/curMonth pair in step. The arrow buttons hand that pair and the view to the
 * listener, which does the scrolling itself. Days later than today within the current month are
 * intercepted, so the view refuses them and shows a toast instead.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.DialogSelectCalendarBinding;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectCalendarDialog extends BaseDialog<DialogSelectCalendarBinding> {
    private Context context;
    /**
     * Last selected day as year-month-day without zero padding. It stays null until the view
     * reports a selection and is passed unchanged to onSure.
     */
    private String selectDate;
    private int outerYear, outerMonth, outerDay;
    /**
     * Year and month currently shown. They are seeded from the view in initView and replaced on
     * every month change; arrow clicks forward them so the listener can work out the neighbouring
     * month.
     */
    private int curYear, curMonth;

    public SelectCalendarDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected DialogSelectCalendarBinding getViewBinding(LayoutInflater inflater) {
        return DialogSelectCalendarBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(true);
        //弹框显示动画（从下向上）
        getWindow().setWindowAnimations(R.style.app_optocloud_popup_window_style_bottom);
        //标题
        curYear = getBinding().calendarView.getCurYear();
        // The title is seeded from the view's current year and month before any month change
        // fires, in the same unpadded year-month form that onMonthChange writes.
        curMonth = getBinding().calendarView.getCurMonth();
        getBinding().tvDialogCalendarTitleDate.setText(String.valueOf(getBinding().calendarView.getCurYear())
                .concat("-").concat(String.valueOf(getBinding().calendarView.getCurMonth())));
        //标题左控件点击监听
        getBinding().ivDialogCalendarTitleLeft.setOnClickListener(view -> {
            // Every button checks the listener for null, so clicks before
            // setOnCalendarDialogClickListener do nothing, and no button dismisses the dialog
            // itself.
            if (onCalendarDialogClickListener != null) {
                onCalendarDialogClickListener.scrollToPre(curYear, curMonth, getBinding().calendarView);
            }
        });
        //标题右控件点击监听
        getBinding().ivDialogCalendarTitleRight.setOnClickListener(view -> {
            if (onCalendarDialogClickListener != null) {
                onCalendarDialogClickListener.scrollToNext(curYear, curMonth, getBinding().calendarView);
            }
        });
        //今天
        getBinding().tvDialogCalendarToday.setOnClickListener(view -> {
            if (onCalendarDialogClickListener != null) {
                onCalendarDialogClickListener.scrollToCurrent(getBinding().calendarView);
            }
        });
        //取消
        getBinding().tvDialogCalendarCancel.setOnClickListener(view -> {
            if (onCalendarDialogClickListener != null) {
                onCalendarDialogClickListener.onCancel();
            }
        });
        //确定
        getBinding().tvDialogCalendarSure.setOnClickListener(view -> {
            if (onCalendarDialogClickListener != null) {
                onCalendarDialogClickListener.onSure(selectDate);
            }
        });
        //添加日期选择监听
        getBinding().calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                Log.d("TAG", "onCalendarOutOfRange: ");
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Overwritten on each selection, so confirm always reports the most recent one.
                selectDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            }
        });
        //月份切换时更新标题
        getBinding().calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                curYear = year;
                curMonth = month;
                getBinding().tvDialogCalendarTitleDate.setText(year + "-" + month);
            }
        });
        getBinding().calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
                // Intercepts only days after today within today's year and month.
                // java.util.Calendar.MONTH is zero-based, hence the +1 to match the view's month
                // numbers. Days in later months do not meet this test.
                return calendar.getYear() == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
                        && calendar.getMonth() == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1
                        && calendar.getDay() > java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Repeats the intercept test to choose the message: a future day gets the
                // cannot-choose-future-date toast, and any other intercepted day gets the no-video
                // toast.
                if (calendar.getYear() == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
                        && calendar.getMonth() == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1
                        && calendar.getDay() > java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)) {
                    ToastUtils.showShort(context.getString(R.string.app_optocloud_cannot_choose_future_date));
                } else {
                    ToastUtils.showShort(context.getString(R.string.app_optocloud_no_video));
                }

            }
        });
    }

    /**
     * Marks one day for each dateList entry equal to 1, using position i as day i+1. For example,
     * a list of 0, 1, 1 marks days 2 and 3 and leaves day 1 plain. Each entry is keyed by the
     * marked Calendar's string form, and the whole map is handed to the view at once.
     */
    public void setData(int year, int month, int week, ArrayList<Integer> dateList) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < dateList.size(); i++) {
            // Math.floor on an Integer keeps its value, so this is a plain equality test against
            // 1.
            if (Math.floor(dateList.get(i)) == 1) {
                map.put(getSchemeCalendar(month, week, i + 1, 0xFF292929, "无").toString(),
                        getSchemeCalendar(month, week, i + 1, 0xFF292929, "无"));
            }
        }
        getBinding().calendarView.setSchemeDate(map);
    }

    /**
     * Builds a marked day. Its scheme text and colour are what SingleMonthView sees as hasScheme
     * when it picks the day's text paint.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected void setGravity() {
        // Full-width window with content height, docked at the bottom to match the slide-up
        // animation set in initView.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    /**
     * 标题控件点击事件的接口
     */
    private OnCalendarDialogClickListener onCalendarDialogClickListener;

    /**
     * 设置标题控件点击事件监听
     */
    public void setOnCalendarDialogClickListener(OnCalendarDialogClickListener onCalendarDialogClickListener) {
        this.onCalendarDialogClickListener = onCalendarDialogClickListener;
    }

    /**
     * 自动滑动日历到今天
     */
    public void autoScrollToCurrentDay() {
        getBinding().calendarView.scrollToCurrent();
    }

    public void autoScrollToDay(int year, int month, int day) {
        // Moves the view to the given day, using the same year, month and day numbering the view
        // reports through its listeners.
        getBinding().calendarView.scrollToCalendar(year, month, day);
    }

    public void setExceptionDay(int outerYear, int outerMonth, int outerDay) {
        this.outerYear = outerYear;
        this.outerMonth = outerMonth;
        this.outerDay = outerDay;
    }
}
