/*
 * Lists cameras by their uid and reports a tap on a row to an optional listener as that row's
 * position. The caller passes the camera list in the constructor and the adapter reads it
 * directly. `setOnItemClickListener` can be called at any time, because each click checks the
 * listener when it happens.
 */
package com.rensatec.smartvision.overseas.incentive.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.rensatec.smartvision.overseas.databinding.ItemIncentiveAdDeviceBinding;

import java.util.ArrayList;

public class IncentiveAdDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list is kept as given, so any change to it must be followed by a RecyclerView notify
     * call.
     */
    public IncentiveAdDeviceAdapter(Context context, ArrayList<GetDeviceListRes.CameraModel> cameraModels) {
        this.context = context;
        this.cameraModels = cameraModels;
    }

    private boolean isBatching = false;

    private Context context;

    private ArrayList<GetDeviceListRes.CameraModel> cameraModels;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemIncentiveAdDeviceBinding itemBinding = ItemIncentiveAdDeviceBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MessageHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetDeviceListRes.CameraModel cameraModel = cameraModels.get(position);
        ((MessageHolder)holder).tvUser.setText(cameraModel.getUid());
        // The lambda captures the position from bind time, so the reported index matches the list
        // as it stood when the row was last bound.
        holder.itemView.setOnClickListener(v -> {
            // Before a listener is set, taps do nothing and do not throw.
            if (mListener!=null){
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cameraModels.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type lets the holder cast in onBindViewHolder always succeed.
        return 0;
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position, so ids move whenever rows shift.
        return i;
    }

    class MessageHolder extends RecyclerView.ViewHolder{
        TextView tvUser;

        public MessageHolder(ItemIncentiveAdDeviceBinding binding) {
            super(binding.getRoot());
            tvUser = binding.tvUser;
        }
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    public interface OnItemClickListener{
       void onItemClick(int position);
    }

}
