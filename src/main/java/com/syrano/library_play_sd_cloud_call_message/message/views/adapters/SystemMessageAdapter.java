/*
 * Shows system notices as list rows with a type icon, title, content, creation time and unread
 * marker. RecyclerView inflates each row through onCreateViewHolder into a MessageHolder, then
 * onBindViewHolder fills it from the shared messageModels list by position. A tap on a whole row
 * reaches the registered OnItemClickListener as that row's position.
 */
package com.syrano.library_play_sd_cloud_call_message.message.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.systemMessage.SystemMessageModel;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemSystemMessaageBinding;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;

import java.util.ArrayList;

public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as the caller's own list, so changes to it need an adapter notify before they appear.
     */
    private ArrayList<SystemMessageModel> messageModels;
    private Context context;
    private OnItemClickListener mListener;
    private boolean isBatching = false;

    public SystemMessageAdapter(Context context, ArrayList<SystemMessageModel> messageModels) {
        this.context = context;
        this.messageModels = messageModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        ItemSystemMessaageBinding binding = ItemSystemMessaageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getAction() must not return null here, since its action type is read right away.
        SystemMessageModel messageModel = messageModels.get(position);
        if ("0".equals(messageModel.getAction().getActionType())) {
            ((MessageHolder) holder).ivMessageType.setImageResource(R.mipmap.icon_system_message_cloud);
        } else {
            ((MessageHolder) holder).ivMessageType.setImageResource(R.mipmap.icon_system_message_cloud);
        }
        ((MessageHolder) holder).tvTitle.setText(messageModel.getTitle());
        ((MessageHolder) holder).tvContent.setText(messageModel.getContent());
        // Picks the time format from a fixed client string check. stampToDate_record is used when
        // the check holds, and stampToDate otherwise. Both get the gmtCreate number converted to a
        // string.
        if("brandalphapro_clientgamma".contains("brandalpha")){
            ((MessageHolder) holder).tvTime.setText(TimeUtil.stampToDate_record(String.valueOf(messageModel.getGmtCreate())));
        } else {
            ((MessageHolder) holder).tvTime.setText(TimeUtil.stampToDate(String.valueOf(messageModel.getGmtCreate())));
        }
        // Only the value 1 counts as read and hides the unread marker. Any other value, such as 0,
        // shows it.
        if (messageModel.getIsRead() == 1) {
            ((MessageHolder) holder).ivMessageNotRead.setVisibility(View.GONE);
        } else {
            ((MessageHolder) holder).ivMessageNotRead.setVisibility(View.VISIBLE);
        }

        // Reports the position captured at bind time, read against whatever listener is set when
        // the tap happens.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageModels.size();
    }

    //获取每个item控件中的Layout，避免重复查找
    class MessageHolder extends RecyclerView.ViewHolder {
        ImageView ivMessageType;
        TextView tvTitle;
        TextView tvTime;
        ImageView ivMessageNotRead;
        TextView tvContent;

        public MessageHolder(ItemSystemMessaageBinding binding) {
            super(binding.getRoot()); // itemView 对应的最外层的根视图
            ivMessageType = binding.ivMessageType;
            tvTitle = binding.tvTitle;
            tvTime = binding.tvTime;
            ivMessageNotRead = binding.ivMessageNotRead;
            tvContent = binding.tvContent;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across inserts or removals.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type only, which keeps the MessageHolder casts in onBindViewHolder valid.
        return 0;
    }

    /**
     * A null listener turns row taps into no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
