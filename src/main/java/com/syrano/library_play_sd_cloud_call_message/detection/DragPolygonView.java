/*
 * Renders a list of closed polygons, each filled, outlined and marked with a dot per corner, and
 * lets one finger reshape or shift them. toX and toY convert the stored coordinates to pixels only
 * at draw and hit-test time. On touch down, findTouchTarget picks a corner or an area and selects
 * that polygon. Moves are turned into percent deltas and applied by move, which clamps unless
 * dragging out is allowed, and lifting reports a click when nothing moved. The list and selected
 * index are shared by the editing methods and the touch code.
 */
package com.syrano.library_play_sd_cloud_call_message.detection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws detection areas (polygons) over the video and lets the user drag a corner, or the whole
 * area, with a finger. Points are kept in percent of the view (0-100 on each axis), the unit the
 * camera's ROI settings use, so they do not depend on the view's size.
 */
public class DragPolygonView extends View {
    /**
     * Drawn in list order, so later polygons paint over earlier ones, and the touch search runs
     * backwards to match. getPolygons returns this same list, so a caller who edits it directly
     * must call invalidate to see the change.
     */
    private final List<Polygon> polygons = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path is reused for every polygon in each onDraw and reset before use, so drawing
     * allocates no paths.
     */
    private final Path path = new Path();

    private int lineNormalColor;
    private int lineSelectedColor;
    private int fillNormalColor;
    private int fillSelectedColor;
    private int pointNormalColor;
    private int pointSelectedColor;
    private float strokeWidth;
    private boolean dragEnabled;
    private boolean allowDragOutView;

    /**
     * Index of the highlighted polygon. It stays set after the finger lifts, unlike touchPolygon.
     */
    private int selectedPosition = -1;
    /**
     * Polygon under the current gesture; -1 outside a gesture or when the down hit nothing.
     */
    private int touchPolygon = -1;
    /**
     * Corner index being dragged within touchPolygon, or -1 when the whole polygon moves.
     */
    private int touchPoint = -1;
    /**
     * Last finger position in pixels; each move uses the difference from it rather than from the
     * down point.
     */
    private float lastX;
    private float lastY;
    /**
     * Set by any non-zero move; decides at lift whether the gesture counts as a tap.
     */
    private boolean moved;

    private OnPolygonClickListener onPolygonClickListener;
    private OnChangeListener onChangeListener;

    public DragPolygonView(Context context) {
        this(context, null);
    }

