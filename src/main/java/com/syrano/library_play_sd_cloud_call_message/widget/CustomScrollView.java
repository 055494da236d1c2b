/*
 * A NestedScrollView that takes single-finger vertical drags for itself whenever it can still
 * scroll that way, before its children see them. dispatchTouchEvent tracks the finger count and
 * the raw Y of the first press. Once a one-finger move passes the touch slop, it feeds the event
 * straight to onTouchEvent instead of dispatching it. onInterceptTouchEvent shares mDownY and
 * mSlop and declines interception past the slop, leaving that decision to dispatch.
 * needScrollParent compares the scroll offset with a limit set through setMaxSlideDis.
 */
package com.syrano.library_play_sd_cloud_call_message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import com.pelvatix.library_core.logger.ZtLog;

public class CustomScrollView extends NestedScrollView {
    /**
     * Defaults to 0, so needScrollParent returns false until a positive limit is set.
     */
    private float maxSlideDis;

    public CustomScrollView(Context context) {
        super(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    public void setMaxSlideDis(float max) {
        this.maxSlideDis = max;
    }


    /**
     * Raw screen Y of the first finger, set only on a down event, so each move is measured from
     * the press point rather than from the previous move.
     */
    private float mDownY;
    private float mSlop;
    /**
     * Number of fingers down; the drag shortcut applies only when it is exactly 1, and a cancel or
     * any unlisted action resets it to 0.
     */
    private int point_num = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ZtLog.getInstance().d("CustomScrollView", "CustomScrollView dispatchTouchEvent ACTION  " + ev.getAction());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: // 按下
                mDownY = ev.getRawY();
                point_num = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                point_num++;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                point_num--;
                break;
            case MotionEvent.ACTION_UP: // 抬起
                point_num = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a press at raw Y 800 and a move to 780, with a slop of 16, give diff
                // -20. That is a finger moving up past the slop, so the view checks whether its
                // content can scroll further down.
                float diff = ev.getRawY() - mDownY;
                if (diff < 0 && Math.abs(diff) >= mSlop && point_num == 1) {
                    // Consuming the event here means children never receive this move; if the view
                    // is already at its end, the event goes through normal dispatch instead.
                    if (canScrollVertically(1)) {
                        onTouchEvent(ev);
                        ZtLog.getInstance().d("CustomScrollView向上", "dispatchTouchEvent 需要拦截");
                        return true;
                    } else {
                        ZtLog.getInstance().d("CustomScrollView向上", "dispatchTouchEvent 不需要拦截");
                    }
                }
                if (diff > 0 && Math.abs(diff) >= mSlop && point_num == 1) {
                    if (canScrollVertically(-1)) {
                        onTouchEvent(ev);
                        ZtLog.getInstance().d("CustomScrollView向下", "dispatchTouchEvent 需要拦截");
                        return true;
                    } else {
                        ZtLog.getInstance().d("CustomScrollView向下", "dispatchTouchEvent 不需要拦截");
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL: // 取消
            default:
                point_num = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ZtLog.getInstance().d("CustomScrollView", "CustomScrollView onInterceptTouchEvent " + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawY() - mDownY) >= mSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * True while the scroll offset is below the limit: with a limit of 300, scrollY 120 gives true
     * and scrollY 300 gives false.
     */
    public boolean needScrollParent() {
        ZtLog.getInstance().d("CustomScrollView", "CustomScrollView maxSlideDis = " + maxSlideDis + " getScrollY =" + getScrollY());
        return getScrollY() < maxSlideDis;
    }


}
