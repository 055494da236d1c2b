/*
 * Shows a row of bitmap thumbnails in a RecyclerView, with one ImageView cell per bitmap in the
 * adapter's list. Bitmaps are added one at a time by add, or replaced as a batch by addAll. A
 * batch replacement first recycles every bitmap the adapter holds, so bitmaps passed in belong to
 * the adapter from then on.
 */
package com.syrano.library_play_sd_cloud_call_message.widget.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrano.library_play_sd_cloud_call_message.R;

import java.util.ArrayList;

public class DurAdapter extends RecyclerView.Adapter<DurAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<Bitmap> data = new ArrayList<>();


    public DurAdapter(Context context) {
        mContext = context;
    }

    @Override
    public DurAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
        // Ten cells fill the screen width less one margin on each side, using integer division;
        // for example, a 1080 px screen with a 16 px margin gives (1080 - 32) / 10 = 104 px per
        // cell.
        int width = (mContext.getResources().getDisplayMetrics().widthPixels - 2 * margin) / 10;
        int height = mContext.getResources().getDimensionPixelOffset(R.dimen.ugc_item_thumb_height);
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new DurAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DurAdapter.ViewHolder holder, int position) {

        holder.thumb.setImageBitmap(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumb;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item view is the bare ImageView built in onCreateViewHolder, so this cast holds
            // only for views created by this adapter.
            thumb = (ImageView) itemView;
        }

    }

    /**
     * 向 data 末尾添加一个数据  并 通知 指定位置 数据 已 被添加 更新UI
     *
     * @param position 通知更新的位置
     * @param item     添加的数据
     */
    public void add(int position, Bitmap item) {
        data.add(item);
        notifyItemInserted(position);
    }

    /**
     * 回收旧数据，添加一整个集合并更新UI
     *
     * @param dataList 新的数据集合
     */
    public void addAll(ArrayList<Bitmap> dataList) {
        // Old bitmaps are recycled before the new list is appended, so any bitmap that was in the
        // old list must not be passed in again or drawn elsewhere afterwards.
        recycleAllBitmap();
        data.addAll(dataList);
        notifyDataSetChanged();
    }

    public void recycleAllBitmap() {
        for (Bitmap item : data) {
            // Bitmaps that are already recycled are skipped, so calling this twice is harmless.
            if (!item.isRecycled())
                item.recycle();
        }
        // The list is emptied before the change is notified, so the count drops to zero and no
        // cell is rebound to a recycled bitmap.
        data.clear();
        notifyDataSetChanged();
    }

}
