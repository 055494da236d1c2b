/*
 * Lets a TextureView's content be dragged by touch and keep moving with inertia after release. The
 * touch listener feeds each gesture into a VelocityTracker and scrolls the view by the finger's
 * movement while a drag is active. On release it starts a Scroller fling, whose positions a
 * self-reposting Runnable applies until the fling ends. The listener returns true for every event,
 * so the view consumes all the touches it receives.
 */
package com.syrano.library_play_sd_cloud_call_message.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

/**
 * 可以解决TextureView滚动冲突以及TextureView内部无法快速惯性滑动的问题，
 */
public class ConflictResolvingTextureView extends TextureView {
    private int mLastMotionX,mLastMotionY;
    private boolean mIsScrolling;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;

    public ConflictResolvingTextureView(Context context) {
        super(context);
        init();
    }

    public ConflictResolvingTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mScroller = new Scroller(getContext());
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The tracker is obtained lazily for each gesture and recycled on up or cancel, so
                // no tracker is reused across gestures.
                if(mVelocityTracker == null){
                    mVelocityTracker = VelocityTracker.obtain();
                }
                mVelocityTracker.addMovement(event);
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // A new touch stops any running fling, so the finger takes over from the
                        // current scroll position.
                        if (!mScroller.isFinished()) {
                            mScroller.abortAnimation();
                        }
                        mLastMotionX = (int) event.getX();
                        mLastMotionY = (int) event.getY();
                        mIsScrolling = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are the last position minus the current one. Dragging the finger
                        // 10 px right gives deltaX = -10, and scrollBy then moves the content
                        // right with the finger.
                        int deltaX = (int) (mLastMotionX - event.getX());
                        int deltaY = (int) (mLastMotionY - event.getY());
                        mLastMotionX = (int) event.getX();
                        mLastMotionY = (int) event.getY();
                        if(mIsScrolling){
                            scrollBy(deltaX, deltaY);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Velocity is in pixels per second. It is negated for the fling because
                        // scroll offsets move opposite to the finger.
                        mVelocityTracker.computeCurrentVelocity(1000);
                        int xVelocity=(int) mVelocityTracker.getXVelocity();
                        int yVelocity=(int) mVelocityTracker.getYVelocity();
                        if(Math.abs(xVelocity)>0||Math.abs(yVelocity)>0){
                            //让滚动类快速完成一个滚动过程
                            fling(-xVelocity, -yVelocity);
                        }
                        mVelocityTracker.recycle();
                        mVelocityTracker=null;
                        mIsScrolling = false;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Scroll bounds run from 0 up to the width or height minus padding and suggested minimum size,
     * floored at 0; for example, width 1080 with no padding or minimum gives a maximum X of 1080.
     */
    private void fling(int velocityX, int velocityY) {
        //mScroller的第五到第八个参数：X、Y方向滚动的最小值和最大值
        mScroller.fling(getScrollX(), getScrollY(), velocityX, velocityY, 0, Math.max(0, getWidth()-getPaddingLeft()-getPaddingRight()-getSuggestedMinimumWidth()),0,Math.max(0, getHeight()-getPaddingTop()-getPaddingBottom()-getSuggestedMinimumHeight()));
        post(mFlingRun);
    }

    private Runnable mFlingRun=new Runnable() {
        @Override
        public void run() {
            if(mScroller.computeScrollOffset()){//判断滚动是否仍在进行，并计算当前位置
                scrollTo(mScroller.getCurrX(), mScroller.getCurrY());//移动到当前坐标
                post(this);//继续执行”自己“，即一直执行，直到停止
            }
        }
    };
}
