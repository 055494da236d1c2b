/*
 * Draws the text twice: first the layout with the paint switched to a black stroke 2 dp wide, then
 * the normal text through the base onDraw, which leaves an outline around each glyph.
 */
package com.syrano.library_play_sd_cloud_call_message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a dark outline, readable over any video picture (the time stamp on the playback
 * windows).
 */
public class StrokeTextView extends AppCompatTextView {
    private static final int STROKE_COLOR = Color.BLACK;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layout is null before the first measure, so then only the normal draw runs.
        if (getLayout() != null) {
            Paint paint = getPaint();
            Paint.Style style = paint.getStyle();
            float width = paint.getStrokeWidth();
            paint.setStyle(Paint.Style.STROKE);
            // density * 2 turns 2 dp into pixels, for example 6 px at density 3.
            paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
            paint.setColor(STROKE_COLOR);
            canvas.save();
            // Layout coordinates start at the text area, so the canvas is shifted by the padding
            // to line the outline up with where super.onDraw puts the text.
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            // Style and width are put back so the pass that follows fills the glyphs rather than
            // stroking them again.
            paint.setStyle(style);
            paint.setStrokeWidth(width);
        }
        // The text itself, in its own color, over the outline.
        super.onDraw(canvas);
    }
}
