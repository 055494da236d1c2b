/*
 * Lets an image be zoomed and panned by keeping three matrices. baseMatrix fits the drawable
 * centred in the view, userMatrix collects zoom and pan, and drawMatrix is their product handed to
 * the ImageView. Pinches and double taps go through zoomBy, and drags while zoomed go through
 * onScroll. Every change ends in apply, which adds a correcting shift to userMatrix so the picture
 * stays centred or covers the view. A new drawable or a new size resets the zoom or refits through
 * fit.
 */
package com.syrano.library_play_sd_cloud_call_message.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user can zoom with two fingers (or a double tap) and move around while zoomed.
 * The picture is fitted and centred at scale 1; reset() goes back there.
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Total zoom held in userMatrix. zoomBy keeps it between 1 and MAX_SCALE.
     */
    private float scale = 1f;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without the MATRIX scale type, setImageMatrix would have no effect on drawing.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: it resets when zoomed and doubles the zoom around the tap
                // point when not.
                if (isScaling()) {
                    reset();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!isScaling()) {
                    return false;
                }
                // GestureDetector reports distances as previous minus current position, so they
                // are negated to move the picture with the finger.
                userMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    /**
     * Whether the picture is zoomed in.
     */
    public boolean isScaling() {
        // The small margin above 1 means a scale up to 1.01 still counts as not zoomed.
        return scale > 1.01f;
    }

    /**
     * Back to the fitted, centred picture.
     */
    public void reset() {
        userMatrix.reset();
        scale = 1f;
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The tap and scroll detector is skipped during a pinch, so fingers moving in a pinch do
        // not also pan or count as taps.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed, the parent is told not to intercept, so horizontal drags pan the picture
        // instead of scrolling an enclosing container.
        if (isScaling() && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (userMatrix == null) {
            // Called from the base constructor (android:src), before this view is set up.
            return;
        }
        userMatrix.reset();
        scale = 1f;
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void zoomBy(float factor, float fx, float fy) {
        // The requested factor is cut to what keeps scale in range. Example: scale 3 with factor 2
        // gives target 4, so only 4/3 is applied.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        userMatrix.postScale(factor, factor, fx, fy);
        apply();
    }

    private void fit() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Until the drawable and view sizes are known, baseMatrix stays the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps the zoomed picture covering the view (no gaps at the edges it is larger than).
     */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            // The drawable's bounds are mapped into view coordinates to measure gaps against the
            // view edges.
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // On each axis, a picture no larger than the view is centred. A larger one has its
            // edge pulled in to close a gap. Example: view 1000, picture 800 wide at left 50 gives
            // dx = 100 - 50 = 50. A picture 1200 wide at left 20 gives dx = -20.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction goes into userMatrix, so later gestures start from the corrected
            // position. drawMatrix is then rebuilt from it.
            userMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
        }
        setImageMatrix(drawMatrix);
    }
}
