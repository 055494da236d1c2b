/*
 * Spaces items in a two-column grid. Every item gets 8 dp below it. Even positions, the left
 * column, get the padding on their right side, while odd positions get it on their left.
 */
package com.rensatec.smartvision.overseas.main.views.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ConvertUtils;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private float mPadding;

    public GridItemDecoration(float padding) {
        mPadding = padding;
        ZtLog.getInstance().e("GridItemDecoration", "mPadding = " + padding);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = (int) mPadding;
        outRect.right = 0;
        outRect.bottom = ConvertUtils.dp2px(8f);
        int viewPosition = parent.getChildLayoutPosition(view);
        // Position 0 gets left 0 and right equal to the padding, and position 1 gets left equal to
        // the padding and right 0. The fraction of the float padding is truncated to whole pixels.
        if (viewPosition % 2 == 0) {
            outRect.left = 0;
            outRect.right = (int) mPadding;
        }

    }
}
