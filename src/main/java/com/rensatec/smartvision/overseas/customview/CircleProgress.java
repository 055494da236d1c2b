/*
 * Draws a ring gauge: a full background arc, a value arc covering percent of the same sweep, and
 * the value as centred text with an optional hint above and unit below. Attributes set the
 * colours, widths, sizes, angles and animation time. onSizeChanged fits a square arc box inside
 * the padding, and onDraw reads it. setValue shows the new number at once but animates percent
 * from its drawn position, and each animation frame redraws the view.
 */
package com.rensatec.smartvision.overseas.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.rensatec.smartvision.overseas.R;

/**
 * A ring gauge (styleable common_CircleProgressBar): a background arc, a value arc covering
 * value / maxValue of the sweep, the value as text in the middle with an optional unit below and
 * hint above. setValue animates the arc over animTime.
 */
public class CircleProgress extends View {
    private final Paint bgArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * maxValue and value are the numbers shown; percent is the drawn fraction of the sweep, 0 to
     * 1.
     */
    private float maxValue;
    private float value;
    private float percent;
    private float startAngle;
    private float sweepAngle;
    /**
     * Decimal places of the centred value, used to build the format string in onDraw.
     */
    private int precision;
    private long animTime;
    /**
     * Distance of the hint and unit from the centre, as a fraction of the ring radius.
     */
    private float textOffsetPercentInRadius;
    private String hint;
    private String unit;
    private ValueAnimator animator;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.common_CircleProgressBar, defStyleAttr, 0);
        boolean antiAlias = ta.getBoolean(R.styleable.common_CircleProgressBar_common_antiAlias, true);
        animTime = ta.getInt(R.styleable.common_CircleProgressBar_common_animTime, 1000);
        maxValue = ta.getFloat(R.styleable.common_CircleProgressBar_common_maxValue, 100);
        value = ta.getFloat(R.styleable.common_CircleProgressBar_common_value, 0);
        precision = ta.getInt(R.styleable.common_CircleProgressBar_common_precision, 0);
        // drawArc measures from 3 o'clock clockwise, so the default 270 starts the ring at 12
        // o'clock; with sweep 360 it is a full ring.
        startAngle = ta.getFloat(R.styleable.common_CircleProgressBar_common_startAngle, 270);
        sweepAngle = ta.getFloat(R.styleable.common_CircleProgressBar_common_sweepAngle, 360);
        textOffsetPercentInRadius = ta.getFloat(R.styleable.common_CircleProgressBar_common_textOffsetPercentInRadius, 0.33f);
        hint = ta.getString(R.styleable.common_CircleProgressBar_common_hint);
        unit = ta.getString(R.styleable.common_CircleProgressBar_common_unit);
        setUpArc(bgArcPaint, ta.getColor(R.styleable.common_CircleProgressBar_common_bgArcColor, Color.LTGRAY),
                ta.getDimension(R.styleable.common_CircleProgressBar_common_bgArcWidth, dp(8)));
        // Although named arcColors, this is read as a single colour.
        setUpArc(arcPaint, ta.getColor(R.styleable.common_CircleProgressBar_common_arcColors, Color.rgb(0x2F, 0x80, 0xED)),
                ta.getDimension(R.styleable.common_CircleProgressBar_common_arcWidth, dp(8)));
        setUpText(valuePaint, ta.getColor(R.styleable.common_CircleProgressBar_common_valueColor, Color.BLACK),
                ta.getDimension(R.styleable.common_CircleProgressBar_common_valueSize, dp(24)));
        setUpText(hintPaint, ta.getColor(R.styleable.common_CircleProgressBar_common_hintColor, Color.GRAY),
                ta.getDimension(R.styleable.common_CircleProgressBar_common_hintSize, dp(12)));
        setUpText(unitPaint, ta.getColor(R.styleable.common_CircleProgressBar_common_unitColor, Color.GRAY),
                ta.getDimension(R.styleable.common_CircleProgressBar_common_unitSize, dp(12)));
        // Recycled after the last read and before the paints are touched again.
        ta.recycle();
        // The antiAlias attribute overrides the ANTI_ALIAS_FLAG each paint was created with.
        for (Paint p : new Paint[]{bgArcPaint, arcPaint, valuePaint, hintPaint, unitPaint}) {
            p.setAntiAlias(antiAlias);
        }
        // The starting fraction is set without animation and capped at 1; value 30 of 100 gives
        // 0.3, so a 360 sweep draws 108 degrees.
        percent = maxValue > 0 ? Math.min(value / maxValue, 1f) : 0f;
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static void setUpArc(Paint paint, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        // Round caps extend each arc end by half the stroke width.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    private static void setUpText(Paint paint, int color, float size) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        // Only stores the limit; the arc follows it at the next setValue.
        this.maxValue = maxValue;
    }

    public float getValue() {
        return value;
    }

    /**
     * Shows the value and animates the arc from its current position to value / maxValue.
     */
    public void setValue(float value) {
        this.value = value;
        // Clamped to 0 to 1, and 0 when maxValue is not positive; value 150 of 100 gives 1, a full
        // sweep.
        float target = maxValue > 0 ? Math.max(0f, Math.min(value / maxValue, 1f)) : 0f;
        // A running animation is cancelled so two animators do not write percent at once; the new
        // one starts from the fraction already drawn.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(percent, target);
        animator.setDuration(animTime);
        animator.addUpdateListener(animation -> {
            percent = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The box is inset by the thicker stroke so half of it stays inside the view. For 200 by
        // 300 with no padding and stroke 24, the diameter is 176, left is 12 and top is 62.
        float stroke = Math.max(bgArcPaint.getStrokeWidth(), arcPaint.getStrokeWidth());
        float diameter = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) - stroke;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - diameter) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - diameter) / 2f;
        rect.set(left, top, left + diameter, top + diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rect, startAngle, sweepAngle, false, bgArcPaint);
        // Same start and box as the background arc, with the sweep scaled by the current fraction.
        canvas.drawArc(rect, startAngle, sweepAngle * percent, false, arcPaint);
        float cx = rect.centerX();
        float cy = rect.centerY();
        // With a diameter of 176 and the default 0.33, the hint and unit sit about 29 pixels above
        // and below the centre.
        float offset = rect.width() / 2f * textOffsetPercentInRadius;
        // With precision 1 the format is %.1f, so 42.5 prints as 42.5. Subtracting half of descent
        // plus ascent moves the baseline so the glyphs are centred vertically on cy.
        canvas.drawText(String.format("%." + precision + "f", value), cx,
                cy - (valuePaint.descent() + valuePaint.ascent()) / 2f, valuePaint);
        if (hint != null) {
            canvas.drawText(hint, cx, cy - offset, hintPaint);
        }
        if (unit != null) {
            canvas.drawText(unit, cx, cy + offset, unitPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the update listener from invalidating a view that is no
        // longer shown.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
