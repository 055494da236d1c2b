/*
 * Shows a bottom dialog with a month calendar. Its previous, next, today, cancel and confirm
 * controls all forward to an OnCalendarDialogClickListener, which does the actual scrolling and
 * handles the chosen date. The dialog tracks the shown year and month and the last selected day as
 * hyphen-joined text. setData marks days of one month from a per-day list; marked days are
 * intercepted, so they cannot be selected and show a toast instead. Each control does nothing
 * while no listener is set.
 */
package com.syrano.library_play_sd_cloud_call_message.cloud;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.DialogSelectCalendarBinding;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择日历弹窗
 */
public class SelectCalendarDialog extends BaseDialog<DialogSelectCalendarBinding> {
    /**
     * initView seeds these from the calendar and onMonthChange keeps them current; the previous
     * and next buttons pass them to the listener.
     */
    private int curYear,curMonth;
    /**
     * Stays null until a day is selected, so onSure can receive null.
     */
    private String selectDate;
    private OnCalendarDialogClickListener onCalendarDialogClickListener;
    private Context context;

    public SelectCalendarDialog(Context xContext) {
        super(xContext);
        context = xContext;
    }

    @Override
    protected DialogSelectCalendarBinding getViewBinding(LayoutInflater layoutInflater) {
        return DialogSelectCalendarBinding.inflate(layoutInflater);
    }


    @Override
    protected void initView() {
        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.app_optocloud_popup_window_style_bottom);
        curYear=getBinding().calendarView.getCurYear();
        curMonth=getBinding().calendarView.getCurMonth();
        // The title joins year and month with a hyphen and no zero padding, the same format
        // onMonthChange writes later.
        getBinding().tvDialogCalendarTitleDate.setText(String.valueOf(getBinding().calendarView.getCurYear()).concat("-").concat(String.valueOf(getBinding().calendarView.getCurMonth())));
        //点击上个月
        getBinding().ivDialogCalendarTitleLeft.setOnClickListener(view->{
            if (onCalendarDialogClickListener!=null) onCalendarDialogClickListener.scrollToPre(curYear,curMonth,getBinding().calendarView);
        });
        //点击下个月
        getBinding().ivDialogCalendarTitleRight.setOnClickListener(view->{
            if (onCalendarDialogClickListener!=null) onCalendarDialogClickListener.scrollToNext(curYear,curMonth,getBinding().calendarView);
        });
        //点击今天日期
        getBinding().tvDialogCalendarToday.setOnClickListener(view->{
            if (onCalendarDialogClickListener!=null) onCalendarDialogClickListener.scrollToCurrent(getBinding().calendarView);
        });
        //点击取消
        getBinding().tvDialogCalendarCancel.setOnClickListener(view->{
            if (onCalendarDialogClickListener!=null) onCalendarDialogClickListener.onCancel();
        });
        //点击确定
        getBinding().tvDialogCalendarSure.setOnClickListener(view->{
            // Sends the last selected day, or null if none has been picked yet.
            if (onCalendarDialogClickListener!=null) onCalendarDialogClickListener.onSure(selectDate);
        });
        //日历选择监听
        getBinding().calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                Log.d("TAG", "onCalendarOutOfRange: ");
            }
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Year, month and day are joined by hyphens without zero padding.
                selectDate=calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
            }
        });
        //选中月切换监听
        getBinding().calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int xyear, int xmonth) {
                curYear=xyear;
                curMonth=xmonth;
                getBinding().tvDialogCalendarTitleDate.setText(xyear+"-"+xmonth);
            }
        });
        //日历设置拦截事件
        getBinding().calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Days marked by setData are intercepted, so they cannot be selected and
                // onCalendarInterceptClick runs instead.
                return calendar.hasScheme();
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                // Only a marked day later than today in the current year and month gets the
                // future-date toast; any other marked day gets the no-video toast.
                // java.util.Calendar.MONTH counts from 0, hence the +1.
                if (calendar.getYear() == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) &&
                        calendar.getMonth() == (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)+1) &&
                        calendar.getDay()>java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)) {
                    ToastUtils.showShort(context.getString(R.string.app_optocloud_cannot_choose_future_date));
                } else {
                    ToastUtils.showShort(context.getString(R.string.app_optocloud_no_video));
                }
            }
        });

    }

    /**
     * 设置日历
     */
    public void setData(int flag,int currentYear,int currentMount,ArrayList<Integer> monthDataList) {
        //初始化日期文字颜色
        getBinding().calendarView.setTextColor(0xff333333,0xff333333,flag==1?0xff333333:0xff3D7EED,0xff333333,0xff333333);
        //根据每月解释数组设置日期标记详情
        Map<String,Calendar> map=new HashMap<>();
        // Index i stands for day i+1 of the given month: a list of 1, 0, 1 marks only day 2.
        // Math.floor of a whole number leaves it unchanged, so this marks each entry not equal to
        // 1.
        for (int i=0;i<monthDataList.size();i++) {
            if (Math.floor(monthDataList.get(i))!=1) {
                // Each mark is keyed by the Calendar's toString, built from a second identical
                // Calendar, with blue as its color and "无" as its text.
                map.put(getSchemeCalendar(currentYear,currentMount,i+1,0xff3D7EED,"无").toString(),getSchemeCalendar(currentYear,currentMount,i+1,0xff3D7EED,"无"));
            }
        }
        getBinding().calendarView.setSchemeDate(map);
    }

    /**
     * 设置显示到CalendarView上
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected void setGravity() {
        // The window is full width, wraps its content in height and sits at the bottom of the
        // screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity= Gravity.BOTTOM;
    }


    public void setOnCalendarDialogClickListener(OnCalendarDialogClickListener xonCalendarDialogClickListener) {
        onCalendarDialogClickListener=xonCalendarDialogClickListener;
    }

}
