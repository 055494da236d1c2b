/*
 * Cell renderer for the calendar's month grid. A selected day gets a rounded highlight and a
 * larger text paint. Other days are coloured by whether they carry a scheme and whether they fall
 * after today in the current month. Scheme marks draw nothing of their own and show only through
 * the text colour chosen in onDrawText.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SingleMonthView extends MonthView {
    private int mRadius;

    public SingleMonthView(Context context) {
        super(context);

        // Corner radius of 4dp; at density 3 this is 4×3+0.5 = 12.5, truncated to 12 pixels.
        mRadius =  dipToPx(context, 4);
    }

    @Override
    protected void onPreviewHook() {
        // Enlarges the selected-day text to 17dp so the chosen day stands out from the rest.
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills the whole cell with rounded corners and returns true.
        canvas.drawRoundRect(x , y , x + mItemWidth, y + mItemHeight, mRadius, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    /**
     * 绘制文本
     */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Text is centred horizontally on the cell, and mTextBaseLine is an offset from the cell's
        // top edge.
        int cX = x + mItemWidth / 2;
        int top = y;
        if (isSelected) {
           canvas.drawText(String.valueOf(calendar.getDay()),cX,mTextBaseLine + top,mSelectTextPaint);
        } else if (hasScheme) {
            // A marked day after today in today's month uses the current-day paint, which sets it
            // apart from marked days that can be picked. MONTH is zero-based, hence the +1.
            if (calendar.getYear() == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
                    && calendar.getMonth() == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1
                    && calendar.getDay() > java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)) {
                canvas.drawText(String.valueOf(calendar.getDay()), cX, mTextBaseLine + top,
                        mCurDayTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cX, mTextBaseLine + top,
                        mSchemeTextPaint);
            }
        } else
            canvas.drawText(String.valueOf(calendar.getDay()), cX, mTextBaseLine + top,
                    mOtherMonthTextPaint);
    }


    private static int dipToPx(Context context, float dip) {
        // Rounds to the nearest pixel by adding 0.5 before the int cast; for example, 17dp at
        // density 2.5 gives 42.5+0.5 = 43.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
