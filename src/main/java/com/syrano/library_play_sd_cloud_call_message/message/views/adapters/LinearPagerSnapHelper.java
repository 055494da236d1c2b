/*
 * Snaps a horizontal LinearLayoutManager list so that the first visible item lines up with the
 * padded start edge, and each fling moves at most one item forward. findSnapView picks that first
 * item, or none once it has scrolled past the middle of the container.
 * calculateDistanceToFinalSnap turns the picked item into a horizontal scroll offset.
 * findTargetSnapPosition picks the fling target, clamps it and reports it to the optional select
 * listener.
 */
package com.syrano.library_play_sd_cloud_call_message.message.views.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class LinearPagerSnapHelper extends SnapHelper {
    private static final int MAX_SCROLL_ON_FLING_DURATION = 100;

    private RecyclerView recyclerView;


    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }



    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Only the x entry is ever set; the y entry stays 0, so a vertical layout gets no snap
        // movement.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findStartView(layoutManager, OrientationHelper.createHorizontalHelper(layoutManager));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        final int firstVisiblePos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (firstVisiblePos == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        int targetPos = firstVisiblePos;

        // A positive velocityX moves to the item after the first visible one, and zero or negative
        // keeps the first visible item. Example: first visible 3 with velocityX 1200 gives 4, and
        // with velocityX -800 gives 3.
        if (velocityX > 0) {
            /*相对于起始点向右滚*/
            targetPos++;
        }




        final int firstItem = 0;
        final int lastItem = layoutManager.getItemCount() - 1;
        // Clamps into the adapter range. With 5 items lastItem is 4, so a target of 5 becomes 4.
        targetPos = Math.min(Math.max(firstItem, targetPos), lastItem);
        // The listener gets the clamped target as soon as the fling target is chosen, before the
        // scroll settles.
        if (mSelectListener != null) {
            mSelectListener.onSelect(targetPos);
        }
        return targetPos;
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // Offset from the container's padded start to the view's decorated start. Example: start
        // -120 with padding 16 gives -136, a scroll toward the start that brings the view back
        // into place.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }


    private View findStartView(RecyclerView.LayoutManager layoutManager,
                               OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }

        int firstChildPosition =
                ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (firstChildPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        View firstChildView = layoutManager.findViewByPosition(firstChildPosition);
        // The threshold is the padded start plus half the usable space. With padding 0 and space
        // 1000, a child starting at 600 gives no snap view, while one at -300 is returned and
        // snapped.
        if (helper.getDecoratedStart(firstChildView) >= helper.getStartAfterPadding()
                + helper.getTotalSpace() / 2) {
            // No snap when the first item starts past the middle of the container.
            return null;
        } else {
            return firstChildView;
        }
    }


    /**
     * Optional; when null, findTargetSnapPosition only returns the target.
     */
    private OnItemSelectListener mSelectListener;


    public void setSelectListener(OnItemSelectListener SelectListener) {
        this.mSelectListener = SelectListener;
    }

    public interface OnItemSelectListener {
        void onSelect(int position);
    }
}
