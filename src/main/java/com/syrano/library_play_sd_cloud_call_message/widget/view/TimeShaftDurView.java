/*
 * Wraps a TimerShaftBar timeline and a TimeSliderView range slider in one layout, and forwards
 * most timeline calls to the bar behind null guards. In cut mode the slider is shown, and its pin
 * indexes are read as percentages of the bar's current start-to-end span. Each index is turned
 * into a time by dividing that span into 100 equal steps. The resulting start and end are kept in
 * mVideoStartPos and mVideoEndPos, returned by getSegmentFrom/getSegmentTo, and sent to the
 * listener when a pin is released.
 */
package com.syrano.library_play_sd_cloud_call_message.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftBar;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftInterface;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftRegionItem;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时移裁剪视图
 */

public class TimeShaftDurView extends RelativeLayout implements TimeSliderView.OnRangeChangeListener, TimerShaftInterface {
    private static final String TAG = "DurView";
    /**
     * Use setModel rather than writing this field directly, because only setModel updates the
     * slider's visibility and resets the range.
     */
    public int mModel = MODEL_PLAY;//默认为播放模式
    /**
     * 播放模式
     */
    public static final int MODEL_PLAY = 1;
    /**
     * 裁剪模式
     */
    public static final int MODEL_CUTDOWN = 2;
    /**
     * 时移条
     */
    private TimerShaftBar mTimerShaftBar;
    /**
     * 最大裁剪时间
     */
    public long mMaxCutTime = 15 * 60;
    private Context mContext;
    private TimeSliderView mRangeSlider;
    private IOnRangeChangeListener mRangeChangeListener;
    /**
     * These hold the last computed cut range in the bar's time units; both stay 0 until onKeyUp,
     * initRangeSlider or resetRangeSlider runs.
     */
    private long mVideoEndPos;
    private long mVideoStartPos;

    public TimeShaftDurView(Context context) {
        super(context);
        init(context);
    }

    public TimeShaftDurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public TimeShaftDurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 裁剪监听器
     */
    public interface IOnRangeChangeListener {

        /**
         * Despite the parameter names, onKeyUp passes the computed start and end times here, not
         * slider indexes.
         */
        void onCutViewUp(int leftPinIndex, int rightPinIndex);

        void onCutViewDown();
    }

    public void setRangeChangeListener(IOnRangeChangeListener listener) {
        mRangeChangeListener = listener;
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attach set to true makes the bar and slider children of this layout, so
        // the findViewById calls below find them.
        inflater.inflate(R.layout.item_time_shaft_dur, this, true);
        mTimerShaftBar = (TimerShaftBar) findViewById(R.id.timeAxisView);
        mRangeSlider = (TimeSliderView) findViewById(R.id.range_slider);

        mRangeSlider.setRangeChangeListener(this);
        // Since mModel starts as MODEL_PLAY, the slider starts hidden.
        mRangeSlider.setVisibility(mModel == MODEL_PLAY ? GONE : VISIBLE);
    }

    public int getSegmentFrom() {
        Log.d(TAG, "getSegmentFrom: " + mVideoStartPos);
        return (int) mVideoStartPos;
    }

    public int getSegmentTo() {
        Log.d(TAG, "getSegmentTo: " + mVideoEndPos);
        return (int) mVideoEndPos;
    }

