/*
 * Takes over a leftward horizontal drag on the first child once that child can no longer scroll
 * toward its end. It then shifts the child left by a damped offset and paints a strip of that
 * width, with a hint text, at the right edge. The gesture state (down point, lastX, overScrolling,
 * offset) is shared by four parts: onInterceptTouchEvent decides to take over, onTouchEvent moves
 * and releases, springBack animates offset to zero, and dispatchDraw paints from offset. A release
 * at or past stateChangeSize fires the listener before the spring-back starts.
 */
package com.syrano.library_play_sd_cloud_call_message.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Wraps a horizontal list. Pulling past its last item drags the list further (damped) and shows a
 * strip at the right edge with a hint ("more" / "release"); releasing far enough calls the
 * OnOverScrollReleaseListener, e.g. to load the next page. The list then springs back.
 */
public class OverScrollLayout extends FrameLayout {
    private final int touchSlop;
    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean canOverScroll;
    private float damping;
    private float textDamping;
    private int animDuration;
    private float stateChangeSize;
    private String overScrollText;
    private String overScrollChangeText;
    private float downX;
    private float downY;
    private float lastX;
    private boolean overScrolling;
    /**
     * How far, in pixels, the child is shifted left, which is also the strip's width. It is kept
     * at zero or above.
     */
    private float offset;
    private ValueAnimator springAnimator;
    private OnOverScrollReleaseListener onOverScrollReleaseListener;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the no-draw flag a ViewGroup starts with, so the layout itself takes part in
        // drawing.
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OverScrollLayout);
        canOverScroll = a.getBoolean(R.styleable.OverScrollLayout_canOverScroll, true);
        damping = a.getFloat(R.styleable.OverScrollLayout_damping, 0.5f);
        textDamping = a.getFloat(R.styleable.OverScrollLayout_textDamping, 0.5f);
        animDuration = a.getInt(R.styleable.OverScrollLayout_animDuration, 300);
        stateChangeSize = a.getDimension(R.styleable.OverScrollLayout_overScrollStateChangeSize, 60 * density);
        overScrollText = a.getString(R.styleable.OverScrollLayout_overScrollText);
        overScrollChangeText = a.getString(R.styleable.OverScrollLayout_overScrollChangeText);
        stripPaint.setColor(a.getColor(R.styleable.OverScrollLayout_overScrollColor, 0xFFEEEEEE));
        textPaint.setColor(a.getColor(R.styleable.OverScrollLayout_textColor, Color.GRAY));
        textPaint.setTextSize(a.getDimension(R.styleable.OverScrollLayout_textSize, 12 * density));
        textPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
        // A missing hint becomes empty, and dispatchDraw then skips the text.
        if (overScrollText == null) {
            overScrollText = "";
        }
        if (overScrollChangeText == null) {
            // Without its own attribute, the past-threshold hint falls back to the normal hint.
            overScrollChangeText = overScrollText;
        }
    }

    public void setOnOverScrollReleaseListener(OnOverScrollReleaseListener listener) {
        this.onOverScrollReleaseListener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (!canOverScroll || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                overScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Takes over only for a drag that is left past the touch slop, more horizontal
                // than vertical, and on a child that cannot scroll further in the positive
                // direction. Example: slop 16, dx -20, dy 5 qualifies.
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && !content.canScrollHorizontally(1)) {
                    overScrolling = true;
                    if (springAnimator != null) {
                        // Stops a running spring-back so its frame updates do not overwrite the
                        // offset the new drag builds on.
                        springAnimator.cancel();
                    }
                    // Movement is measured from the point of takeover, so the slop distance is not
                    // added to the offset.
                    lastX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!overScrolling || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A leftward finger move makes lastX - x positive. Example: damping 0.5, lastX
                // 300, x 280 adds 10 px. Dragging back right shrinks the offset but never below 0.
                offset = Math.max(0, offset + (lastX - ev.getX()) * damping);
                lastX = ev.getX();
                content.setTranslationX(-offset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL counts as a release too, so a cancelled gesture past the threshold
                // also fires the listener.
                if (offset >= stateChangeSize && onOverScrollReleaseListener != null) {
                    onOverScrollReleaseListener.onOverScrollRelease();
                }
                overScrolling = false;
                springBack(content);
                return true;
            default:
                return true;
        }
    }

    private void springBack(View content) {
        // Animates from the current offset to 0. Each frame moves the child and redraws the strip,
        // which goes away when offset reaches 0.
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
        springAnimator = animator;
        animator.setDuration(animDuration);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            content.setTranslationX(-offset);
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset <= 0) {
            return;
        }
        // The strip fills the gap the shifted child leaves at the right edge.
        float left = getWidth() - offset;
        canvas.drawRect(left, 0, getWidth(), getHeight(), stripPaint);
        String text = offset >= stateChangeSize ? overScrollChangeText : overScrollText;
        if (!text.isEmpty()) {
            // The centred text sits partway into the strip and is kept at least one text size from
            // the right edge. Example: width 1000, offset 100, textDamping 0.5, text size 36 gives
            // left 900, x = min(950, 964) = 950.
            float x = left + offset * textDamping;
            canvas.drawText(text, Math.min(x, getWidth() - textPaint.getTextSize()), getHeight() / 2f, textPaint);
        }
    }

    public interface OnOverScrollReleaseListener {
        void onOverScrollRelease();
    }
}
