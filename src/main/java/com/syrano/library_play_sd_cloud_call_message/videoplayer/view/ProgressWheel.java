/*
 * Draws an indeterminate spinner as two stroked arcs: a full-circle rim and a bar whose start
 * angle turns at a steady rate while its length eases in and out. onMeasure asks for a square
 * sized from the radius plus padding, and onSizeChanged fits the drawing oval inside the size
 * actually given. onDraw works out both angles from the time since mStartTime and asks for the
 * next frame while the view is visible. Making the view visible again resets mStartTime, so the
 * animation restarts from its first frame.
 */
package com.syrano.library_play_sd_cloud_call_message.videoplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * The player's loading wheel: an arc spinning round a rim while visible. The arc grows and
 * shrinks once every barSpinCycleTime ms.
 */
public class ProgressWheel extends View {
    private int mCircleRadius;
    private int mBarWidth;
    private int mRimWidth;
    private boolean mFillRadius;
    private int mSpinSpeed;
    private int mBarSpinCycleTime;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    /**
     * Time origin for both the rotation and the sweep. onVisibilityChanged resets it each time the
     * view becomes visible.
     */
    private long mStartTime = SystemClock.uptimeMillis();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        mCircleRadius = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_circleRadius, (int) (28 * density));
        mFillRadius = a.getBoolean(R.styleable.ProgressWheel_matProg_fillRadius, false);
        mBarWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_barWidth, (int) (4 * density));
        mRimWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_rimWidth, (int) (4 * density));
        // Degrees per second.
        mSpinSpeed = a.getInteger(R.styleable.ProgressWheel_matProg_spinSpeed, 230);
        // Clamped to at least 1 because onDraw takes a long modulo by twice this value, and a zero
        // there would throw.
        mBarSpinCycleTime = Math.max(1, a.getInteger(R.styleable.ProgressWheel_matProg_barSpinCycleTime, 460));
        mBarPaint.setColor(a.getColor(R.styleable.ProgressWheel_matProg_barColor, Color.WHITE));
        mRimPaint.setColor(a.getColor(R.styleable.ProgressWheel_matProg_rimColor, Color.TRANSPARENT));
        a.recycle();
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(mBarWidth);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(mRimWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The diameter plus the horizontal padding is used for both width and height. resolveSize
        // lets an exact or at-most spec override it.
        int size = 2 * mCircleRadius + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int stroke = Math.max(mBarWidth, mRimWidth);
        // The oval is pulled in by the wider of the two strokes. Example: radius 56 px, stroke 8,
        // view 200x120 gives min(56, 60) - 8 = 48 normally, or 60 - 8 = 52 with mFillRadius.
        float radius = mFillRadius ? Math.min(w, h) / 2f - stroke : Math.min(mCircleRadius, Math.min(w, h) / 2f) - stroke;
        mBounds.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mBounds, 0, 360, false, mRimPaint);
        long elapsed = SystemClock.uptimeMillis() - mStartTime;
        // elapsed * mSpinSpeed is long arithmetic, so it does not overflow for long uptimes.
        // Example: 2000 ms at 230°/s gives 460 % 360 = 100°.
        float start = (elapsed * mSpinSpeed / 1000f) % 360;
        // The arc swings between 16° and 270° over one cycle.
        double phase = (elapsed % (2L * mBarSpinCycleTime)) / (double) mBarSpinCycleTime * Math.PI;
        // Example with a cycle of 460: at 230 ms phase is π/2 and sweep = 16 + 0.5 * 254 = 143°.
        // At 460 ms phase is π and sweep reaches 270°.
        float sweep = 16 + (float) ((1 - Math.cos(phase)) / 2 * 254);
        canvas.drawArc(mBounds, start, sweep, false, mBarPaint);
        // This self-scheduled redraw drives the animation. It stops while the view is not visible,
        // and onVisibilityChanged starts it again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            mStartTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }
}
