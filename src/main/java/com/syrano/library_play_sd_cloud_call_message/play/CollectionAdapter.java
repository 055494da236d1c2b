/*
 * Shows a list of preset-point collection entries in a RecyclerView. Each item has a rounded
 * thumbnail loaded with Glide, a name and a selection marker. The adapter keeps a show-checkbox
 * flag and a list of selected preset indexes, and onBindViewHolder reads both to decide whether
 * the marker shows and which drawable it uses. Callers change the model list, the flag and the
 * selection through the setters. None of these methods notifies the RecyclerView, so the caller
 * must trigger a rebind. Taps on the thumbnail, the name and the marker are forwarded by position
 * to an optional OnItemClickListener.
 */
package com.syrano.library_play_sd_cloud_call_message.play;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemCollectionBinding;

import java.util.ArrayList;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener mListener;
    /**
     * Backing list, read directly by getItemCount and onBindViewHolder, so it must be non-null.
     */
    private ArrayList<GetPresetPointListRes.CollectionModel> collectionModels;

    private boolean isShowCheckBox;
    /**
     * Holds preset index values taken from getPresetIndex(), not adapter positions. Starts empty.
     */
    private ArrayList<Integer> selectPresetIndexes;

    public CollectionAdapter(Context context, ArrayList<GetPresetPointListRes.CollectionModel> collectionModels) {
        this.isShowCheckBox = false;
        this.selectPresetIndexes = new ArrayList<>();
        this.context = context;
        this.collectionModels = collectionModels;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView.
     */
    public void setFunctions(ArrayList<GetPresetPointListRes.CollectionModel> collectionModels) {
        this.collectionModels = collectionModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCollectionBinding binding = ItemCollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CollectionHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        GetPresetPointListRes.CollectionModel model = collectionModels.get(position);

        // RoundedCorners(30) rounds the thumbnail corners by 30 pixels. The placeholder shows
        // while the image loads.
        RequestBuilder<Drawable> load = Glide.with(context).load(model.getPicPath()).transform(new RoundedCorners(30)).placeholder(R.drawable.app_optocloud_img_feedback_add);
        CollectionHolder collectionHolder = ((CollectionHolder) holder);
        load.into(collectionHolder.ivPic);

        collectionHolder.tvName.setText(model.getName());

        // The marker is visible only in selection mode, and only for items whose id is not -1. An
        // item with id -1 never shows a marker.
        collectionHolder.cbCollection.setVisibility(isShowCheckBox && model.getId() != -1 ? View.VISIBLE : View.GONE);
        // Selection is matched by preset index, not by position. With selection mode off, every
        // marker shows the normal drawable, even if its index is still in the list.
        collectionHolder.cbCollection.setBackgroundResource(isShowCheckBox && selectPresetIndexes.contains(model.getPresetIndex()) ? R.drawable.img_collection_select : R.drawable.img_collection_normal);


        // Listeners are attached again on each bind and capture this bind's position. With no
        // listener set, taps do nothing.
        collectionHolder.ivPic.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
        collectionHolder.tvName.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onNameClick(position);
            }
        });
        collectionHolder.cbCollection.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onCheckClick(position);
            }
        });
    }

    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }

    /**
     * Returns the live list, so changes the caller makes show up on the next bind.
     */
    public ArrayList<Integer> getSelectPresetIndexes() {
        return selectPresetIndexes;
    }

    public void setSelectPresetIndexes(ArrayList<Integer> selectPresetIndexes) {
        // Takes the caller's list as it is. It must be non-null, since later binds and adds use
        // it.
        this.selectPresetIndexes = selectPresetIndexes;
    }

    public void addSelectPresetIndex(Integer index) {
        // Does not check for duplicates, so adding the same index twice stores it twice.
        selectPresetIndexes.add(index);
    }

    public void removeSelectPresetIndex(Integer index) {
        // The Integer parameter selects List.remove(Object), so this removes the first entry equal
        // to the value, not the element at that position. For example, with [5, 2], removing 2
        // leaves [5].
        selectPresetIndexes.remove(index);
    }

    public void clearSelectPresetIndex() {
        selectPresetIndexes.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's position as its id.
        return position;
    }

    @Override
    public int getItemCount() {
        return collectionModels.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Caches the binding's views so each bind sets them without looking them up again.
     */
    class CollectionHolder extends RecyclerView.ViewHolder {

        ConstraintLayout clItemCollection;
        AppCompatImageView ivPic;
        AppCompatTextView tvName;
        AppCompatImageView cbCollection;

        public CollectionHolder(ItemCollectionBinding binding) {
            super(binding.getRoot());

            clItemCollection = binding.clItemCollection;
            ivPic = binding.ivPic;
            tvName = binding.tvName;
            cbCollection = binding.cbCollection;
        }
    }

    /**
     * Each callback receives the adapter position captured when the item was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onNameClick(int position);

        void onCheckClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

}
