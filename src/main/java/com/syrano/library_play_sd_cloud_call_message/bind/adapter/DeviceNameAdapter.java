/*
 * Lists device name templates, one text row each, showing every item's name and selected state. A
 * tapped row's position is reported to an optional listener. The adapter keeps the caller's list
 * reference, so changes to that list appear only after the caller notifies the adapter.
 */
package com.syrano.library_play_sd_cloud_call_message.bind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrano.library_play_sd_cloud_call_message.bean.DeviceNameTemplateItem;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemDeviceNameBinding;

import java.util.ArrayList;

public class DeviceNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemClick(int pos);
    }

    private Context context;
    private ArrayList<DeviceNameTemplateItem> deviceNameTemplateItems;
    private OnItemClickListener mListener;

    public DeviceNameAdapter(Context context,ArrayList<DeviceNameTemplateItem> deviceNameTemplateItems ) {
        this.context = context;
        this.deviceNameTemplateItems = deviceNameTemplateItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDeviceNameBinding binding = ItemDeviceNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceNameListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DeviceNameTemplateItem deviceNameTemplateItem = deviceNameTemplateItems.get(position);
        // The cast always holds because onCreateViewHolder only creates DeviceNameListHolder.
        DeviceNameListHolder deviceNameListHolder = (DeviceNameListHolder) holder;
        deviceNameListHolder.tvDeviceName.setText(deviceNameTemplateItem.getName());
        // Mirrors the item's selected flag on the view. Taps don't change that flag here, so the
        // listener must update the item and notify the adapter.
        deviceNameListHolder.tvDeviceName.setSelected(deviceNameTemplateItem.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // Taps made before setOnItemClickListener is called are ignored.
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceNameTemplateItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private class DeviceNameListHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceName;

        public DeviceNameListHolder(ItemDeviceNameBinding binding) {
            super(binding.getRoot());
            tvDeviceName = binding.tvItemDeviceName;
        }
    }
}
