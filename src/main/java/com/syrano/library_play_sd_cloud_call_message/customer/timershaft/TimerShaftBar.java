package com.syrano.library_play_sd_cloud_call_message.customer.timershaft;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A day's records on a horizontal time line. The play time sits under the centre cursor; dragging
 * moves the day under it and a release reports the time reached. Pinching or zoomEnlarge /
 * zoomReduce change how many seconds the bar's width shows.
 * getStartTime / getEndTime give the visible span in seconds from midnight of the play day
 * (negative or above a day when the view runs over midnight).
 */
public class TimerShaftBar extends View implements TimerShaftInterface {

    /**
     * Seconds shown across the width, index 0 the closest view.
     */
    private static final int[] SCALE_SECONDS = {10 * 60, 30 * 60, 60 * 60, 2 * 3600, 6 * 3600, 12 * 3600, 24 * 3600};
    /**
     * Seconds between two ticks for each scale.
     */
    private static final int[] TICK_SECONDS = {60, 5 * 60, 10 * 60, 15 * 60, 3600, 2 * 3600, 4 * 3600};
    private static final int DEFAULT_SCALE_INDEX = 3;
    private static final long DAY_MILLIS = 24 * 3600 * 1000L;
    private static final int RECORD_TYPE_NORMAL = 10;

    private ArrayList<TimerShaftRegionItem> mTimeShaftItems = new ArrayList<>();
    private TimerShaftBarListener mListener;
    /**
     * Midnight of the play day, in epoch ms. Changes only when a play time is handed in, not
     * while the user drags.
     */
    private long mDayStart;
    /**
     * The time under the cursor, in epoch ms.
     */
    private long mPlayTime;
    /**
     * Seconds shown across the width; between the first and last SCALE_SECONDS.
     */
    private float mSpanSeconds;

    private boolean isTouching = false;
    private boolean isMoved = false;
    private boolean isScaling = false;
    private float mLastX;

    private final ScaleGestureDetector mScaleDetector;
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRecordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public TimerShaftBar(Context context) {
        this(context, null);
    }

