/*
 * Shows the chosen feedback pictures as a grid of rounded thumbnails, each with a delete button,
 * followed by one add tile while fewer than selectMax pictures are held. getItemCount and
 * getItemViewType together decide whether that trailing add slot exists, and onBindViewHolder
 * binds either the add tile or the picture at that index. The list given to the constructor is
 * kept by reference and handed back by getData, so removals made here show up in the caller's
 * list. Taps on the add tile, a thumbnail or a delete button go to the one OnItemClickListener, if
 * one is set.
 */
package com.rensatec.smartvision.overseas.mine.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ItemFeedbackBinding;

import java.util.ArrayList;

public class FeedbackGridLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType. Both inflate the same layout in onCreateViewHolder,
     * so the type only changes how a row is bound.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    //选择的图片data集合
    private ArrayList<LocalMedia> pictures;
    /**
     * Cap on pictures. Once the list reaches it, getItemCount drops the add tile. setSelectMax
     * does not refresh the grid by itself.
     */
    private int selectMax = 5;
    private OnItemClickListener mListener;

    public FeedbackGridLayoutAdapter(Context context, ArrayList<LocalMedia> data) {
        this.context = context;
        pictures = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates this same layout, so one holder class serves both the add tile
        // and the pictures.
        ItemFeedbackBinding feedbackBinding = ItemFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FeedbackHolder(feedbackBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            FeedbackHolder holder = (FeedbackHolder) holders;
            holder.ivFeedback.setImageResource(R.mipmap.icon_feedback_add);
            holder.ivFeedback.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.addPicture();
                }
            });
            // The add tile has nothing to remove, so its delete icon is hidden. INVISIBLE still
            // keeps its space in the layout.
            holder.ivFeedbackDelete.setVisibility(View.INVISIBLE);
        } else {
            FeedbackHolder holder = (FeedbackHolder) holders;
            holder.ivFeedbackDelete.setVisibility(View.VISIBLE);
            holder.ivFeedbackDelete.setOnClickListener(view -> {
                // The position is read when the click happens, because earlier deletions shift the
                // rows. A row that is being removed reports NO_POSITION or an index past the end,
                // and the click is then ignored.
                int position1 = holders.getAbsoluteAdapterPosition();
                if (position1 == RecyclerView.NO_POSITION || pictures.size() <= position1) {
                    return;
                }
                pictures.remove(position1);
                notifyItemRemoved(position1);
                // Rows after the removed one now hold other pictures, so they are rebound from
                // that index on. Example: deleting index 1 of 4 pictures leaves 3 and rebinds from
                // index 1 with a count of 3.
                notifyItemRangeChanged(position1, pictures.size());
                if (mListener != null) {
                    // The listener hears of the deletion only after the list has changed and the
                    // grid has been notified.
                    mListener.onItemDelete(position1);
                }
            });
            LocalMedia media = pictures.get(position);
            String path = media.getAvailablePath();
            // Content paths for media that is neither cropped nor compressed load as a Uri. Any
            // other path loads as a plain string. Glide's RoundedCorners takes its radius in
            // pixels.
            Glide.with(context)
                    .load(PictureMimeType.isContent(path)
                            && !media.isCut()
                            && !media.isCompressed() ?
                            Uri.parse(path)
                            : path)
                    .transform(new CenterCrop(), new RoundedCorners(30))//圆角
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivFeedback);
            holder.ivFeedback.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 5, three pictures give 4 rows, and row 3 is the add tile. Five pictures
        // give 5 rows and no add tile.
        if (pictures.size() < selectMax) {
            return pictures.size() + 1;
        } else {

            return pictures.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * The add slot is always one past the last picture. When the list is full, getItemCount never
     * reaches that index, so no add tile appears.
     */
    private boolean isShowAddItem(int position) {
        int size = pictures.size();
        return position == size;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return pictures;
    }

    /**
     * Removes from the shared list only and sends no notify call, so the grid keeps its old rows
     * until it is refreshed. A negative position passes the check, and ArrayList.remove then
     * throws.
     */
    public void remove(int position) {
        if (position < pictures.size()) {
            pictures.remove(position);
        }
    }

    /**
     * 设置点击事件
     */
    public interface OnItemClickListener {
        /**
         * position is the row index that was bound to the tapped thumbnail.
         */
        void onItemClick(View view, int position);

        void addPicture();

        /**
         * Called after the picture has left the list. position is its former index.
         */
        void onItemDelete(int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mListener = l;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an id stays with the slot, not with the picture.
        return position;
    }

    /**
     * Holds the item's two image views: the thumbnail or add icon, and the delete button.
     */
    class FeedbackHolder extends RecyclerView.ViewHolder {
        ImageView ivFeedback;
        ImageView ivFeedbackDelete;

        public FeedbackHolder(ItemFeedbackBinding itemFeedbackBinding) {
            super(itemFeedbackBinding.getRoot());
            this.ivFeedback = itemFeedbackBinding.ivFeedback;
            this.ivFeedbackDelete = itemFeedbackBinding.ivFeedbackDelete;
        }
    }
}
