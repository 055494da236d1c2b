/*
 * Lists the users a device is shared with. Each row shows a display name, a phone number, a
 * permission label, and edit and delete icons. Rows are filled from the list given to the
 * constructor. The adapter has no setter, so changes reach the screen only when that same list is
 * changed and the adapter is notified. The permission label is chosen from the numeric purview
 * code using strings read through the application instance. Taps on the two icons send the row
 * position to onEditClick and onCancelClick respectively.
 */
package com.rensatec.smartvision.overseas.device.setting.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ItemShareUserBinding;

import java.util.ArrayList;

public class DeviceShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read directly by getItemCount and binding, so it must be non-null.
     */
    private ArrayList<GetSharedListRes.DeviceShareUser> shareUsers;
    private OnItemClickListener mListener;

    public DeviceShareAdapter(Context context, ArrayList<GetSharedListRes.DeviceShareUser> shareUsers) {
        this.context = context;
        this.shareUsers = shareUsers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShareUserBinding binding =  ItemShareUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ShareUserHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GetSharedListRes.DeviceShareUser shareUser = shareUsers.get(position);
        // TextUtils.isEmpty treats both null and "" as missing, and in that case the phone number
        // is shown as the name.
        if (TextUtils.isEmpty(shareUser.getRemarkName())) {
            ((ShareUserHolder)holder).tvItemSharedName.setText(shareUser.getPhone());
        } else {
            ((ShareUserHolder)holder).tvItemSharedName.setText(shareUser.getRemarkName());
        }
        ((ShareUserHolder)holder).tvItemSharedPhone.setText(shareUser.getPhone());
        // Three chained checks map purview to a label: 1 gives the all-permission text, 2 the see
        // text, 100 the call text, and any other code leaves an empty label. Each later line keeps
        // the earlier result unless its own code matches; for purview 2 the value goes "" then the
        // see text, and the third line keeps it.
        String purviewStr = shareUser.getPurview() == 1 ? MyApplication.mInstance.getString(R.string.share_permission_all) : "";
        purviewStr = shareUser.getPurview() == 2 ? MyApplication.mInstance.getString(R.string.share_permission_see) : purviewStr;
        purviewStr = shareUser.getPurview() == 100 ? MyApplication.mInstance.getString(R.string.share_permission_call) : purviewStr;
        ((ShareUserHolder)holder).tvItemSharedPurview.setText(purviewStr);
        ((ShareUserHolder)holder).ivItemSharedEdit.setOnClickListener(v -> {
            // Only the edit icon triggers onEditClick; the row itself has no click handler.
            if (mListener != null){
                mListener.onEditClick(position);
            }
        });
        ((ShareUserHolder)holder).ivItemSharedDelete.setOnClickListener(v -> {
            // The delete icon reports to onCancelClick with the position captured at bind time.
            if (mListener != null){
                mListener.onCancelClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shareUsers.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Caches the three text views and two icon views from the binding.
     */
    class ShareUserHolder extends RecyclerView.ViewHolder {
        TextView tvItemSharedName;
        TextView tvItemSharedPhone;
        TextView tvItemSharedPurview;

        ImageView ivItemSharedEdit;
        ImageView ivItemSharedDelete;

        public ShareUserHolder(ItemShareUserBinding binding) {
            super(binding.getRoot());
            tvItemSharedName = binding.tvItemSharedName;
            tvItemSharedPhone = binding.tvItemSharedPhone;
            tvItemSharedPurview = binding.tvItemSharedPurview;
            ivItemSharedEdit = binding.ivItemSharedEdit;
            ivItemSharedDelete = binding.ivItemSharedDelete;
        }
    }

    /**
     * Both callbacks receive an index into the list held by this adapter.
     */
    public interface OnItemClickListener{
        void onEditClick(int position);
        void onCancelClick(int position);
    }

}