    public TimerShaftBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerShaftBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTickPaint.setColor(Color.parseColor("#999999"));
        mTickPaint.setStrokeWidth(mDensity);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(10 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCursorPaint.setColor(Color.parseColor("#FF3B30"));
        mCursorPaint.setStrokeWidth(2 * mDensity);
        mCursorPaint.setTextSize(11 * mDensity);
        mCursorPaint.setTextAlign(Paint.Align.CENTER);
        mSpanSeconds = SCALE_SECONDS[DEFAULT_SCALE_INDEX];
        Calendar now = Calendar.getInstance();
        mPlayTime = now.getTimeInMillis();
        mDayStart = dayStartOf(mPlayTime);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                isScaling = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Spreading the fingers (factor above 1) shows fewer seconds.
                float span = mSpanSeconds / detector.getScaleFactor();
                mSpanSeconds = Math.max(SCALE_SECONDS[0], Math.min(SCALE_SECONDS[SCALE_SECONDS.length - 1], span));
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mListener != null) {
                    mListener.onScaleEnd();
                }
            }
        });
    }

    public interface TimerShaftBarListener {
        /**
         * The time under the cursor while the user drags.
         */
        void onTimerShaftBarPosChanged(Calendar calendar);

        void onTimerShaftBarUp();

        void onScaleEnd();

        void onTimerShaftBarDown();

        /**
         * The time under the cursor when a drag ends.
         */
        void onTimerShaftBarStop(Calendar calendar);
    }

    @Override
    public void setTimerShaftLayoutListener(TimerShaftBarListener timerShaftBarListener) {
        mListener = timerShaftBarListener;
    }

    @Override
    public void setTimeShaftItems(ArrayList<TimerShaftRegionItem> timerShaftRegionItems) {
        mTimeShaftItems = timerShaftRegionItems;
        if (!timerShaftRegionItems.isEmpty() && !isTouching) {
            mDayStart = dayStartOf(mPlayTime);
        }
        invalidate();
    }

    public ArrayList<TimerShaftRegionItem> getmTimeShaftItems() {
        return mTimeShaftItems;
    }

    /**
     * Redraws the bar at the play time the player last handed in.
     */
    @Override
    public void setRefereshPlayTimeWithPlayer() {
        invalidate();
    }

    /**
     * Follows the player: ignored while the user holds the bar, so a drag is not pulled back.
     */
    @Override
    public void setPlayCalendar(Calendar playCalendar) {
        if (isTouching) {
            return;
        }
        setPlayCalendarDirect(playCalendar);
    }

    /**
     * Moves the cursor to this time at once, without calling the listener.
     */
    public void setPlayCalendarDirect(Calendar playCalendar) {
        mPlayTime = playCalendar.getTimeInMillis();
        mDayStart = dayStartOf(mPlayTime);
        invalidate();
    }

    /**
     * Sets the zoom to SCALE_SECONDS[scaleIndex] and puts the time offsetSeconds after the play
     * time under the cursor.
     */
    public void setTimebarScaleIndex(int scaleIndex, int offsetSeconds) {
        mSpanSeconds = SCALE_SECONDS[Math.max(0, Math.min(SCALE_SECONDS.length - 1, scaleIndex))];
        mPlayTime = clampToDay(mPlayTime + offsetSeconds * 1000L);
        invalidate();
    }

    /**
     * Left edge of the visible span, in seconds from midnight of the play day.
     */
    public long getStartTime() {
        return (mPlayTime - mDayStart) / 1000L - (long) (mSpanSeconds / 2);
    }

    /**
     * Right edge of the visible span, in seconds from midnight of the play day.
     */
    public long getEndTime() {
        return (mPlayTime - mDayStart) / 1000L + (long) (mSpanSeconds / 2);
    }

    public void clear() {
        mTimeShaftItems = new ArrayList<>();
        invalidate();
    }

    public void zoomEnlarge() {
        setScale(nearestScaleIndex(mSpanSeconds) - 1);
    }

    public void zoomReduce() {
        setScale(nearestScaleIndex(mSpanSeconds) + 1);
    }

    private void setScale(int index) {
        if (index < 0 || index >= SCALE_SECONDS.length) {
            return;
        }
        mSpanSeconds = SCALE_SECONDS[index];
        invalidate();
        if (mListener != null) {
            mListener.onScaleEnd();
        }
    }

    private int nearestScaleIndex(float span) {
        int index = 0;
        for (int i = 0; i < SCALE_SECONDS.length; i++) {
            if (Math.abs(SCALE_SECONDS[i] - span) < Math.abs(SCALE_SECONDS[index] - span)) {
                index = i;
            }
        }
        return index;
    }

    private static long dayStartOf(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private long clampToDay(long timeMillis) {
        return Math.max(mDayStart, Math.min(mDayStart + DAY_MILLIS - 1000L, timeMillis));
    }

    private Calendar playCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mPlayTime);
        return calendar;
    }

    /**
     * x of a time, with the play time in the middle.
     */
    private float timeToX(long timeMillis) {
        float pixelsPerSecond = getWidth() / mSpanSeconds;
        return getWidth() / 2f + (timeMillis - mPlayTime) / 1000f * pixelsPerSecond;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float recordTop = height * 0.45f;
        float recordBottom = height * 0.8f;
        long leftTime = mPlayTime - (long) (mSpanSeconds * 500);
        long rightTime = mPlayTime + (long) (mSpanSeconds * 500);
        for (TimerShaftRegionItem item : mTimeShaftItems) {
            if (item.getEndTime() < leftTime || item.getStartTime() > rightTime) {
                continue;
            }
            mRecordPaint.setColor(item.getType() == RECORD_TYPE_NORMAL ? Color.parseColor("#804D8CFF") : Color.parseColor("#80FF9500"));
            canvas.drawRect(Math.max(0, timeToX(item.getStartTime())), recordTop, Math.min(width, timeToX(item.getEndTime())), recordBottom, mRecordPaint);
            if (item.isHasSubRegion() && item.getSubTimeRegionList() != null) {
                mRecordPaint.setColor(Color.parseColor("#B0FF3B30"));
                for (TimerShaftRegionItem sub : item.getSubTimeRegionList()) {
                    canvas.drawRect(Math.max(0, timeToX(sub.getStartTime())), recordTop, Math.min(width, timeToX(sub.getEndTime())), recordBottom, mRecordPaint);
                }
            }
        }
        // Ticks on whole multiples of the tick step, labelled HH:mm.
        int tickSeconds = TICK_SECONDS[nearestScaleIndex(mSpanSeconds)];
        long tickMillis = tickSeconds * 1000L;
        long firstTick = mDayStart + ((leftTime - mDayStart) / tickMillis) * tickMillis;
        for (long t = firstTick; t <= rightTime; t += tickMillis) {
            float x = timeToX(t);
            canvas.drawLine(x, recordBottom, x, height, mTickPaint);
            long secondsOfDay = Math.floorMod((t - mDayStart) / 1000L, 24 * 3600L);
            canvas.drawText(String.format(Locale.getDefault(), "%02d:%02d", secondsOfDay / 3600, secondsOfDay % 3600 / 60), x, recordTop - 4 * mDensity, mTextPaint);
        }
        float centre = width / 2f;
        canvas.drawLine(centre, 0, centre, height, mCursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                isMoved = false;
                isScaling = false;
                mLastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onTimerShaftBarDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isScaling || event.getPointerCount() > 1) {
                    mLastX = event.getX();
                    return true;
                }
                float dx = event.getX() - mLastX;
                if (dx == 0) {
                    return true;
                }
                mLastX = event.getX();
                // Dragging right brings earlier times under the cursor.
                long newTime = clampToDay(mPlayTime - (long) (dx * mSpanSeconds / getWidth() * 1000f));
                if (newTime != mPlayTime) {
                    mPlayTime = newTime;
                    isMoved = true;
                    invalidate();
                    if (mListener != null) {
                        mListener.onTimerShaftBarPosChanged(playCalendar());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onTimerShaftBarUp();
                    if (isMoved) {
                        mListener.onTimerShaftBarStop(playCalendar());
                    }
                }
                isMoved = false;
                return true;
            default:
                return true;
        }
    }
}
