/*
 * Displays a device's PIR deploy schedules, one row per DefenseModel. Each row has a time-range
 * line, a line of repeat-day labels and an on/off switch image. Binding builds the time text from
 * the start and end strings, sorts the week list ascending and maps each day number from 1 to 7 to
 * a localized label, then picks the switch image from the enable flag. Strings come from the
 * application instance. The switch image and the row each report the bound position to the
 * listener, through onSwitchClick and onItemClick respectively.
 */
package com.rensatec.smartvision.overseas.device.setting.views.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ItemLowPowerDeployBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LowPowerDeployAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "LowPowerDeployAdapter";
    private Context context;
    /**
     * Read directly during binding and counting, so it must be non-null.
     */
    private ArrayList<DefenseModel> defenseModels;
    private OnItemClickListener mListener;

    public LowPowerDeployAdapter(Context context, ArrayList<DefenseModel> defenseModels) {
        this.context = context;
        this.defenseModels = defenseModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLowPowerDeployBinding binding =  ItemLowPowerDeployBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeployHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The time line is the localized prefix, a full-width colon, the start, "~", then the end;
        // start "08:00" and end "18:00" give prefix + "：08:00~18:00".
        DefenseModel defenseModel = defenseModels.get(position);
        ((DeployHolder)holder).tvLowPowerPirTime.setText(MyApplication.mInstance.getString(R.string.ipc_low_power_pir_deploy_time).concat("：").concat(defenseModel.getTime_start()).concat("~").concat(defenseModel.getTime_end()));
        // Starts empty, so a model with no days shows a blank repeat line.
        String repeatTimeStr = "";
        // getWeek() must return a non-null list because size() is called on it. An empty list
        // skips sorting and labelling.
        if (defenseModel.getWeek().size() > 0) {
            // Sorts the list returned by getWeek ascending, so [5, 1, 3] becomes [1, 3, 5]. The
            // loop reads getWeek again, so the labels appear in sorted order when both calls
            // return the same list.
            Collections.sort(defenseModel.getWeek(), new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1.compareTo(o2);
                }
            });
            for (int i = 0; i < defenseModel.getWeek().size(); i++) {
                int week = defenseModel.getWeek().get(i);
                // Each day number from 1 to 7 appends its label and a trailing space, and other
                // numbers are skipped; [1, 3, 9] yields label1 + " " + label3 + " ".
                if (week == 1) {
                    repeatTimeStr += MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_1).concat(" ");
                } else if (week == 2){
                    repeatTimeStr += MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_2).concat(" ");
                } else if (week == 3){
                    repeatTimeStr += MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_3).concat(" ");
                } else if (week == 4){
                    repeatTimeStr += MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_4).concat(" ");
                } else if (week == 5){
                    repeatTimeStr += MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_5).concat(" ");
                } else if (week == 6){
                    repeatTimeStr += MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_6).concat(" ");
                } else if (week == 7){
                    repeatTimeStr += MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_7).concat(" ");
                }
            }
        }
        ((DeployHolder)holder).tvLowPowerPirRepeat.setText(repeatTimeStr);
        Log.e(TAG, "position=" + position + ", defenseModel=" + defenseModel);
        // Only enable == 1 shows the on image; any other value shows the off image.
        if (defenseModel.getEnable() == 1) {
            ((DeployHolder)holder).ivLowPowerPirSwitch.setImageResource(R.mipmap.switch_button_on);
        } else {
            ((DeployHolder)holder).ivLowPowerPirSwitch.setImageResource(R.mipmap.switch_button_off);
        }
        ((DeployHolder)holder).ivLowPowerPirSwitch.setOnClickListener(v -> {
            // A tap on the switch goes to onSwitchClick. The switch view handles its own click, so
            // that tap does not also fire the row handler below.
            if (mListener != null){
                mListener.onSwitchClick(position);
            }
        });
        // A tap elsewhere on the row reports onItemClick with the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return defenseModels.size();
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

    class DeployHolder extends RecyclerView.ViewHolder {
        TextView tvLowPowerPirTime;
        TextView tvLowPowerPirRepeat;
        ImageView ivLowPowerPirSwitch;

        public DeployHolder(ItemLowPowerDeployBinding binding) {
            super(binding.getRoot());
            tvLowPowerPirTime = binding.tvLowPowerPirTime;
            tvLowPowerPirRepeat = binding.tvLowPowerPirRepeat;
            ivLowPowerPirSwitch = binding.ivLowPowerPirSwitch;
        }
    }

    /**
     * Both callbacks receive an index into defenseModels.
     */
    public interface OnItemClickListener{
        void onSwitchClick(int position);
        void onItemClick(int position);
    }

}
