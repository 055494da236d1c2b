/*
 * Lists the devices that have alarm messages, one row each with the device name, how long ago its
 * latest alarm was, a red badge and a device image. onBindViewHolder fills the row from a
 * DeviceMessageModel and sets a click handler that reports the row position to the optional
 * OnItemClickListener.
 */
package com.syrano.library_play_sd_cloud_call_message.message.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemDeviceMessaageBinding;
import com.syrano.library_play_sd_cloud_call_message.message.beans.DeviceMessageModel;
import com.syrano.library_play_sd_cloud_call_message.util.GetTimeAgo;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

import java.util.ArrayList;

public class MessageDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference; getItemCount reads its size on each call, so the owner's changes show
     * after it notifies the adapter.
     */
    private ArrayList<DeviceMessageModel> deviceMessageModels;
    private OnItemClickListener mListener;


    public MessageDeviceListAdapter(Context context, ArrayList<DeviceMessageModel> deviceMessageModels) {
        this.context = context;
        this.deviceMessageModels = deviceMessageModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemDeviceMessaageBinding binding = ItemDeviceMessaageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MessageDeviceListHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final DeviceMessageModel deviceMessageModel = deviceMessageModels.get(position);

        ((MessageDeviceListHolder) viewHolder).tvDeviceName.setText(deviceMessageModel.getCameraModel().getName());
        // A device with no latest message shows an empty time. Otherwise the alarm time string is
        // parsed with Long.parseLong, which throws NumberFormatException on non-numeric text, and
        // the result is formatted by GetTimeAgo. The badge is visible when flagRead equals 1 and
        // INVISIBLE otherwise.
        if (deviceMessageModel.getMessageModel() != null) {
            ((MessageDeviceListHolder) viewHolder).tvDeviceLatelyName.setText(GetTimeAgo.getTimeAgo(Long.parseLong(deviceMessageModel.getMessageModel().getAlarmTime())));
        } else {
            ((MessageDeviceListHolder) viewHolder).tvDeviceLatelyName.setText("");
        }

        ((MessageDeviceListHolder) viewHolder).lyMessageRed.setVisibility(deviceMessageModel.getFlagRead()==1?View.VISIBLE:View.INVISIBLE);
        // The image comes from UtilTool.getResource for the camera's model string. Memory and disk
        // caching are both off, so each bind loads it again.
        Glide.with(context).load(UtilTool.getResource(deviceMessageModel.getCameraModel().getModel()))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(((MessageDeviceListHolder) viewHolder).ivDevice);
        // Reports the position captured by the final parameter at bind time, which matches the row
        // until the list changes without a rebind.
        viewHolder.itemView.setOnClickListener(v -> {

            if (mListener != null) {
                mListener.onItemClick(position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return deviceMessageModels.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Holds the four views of one inflated row, taken once from the binding.
     */
    private class MessageDeviceListHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceName;
        private LinearLayout lyMessageRed;
        private ImageView ivDevice;
        private TextView tvDeviceLatelyName;

        public MessageDeviceListHolder(ItemDeviceMessaageBinding binding) {
            super(binding.getRoot());
            this.tvDeviceName = binding.tvDeviceName;
            this.lyMessageRed = binding.lyMessageRed;
            this.ivDevice = binding.ivDevice;
            this.tvDeviceLatelyName = binding.tvDeviceLatelyName;
        }


    }


}
