/*
 * Feeds a RecyclerView grid of local photos and videos grouped by day. setItems copies the given
 * list, inserts a header entry before each run of entries sharing a date, and marks each header
 * chosen only when every item of its day is chosen. getItemViewType picks the header or media
 * layout from each entry's type, and onBindViewHolder draws thumbnails, durations and selection
 * marks. The isBatching flag is read at bind and click time and switches a click between opening
 * an item and toggling its selection. Every click goes to OnItemClickListener with the row's index
 * in the list that includes headers.
 */
package com.syrano.library_play_sd_cloud_call_message.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.beans.MediaBean;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemAlbumHeaderBinding;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemPhoneAlbumBinding;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

import java.io.File;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;

public class PhoneAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = PhoneAlbumAdapter.class.getSimpleName();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;

    private OnItemClickListener mListener;
    /**
     * Assigned only in setItems, as a copy of the caller's list plus header entries; getItemCount
     * and onBindViewHolder read it, so setItems must run before the RecyclerView asks for items.
     */
    private ArrayList<MediaBean> mediaBeans;
    /**
     * setBatching does not notify the adapter, so the caller must refresh rows for checkmarks to
     * appear or disappear.
     */
    private boolean isBatching = false;

    public PhoneAlbumAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            ItemAlbumHeaderBinding headerBinding = ItemAlbumHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(headerBinding);
        } else {
            ItemPhoneAlbumBinding binding = ItemPhoneAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MediaHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // position counts header rows too; the click lambdas below capture this same value and
        // pass it to the listener.
        MediaBean mediaBean = mediaBeans.get(position);

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).headerTextView.setText(mediaBean.getDateTaken());
            if (isBatching) {
                ((HeaderViewHolder) holder).ivChoose.setVisibility(View.VISIBLE);
            } else {
                ((HeaderViewHolder) holder).ivChoose.setVisibility(View.GONE);
            }

            if (isBatching) {
                if (mediaBean.isChoose()) {
                    ((HeaderViewHolder) holder).ivChoose.setImageResource(R.drawable.img_item_phone_album_day_selected);
                } else {
                    ((HeaderViewHolder) holder).ivChoose.setImageResource(R.drawable.img_item_phone_album_day_normal);
                }
            }
            ((HeaderViewHolder) holder).ivChoose.setOnClickListener(view -> {
                // Only the header's own flag flips here and the day's items are left unchanged;
                // the listener gets the new state as isAllChoose.
                if (isBatching) {
                    mediaBean.setChoose(!mediaBean.isChoose());
                    if (mListener != null) {
                        mListener.onSelectAllOfOneDay(position, mediaBean, mediaBean.isChoose());
                    }
                }
            });

        } else if (holder instanceof MediaHolder) {
            // A MIME value of "0" is loaded as an image; any other value, null included, is
            // decoded as a bitmap frame taken 1,000,000 microseconds (one second) into the file.
            // Both are center-cropped with 20-pixel rounded corners.
            if (mediaBean.getMimeType() != null && mediaBean.getMimeType().equals("0")) {
                Glide.with(context).load(new File(mediaBean.getData())).transform(new CenterCrop(), new RoundedCorners(20)).into(((MediaHolder) holder).ivPhoneAlbum);
            } else {
                Glide.with(context).asBitmap().load(new File(mediaBean.getData())).transform(new CenterCrop(), new RoundedCorners(20)).frame(1000000).into(((MediaHolder) holder).ivPhoneAlbum);
            }
            // A duration of 0 hides the label; UtilTool formats any other value.
            if (mediaBean.getDuration() != 0) {
                ((MediaHolder) holder).tvMediaTime.setVisibility(View.VISIBLE);
                ((MediaHolder) holder).tvMediaTime.setText(UtilTool.formatDuration(mediaBean.getDuration()));
            } else {
                ((MediaHolder) holder).tvMediaTime.setVisibility(View.GONE);
            }

            if (isBatching) {
                ((MediaHolder) holder).ivChoose.setVisibility(View.VISIBLE);
            } else {
                ((MediaHolder) holder).ivChoose.setVisibility(View.GONE);
            }

            if (isBatching) {
                if (mediaBean.isChoose()) {
                    ((MediaHolder) holder).ivChoose.setImageResource(R.drawable.img_item_phone_album_selected);
                } else {
                    ((MediaHolder) holder).ivChoose.setImageResource(R.drawable.img_item_phone_album_normal);
                }
            }
            // 单击
            holder.itemView.setOnClickListener(view -> {
                // In batch mode a click toggles the item's flag and reports select or cancel,
                // otherwise it is reported as a plain click; the header's chosen mark is not
                // recomputed here.
                if (isBatching) {
                    if (mediaBean.isChoose()) {
                        mediaBean.setChoose(false);
                        if (mListener != null) {
                            mListener.onBatchItemCancel(position, mediaBean);
                        }
                    } else {
                        mediaBean.setChoose(true);
                        if (mListener != null) {
                            mListener.onBatchItemSelect(position, mediaBean);
                        }
                    }
                } else {
                    if (mListener != null) {
                        mListener.onItemClick(position, mediaBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mediaBeans.size();
    }

    public interface OnItemClickListener {
        void onSelectAllOfOneDay(int position, MediaBean mediaBean, boolean isAllChoose);

        void onBatchItemCancel(int position, MediaBean mediaBean);

        void onBatchItemSelect(int position, MediaBean mediaBean);

        void onItemClick(int position, MediaBean mediaBean);
    }


    @Override
    public int getItemViewType(int position) {
        // Headers that setItems inserts have type 0, as does any other type-0 entry, and get the
        // header layout; every other type gets the media layout.
        if (mediaBeans.get(position).getType() == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setBatching(boolean batching) {
        isBatching = batching;
    }

    public boolean isBatching() {
        return isBatching;
    }

    class MediaHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView ivChoose, ivPhoneAlbum;
        public AppCompatTextView tvMediaTime;


        public MediaHolder(ItemPhoneAlbumBinding binding) {
            super(binding.getRoot());
            ivChoose = binding.ivChoose;
            ivPhoneAlbum = binding.ivPhoneAlbum;
            tvMediaTime = binding.tvMediaTime;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView headerTextView;
        public AppCompatImageView ivChoose;

        public HeaderViewHolder(ItemAlbumHeaderBinding headerBinding) {
            super(headerBinding.getRoot());
            headerTextView = headerBinding.tvAlbumHeader;
            ivChoose = headerBinding.ivChoose;
        }
    }

    public void setItems(ArrayList<MediaBean> mediaBeans) {
        Log.d(TAG, "setItems: old--->" + mediaBeans);
        // A new list keeps header insertion off the caller's list object, but the MediaBean
        // objects are shared, so flags that clicks set later are visible through the caller's list
        // too.
        this.mediaBeans = new ArrayList<>();
        this.mediaBeans.addAll(mediaBeans);
        // An empty list skips both passes and just redraws.
        if (this.mediaBeans.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // 在每个新日期前插入一个日期标题项
        ListIterator<MediaBean> iterator = this.mediaBeans.listIterator();
        // Starting from "0" gives the first entry a header unless its own date is "0".
        String oldTake = "0";
        while (iterator.hasNext()) {
            MediaBean mediaBean = iterator.next();
            // A header starts only where the date differs from the previous entry's, so each day's
            // entries must already be adjacent; dates A, B, A would yield three headers.
            if (!Objects.equals(mediaBean.getDateTaken(), oldTake)) {
                oldTake = mediaBean.getDateTaken();
                // previous() steps back over the entry just read and add() puts the header before
                // it. The next call to next() returns that same entry again, and because its date
                // now equals oldTake no second header is added. Example: A, A, B becomes H(A), A,
                // A, H(B), B.
                iterator.previous();
                iterator.add(new MediaBean(TYPE_HEADER, oldTake));
            }
        }

        Log.d(TAG, "setItems: new --->" + this.mediaBeans);

        // 日期标题项仅在当天所有项都被选中时标记为选中
        int isChoose = 1;
        // Walking backward, isChoose is ANDed over the items after each header. Reaching a header
        // stores the result and resets the flag to 1 for the day before. Example: H(A), A chosen,
        // A not chosen, H(B), B chosen gives H(B) chosen and H(A) not. Any entry whose type is not
        // TYPE_ITEM is handled as a header here.
        for (int i = this.mediaBeans.size() - 1; i >= 0; i--) {
            if (this.mediaBeans.get(i).getType() == TYPE_ITEM) {
                if (isChoose == 1 && this.mediaBeans.get(i).isChoose()) {
                    isChoose = 1;
                } else {
                    isChoose = 0;
                }
            } else {
                this.mediaBeans.get(i).setChoose(isChoose == 1);
                isChoose = 1;
            }
        }
        Log.d(TAG, "setItems: new2 --->" + this.mediaBeans);


        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so an entry's id shifts whenever rows before it are added or
        // removed.
        return position;
    }
}
