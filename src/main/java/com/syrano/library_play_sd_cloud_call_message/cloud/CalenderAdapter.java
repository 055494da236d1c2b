/*
 * Binds a list of CalendarItem beans to RecyclerView rows. Each row shows a zero-padded month/day
 * label, and its container is marked selected from the bean's flag. The adapter keeps the list
 * reference it is given, so the caller changes selection on the items and then notifies the
 * adapter. Taps are passed back only as a row position, through the optional OnItemClickListener.
 */
package com.syrano.library_play_sd_cloud_call_message.cloud;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrano.library_play_sd_cloud_call_message.bean.CalendarItem;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemCalenderBinding;

import java.util.ArrayList;

public class CalenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, and read directly by getItemCount and onBindViewHolder, so the caller's
     * later edits appear after a notify call.
     */
    private ArrayList<CalendarItem> calendarItems;
    private boolean isBatching = false;
    private OnItemClickListener mListener;

    public CalenderAdapter(Context context, ArrayList<CalendarItem> calendarItems) {
        this.context = context;
        this.calendarItems = calendarItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCalenderBinding itemCalenderBinding = ItemCalenderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return  new CalenderHolder(itemCalenderBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CalendarItem bean = calendarItems.get(position);
        // Pads single-digit values to two characters; for example, month 3 and day 14 give
        // "03/14", while values of 10 or more are used as they are.
        String month = bean.getMonth() < 10 ? "0" + bean.getMonth() : bean.getMonth() + "";
        String day = bean.getDay() < 10 ? "0" + bean.getDay() : bean.getDay() + "";

        // The cast holds because onCreateViewHolder creates only CalenderHolder instances and
        // getItemViewType always reports one view type.
        CalenderHolder calenderHolder = (CalenderHolder) holder;
        calenderHolder.tvItemCalender.setText(month + "/" + day);
        // The selected flag drives the container's drawable state, so the highlight follows the
        // bean on every rebind.
        calenderHolder.clItemPlay.setSelected(bean.isSelected());

        // The captured position is the index at bind time; with no listener set, the tap is
        // ignored.
        calenderHolder.clItemPlay.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return calendarItems.size();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class CalenderHolder extends RecyclerView.ViewHolder{
        ConstraintLayout clItemPlay;
        AppCompatTextView tvItemCalender;

        public CalenderHolder(ItemCalenderBinding itemCalenderBinding) {
            super(itemCalenderBinding.getRoot());

            clItemPlay = itemCalenderBinding.clItemPlay;
            tvItemCalender = itemCalenderBinding.tvItemCalender;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
            this.mListener = listener;
    }

    /**
     * Uses the position as the id, so ids follow list order rather than item identity.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
