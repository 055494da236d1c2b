/*
 * Renders a list of call-setting users as rows that show a display name, the phone number and a
 * checked or unchecked marker, and reports row taps by index. The list comes from the constructor
 * or from setDeviceCallSettingUsers. The adapter keeps that list reference rather than a copy, so
 * a selection flag changed on one of its objects appears the next time that row binds. Each bind
 * reads the entry at its position. A tap passes that position to the listener registered with
 * setOnItemClickListener, if there is one.
 */
package com.rensatec.smartvision.overseas.device.setting.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ItemCallSettingDetailsBinding;

import java.util.ArrayList;

public class CallSettingDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must be non-null once the
     * adapter is attached.
     */
    private ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> deviceCallSettingUserModels;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemClickListener mListener;

    public CallSettingDetailsAdapter(Context context, ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> deviceCallSettingUserModels) {
        this.context = context;
        this.deviceCallSettingUserModels = deviceCallSettingUserModels;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds
     * rather than only the changed items.
     */
    public void setDeviceCallSettingUsers(ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> deviceCallSettingUserModels){
        this.deviceCallSettingUserModels = deviceCallSettingUserModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallSettingDetailsBinding binding =  ItemCallSettingDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CallSettingDetailsHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GetDeviceCallSettingListRes.DeviceCallSettingUserModel callSetting = deviceCallSettingUserModels.get(position);
        String remarkName = callSetting.getRemarkName();
        // A remark name wins when present. A null or empty remark falls back to the phone, so
        // remark "" with phone "123" shows "123" in both text views.
        if (remarkName != null && !remarkName.isEmpty()) {
            ((CallSettingDetailsHolder)holder).tvCallName.setText(remarkName);
        } else {
            ((CallSettingDetailsHolder)holder).tvCallName.setText(callSetting.getPhone());
        }
        ((CallSettingDetailsHolder)holder).tvCallPhone.setText(callSetting.getPhone());
        // The marker follows the model's flag only, so a selection change shows after the model is
        // updated and the adapter is notified.
        if (callSetting.isSelected()) {
            ((CallSettingDetailsHolder)holder).ivCallSetting.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        } else {
            ((CallSettingDetailsHolder)holder).ivCallSetting.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        }

        // The listener gets the position captured at bind time, which indexes the same backing
        // list.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceCallSettingUserModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    /**
     * Caches the name, phone and marker views from the binding so that binding does not look them
     * up again.
     */
    private class CallSettingDetailsHolder extends RecyclerView.ViewHolder {
        private TextView tvCallName;
        private TextView tvCallPhone;
        private ImageView ivCallSetting;

        public CallSettingDetailsHolder(ItemCallSettingDetailsBinding binding) {
            super(binding.getRoot());
            tvCallName = binding.tvCallName;
            tvCallPhone = binding.tvCallPhone;
            ivCallSetting = binding.ivCallSetting;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
