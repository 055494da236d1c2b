/*
 * Shows a list of CallPlayItem entries in a RecyclerView, one row per item built from the
 * ItemCallPlayBinding layout. onBindViewHolder copies each item's visibility, icon, selected state
 * and name onto its row and wires the row's click to the registered OnItemClickListener, passing
 * the item's own id rather than its row position. The list given to the constructor or to
 * setFunctions is kept by reference, so changes to it show only after the adapter is told to
 * refresh.
 */
package com.syrano.library_play_sd_cloud_call_message.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrano.library_play_sd_cloud_call_message.databinding.ItemCallPlayBinding;

import java.util.List;

public class CallPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CallPlayItem> functions;
    private OnItemClickListener mListener;

    public CallPlayAdapter(Context context, List<CallPlayItem> functions) {
        this.context = context;
        this.functions = functions;
    }

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so rows already on screen
     * keep their old data until the caller triggers a refresh.
     */
    public void setFunctions(List<CallPlayItem> functions) {
        this.functions = functions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallPlayBinding binding = ItemCallPlayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CallPlayItem item = functions.get(position);

        ((DeviceHolder) holder).ll_function.setVisibility(item.isVisibility() ? View.VISIBLE : View.INVISIBLE);
        ((DeviceHolder) holder).iv_function.setImageResource(item.getResId());
        ((DeviceHolder) holder).iv_function.setSelected(item.isSelected());
        ((DeviceHolder) holder).tv_function.setText(item.getName());
        ((DeviceHolder) holder).ll_function.setOnClickListener(view -> {
            // The listener is read when the click happens, so one set after binding still gets
            // clicks; the value passed is item.getId(), not the position.
            if (mListener != null) {
                mListener.onGridItemClick(view, item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, which is why onBindViewHolder can cast every holder to
        // DeviceHolder.
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onGridItemClick(View view, int pos);
    }

    /**
     * Holds the three views taken from the binding once, so binding a row does not look them up
     * again.
     */
    class DeviceHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_function;
        TextView tv_function;
        ImageView iv_function;

        public DeviceHolder(ItemCallPlayBinding binding) {
            super(binding.getRoot());
            ll_function = binding.llFunction;
            tv_function = binding.tvFunction;
            iv_function = binding.ivFunction;
        }
    }
}
