/*
 * Renders a selectable list of sound-alert options, each row showing a label and a check marker.
 * It also defines SoundAlertsModel, the serializable item that holds an id and a selection flag.
 * Label text comes from DeviceSettingModel.getSoundAlertsConfigStr for the item's id, and the
 * selected flag picks both the text colour and the marker image. Row taps pass the position to the
 * registered listener. The adapter never changes a selection itself, so the marker moves only
 * after a model is updated and the adapter is notified.
 */
package com.rensatec.smartvision.overseas.device.setting.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ItemSoundAlertsBinding;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceSettingModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SoundAlertsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used during binding to resolve colour resources, so it must be non-null.
     */
    private Context context;
    /**
     * Read directly by binding and counting, so it must be non-null.
     */
    private ArrayList<SoundAlertsModel> soundAlertsModels;
    private OnItemClickListener mListener;

    public SoundAlertsAdapter(Context context, ArrayList<SoundAlertsModel> soundAlertsModels) {
        this.context = context;
        this.soundAlertsModels = soundAlertsModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSoundAlertsBinding binding =  ItemSoundAlertsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SoundAlertsHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Colour and image both follow isSelected: true gives the blue text and the checked image,
        // false gives the black text and the normal image.
        SoundAlertsModel model = soundAlertsModels.get(position);
        ((SoundAlertsHolder)holder).tvItemSoundAlerts.setText(DeviceSettingModel.getSoundAlertsConfigStr(model.getId()));
        ((SoundAlertsHolder)holder).tvItemSoundAlerts.setTextColor(context.getColor(model.isSelected() ? R.color.app_optocloud_blue_3D : R.color.app_optocloud_black_33));
        ((SoundAlertsHolder)holder).ivItemSoundAlerts.setImageResource(model.isSelected() ? R.drawable.app_optocloud_img_btn_title_checked : R.drawable.app_optocloud_img_btn_title_normal);
        // Reports the position captured at bind time; the listener is optional and taps are
        // ignored while it is null.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return soundAlertsModels.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Caches the marker and label views from the binding.
     */
    class SoundAlertsHolder extends RecyclerView.ViewHolder {
        ImageView ivItemSoundAlerts;
        TextView tvItemSoundAlerts;

        public SoundAlertsHolder(ItemSoundAlertsBinding binding) {
            super(binding.getRoot());
            ivItemSoundAlerts = binding.ivItemSoundAlerts;
            tvItemSoundAlerts = binding.tvItemSoundAlerts;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Item model for this list. Implementing Serializable lets instances go through Java
     * serialization, for example inside a Bundle. The selection flag is mutable so that models can
     * be updated in place before the adapter is notified.
     */
    public static class SoundAlertsModel implements Serializable {
        /**
         * Key passed to DeviceSettingModel.getSoundAlertsConfigStr to produce the row label.
         */
        private int id;
        /**
         * Drives both the checked image and the highlight colour during binding.
         */
        private boolean isSelected;

        public SoundAlertsModel(int id, boolean isSelected) {
            this.id = id;
            this.isSelected = isSelected;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

}
