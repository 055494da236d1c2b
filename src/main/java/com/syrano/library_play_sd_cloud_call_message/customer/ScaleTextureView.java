/*
 * A TextureView that turns touch into either zoom and pan of the view itself or pan-tilt commands
 * sent through the public mediaFetch field. Touch handling stays off until setIsCanTouch(true). At
 * scale 1, a one-finger drag of more than 50 px sends one direction command per gesture, followed
 * by a stop on release. When zoomed, one-finger drags move the pivot instead, and a two-finger
 * pinch changes scaleX and scaleY within 1 to 5. Scale changes are reported to the optional
 * OnScaleChangeListener.
 */
package com.syrano.library_play_sd_cloud_call_message.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.selvenex.ipcam.MediaFetch;

public class ScaleTextureView extends TextureView implements View.OnTouchListener {

    private final String TAG = ScaleTextureView.class.getSimpleName();

    private static final float SCALE_MIN = 1.0f;
    public static final float SCALE_MAX = 5.0f;

    private boolean isCanTouch = false;
    /**
     * Counts fingers down: it is set to 1 on ACTION_DOWN and raised or lowered by pointer down and
     * up events. The pinch branch runs only when the count is exactly 2.
     */
    private int point_num = 0;

    private double oldDist = 0;//表示两个手指第一次分下的距离
    private double moveDist = 0;//两指移动后的距离

    private double downX = 0;
    private double downY = 0;

    public ScaleTextureView(Context context) {
        this(context, null);
    }

