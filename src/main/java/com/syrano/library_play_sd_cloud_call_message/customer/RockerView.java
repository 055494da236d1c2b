/*
 * Draws a round area with a knob and turns touches into directions for an OnShakeListener.
 * onTouchEvent calls onStart on press and moveRocker on press and on every move. On release or
 * cancel it calls onFinish after the knob returns to the centre. moveRocker clamps the knob inside
 * the area, stores its position for onDraw and maps the offset to a Direction. mDirection holds
 * the last reported direction, so state-change mode can skip repeats.
 */
package com.syrano.library_play_sd_cloud_call_message.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Pan/tilt joystick: a round area with a knob that follows the finger inside it. The listener
 * hears the start of a touch, the direction the knob points to, and the release, after which the
 * knob springs back to the centre.
 */
public class RockerView extends View {

    /**
     * How often direction() is called: on every move, or only when the direction changes.
     */
    public enum CallBackMode {
        CALL_BACK_MODE_MOVE,
        CALL_BACK_MODE_STATE_CHANGE
    }

    /**
     * DIRECTION_4_ROTATE_45: four directions, each a 90° sector centred on an axis (up is -45°
     * to 45° around the vertical).
     */
    public enum DirectionMode {
        DIRECTION_4_ROTATE_45
    }

    public enum Direction {
        DIRECTION_UP,
        DIRECTION_DOWN,
        DIRECTION_LEFT,
        DIRECTION_RIGHT,
        DIRECTION_CENTER
    }

    public interface OnShakeListener {
        void onStart();

        void direction(Direction direction);

        void onFinish();
    }

    /**
     * Below this share of the area radius the knob counts as centred.
     */
    private static final float DEAD_ZONE = 0.25f;

    private Drawable mAreaBackground;
    private Drawable mRockerBackground;
    private int mRockerRadius;
    /**
     * By default direction() is called on every move, even when the direction is unchanged.
     */
    private CallBackMode mCallBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    /**
     * Set together with the listener; while null, direction() is never called, though onStart and
     * onFinish still are.
     */
    private DirectionMode mDirectionMode;
    private OnShakeListener mOnShakeListener;
    /**
     * The last direction sent to direction(); reset to centre on press and on release.
     */
    private Direction mDirection = Direction.DIRECTION_CENTER;
    /**
     * Knob centre in view pixels; set to the view centre on a size change and on release.
     */
    private float mRockerX;
    private float mRockerY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.app_optocloud_RockerView);
        mAreaBackground = a.getDrawable(R.styleable.app_optocloud_RockerView_app_optocloud_areaBackground);
        mRockerBackground = a.getDrawable(R.styleable.app_optocloud_RockerView_app_optocloud_rockerBackground);
        // The knob radius defaults to 25 dp, e.g. 75 px at density 3.
        mRockerRadius = a.getDimensionPixelSize(R.styleable.app_optocloud_RockerView_app_optocloud_rockerRadius,
                (int) (25 * context.getResources().getDisplayMetrics().density));
        a.recycle();
    }

    public void setCallBackMode(CallBackMode mode) {
        mCallBackMode = mode;
    }

    public void setOnShakeListener(DirectionMode directionMode, OnShakeListener listener) {
        mDirectionMode = directionMode;
        mOnShakeListener = listener;
    }

    private float centreX() {
        return getWidth() / 2f;
    }

    private float centreY() {
        return getHeight() / 2f;
    }

    private float areaRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRockerX = w / 2f;
        mRockerY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centreX();
        float cy = centreY();
        float radius = areaRadius();
        drawRound(canvas, mAreaBackground, cx, cy, radius, Color.parseColor("#33000000"));
        drawRound(canvas, mRockerBackground, mRockerX, mRockerY, mRockerRadius, Color.parseColor("#994D8CFF"));
    }

    private void drawRound(Canvas canvas, Drawable drawable, float cx, float cy, float radius, int defaultColor) {
        // A missing drawable gets the default colour and a colour drawable its own colour, both
        // drawn as a plain circle. Any other drawable is stretched into the circle's bounding
        // square.
        if (drawable == null || drawable instanceof ColorDrawable) {
            mPaint.setColor(drawable == null ? defaultColor : ((ColorDrawable) drawable).getColor());
            canvas.drawCircle(cx, cy, radius, mPaint);
        } else {
            drawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as scrolling containers from taking over the gesture until
                // release.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Resetting here means state-change mode reports the first direction after a
                // press, even if it repeats the last gesture's direction.
                mDirection = Direction.DIRECTION_CENTER;
                if (mOnShakeListener != null) {
                    mOnShakeListener.onStart();
                }
                moveRocker(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveRocker(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                mRockerX = centreX();
                mRockerY = centreY();
                mDirection = Direction.DIRECTION_CENTER;
                invalidate();
                if (mOnShakeListener != null) {
                    mOnShakeListener.onFinish();
                }
                return true;
            default:
                // Returning true for every action keeps this view receiving the rest of the
                // gesture.
                return true;
        }
    }

    /**
     * Puts the knob under the finger, held inside the area, and reports the direction.
     */
    private void moveRocker(float x, float y) {
        float dx = x - centreX();
        float dy = y - centreY();
        double distance = Math.hypot(dx, dy);
        // Example: a 200x200 view has an area radius of 100, so with a 25 px knob its centre may
        // move 75 px. A finger at dx 150, dy 0 is pulled in to dx 75, which keeps the knob fully
        // inside.
        float maxDistance = Math.max(0, areaRadius() - mRockerRadius);
        // distance > 0 avoids dividing by zero when maxDistance is 0 and the finger is at the
        // centre.
        if (distance > maxDistance && distance > 0) {
            dx = (float) (dx * maxDistance / distance);
            dy = (float) (dy * maxDistance / distance);
        }
        mRockerX = centreX() + dx;
        mRockerY = centreY() + dy;
        invalidate();
        // The dead zone uses the finger's unclamped distance: with an area radius of 100, anything
        // within 25 px counts as centre.
        Direction direction = distance < areaRadius() * DEAD_ZONE ? Direction.DIRECTION_CENTER : directionOf(dx, dy);
        if (mOnShakeListener == null || mDirectionMode == null) {
            return;
        }
        // State-change mode skips a repeated direction; move mode reports on every call.
        if (mCallBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && direction == mDirection) {
            return;
        }
        mDirection = direction;
        mOnShakeListener.direction(direction);
    }

    private Direction directionOf(float dx, float dy) {
        // Screen y grows downwards, so the angle is measured with -dy: 0° right, 90° up.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        // At the boundaries, exactly 45° is up, 135° left and 225° down, and 315° up to below 45°
        // is right. For example, dx 10, dy -10 (up and to the right on screen) gives 45°, so up.
        if (angle >= 45 && angle < 135) {
            return Direction.DIRECTION_UP;
        } else if (angle >= 135 && angle < 225) {
            return Direction.DIRECTION_LEFT;
        } else if (angle >= 225 && angle < 315) {
            return Direction.DIRECTION_DOWN;
        }
        return Direction.DIRECTION_RIGHT;
    }
}
