/*
 * Shows call-setting users as single-line rows that carry only a display name. The name is the
 * remark name, or the phone number when the remark is null or empty. The list is supplied at
 * construction or replaced through setDeviceCallSettingUsers, which redraws every row. Binding
 * sets text only and attaches no click handlers.
 */
package com.rensatec.smartvision.overseas.device.setting.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.rensatec.smartvision.overseas.databinding.ItemCallSettingsBinding;

import java.util.ArrayList;

public class CallSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must be non-null while the
     * adapter is attached.
     */
    private ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> deviceCallSettingUserModels;
    private OnItemClickListener mListener;

    public CallSettingsAdapter(Context context, ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> deviceCallSettingUserModels) {
        this.context = context;
        this.deviceCallSettingUserModels = deviceCallSettingUserModels;
    }

    /**
     * Swaps the list reference without copying it, then rebinds all rows through
     * notifyDataSetChanged.
     */
    public void setDeviceCallSettingUsers(ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> deviceCallSettingUserModels){
        this.deviceCallSettingUserModels = deviceCallSettingUserModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallSettingsBinding binding =  ItemCallSettingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CallSettingsHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GetDeviceCallSettingListRes.DeviceCallSettingUserModel callSetting = deviceCallSettingUserModels.get(position);
        String remarkName = callSetting.getRemarkName();
        // A null or empty remark falls back to the phone. For example, a null remark with phone
        // "555" shows "555", and a remark "Home" shows "Home".
        if (remarkName != null && !remarkName.isEmpty()) {
            ((CallSettingsHolder)holder).tvUserName.setText(remarkName);
        } else {
            ((CallSettingsHolder)holder).tvUserName.setText(callSetting.getPhone());
        }
    }

    @Override
    public int getItemCount() {
        return deviceCallSettingUserModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    /**
     * Holds only the name view, because each row shows nothing else.
     */
    private class CallSettingsHolder extends RecyclerView.ViewHolder {
        private TextView tvUserName;

        public CallSettingsHolder(ItemCallSettingsBinding binding) {
            super(binding.getRoot());
            tvUserName = binding.tvUserName;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