    public ScaleTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    //可否手势+控件缩放操作
    public void setIsCanTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }

    private OnScaleChangeListener onScaleChangeListener;

    public interface OnScaleChangeListener {
        void onScaleChange(float scale);
    }

    public void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener) {
        this.onScaleChangeListener = onScaleChangeListener;
    }

    private float startX = 0;
    private float startY = 0;
    public MediaFetch mediaFetch = null;
    //云台控制指令已发出
    private boolean isPtzControl = false;
    /**
     * The minimum drag in pixels along one axis before panTiltControl sends a direction.
     */
    protected static final float FLIP_DISTANCE = 50;
    private boolean isMoveWithPtz = true;

    public void setMoveWithPtz(boolean is) {
        this.isMoveWithPtz = is;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false while touch is disabled passes the event on to the view's own
        // onTouchEvent.
        if (!isCanTouch) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                ZtLog.getInstance().e(TAG, "按下手势");
                // Clearing the flag here allows one new direction command for this gesture.
                isPtzControl = false;
                point_num = 1;
                downX = event.getX();
                downY = event.getY();

                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                ZtLog.getInstance().e(TAG, "抬起手势");
                point_num = 0;
                downX = 0;
                downY = 0;
                float scalEtemp = getScale();
                // A stop is sent only if a command went out during this gesture. The
                // panTiltControl call that follows sends a direction only if none was sent yet,
                // because ptzControl ignores repeats until the next ACTION_DOWN.
                if (isPtzControl && isMoveWithPtz) {
                    ptzStop();
                }
                if (scalEtemp == SCALE_MIN) {
                    panTiltControl(startX, startY, event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                ZtLog.getInstance().e(TAG, "多点触控-->抬起");
                point_num--;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                ZtLog.getInstance().e(TAG, "多点触控-->按下");
                oldDist = spacing(event);
                point_num++;
                break;
            case MotionEvent.ACTION_MOVE:
                if (point_num == 1) {
                    ZtLog.getInstance().e(TAG, "移动手势-->单指滑动");
                    // Measured from the last move point, so each move adds only the drag since
                    // then to the pivot.
                    float moveX = (float) (downX - event.getX());
                    float moveY = (float) (downY - event.getY());

                    float scale = getScale();
                    // At scale 1 the drag is measured from startX/startY and may send a pan-tilt
                    // command; only the zoomed branch advances downX/downY.
                    if (scale == SCALE_MIN) {
                        panTiltControl(startX, startY, event.getX(), event.getY());
                    } else {
                        setSelfPivot(moveX, moveY);
                        downX = event.getX();
                        downY = event.getY();
                    }
                } else if (point_num == 2) {
                    ZtLog.getInstance().e(TAG, "移动手势-->双指缩放");
                    moveDist = spacing(event);

                    // Each pinch step adds the change in finger spacing, divided by the view
                    // width, to scaleX. With width 1000 and spacing growing from 200 to 300 px,
                    // that adds 0.1, so 1.0 becomes 1.1. A result at or above SCALE_MAX, or
                    // exactly SCALE_MIN, leaves the scale as is, and a result below 1 snaps to 1.
                    double v = (moveDist - oldDist) / getWidth();
                    float scale = (float) (getScaleX() + v);
                    if (scale > SCALE_MIN && scale < SCALE_MAX) {
                        setScale(scale);
                    } else if (scale < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    }
                    oldDist = moveDist;
                }
                break;

        }
        return true;
    }

    public void panTiltControl(float startX, float startY, float endX, float endY) {
        if (isMoveWithPtz) {
            // Checks run in the order up, down, left, right, so a drag past 50 px on both axes
            // counts as vertical. Y grows downward in view pixels.
            if (startY - endY > FLIP_DISTANCE) {
                ZtLog.getInstance().e(TAG, "向上滑...");
                ptzControl(0);
            } else if (endY - startY > FLIP_DISTANCE) {
                ptzControl(1);
                ZtLog.getInstance().e(TAG, "向下滑...");
            } else if (startX - endX > FLIP_DISTANCE) {
                ptzControl(2);
                ZtLog.getInstance().e(TAG, "向左滑...");
            } else if (endX - startX > FLIP_DISTANCE) {
                ptzControl(3);
                ZtLog.getInstance().e(TAG, "向右滑...");
            }
        }
    }

    private void setSelfPivot(float moveX, float moveY) {
        // The drag shifts the pivot, and the branches below clamp it by the signs of X and Y. A
        // negative side is held at 0 and the far side at the width or height; for example, (-5,
        // 30) in a 100×80 view becomes (0, 30).
        float setPivotX = getPivotX() + moveX;
        float setPivotY = getPivotY() + moveY;

        ZtLog.getInstance().e(TAG, "setPivotX:" + setPivotX + "  setPivotY:" + setPivotY + "  getWidth:" + getWidth() + "  getHeight:" + getHeight());
        //X轴<0,Y轴<0
        if (setPivotX < 0 && setPivotY < 0) {
            setPivotX = 0;
            setPivotY = 0;
        }
        //X轴>0,Y轴<0
        else if (((setPivotX > 0) && (setPivotY < 0))) {
            if (setPivotX > getWidth()) {
                setPivotX = getWidth();
            }
            setPivotY = 0;
        }
        //X轴<0,Y轴>0
        else if ((setPivotX < 0) && (setPivotY > 0)) {
            if (setPivotY > getHeight()) {
                setPivotY = getHeight();
            }
            setPivotX = 0;
        }
        //其余情况：限制在控件宽高范围内
        else {
            if (setPivotX > getWidth()) {
                setPivotX = getWidth();
            }
            if (setPivotY > getHeight()) {
                setPivotY = getHeight();
            }
        }

        setPivot(setPivotX, setPivotY);
    }

    private double spacing(MotionEvent event) {
        // Returns 0 for any pointer count other than two.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            //两点间距 ds：用于缩放的距离
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }


    public void setPivot(float pivotX, float pivotY) {
        setPivotX(pivotX);
        setPivotY(pivotY);
    }

    /**
     * 内部缩放 by selfTouch
     */
    private void setScale(float scale) {
        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(scale);
        }
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * 外部缩放
     */
    public void setScaleOuter(float scale) {
        // Unlike setScale, this also clears both spacing values, so getScale reports the new scale
        // without a leftover pinch delta.
        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(scale);
        }
        setScaleX(scale);
        setScaleY(scale);

        moveDist = 0;
        oldDist = 0;
    }

    public float getScale() {
        // After each pinch step oldDist equals moveDist, so this normally returns scaleX. NaN,
        // such as zero width with equal distances, and any value below 1 are reported as 1.
        double v = (moveDist - oldDist) / getWidth();
        float scale = (float) (getScaleX() + v);
        if (((scale < SCALE_MIN)) || Float.isNaN(scale)) {
            scale = SCALE_MIN;
        }
        return scale;
    }

    /**
     * Resets to scale 1 without touching the pivot, and reports 1 to the listener.
     */
    public void setInitScale() {
        setScaleX(SCALE_MIN);
        setScaleY(SCALE_MIN);

        moveDist = 0;
        oldDist = 0;

        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(1);
        }
        ZtLog.getInstance().e(TAG, "setInitScale-->" + getWidth() / 2 + "  " + getHeight() / 2);
    }

    /**
     * Like setInitScale, but it also sets the pivot and does not notify the listener.
     */
    public void setInitScale_Frame(float pivotX, float pivotY) {
        setScaleX(SCALE_MIN);
        setScaleY(SCALE_MIN);

        moveDist = 0;
        oldDist = 0;

        setPivot(pivotX, pivotY);
        ZtLog.getInstance().e(TAG, "setInitScale_Frame --> " + pivotX + "  " + pivotY);
    }

    //上下左右
    //0上，1下，2左，3右
    private void ptzControl(int direction) {
        // Only the first command of a gesture is passed on. The flag is set even when mediaFetch
        // is null, in which case the ptzStop call on release also does nothing.
        if (!isPtzControl) {
            isPtzControl = true;
            if (mediaFetch != null) {
                mediaFetch.ptzGo(direction);
            }
        }
    }

    //上下左右 -->接口
    public void ptzControlOuter(int direction) {
        // Sends every call directly, without the once-per-gesture flag used by touch drags.
        if (mediaFetch != null) {
            mediaFetch.ptzGo(direction);
        }
    }

    //6：停止云台转动
    public void ptzStop() {
        if (mediaFetch != null) {
            mediaFetch.ptzGo(6);
        }
    }
}
