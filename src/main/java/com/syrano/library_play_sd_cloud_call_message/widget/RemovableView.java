/*
 * Lets a container be dragged over its parent by changing translationX/Y, leaving its layout
 * position unchanged. onInterceptTouchEvent takes the gesture from child views only once the
 * finger passes the touch slop, so children still get taps. onTouchEvent moves the view, kept
 * inside the parent. On release after a drag, attachToSide snaps it horizontally to the nearer
 * edge and notifies the listener. A release without a drag is a click. start records the down
 * point and translation that later moves are measured from.
 */
package com.syrano.library_play_sd_cloud_call_message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A floating button the user can drag anywhere over its parent. On release it snaps to the nearer
 * side edge and reports which one (true for left). A tap without a drag is an ordinary click.
 */
public class RemovableView extends LinearLayout {
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean dragging;
    private OnItemAttachListener onItemAttachListener;

    public RemovableView(Context context) {
        this(context, null);
    }

    public RemovableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemovableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemAttachListener(OnItemAttachListener listener) {
        this.onItemAttachListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down point is also recorded here, because onTouchEvent does not see ACTION_DOWN
            // when a child consumes it.
            start(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && beyondSlop(ev)) {
            // Setting dragging here makes the following moves in onTouchEvent drag at once,
            // without re-checking the slop.
            dragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once past the slop, dragging stays set until the finger lifts, so small moves
                // afterwards still drag.
                if (dragging || beyondSlop(ev)) {
                    dragging = true;
                    moveTo(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    attachToSide();
                } else {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still snaps to a side, but a cancelled tap is not a click.
                if (dragging) {
                    attachToSide();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void start(MotionEvent ev) {
        // Raw screen coordinates are used because translating the view would shift its local
        // coordinates under the finger.
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        downTranslationX = getTranslationX();
        downTranslationY = getTranslationY();
        dragging = false;
    }

    private boolean beyondSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
    }

    private void moveTo(MotionEvent ev) {
        View parent = (View) getParent();
        // The new translation is the translation at touch-down plus how far the finger has moved
        // since.
        float tx = downTranslationX + ev.getRawX() - downRawX;
        float ty = downTranslationY + ev.getRawY() - downRawY;
        if (parent != null) {
            // Keeps the view's edges inside the parent. Example: parent 1080 wide, view left 900
            // and right 1000 allow tx from -900 to 80.
            tx = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), tx));
            ty = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), ty));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }

    private void attachToSide() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // The current on-screen centre includes the translation. Ties at the exact middle go to
        // the right.
        float center = getLeft() + getTranslationX() + getWidth() / 2f;
        boolean isLeft = center < parent.getWidth() / 2f;
        // Only X is animated, so the vertical position from the drag is kept.
        float target = isLeft ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).start();
        // The listener is told at once, while the 200 ms snap animation is still running.
        if (onItemAttachListener != null) {
            onItemAttachListener.onAttach(isLeft);
        }
    }

    public interface OnItemAttachListener {
        void onAttach(boolean isLeft);
    }
}
