/*
 * Shows remembered Wi‑Fi entries: one row per saved network, or a single placeholder row when the
 * list is null or empty. The isEmpty flag decides both the view type and the item count. It is
 * recomputed in the constructor and in setItems, which also refreshes the whole list. Each network
 * row shows a signal icon chosen by strength level, the network name and a delete icon. Row taps
 * and delete taps go to a listener with the row position.
 */
package com.syrano.library_play_sd_cloud_call_message.bind.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.bean.WifiPasswordModel;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemSelectWifiBinding;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemSelectWifiEmptyBinding;

import java.util.ArrayList;

public class RememberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WifiPasswordModel> wifiPasswordModels;
    private OnItemClickListener mListener;
    /**
     * Must stay in step with wifiPasswordModels, so replace the list only through setItems, which
     * recomputes the flag.
     */
    private boolean isEmpty = false;
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_EMPTY = 1;


    public RememberAdapter(ArrayList<WifiPasswordModel> wifiPasswordModels) {
        this.wifiPasswordModels = wifiPasswordModels;
        // A null list counts as empty, so only the placeholder path runs and the null list is
        // never indexed.
        isEmpty = wifiPasswordModels == null || wifiPasswordModels.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, since the whole list is either the placeholder or
        // real networks.
        return isEmpty ? VIEW_TYPE_EMPTY : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            ItemSelectWifiBinding binding = ItemSelectWifiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WifiPasswordListHolder(binding);
        } else {
            ItemSelectWifiEmptyBinding binding = ItemSelectWifiEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The placeholder row has nothing to bind, so only network holders are filled in.
        if (holder instanceof WifiPasswordListHolder) {
            WifiPasswordModel wifiPasswordModel = wifiPasswordModels.get(position);
            // Strength levels 0 through 4 each map to their own drawable; for example, level 3
            // shows img_select_wifi_strength_three.
            if (wifiPasswordModel.getWifiStrength() == 0) {
                ((WifiPasswordListHolder) holder).ivItemWifiStrength.setImageResource(R.drawable.img_select_wifi_strength_zero);
            } else if (wifiPasswordModel.getWifiStrength() == 1) {
                ((WifiPasswordListHolder) holder).ivItemWifiStrength.setImageResource(R.drawable.img_select_wifi_strength_one);
            } else if (wifiPasswordModel.getWifiStrength() == 2) {
                ((WifiPasswordListHolder) holder).ivItemWifiStrength.setImageResource(R.drawable.img_select_wifi_strength_two);
            } else if (wifiPasswordModel.getWifiStrength() == 3) {
                ((WifiPasswordListHolder) holder).ivItemWifiStrength.setImageResource(R.drawable.img_select_wifi_strength_three);
            } else if (wifiPasswordModel.getWifiStrength() == 4) {
                ((WifiPasswordListHolder) holder).ivItemWifiStrength.setImageResource(R.drawable.img_select_wifi_strength_four);
            }
            ((WifiPasswordListHolder) holder).tvItemWifiName.setText(wifiPasswordModel.getWifiName());
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            });
            ((WifiPasswordListHolder) holder).ivItemWifiDelete.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemDelete(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With no data, one row is still reported so the placeholder appears. For example, an
        // empty list gives a count of 1, while three networks give 3.
        if (isEmpty) return 1;
        return wifiPasswordModels.size();
    }

    public void setItems(ArrayList<WifiPasswordModel> items) {
        this.wifiPasswordModels = items;
        isEmpty = wifiPasswordModels == null || wifiPasswordModels.isEmpty();
        // A full refresh is needed because every row's view type may flip between placeholder and
        // network.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * Position of the tapped network row. It is never sent for the placeholder, which gets no
         * listeners.
         */
        void onItemClick(int position);

        void onItemDelete(int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private class WifiPasswordListHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView ivItemWifiStrength;
        private AppCompatTextView tvItemWifiName;
        private AppCompatImageView ivItemWifiDelete;

        public WifiPasswordListHolder(ItemSelectWifiBinding binding) {
            super(binding.getRoot());
            ivItemWifiStrength = binding.ivItemWifiStrength;
            tvItemWifiName = binding.tvItemWifiName;
            ivItemWifiDelete = binding.ivItemWifiDelete;
        }
    }

    /**
     * Holds the placeholder layout, which has no views to bind.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(ItemSelectWifiEmptyBinding binding) {
            super(binding.getRoot());

        }
    }
}
