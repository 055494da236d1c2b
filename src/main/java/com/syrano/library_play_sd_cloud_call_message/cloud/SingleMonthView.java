/*
 * Draws each day of the month calendar: a rounded rectangle behind the selected day, and the day
 * number in a paint chosen by its state. A selected day uses the select paint, enlarged to 17dp. A
 * marked day uses the scheme paint, or the current-day paint when it falls later than today in the
 * current month. Unmarked days use the other-month paint. onDrawScheme draws nothing, so marks
 * show only through text color.
 */
package com.syrano.library_play_sd_cloud_call_message.cloud;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 描述: 单选模式 - 月视图
 */
public class SingleMonthView extends MonthView {

    private int mRadius;

    public SingleMonthView(Context context) {
        super(context);
        // The corner radius is 4dp in pixels.
        mRadius = dipToPx(context, 4);
    }

    @Override
    protected void onPreviewHook() {
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, mRadius,mRadius,mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        // The text is centered in the cell, and the library's baseline offset is shifted down by
        // the cell's top y.
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Same future-day test as the dialog's intercept click, so those days look different
            // from the other marked days.
            if (calendar.getYear() == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) &&
                    calendar.getMonth() == (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)+1) &&
                    calendar.getDay()>java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
        }

    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 17dp at density 2.75 gives
        // 46.75 + 0.5 = 47.25, which becomes 47.
        return (int) (dpValue * scale + 0.5f);
    }
}
