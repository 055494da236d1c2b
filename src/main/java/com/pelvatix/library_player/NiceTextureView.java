/*
 * Adds pinch-to-zoom and one-finger panning to a TextureView, which acts as its own touch listener
 * once setZoomAndPanEnabled(true) is called. onTouch counts fingers in point_num. With two
 * fingers, the change in finger spacing becomes scaleX and scaleY. With one finger, the pivot
 * moves, but only when zoomed past 1. A near-stationary press and release is passed on as a click.
 */
package com.pelvatix.library_player;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

public class NiceTextureView extends TextureView implements View.OnTouchListener {

    private final String TAG = "NiceTextureView";
    public static final float SCALE_MAX = 5.0f;

    private static final float SCALE_MIN = 1.0f;

    /**
     * 判断当前是单指还是多指操作 0：无操作 1：单指 2：双指
     */
    private int point_num = 0;

    /**
     * 缩放 初始长度
     */
    private double oldDist = 0;
    /**
     * 缩放后长度
     */
    private double moveDist = 0;

    /**
     * Last finger position for panning; each pan step measures from here, then moves it to the
     * current point.
     */
    private double downX = 0, downY = 0;

    /**
     * Position at ACTION_DOWN, used only to tell a tap from a drag on release.
     */
    private float startX , startY;

    private boolean mIsZoomAndPanEnabled = false;

    public NiceTextureView(Context context) {
        super(context);
    }

    @Override
    public void setRotation(float rotation) {
        // Equal values skip a needless relayout; otherwise the new rotation is followed by
        // requestLayout.
        if (rotation == getRotation()) {
            return;
        }
        super.setRotation(rotation);
        requestLayout();
    }

    public void setZoomAndPanEnabled(boolean enabled) {
        if(mIsZoomAndPanEnabled == enabled) return;
        mIsZoomAndPanEnabled = enabled;
        if(enabled){
            setOnTouchListener(this);
        }
        else{
            setOnTouchListener(null);
        }
    }

    public void reset(){
        setInitScale();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(!mIsZoomAndPanEnabled) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "抬起手势");
                point_num = 0;
                downX = 0;
                downY = 0;

                // A release within 10 pixels of the press on both axes counts as a tap and goes
                // through performClick.
                if (Math.abs(event.getX() - startX) < 10
                        && Math.abs(event.getY() - startY) < 10) {
                    // 移动距离很小, 这是单击事件
                    v.performClick();
                }
                return true;
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "按下手势");
                point_num = 1;
                downX = event.getX();
                downY = event.getY();

                startX = event.getX();
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.d(TAG, "多点触控-->按下");
                // Records the starting spacing; with three or more fingers spacing returns 0.
                oldDist = spacing(event);
                point_num++;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                Log.d(TAG, "多点触控-->抬起");
                point_num--;
                return true;
            case MotionEvent.ACTION_MOVE:

                if(point_num == 1){
                    Log.d(TAG, "移动手势-->单指滑动");

                    // 单指, 滑动事件, 需要记录滑移位置, 否则不做任何反应
                    float dx = (float) (downX - event.getX());
                    float dy = (float) (downY - event.getY());

                    // dx and dy are previous minus current, so dragging right by 20 pixels gives
                    // dx = -20 and moves the pivot 20 pixels left; panning is ignored at scale 1.
                    if(getScale()>1.0) {
                        setSelfPivot(dx, dy);
                        downX = event.getX();
                        downY = event.getY();
                    }

                }else if(point_num == 2){
                    Log.d(TAG, "移动手势-->双指缩放");


                    moveDist = spacing(event);

                    double distDelta = moveDist - oldDist;
                    // The spacing change is divided by view width: on a 1000-pixel view, fingers
                    // spreading from 200 to 300 apart add 0.1, taking scale 1.0 to 1.1.
                    float scale = (float) (getScaleX() + distDelta / getWidth());

                    // Values below 1 snap to 1, while exactly 1, or 5 and above, leaves the
                    // current scale unchanged.
                    if(scale > SCALE_MIN && scale < SCALE_MAX) {
                        setScale(scale);
                    } else if(scale < SCALE_MIN){
                        setScale(SCALE_MIN);
                    }

                    // Moving the baseline makes each move apply only the change since the previous
                    // one.
                    oldDist = moveDist;
                }
                return true;
            default:
                break;
        }
        return false;
    }


    private void setSelfPivot(float x, float y) {

        float setPivotX = getPivotX() + x;
        float setPivotY = getPivotY() + y;
        Log.d(TAG, "setPivotX:" + setPivotX + "  setPivotY:" + setPivotY + "  getWidth:" + getWidth() + "  getHeight:" + getHeight());
        // The branches pick bounds by the signs of the two coordinates, pulling negative values to
        // 0 and capping positive ones at the view's width and height.
        if (setPivotX < 0 && setPivotY < 0) {
            setPivotX = 0;
            setPivotY = 0;
        } else if (setPivotX > 0 && setPivotY < 0) {
            setPivotX = setPivotX > getWidth() ? getWidth() : setPivotX;
            setPivotY = 0;
        } else if (setPivotX < 0 && setPivotY > 0) {
            setPivotX = 0;
            setPivotY = setPivotY > getHeight() ? getHeight() : setPivotY;
        } else {
            setPivotX = setPivotX > getWidth() ? getWidth() : setPivotX;
            setPivotY = setPivotY > getHeight() ? getHeight() : setPivotY;
        }

        setPivot(setPivotX, setPivotY);
    }

    /**
     * 触摸两点间距离
     */
    private double spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    public void setPivot(float x, float y) {
        setPivotX(x);
        setPivotY(y);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getScale() {
        // Adds any spacing change not yet applied; below 1 or NaN, as with width 0 and no change,
        // it reports 1.
        float scale = (float) (getScaleX() + (moveDist - oldDist) / getWidth());
        return (scale < SCALE_MIN || Float.isNaN(scale)) ? 1.0f : scale;
    }

    /**
     * 初始化
     */
    public void setInitScale() {
        setScaleX(1);
        setScaleY(1);
        moveDist = 0;
        oldDist = 0;
    }

    private int videoWidth;
    private int videoHeight;
    public void adaptVideoSize(int videoWidth, int videoHeight) {
        // Stores the size and relayouts only when both dimensions differ from the stored pair; a
        // change to just one is ignored.
        if (this.videoWidth != videoWidth && this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }
}
