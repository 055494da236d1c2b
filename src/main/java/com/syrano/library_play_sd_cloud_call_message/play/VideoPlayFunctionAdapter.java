/*
 * Binds a list of GridViewItem entries to grid cells, each showing an icon, a selected state and a
 * name. Taps on a cell go to an optional OnItemClickListener as the item's own id, not its
 * position. All cells use one layout and one holder type, DeviceHolder.
 */
package com.syrano.library_play_sd_cloud_call_message.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrano.library_play_sd_cloud_call_message.databinding.ItemVideoPlayFunctionBinding;

import java.util.List;

public class VideoPlayFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GridViewItem> functions;
    private Context context;

    public VideoPlayFunctionAdapter(Context context, List<GridViewItem> functions) {
        this.context = context;
        this.functions = functions;
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the cells change only when the
     * caller triggers a refresh.
     */
    public void setFunctions(List<GridViewItem> functions) {
        this.functions = functions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoPlayFunctionBinding binding = ItemVideoPlayFunctionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is captured by the click lambda below, so a tap reports the id of the item
        // bound at that time.
        GridViewItem gridViewItem = functions.get(position);
        DeviceHolder deviceHolder = (DeviceHolder) holder;
        deviceHolder.iv_function.setImageResource(gridViewItem.getResId());
        // Selected state on the icon lets a selector drawable show the active function.
        deviceHolder.iv_function.setSelected(gridViewItem.isSelected());
        deviceHolder.tv_function.setText(gridViewItem.getName());
        deviceHolder.ll_function.setOnClickListener((v) -> {
            // The listener is read at tap time, so one set after binding still receives clicks,
            // and taps are dropped while it is null.
            if (mListener != null) {
                mListener.onGridItemClick(v, gridViewItem.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onGridItemClick(View view, int id);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id. Ids therefore follow position, not item identity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type only, so onCreateViewHolder always builds a DeviceHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    /**
     * Caches the three views from the item binding so binding a cell needs no view lookups.
     */
    class DeviceHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_function;
        TextView tv_function;
        ImageView iv_function;

        public DeviceHolder(ItemVideoPlayFunctionBinding binding) {
            super(binding.getRoot());
            ll_function = binding.llFunction;
            tv_function = binding.tvFunction;
            iv_function = binding.ivFunction;
        }
    }
}
