package com.syrano.library_play_sd_cloud_call_message.sd;
import android.view.View;
import android.view.WindowManager;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.OnCalendarDialogClickListener;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.SelectCalendarDialog;
import com.haibin.calendarview.CalendarView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DevicePlaybackActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG;
    private ActivityDevicePlaybackBinding binding;
    private SelectCalendarDialog selectCalendarDialog;
    private GetDeviceListRes.CameraModel cameraModel;
    private boolean isSelectTime = false;//是否选择过日期
    private ArrayList<Integer> calendarList = new ArrayList<>();//日历列表
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so 1 is added to keep month in the range 1-12 that the device
     * query and the dialog use.
     */
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private boolean isLoadingFile;

    /**
     * 显示日历弹框
     */
    public void showCalendarDialog() {
        // The dialog is reused, but the listener is reset on every show so the callbacks always
        // point at this activity.
        if (selectCalendarDialog == null) {
            selectCalendarDialog = new SelectCalendarDialog(this);
        }
        selectCalendarDialog.setOnCalendarDialogClickListener(new OnCalendarDialogClickListener() {
            @Override
            public void onCancel() {
                if (selectCalendarDialog.isShowing()) {
                    selectCalendarDialog.dismiss();
                }
            }

            @Override
            public void onSure(String dateString) {
                if (dateString == null) {
                    showToast(getString(R.string.app_optocloud_not_selected_time));
                    return;
                }
                Date timeDate2 = TimeUtil.toDate2(dateString);
                // A new day is refused while a file load is running. The dialog stays open so the
                // user can pick again.
                if (isLoadingFile) {
                    showToast(getString(R.string.app_optocloud_updating_video));
                    return;
                }
                onDatePick(timeDate2);
                // Set only after a pick is accepted. A null date or a refused pick leaves it
                // unchanged.
                isSelectTime = true;
                selectCalendarDialog.dismiss();

            }

            @Override
            public void scrollToPre(int year, int month, CalendarView calendarView) {
                scrollToPreMonth(year, month, calendarView);
            }

            @Override
            public void scrollToNext(int year, int month, CalendarView calendarView) {
                scrollToNextMonth(year, month, calendarView);
            }

            @Override
            public void scrollToCurrent(CalendarView calendarView) {
                scrollToCurrentDay(calendarView);
            }
        });
        ZtLog.getInstance().e(TAG, "autoScrollToDay year=" + year + ",mont=" + month + ",day=" + day);
        selectCalendarDialog.setExceptionDay(year, month, day);
        //获取当月有录像的日期
        getTheDataOfCalendar();
        selectCalendarDialog.autoScrollToDay(year, month, day);
        // The window flags are set before show() so the dialog opens full screen without the
        // navigation bar.
        selectCalendarDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        selectCalendarDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        selectCalendarDialog.setCanceledOnTouchOutside(true);
        selectCalendarDialog.show();

    }

    private void scrollToPreMonth(int year, int month, CalendarView calendarView) {
        this.year = year;
        this.month = month;
        // January wraps to December of the previous year. For example, year 2000 and month 1
        // become 1999 and 12.
        if (month == 1) {
            this.year = year - 1;
            this.month = 12;
        } else {
            this.month = month - 1;
        }
        // The callback reads the fields rather than the arguments, so it passes whatever month is
        // stored when the reply arrives. The calendar view scrolls only after the month's data has
        // loaded.
        getIsHaveVideo(this.year, this.month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                calendarList.clear();
                calendarList = list;
                selectCalendarDialog.setData(2, DevicePlaybackActivity.this.year, DevicePlaybackActivity.this.month, calendarList);
                calendarView.scrollToPre();
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                // Errors are only shown while the activity is resumed, so a late reply does not
                // pop a toast over another screen.
                if (isOnResuming()) {
                    showToast(processError(errorNo, errorMsg));
                }
            }
        });
    }

    private void scrollToNextMonth(int year, int selectMonth, CalendarView calendarView) {
        ZtLog.getInstance().e(TAG, "scrollToNextMonth: selectYear=" + year + "selectMonth=" + selectMonth + "year=" + this.year + "month=" + month);
        // Blocks moving past the current month, so the calendar never shows a future month.
        if (year == Calendar.getInstance().get(Calendar.YEAR)
                && selectMonth == Calendar.getInstance().get(Calendar.MONTH) + 1) {
            showToast(getString(R.string.app_optocloud_cannot_switch_to_future));
            return;
        }
        // December wraps to January of the next year.
        if (selectMonth == 12) {
            this.year = year + 1;
            month = 1;
        } else {
            this.year = year;
            month = selectMonth + 1;
        }
        getIsHaveVideo(this.year, month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                calendarList.clear();
                calendarList = list;
                selectCalendarDialog.setData(2, DevicePlaybackActivity.this.year, DevicePlaybackActivity.this.month, calendarList);
                calendarView.scrollToNext();
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                if (isOnResuming()) {
                    showToast(processError(errorNo, errorMsg));
                }
            }
        });
    }

    private void scrollToCurrentDay(CalendarView calendarView) {
        // Resets the stored month to today's month before loading its recording days.
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        ZtLog.getInstance().d(TAG, "scrollToCurrentDay: " + year + month + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        getIsHaveVideo(year, month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                calendarList.clear();
                calendarList = list;
                selectCalendarDialog.setData(2, DevicePlaybackActivity.this.year, DevicePlaybackActivity.this.month, calendarList);
                // calendarView may be null, so the data is still loaded without scrolling.
                if (calendarView != null) {
                    calendarView.scrollToCurrent();
                }
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                if (isOnResuming()) {
                    showToast(processError(errorNo, errorMsg));
                }

            }
        });
    }

    private void getTheDataOfCalendar() {
        ZtLog.getInstance().e(TAG, "getTheDataOfCalendar year = " + year + ",month = " + month);
        getIsHaveVideo(year, month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                calendarList.clear();
                calendarList = list;
                ZtLog.getInstance().e(TAG, "getTheDataOfCalendar = " + calendarList.toString());
                selectCalendarDialog.setData(2, DevicePlaybackActivity.this.year, DevicePlaybackActivity.this.month, calendarList);
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                if (isOnResuming()) {
                    showToast(processError(errorNo, errorMsg));
                }
            }
        });
    }

    /**
     * Queries the device for the days of the given month that have recordings. tMonth is 1-12 and
     * is zero-padded to two digits, so month 3 becomes "03" and month 11 stays "11", giving
     * yyyyMM.
     */
    private void getIsHaveVideo(int tYear, int tMonth, IIntArrayListCallback iListCallback) {
        //按月查询设备上有录像的日期，月份格式为 yyyyMM
        String date = "";
        if (tMonth < 10) {
            date = tYear + "0" + tMonth;
        } else {
            date = "" + tYear + tMonth;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().checkTheVideoByMonth(cameraModel.getDdnsHost(), cameraModel.getUid(), date, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                iListCallback.onSuccess(list);
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                iListCallback.onError(errorNo, errorMsg);
            }
        });
    }

    private void delayKeepAlive(int delaySecond) {
        // No keep-alive is sent while the network error view is visible.
        if (binding.llPlayBackNetworkError.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!isAvailable()) {
            return;
        }
        // Waits delaySecond seconds on an io thread, then pings the device. Success or failure
        // both reschedule after 3 seconds, so the loop runs until the network error view shows or
        // isAvailable() is false. The emitted value is ignored and the Disposable is not kept, so
        // those two checks are the only way the loop stops.
        Observable.just("123").delay(delaySecond, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String s) {
                // Checked again after the delay, because the activity may have become unavailable
                // while waiting.
                if (isAvailable()) {
                    ZtAppSdk.getInstance().getDeviceControlManager().keepAliveLowDevice(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "keepAliveLowDeviceResult success");
                            delayKeepAlive(3);
                        }

                        @Override
                        public void onError(int errorNo, String errorMsg) {
                            ZtLog.getInstance().e(TAG, "keepAliveLowDeviceResult code=" + errorNo + ",error=" + errorMsg);
                            delayKeepAlive(3);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected IBasePresenter setPresenter() {
        // This screen has no presenter.
        return null;
    }

}
