/*
 * Shows a list of incentive-ad reward records, each row with a user name, the reward length in
 * whole hours and a formatted creation time. The caller passes the record list in the constructor
 * and the adapter reads it directly. Every row uses one layout and one holder type.
 */
package com.rensatec.smartvision.overseas.incentive.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ItemIncentiveAdBinding;

import java.util.ArrayList;

public class IncentiveAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list is kept as given, so the caller must call a RecyclerView notify method after
     * changing it.
     */
    public IncentiveAdAdapter(Context context, ArrayList<GetIncentiveAdReceiveListRes.IncentiveAdRecord> messageModels) {
        this.context = context;
        this.messageModels = messageModels;
    }

    private boolean isBatching = false;

    private Context context;

    private ArrayList<GetIncentiveAdReceiveListRes.IncentiveAdRecord> messageModels;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, while `context` is used only to look up
        // the row text resource.
        ItemIncentiveAdBinding itemBinding = ItemIncentiveAdBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MessageHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetIncentiveAdReceiveListRes.IncentiveAdRecord messageModel = messageModels.get(position);
        ((MessageHolder)holder).tvUser.setText(messageModel.getUsername());
        // curTime is in minutes; split into days and hours and show the total in hours
        String day = TimeUtil.millSecond2Time(messageModel.getCurTime()*60000L).get(0);
        String hour = TimeUtil.millSecond2Time(messageModel.getCurTime()*60000L).get(1);
        // Days are folded back into hours: for example, day "1" and hour "2" give 1 * 24 + 2 = 26
        // hours. A part that is not numeric throws NumberFormatException.
        int showTime = Integer.parseInt(day) * 24 + Integer.parseInt(hour);
        ((MessageHolder)holder).tvContent.setText(String.format(context.getString(R.string.ad_incentive_receive),(showTime) + ""));
        ((MessageHolder)holder).tvTime.setText(TimeUtil.stampToDate_record(messageModel.getGmtCreate()+ ""));
    }

    @Override
    public int getItemCount() {
        return messageModels.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, which is why the cast to MessageHolder in onBindViewHolder
        // always holds.
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class MessageHolder extends RecyclerView.ViewHolder{
        TextView tvUser,tvContent,tvTime;

        /**
         * The binding's TextViews are stored once here, so binding a row does not look up any
         * views.
         */
        public MessageHolder(ItemIncentiveAdBinding binding) {
            super(binding.getRoot());
            tvUser = binding.tvUser;
            tvContent = binding.tvContent;
            tvTime = binding.tvTime;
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