    public DragPolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density supplies the default stroke width of 2 dp in pixels.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragPolygonView);
        lineNormalColor = a.getColor(R.styleable.DragPolygonView_dpvLineNormalColor, Color.WHITE);
        lineSelectedColor = a.getColor(R.styleable.DragPolygonView_dpvLineSelectedColor, 0xFF1E90FF);
        fillNormalColor = a.getColor(R.styleable.DragPolygonView_dpvFillNormalColor, 0x33FFFFFF);
        fillSelectedColor = a.getColor(R.styleable.DragPolygonView_dpvFillSelectedColor, 0x331E90FF);
        pointNormalColor = a.getColor(R.styleable.DragPolygonView_dpvPointNormalColor, Color.WHITE);
        pointSelectedColor = a.getColor(R.styleable.DragPolygonView_dpvPointSelectedColor, 0xFF1E90FF);
        strokeWidth = a.getDimension(R.styleable.DragPolygonView_dpvStrokeWidth, 2 * density);
        dragEnabled = a.getBoolean(R.styleable.DragPolygonView_dpvDragEnabled, true);
        allowDragOutView = a.getBoolean(R.styleable.DragPolygonView_dpvAllowDragOutView, false);
        // The TypedArray must be recycled once its values are read.
        a.recycle();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public void addPolygon(Polygon polygon) {
        polygons.add(polygon);
        // Appended, so the new polygon draws on top and wins hit tests against older ones.
        invalidate();
    }

    /**
     * Out-of-range positions are ignored. The selected index keeps pointing at the same polygon:
     * removing one before it shifts it down, and removing it clears the selection. Example:
     * selected 3, remove 1, selected becomes 2.
     */
    public void removePolygon(int position) {
        if (position < 0 || position >= polygons.size()) {
            return;
        }
        polygons.remove(position);
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else if (selectedPosition > position) {
            selectedPosition--;
        }
        invalidate();
    }

    public void clearPolygon() {
        polygons.clear();
        selectedPosition = -1;
        invalidate();
    }

    /**
     * The selected area's index, or -1 when none is selected.
     */
    public int getPolygonSelectedPosition() {
        return selectedPosition;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        this.onPolygonClickListener = listener;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    private float toX(float percent) {
        // Percent to pixels, e.g. 50 on a 400-px-wide view gives 200. Before layout the width is
        // 0, so every point maps to 0.
        return percent * getWidth() / 100f;
    }

    private float toY(float percent) {
        return percent * getHeight() / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Corner dots are three stroke widths in radius, 6 dp with the default 2 dp stroke.
        float radius = strokeWidth * 3;
        for (int i = 0; i < polygons.size(); i++) {
            PointF[] points = polygons.get(i).getPoints();
            // An empty polygon, such as one built from null, has nothing to draw and would fail at
            // points[0].
            if (points.length == 0) {
                continue;
            }
            boolean selected = i == selectedPosition;
            path.reset();
            path.moveTo(toX(points[0].x), toY(points[0].y));
            for (int j = 1; j < points.length; j++) {
                path.lineTo(toX(points[j].x), toY(points[j].y));
            }
            // close adds the edge from the last corner back to the first.
            path.close();
            fillPaint.setColor(selected ? fillSelectedColor : fillNormalColor);
            linePaint.setColor(selected ? lineSelectedColor : lineNormalColor);
            // Fill goes first so the outline stays visible on top of it.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, linePaint);
            pointPaint.setColor(selected ? pointSelectedColor : pointNormalColor);
            for (PointF p : points) {
                canvas.drawCircle(toX(p.x), toY(p.y), radius, pointPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the percent conversion would divide by zero, so touches then fall through
        // to the default handling, as they do when dragging is off.
        if (!dragEnabled || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                findTouchTarget(x, y);
                // Returning false when nothing was hit declines the whole gesture, and the
                // previous selection is left as it was.
                if (touchPolygon == -1) {
                    return false;
                }
                selectedPosition = touchPolygon;
                lastX = x;
                lastY = y;
                // Stops a scrolling parent from taking over the gesture while a shape is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onChangeListener != null) {
                    onChangeListener.onStartTrackingTouch(touchPolygon);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchPolygon == -1) {
                    return false;
                }
                // Pixel delta to percent of the view, e.g. moving 40 px right on a 400-px view
                // gives dx = 10.
                float dx = (x - lastX) * 100f / getWidth();
                float dy = (y - lastY) * 100f / getHeight();
                lastX = x;
                lastY = y;
                // Zero-distance moves are skipped, so a still finger neither counts as a drag nor
                // fires onChanged.
                if (dx != 0 || dy != 0) {
                    moved = true;
                    move(polygons.get(touchPolygon), dx, dy);
                    if (onChangeListener != null) {
                        onChangeListener.onChanged(touchPolygon, true);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchPolygon != -1) {
                    if (onChangeListener != null) {
                        onChangeListener.onStopTrackingTouch(touchPolygon);
                    }
                    // A gesture with no movement counts as a tap on the polygon; the listener and
                    // performClick run only then.
                    if (!moved && onPolygonClickListener != null) {
                        onPolygonClickListener.onPolygonClick(touchPolygon);
                    }
                    if (!moved) {
                        performClick();
                    }
                }
                // Cleared on every up or cancel so the next gesture starts from a fresh hit test.
                touchPolygon = -1;
                touchPoint = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Delegates to the base class, which runs any OnClickListener and sends the accessibility
     * click event for taps detected in onTouchEvent.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * A corner near the finger wins over an area containing it; the topmost (last added) first.
     */
    private void findTouchTarget(float x, float y) {
        touchPolygon = -1;
        touchPoint = -1;
        // The hit radius is eight stroke widths, 16 dp with the default stroke, wider than the
        // drawn dot so corners are easy to grab.
        float slop = strokeWidth * 8;
        for (int i = polygons.size() - 1; i >= 0; i--) {
            PointF[] points = polygons.get(i).getPoints();
            for (int j = 0; j < points.length; j++) {
                if (Math.hypot(toX(points[j].x) - x, toY(points[j].y) - y) <= slop) {
                    touchPolygon = i;
                    touchPoint = j;
                    return;
                }
            }
        }
        // The area test runs only when no corner is near, and it converts the finger position to
        // percent to match the stored points.
        for (int i = polygons.size() - 1; i >= 0; i--) {
            if (contains(polygons.get(i).getPoints(), x * 100f / getWidth(), y * 100f / getHeight())) {
                touchPolygon = i;
                return;
            }
        }
    }

    private void move(Polygon polygon, float dx, float dy) {
        PointF[] points = polygon.getPoints();
        // Corner drag moves only that corner, each axis clamped on its own.
        if (touchPoint != -1) {
            points[touchPoint].set(clamp(points[touchPoint].x + dx), clamp(points[touchPoint].y + dy));
            return;
        }
        // In a whole-shape drag the delta is narrowed so no corner leaves 0–100, so the shape
        // stops at the edge without changing form. Example: corners at x 95 and 60 with dx 10 give
        // min(5, 40) = 5.
        if (!allowDragOutView) {
            for (PointF p : points) {
                dx = Math.max(-p.x, Math.min(100 - p.x, dx));
                dy = Math.max(-p.y, Math.min(100 - p.y, dy));
            }
        }
        for (PointF p : points) {
            p.offset(dx, dy);
        }
    }

    private float clamp(float v) {
        // With allowDragOutView the value passes through unchanged, so points may go below 0 or
        // above 100.
        return allowDragOutView ? v : Math.max(0, Math.min(100, v));
    }

    /**
     * Even–odd ray test: it counts the edges crossed by a horizontal ray running right from (x,
     * y), and an odd count means inside. The first condition keeps only edges that straddle y,
     * which also keeps the division from hitting a zero edge height.
     */
    private static boolean contains(PointF[] points, float x, float y) {
        boolean inside = false;
        // j trails i by one, starting at the last point, so every edge, including the closing one,
        // is tested exactly once.
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            if ((points[i].y > y) != (points[j].y > y)
                    && x < (points[j].x - points[i].x) * (y - points[i].y) / (points[j].y - points[i].y) + points[i].x) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * One area: its corners in order, in percent of the view.
     */
    public static class Polygon {
        private final PointF[] points;

        public Polygon(PointF... points) {
            // A null array becomes empty. Otherwise the given array itself is kept, so drags move
            // its PointF objects in place.
            this.points = points == null ? new PointF[0] : points;
        }

        public PointF[] getPoints() {
            return points;
        }

        @Override
        public String toString() {
            return "Polygon" + java.util.Arrays.toString(points);
        }
    }

    public interface OnPolygonClickListener {
        /**
         * Receives the index of a polygon tapped without movement.
         */
        void onPolygonClick(int position);
    }

    /**
     * start fires on a down over a polygon, onChanged on each non-zero move (fromUser is always
     * true here), and stop on up or cancel.
     */
    public interface OnChangeListener {
        void onStartTrackingTouch(int position);

        void onChanged(int position, boolean fromUser);

        void onStopTrackingTouch(int position);
    }
}
