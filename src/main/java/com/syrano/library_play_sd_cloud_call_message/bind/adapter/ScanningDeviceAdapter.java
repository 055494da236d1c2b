/*
 * Shows devices found by a scan, using one layout for the whole list. A multi-device row layout is
 * used when more than one device is present, and a single-device layout when there is one. Both
 * layouts show the device id and a model image loaded with Glide without caching. Each also has a
 * button whose tap reports the position to an optional listener. setScanningDeviceModels replaces
 * the list and redraws every row, which lets the layout switch when the count crosses one.
 */
package com.syrano.library_play_sd_cloud_call_message.bind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.logger.ZtLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.bean.ScanningDeviceModel;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemDeviceScanningMoreBinding;
import com.syrano.library_play_sd_cloud_call_message.databinding.ItemDeviceScanningOnlyBinding;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

import java.util.ArrayList;

public class ScanningDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Passed to Glide so each image load is tied to this context.
     */
    private Context context;
    private ArrayList<ScanningDeviceModel> scanningDeviceModels;
    private OnItemClickListener mListener;

    public ScanningDeviceAdapter(Context context, ArrayList<ScanningDeviceModel> scanningDeviceModels) {
        this.context = context;
        this.scanningDeviceModels = scanningDeviceModels;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 builds the multi-device layout; any other type, in practice 1, builds the
        // single-device layout.
        if (viewType == 0) {
            ItemDeviceScanningMoreBinding binding = ItemDeviceScanningMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ScanningDeviceListMoreHolder(binding);
        } else {
            ItemDeviceScanningOnlyBinding binding = ItemDeviceScanningOnlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ScanningDeviceListOnlyHolder(binding);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not the position, so all rows share it. For example,
        // size 3 gives type 0 for every row and size 1 gives type 1.
        if (scanningDeviceModels.size() > 1) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setScanningDeviceModels(ArrayList<ScanningDeviceModel> scanningDeviceModels) {
        this.scanningDeviceModels = scanningDeviceModels;
        // A full refresh is needed so holders are rebuilt when the size crosses one and the view
        // type changes.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ScanningDeviceModel scanningDeviceModel = scanningDeviceModels.get(position);
        // Must use the same size test as getItemViewType, otherwise this cast would meet a holder
        // created for the other type.
        if (scanningDeviceModels.size() > 1) {
            ScanningDeviceListMoreHolder holderM = (ScanningDeviceListMoreHolder) holder;
            holderM.tvItemScanningDeviceUid.setText(scanningDeviceModel.getDeviceId());
            holderM.btnItemScanningDevice.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            });
            // If UtilTool.getResource returns an empty value for the model name, the generic
            // img_device_normal image is shown; otherwise the returned resource is loaded. Caches
            // are skipped, so each bind loads the image afresh.
            Glide.with(context)
                    .load(UtilTool.getResource(scanningDeviceModel.getDeviceModelName()).isEmpty() ? R.mipmap.img_device_normal : UtilTool.getResource(scanningDeviceModel.getDeviceModelName()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holderM.ivItemScanningDevice);

        } else {
            ScanningDeviceListOnlyHolder holderM = (ScanningDeviceListOnlyHolder) holder;
            holderM.tvItemScanningDeviceUid.setText(scanningDeviceModel.getDeviceId());
            ZtLog.getInstance().e("qqqqq", "scanningDeviceModel-->" + scanningDeviceModel);
            Glide.with(context)
                    .load(UtilTool.getResource(scanningDeviceModel.getDeviceModelName()).isEmpty() ? R.mipmap.img_device_normal : UtilTool.getResource(scanningDeviceModel.getDeviceModelName()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holderM.ivItemScanningDevice);
            holderM.btnItemScanningDevice.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, since this adapter has no placeholder type.
        return scanningDeviceModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private class ScanningDeviceListMoreHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView ivItemScanningDevice;
        private AppCompatTextView tvItemScanningDeviceUid;
        /**
         * In this layout the tap target is a text view, while the single-device layout uses an
         * AppCompatButton. Both only receive a click listener.
         */
        private AppCompatTextView btnItemScanningDevice;

        public ScanningDeviceListMoreHolder(ItemDeviceScanningMoreBinding binding) {
            super(binding.getRoot());
            ivItemScanningDevice = binding.ivItemScanningDevice;
            tvItemScanningDeviceUid = binding.tvItemScanningDeviceUid;
            btnItemScanningDevice = binding.btnItemScanningDevice;
        }
    }

    private class ScanningDeviceListOnlyHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView ivItemScanningDevice;
        private AppCompatTextView tvItemScanningDeviceUid;
        private AppCompatButton btnItemScanningDevice;

        public ScanningDeviceListOnlyHolder(ItemDeviceScanningOnlyBinding binding) {
            super(binding.getRoot());
            ivItemScanningDevice = binding.ivItemScanningDevice;
            tvItemScanningDeviceUid = binding.tvItemScanningDeviceUid;
            btnItemScanningDevice = binding.btnItemScanningDevice;

        }
    }
}
