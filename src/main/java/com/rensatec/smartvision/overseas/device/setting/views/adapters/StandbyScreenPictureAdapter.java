/*
 * Shows standby-screen background images as selectable tiles. Each image is loaded with Glide from
 * the model's path, and a tile is marked checked when its model is enabled. The list comes from
 * the constructor or from setDeviceScreenImageModels, which replaces it and rebinds every tile. A
 * tile tap passes its position to the listener's onItemClick. Which tile is enabled is read from
 * the models' enable flags, and the adapter never changes those flags.
 */
package com.rensatec.smartvision.overseas.device.setting.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.bumptech.glide.Glide;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ItemStandbyScreenPictureBinding;

import java.util.ArrayList;

public class StandbyScreenPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read directly by binding and counting, so it must be non-null.
     */
    private ArrayList<GetDeviceScreenBackgroundRes.DeviceScreenImageModel> deviceScreenImageModels;
    private OnItemClickListener mListener;

    public StandbyScreenPictureAdapter(Context context, ArrayList<GetDeviceScreenBackgroundRes.DeviceScreenImageModel> deviceScreenImageModels) {
        this.context = context;
        this.deviceScreenImageModels = deviceScreenImageModels;
    }

    /**
     * Replaces the list reference and redraws every tile through notifyDataSetChanged.
     */
    public void setDeviceScreenImageModels(ArrayList<GetDeviceScreenBackgroundRes.DeviceScreenImageModel> deviceScreenImageModels){
        this.deviceScreenImageModels = deviceScreenImageModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStandbyScreenPictureBinding binding =  ItemStandbyScreenPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StandbyScreenHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GetDeviceScreenBackgroundRes.DeviceScreenImageModel deviceScreenImageModel = deviceScreenImageModels.get(position);
        // Glide loads the path asynchronously into the tile's image view. Because each request
        // targets that view, rebinding a recycled holder replaces its earlier request, so an old
        // picture does not land in a reused tile.
        Glide.with(context)
                .load(deviceScreenImageModel.getPath())
                .into(((StandbyScreenHolder)holder).ivPicture);
        // The checked marker appears only when isEnable() is true; otherwise the normal marker
        // replaces any image left from a previous bind.
        if (deviceScreenImageModel.isEnable()) {
            ((StandbyScreenHolder)holder).ivPictureSelect.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        } else {
            ((StandbyScreenHolder)holder).ivPictureSelect.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        }
        // Reports the position captured at bind time; taps are ignored while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceScreenImageModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    /**
     * Holds the views taken from the tile binding.
     */
    private class StandbyScreenHolder extends RecyclerView.ViewHolder {
        private LinearLayout llPicture;
        private ImageView ivPicture;
        private ImageView ivPictureSelect;

        public StandbyScreenHolder(ItemStandbyScreenPictureBinding binding) {
            super(binding.getRoot());
            llPicture = binding.llPicture;
            ivPicture = binding.ivPicture;
            ivPictureSelect = binding.ivPictureSelect;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