    @Override
    public void onKeyDown(int keyIndex) {
        // The key index is ignored; the listener is only told that a pin was pressed.
        if (mRangeChangeListener != null) mRangeChangeListener.onCutViewDown();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onKeyUp(int keyIndex, int leftPinIndex, int rightPinIndex) {
        long startTime = mTimerShaftBar.getStartTime();
        long endTime = mTimerShaftBar.getEndTime();
        Log.d(TAG, "onKeyUp: startTime-->" + startTime + "endTime-->" + endTime);
        // The span is divided with integer division, for example start 1000 and end 4000 give 30
        // per step, so left 25 maps to 1750 and right 75 to 3250; any remainder of the span is
        // dropped, so index 100 can land short of endTime.
        long value = (endTime - startTime) / 100;
        int leftPin = (int) (value * leftPinIndex + startTime);
        int rightPin = (int) (value * rightPinIndex + startTime);
        mVideoStartPos = leftPin;
        mVideoEndPos = rightPin;
        if (mRangeChangeListener != null)
            mRangeChangeListener.onCutViewUp((int) mVideoStartPos, (int) mVideoEndPos);
        Log.d(TAG, "onCutViewUp: " + leftPin + "===" + rightPin);
        Log.d(TAG, "onCutViewUp: leftPinIndex-->" + leftPinIndex + "===" + rightPinIndex);
    }

    public void setModel(int mModel) {
        this.mModel = mModel;
        // Every mode change, including one back to play mode, also resets the bar's scale and
        // moves the pins to 25 and 75.
        mRangeSlider.setVisibility(mModel == MODEL_PLAY ? GONE : VISIBLE);
        initRangeSlider();
    }

    public int getModel() {
        return mModel;
    }

    public void initRangeSlider() {
        //重置时移条
        mTimerShaftBar.setTimebarScaleIndex(0, 0);
        // The times are read after the scale reset above, so the range is computed against the
        // bar's reset span.
        long startTime = mTimerShaftBar.getStartTime();
        long duration = mTimerShaftBar.getEndTime() - startTime;
        // The pins are set to 25 and 75 and the same indexes are used below, so the stored range
        // matches the slider without waiting for a pin release.
        mRangeSlider.setRangeIndex(25, 75);
        long value = duration / 100;
        int leftPin = (int) (value * Math.max(0, 25) + startTime);
        int rightPin = (int) (value * Math.min(75, 100) + startTime);
        mVideoStartPos = leftPin;
        mVideoEndPos = rightPin;
    }

    /**
     * 重置时移条
     */
    public void resetTimeShaft() {
        //重置时移条
        mTimerShaftBar.setTimebarScaleIndex(0, 0);
        // Unlike initRangeSlider, this keeps the pins where they are and only recomputes their
        // times against the new span.
        resetRangeSlider();         //重置裁剪按钮
    }

    public void resetRangeSlider() {
        //重置裁剪按钮
        long startTime = mTimerShaftBar.getStartTime();
        long endTime = mTimerShaftBar.getEndTime();
        long value = (endTime - startTime) / 100;
        // The same percentage mapping as onKeyUp is applied to the slider's current indexes, for
        // use after the bar's span has changed.
        int leftPin = (int) (value * mRangeSlider.getLeftIndex() + startTime);
        int rightPin = (int) (value * mRangeSlider.getRightIndex() + startTime);
        mVideoStartPos = leftPin;
        mVideoEndPos = rightPin;
    }

    @Override
    public void setTimerShaftLayoutListener(TimerShaftBar.TimerShaftBarListener timerShaftLayoutListener) {
        // A null listener is ignored, so passing null does not remove a listener that is already
        // set.
        if (mTimerShaftBar != null && timerShaftLayoutListener != null) {
            mTimerShaftBar.setTimerShaftLayoutListener(timerShaftLayoutListener);
        }
    }

    @Override
    public void setTimeShaftItems(ArrayList<TimerShaftRegionItem> timeShaftItems) {
        // A null list is ignored and the bar keeps the items it already has.
        if (mTimerShaftBar != null && timeShaftItems != null) {
            mTimerShaftBar.setTimeShaftItems(timeShaftItems);
        }
    }

    @Override
    public void setRefereshPlayTimeWithPlayer() {
        if (mTimerShaftBar != null) {
            mTimerShaftBar.setRefereshPlayTimeWithPlayer();
        }
    }

    @Override
    public void setPlayCalendar(Calendar playCalendar) {
        if (mTimerShaftBar != null && playCalendar != null) {
            mTimerShaftBar.setPlayCalendar(playCalendar);
        }
    }

    public void clear() {
        if (mTimerShaftBar != null) {
            mTimerShaftBar.clear();
        }
    }

    public ArrayList<TimerShaftRegionItem> getmTimeShaftItems() {
        return mTimerShaftBar.getmTimeShaftItems();
    }

    public long getLastTime() {
        ArrayList<TimerShaftRegionItem> list = getmTimeShaftItems();
        // The result starts at 0, so an empty list returns 0; for items ending at 500 and 800 it
        // returns 800.
        long endtime = 0;
        for (int i = 0; i < list.size(); i++) {
            endtime = Math.max(endtime, list.get(i).getEndTime());
        }
        return endtime;
    }

    public void setPlayCalendarDirect(Calendar playCalendar) {
        if (mTimerShaftBar != null && playCalendar != null) {
            mTimerShaftBar.setPlayCalendarDirect(playCalendar);
        }
    }

    public void zoomEnlarge() {
        if (mTimerShaftBar != null) {
            mTimerShaftBar.zoomEnlarge();
        }
    }

    public void zoomReduce() {
        if (mTimerShaftBar != null) {
            mTimerShaftBar.zoomReduce();
        }
    }
}
