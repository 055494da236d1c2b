/*
 * Feeds alarm messages from a caller's list into a RecyclerView, one row per MessageModel, and
 * routes row clicks to a registered listener. A batching flag switches rows between two modes. In
 * normal mode a click reports the position through onItemClick. In selection mode a click flips
 * the model's choose state, swaps the check icon in place and reports select or cancel.
 * setBatching only stores the flag, so rows already bound keep their look until they are bound
 * again.
 */
package com.syrano.library_play_sd_cloud_call_message.message.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.bumptech.glide.Glide;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemMessaageBinding;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so the positions passed to the listener index into the
     * caller's own list.
     */
    private ArrayList<MessageModel> messageModels;
    private boolean isBatching = false;
    private OnItemClickListener mListener;

    public MessageAdapter(Context context, ArrayList<MessageModel> messageModels) {
        this.context = context;
        this.messageModels = messageModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessaageBinding binding = ItemMessaageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MessageModel messageModel = messageModels.get(position);
        // The check icon shows only in batching mode, and its image is refreshed only then because
        // a hidden icon needs no current state.
        if (isBatching) {
            ((MessageHolder) holder).ivChoose.setVisibility(View.VISIBLE);
        } else {
            ((MessageHolder) holder).ivChoose.setVisibility(View.GONE);
        }
        if (isBatching) {
            if (messageModel.isChoose()) {
                ((MessageHolder) holder).ivChoose.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
            } else {
                ((MessageHolder) holder).ivChoose.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            }
        }
        // type stays empty for any alarm type other than the two matched below, and in that case
        // the type icon is left untouched.
        String type = "";
        // getAlarmType must be non-null here, because equals is called on its result.
        if (messageModel.getAlarmType().equals("motionDetect")) {
            type = BaseApplication.mInstance.getString(R.string.play_menu_motion_detection);
            ((MessageHolder) holder).ivMessageType.setImageResource(R.mipmap.icon_alarm_move);
        } else if (messageModel.getAlarmType().equals("personsDetection")) {
            type = BaseApplication.mInstance.getString(R.string.play_menu_human_detection);
            ((MessageHolder) holder).ivMessageType.setImageResource(R.mipmap.icon_alarm_person);
        }
        ((MessageHolder) holder).tvType.setText(type);
        ((MessageHolder) holder).tvTime.setText(TimeUtil.stampToDate_record(messageModel.getAlarmTime()));
        // A non-empty local image path takes priority over the remote URL. For example, a model
        // with an empty local path and a set image URL loads the remote image.
        if (messageModel.getLocalImageUrl() != null && !TextUtils.isEmpty(messageModel.getLocalImageUrl())) {
            Glide.with(context).load(messageModel.getLocalImageUrl()).into(((MessageHolder) holder).ivMessage);
        } else {
            Glide.with(context).load(messageModel.getImageUrl()).into(((MessageHolder) holder).ivMessage);
        }
        // A flagRead of 1 hides the unread marker with INVISIBLE, which keeps its space so the row
        // layout does not shift.
        if (messageModel.getFlagRead() == 1) {
            ((MessageHolder) holder).ivMessageNotRead.setVisibility(View.INVISIBLE);
        } else {
            ((MessageHolder) holder).ivMessageNotRead.setVisibility(View.VISIBLE);
        }
        // The listener is rebuilt on every bind and reads isBatching at click time, so toggling
        // batching changes click behaviour even without a rebind. The icon is updated right here
        // so a selection shows at once without notifying the adapter.
        holder.itemView.setOnClickListener(view -> {
            if (isBatching) {
                if (messageModel.isChoose()) {
                    messageModel.setChoose(false);
                    ((MessageHolder) holder).ivChoose.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                    if (mListener != null) {
                        mListener.onBatchItemCancel(position);
                    }
                } else {
                    messageModel.setChoose(true);
                    ((MessageHolder) holder).ivChoose.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                    if (mListener != null) {
                        mListener.onBatchItemSelect(position);
                    }
                }
            } else {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Every row uses one view type, so onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return messageModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onBatchItemSelect(int position);

        void onBatchItemCancel(int position);
    }

    public void setBatching(boolean isBatching) {
        this.isBatching = isBatching;
    }

    public boolean isBatching() {
        return isBatching;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Copies the row's views out of the binding once, so that binding a row does not have to look
     * them up again.
     */
    class MessageHolder extends RecyclerView.ViewHolder {
        ImageView ivChoose;
        ImageView ivMessageType;
        TextView tvType;
        TextView tvTime;
        ImageView ivMessage;
        ImageView ivMessageNotRead;

        public MessageHolder(ItemMessaageBinding binding) {
            super(binding.getRoot());
            this.ivChoose = binding.ivChoose;
            this.ivMessageType = binding.ivMessageType;
            this.tvType = binding.tvType;
            this.tvTime = binding.tvTime;
            this.ivMessage = binding.ivMessage;
            this.ivMessageNotRead = binding.ivMessageNotRead;
        }
    }
}
