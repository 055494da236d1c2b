/*
 * Gives each RecyclerView item a 20 dp gap on its left and none on its right, setting nothing for
 * top or bottom.
 */
package com.syrano.library_play_sd_cloud_call_message.cloud;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class HorItemDecoration extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = ConvertUtils.dp2px(20f);
        outRect.right = ConvertUtils.dp2px(0f);
    }
}
