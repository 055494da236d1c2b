/*
 * Shows one row per device with its camera name and a marker layout, and reports row clicks to an
 * optional listener. It keeps a reference to the caller's list, so changes appear only after the
 * caller updates that list and notifies the adapter.
 */
package com.syrano.library_play_sd_cloud_call_message.message.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrano.library_play_sd_cloud_call_message.databinding.ItemDeviceMessaageBinding;
import com.syrano.library_play_sd_cloud_call_message.message.beans.DeviceMessageModel;

import java.util.ArrayList;

public class MessageDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<DeviceMessageModel> deviceMessageModels;
    private OnItemClickListener mListener;

    public MessageDeviceListAdapter(Context context, ArrayList<DeviceMessageModel> deviceMessageModels) {
        this.context = context;
        this.deviceMessageModels = deviceMessageModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDeviceMessaageBinding binding = ItemDeviceMessaageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageDeviceListHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // getCameraModel must return non-null for every entry, because its name is read without a
        // check.
        DeviceMessageModel deviceMessageModel = deviceMessageModels.get(position);
        ((MessageDeviceListHolder) holder).tvDeviceName.setText(deviceMessageModel.getCameraModel().getName());
        // The marker is shown when flagRead equals 1 and hidden with INVISIBLE otherwise.
        // INVISIBLE keeps the marker's space, so the name does not move between states.
        if (deviceMessageModel.getFlagRead() == 1) {
            ((MessageDeviceListHolder) holder).lyMessageRed.setVisibility(View.VISIBLE);
        } else {
            ((MessageDeviceListHolder) holder).lyMessageRed.setVisibility(View.INVISIBLE);
        }
        // Only the position is passed on, so the listener has to map it back to the list it shares
        // with this adapter.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceMessageModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the two views taken from the binding once, when the row is created.
     */
    private class MessageDeviceListHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceName;
        private LinearLayout lyMessageRed;

        public MessageDeviceListHolder(ItemDeviceMessaageBinding binding) {
            super(binding.getRoot());

            this.tvDeviceName = binding.tvDeviceName;
            this.lyMessageRed = binding.lyMessageRed;
        }
    }
}
