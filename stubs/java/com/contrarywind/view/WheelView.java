// Stand-in for Android-PickerView's wheel (com.contrarywind), which no registry here serves: a
// simple vertical wheel showing five rows of the adapter's items with the selected one in the
// middle. Dragging scrolls it; on release it snaps to the nearest row and reports that index.
// Cyclic wheels wrap around at both ends.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int currentItem;
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set is only passed to the View superclass here, so layout attributes have no
     * effect and text is always 18sp, gray with a black centre row; the library's WheelView reads
     * its own styled attributes from it.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.2f;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        int half = VISIBLE_ROWS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = currentItem + row;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + row * itemHeight + scrollOffset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : textPaint;
            Object item = adapter.getItem(index);
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            // Release snaps straight to the nearest row, with no fling or smooth scroll, and the
            // listener is called at once; the library lets the wheel glide and reports the item
            // only after that scroll ends.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(scrollOffset / itemHeight);
                int target = currentItem - steps;
                if (cyclic) {
                    target = ((target % count()) + count()) % count();
                } else {
                    target = Math.max(0, Math.min(count() - 1, target));
                }
                scrollOffset = 0;
                currentItem = target;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(target);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
