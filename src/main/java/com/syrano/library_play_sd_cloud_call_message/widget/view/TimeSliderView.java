/*
 * Draws a two-thumb range selector over the integer steps 0..mTickCount and lets a touch move
 * either thumb. indexToX and xToIndex convert between steps and pixels across the width that is
 * left after a thumb-width margin on each side. onDraw uses indexToX to place the mask, the top
 * and bottom bars and both thumbs. onTouchEvent picks the nearer thumb on the down, updates its
 * index on each move and tells the listener on the down and on release. mKeyIndex carries the
 * chosen thumb between these events.
 */
package com.syrano.library_play_sd_cloud_call_message.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * A range picker with a left and a right thumb over tickCount steps (0..tickCount). Outside the
 * range is masked; the listener hears which thumb was grabbed and where both ended.
 */
public class TimeSliderView extends View {
    private static final int KEY_LEFT = 0;
    private static final int KEY_RIGHT = 1;

    private int mTickCount;
    private int mLeftIndex;
    private int mRightIndex;
    private Drawable mLeftThumb;
    private Drawable mRightThumb;
    private float mThumbWidth;
    private float mLineHeight;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMaskPaint = new Paint();
    /**
     * The thumb being dragged, or -1.
     */
    private int mKeyIndex = -1;
    private OnRangeChangeListener mListener;

    public interface OnRangeChangeListener {
        void onKeyDown(int keyIndex);

        void onKeyUp(int keyIndex, int leftPinIndex, int rightPinIndex);
    }

    public TimeSliderView(Context context) {
        this(context, null);
    }

    public TimeSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeSliderView);
        mTickCount = a.getInteger(R.styleable.TimeSliderView_tickCount, 100);
        mLeftIndex = a.getInteger(R.styleable.TimeSliderView_leftThumbIndex, 0);
        // The right thumb defaults to the last step, so with no XML values the whole range 0..100
        // is selected.
        mRightIndex = a.getInteger(R.styleable.TimeSliderView_rightThumbIndex, mTickCount);
        mLeftThumb = a.getDrawable(R.styleable.TimeSliderView_leftThumbDrawable);
        mRightThumb = a.getDrawable(R.styleable.TimeSliderView_rightThumbDrawable);
        mThumbWidth = a.getDimension(R.styleable.TimeSliderView_thumbWidth, 12 * density);
        mLineHeight = a.getDimension(R.styleable.TimeSliderView_lineHeight, 2 * density);
        mLinePaint.setColor(a.getColor(R.styleable.TimeSliderView_lineColor, Color.parseColor("#4D8CFF")));
        // The mask color's alpha byte of 0x66 leaves what lies under the unselected parts visible
        // but dimmed.
        mMaskPaint.setColor(a.getColor(R.styleable.TimeSliderView_maskColor, Color.parseColor("#66000000")));
        a.recycle();
    }

    public void setRangeChangeListener(OnRangeChangeListener listener) {
        mListener = listener;
    }

    public void setRangeIndex(int leftIndex, int rightIndex) {
        // Clamps both ends into 0..mTickCount and keeps right no lower than left. Example:
        // tickCount 100, setRangeIndex(80, 30) gives left 80 and right 80; unlike a drag, this
        // lets the thumbs meet on one step.
        mLeftIndex = Math.max(0, Math.min(leftIndex, mTickCount));
        mRightIndex = Math.max(mLeftIndex, Math.min(rightIndex, mTickCount));
        invalidate();
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public int getRightIndex() {
        return mRightIndex;
    }

    /**
     * Centre x of a step; the thumbs stay inside the view.
     */
    private float indexToX(int index) {
        // The usable width leaves out one thumb width on each side, so step 0 maps to x =
        // mThumbWidth and the last step to width - mThumbWidth. Example: width 424, thumb 12,
        // tickCount 100: usable 400, step 25 maps to 12 + 100 = 112.
        float usable = getWidth() - 2 * mThumbWidth;
        return mThumbWidth + usable * index / mTickCount;
    }

    private int xToIndex(float x) {
        float usable = getWidth() - 2 * mThumbWidth;
        // Before layout, or when the view is no wider than two thumbs, there is no usable span;
        // returning 0 keeps the division below from running on zero or a negative width.
        if (usable <= 0) {
            return 0;
        }
        // Inverse of indexToX, rounded to the nearest step and clamped. Example: with the numbers
        // above, x = 117 gives 105 / 400 * 100 = 26.25, which rounds to 26.
        return Math.max(0, Math.min(mTickCount, Math.round((x - mThumbWidth) / usable * mTickCount)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float left = indexToX(mLeftIndex);
        float right = indexToX(mRightIndex);
        // The thumbs sit outside the selected span: the left one to the left of its step x, the
        // right one to the right of its own. The mask runs from each view edge to the outer edge
        // of the nearer thumb.
        canvas.drawRect(0, 0, left - mThumbWidth, height, mMaskPaint);
        canvas.drawRect(right + mThumbWidth, 0, getWidth(), height, mMaskPaint);
        // The selected span is framed by two bars of mLineHeight, one at the top and one at the
        // bottom.
        canvas.drawRect(left, 0, right, mLineHeight, mLinePaint);
        canvas.drawRect(left, height - mLineHeight, right, height, mLinePaint);
        drawThumb(canvas, mLeftThumb, left - mThumbWidth, left, height);
        drawThumb(canvas, mRightThumb, right, right + mThumbWidth, height);
    }

    private void drawThumb(Canvas canvas, Drawable thumb, float left, float right, int height) {
        if (thumb != null) {
            thumb.setBounds((int) left, 0, (int) right, height);
            thumb.draw(canvas);
        } else {
            // Without a drawable the thumb is a solid bar in the line color.
            canvas.drawRect(left, 0, right, height, mLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Distances are measured to each thumb's centre, half a thumb width outside its
                // step x, matching where onDraw puts the thumbs.
                float toLeft = Math.abs(x - (indexToX(mLeftIndex) - mThumbWidth / 2));
                float toRight = Math.abs(x - (indexToX(mRightIndex) + mThumbWidth / 2));
                // A down more than two thumb widths from both thumbs is refused, and the later
                // events of that gesture go elsewhere. On a tie the left thumb is chosen.
                if (Math.min(toLeft, toRight) > 2 * mThumbWidth) {
                    return false;
                }
                mKeyIndex = toLeft <= toRight ? KEY_LEFT : KEY_RIGHT;
                // Stops a scrolling parent from taking the gesture while a thumb is held; released
                // again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onKeyDown(mKeyIndex);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mKeyIndex == -1) {
                    return false;
                }
                int index = xToIndex(x);
                // The thumbs keep at least one step between them.
                if (mKeyIndex == KEY_LEFT) {
                    // Example: right at 40, finger over step 45: left becomes 39.
                    mLeftIndex = Math.min(index, mRightIndex - 1);
                } else {
                    mRightIndex = Math.max(index, mLeftIndex + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mKeyIndex == -1) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    // Reports the final indices once per gesture, on up or cancel; the moves
                    // themselves only redraw.
                    mListener.onKeyUp(mKeyIndex, mLeftIndex, mRightIndex);
                }
                mKeyIndex = -1;
                return true;
            default:
                return true;
        }
    }
}
