// Stand-in for BGA QRCode's ScanBoxView (cn.bingoogolapple.qrcode.core), which no registry here
// serves: the square scan frame drawn over the camera picture, with a tip text under it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * Draws only the dimmed mask, a plain white border and the tip; BGA's ScanBoxView also draws
 * corner marks and an animated scan line and takes its sizes and colours from XML attributes, none
 * of which are read here.
 */
public class ScanBoxView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private String tipText = "";
    private boolean showRect;

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x66000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(14 * density);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    void setShowRect(boolean show) {
        showRect = show;
        invalidate();
    }

    /**
     * The scan frame in view coordinates: a centred square of 2/3 of the shorter side.
     */
    Rect getFrame() {
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showRect || getWidth() == 0) {
            return;
        }
        Rect r = getFrame();
        canvas.drawRect(0, 0, getWidth(), r.top, maskPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, maskPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, maskPaint);
        canvas.drawRect(r, borderPaint);
        if (!tipText.isEmpty()) {
            StaticLayout layout = StaticLayout.Builder.obtain(tipText, 0, tipText.length(), tipPaint, r.width())
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(r.left, r.bottom + tipPaint.getTextSize());
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
