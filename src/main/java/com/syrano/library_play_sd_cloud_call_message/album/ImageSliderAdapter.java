/*
 * Supplies one zoomable PhotoView page per album image, each with a position counter, from a list
 * of MediaBean file paths. The adapter keeps the caller's list reference, so after changing that
 * list the caller must call one of RecyclerView's notify methods.
 */
package com.syrano.library_play_sd_cloud_call_message.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.beans.MediaBean;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;

public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder> {
    private ArrayList<MediaBean> mMediaBeans;
    private Context mContext;

    public ImageSliderAdapter(Context context, ArrayList<MediaBean> mediaBeans) {
        this.mContext = context;
        this.mMediaBeans = mediaBeans;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_album_details, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Memory and disk caching are both turned off, so every bind decodes the file again from
        // its path, and a file replaced at the same path shows its new content.
        Glide.with(mContext).load(mMediaBeans.get(position).getData()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
        // Builds a one-based counter from the position and the list size. For example, position 2
        // in a list of 10 shows 3/10.
        holder.tvVpIndicator.setText(String.valueOf((position + 1) + ("/".concat(String.valueOf(mMediaBeans.size())))));
    }

    @Override
    public int getItemCount() {
        return mMediaBeans.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        PhotoView imageView;
        AppCompatTextView tvVpIndicator;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_view_pager);
            tvVpIndicator = itemView.findViewById(R.id.tv_vp_indicator);
        }
    }
}
