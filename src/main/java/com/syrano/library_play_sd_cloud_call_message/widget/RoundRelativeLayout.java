/*
 * Clips a RelativeLayout to a rounded rectangle through its outline and, when dragging is enabled,
 * moves it by translation within its parent's bounds. The constructor reads the radius and the
 * clip flag from XML. It installs an outline provider that reads the radius field on each query,
 * so setRadius only has to invalidate the outline. onInterceptTouchEvent records the down point
 * and takes the gesture from the children once a move passes the touch slop. onTouchEvent then
 * moves the view and, on release, tells a tap from a drag. startTouch, movedBeyondSlop and dragTo
 * share the down coordinates and the isDrug flag.
 */
package com.syrano.library_play_sd_cloud_call_message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * A video window container with rounded corners (rlRadius). When drag is on (setCustomIsDrag) the
 * user can move it around inside its parent, like a floating small window; backInitial puts it
 * back. When click dispatch is off, touches stop here (the container's own click) instead of
 * reaching the video view inside.
 */
public class RoundRelativeLayout extends RelativeLayout {
    private int radius;
    private boolean customIsDrag;
    private boolean disPatchClick = true;
    private boolean isDrug;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is how far, in pixels, a finger must travel before a move counts as a drag
        // and not a tap; both touch paths compare against it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        radius = a.getDimensionPixelSize(R.styleable.RoundRelativeLayout_rlRadius, 0);
        // Clipping defaults to true, so content is cut to the rounded corners unless XML sets
        // rlClipBackground to false; with false the outline is still set but children are not
        // clipped to it.
        boolean clipBackground = a.getBoolean(R.styleable.RoundRelativeLayout_rlClipBackground, true);
        a.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the field, not a captured value, so the latest setRadius value applies on
                // each outline query; a radius of 0 gives square corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RoundRelativeLayout.this.radius);
            }
        });
        setClipToOutline(clipBackground);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // Makes the view query the outline provider again; without it the new radius would show
        // only after something else refreshed the outline, such as a size change.
        invalidateOutline();
    }

    /**
     * Whether the user may drag this window around.
     */
    public void setCustomIsDrag(boolean customIsDrag) {
        this.customIsDrag = customIsDrag;
    }

    /**
     * Whether touches go on to the views inside (true) or stop at this container (false).
     */
    public void setDisPatchClick(boolean disPatchClick) {
        this.disPatchClick = disPatchClick;
    }

    /**
     * Sets whether a drag is under way.
     */
    public void setIsDrug(boolean isDrug) {
        this.isDrug = isDrug;
    }

    /**
     * Moves the window back where the layout put it.
     */
    public void backInitial() {
        isDrug = false;
        setTranslationX(0);
        setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only with dragging enabled: once the finger passes the slop, returning true
                // takes the gesture from the children, which get ACTION_CANCEL, and later events
                // go to onTouchEvent.
                if (customIsDrag && movedBeyondSlop(ev)) {
                    isDrug = true;
                    return true;
                }
                break;
            default:
                break;
        }
        // With click dispatch off, every event, the down included, is intercepted, so children
        // never see the gesture; otherwise the base RelativeLayout decides.
        return !disPatchClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With dragging off this acts as a plain RelativeLayout, including its own click handling.
        if (!customIsDrag) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Returning true on the down keeps the move and up events coming here; recording
                // the down again gives the same values when it already went through
                // onInterceptTouchEvent.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once isDrug is set the slop is not checked again, so small moves keep moving the
                // window. Example: slop 8, down at raw (100,100), move to (105,112): y differs by
                // 12 > 8, so the drag starts.
                if (isDrug || movedBeyondSlop(ev)) {
                    isDrug = true;
                    dragTo(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!isDrug) {
                    performClick();
                }
                isDrug = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                isDrug = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Raw coordinates are screen based, so they stay fixed while the view itself moves under the
     * finger; local getX would shift with each translation.
     */
    private void startTouch(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        downTranslationX = getTranslationX();
        downTranslationY = getTranslationY();
        isDrug = false;
    }

    private boolean movedBeyondSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
    }

    private void dragTo(MotionEvent ev) {
        // New translation = translation at the down + finger travel. Example: down at rawX 300
        // with translationX 20, now rawX 350: tx = 20 + 50 = 70.
        float tx = downTranslationX + ev.getRawX() - downRawX;
        float ty = downTranslationY + ev.getRawY() - downRawY;
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            // Keeps the view inside the parent: the lowest translation puts the left edge at 0,
            // the highest puts the right edge at the parent's width. Example: left 100, right 300,
            // parent width 1000: tx stays in [-100, 700].
            tx = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), tx));
            ty = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), ty));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }
}
