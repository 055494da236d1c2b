/*
 * Binds a list of camera models to grid cells that show the device name, a status overlay and a
 * cover image. onBindViewHolder first picks the overlay from the DDNS status. The dormancy flag
 * then overrides it, and the lock check overrides both, so the lock view always wins. A uid-keyed
 * map, swapped in through setCameraStatusHelpMap, adds a power-transition overlay for one model.
 * The cover is read from a per-uid cover.jpg file, with a Glide-loaded model image as the
 * fallback, and clicks on the cover or the power-on button go to the listener with the bound
 * position.
 */
package com.rensatec.smartvision.overseas.main.views.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.util.BitmapUtils;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ItemDeviceGrideBinding;

import java.util.HashMap;
import java.util.List;

public class DeviceGridLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener mListener;
    /**
     * Keyed by device uid. A value of 100 shows the power-on text and 101 the shutdown text; -1 or
     * no entry means no transition. It starts empty so lookups made before the setter is called
     * find nothing instead of failing.
     */
    private HashMap<String, Integer> cameraStatusHelpMap = new HashMap<>();
    private List<GetDeviceListRes.CameraModel> devices;

    /**
     * Only the reference is replaced, so the new values appear on a cell the next time it is
     * bound.
     */
    public void setCameraStatusHelpMap(HashMap<String, Integer> cameraStatusHelpMap) {
        this.cameraStatusHelpMap = cameraStatusHelpMap;
    }


    /**
     * The list is kept by reference, so later changes made by the caller reach getItemCount and
     * binding once the adapter is notified.
     */
    public DeviceGridLayoutAdapter(Context context, List<GetDeviceListRes.CameraModel> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Drops the old cover so a reused cell does not keep the previous device's image. The cast
        // holds because onCreateViewHolder only creates DeviceHolder instances.
        DeviceHolder deviceHolder = (DeviceHolder) holder;
        deviceHolder.ivDeviceCover.setImageBitmap(null);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes whenever items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses the default view type, so there is a single cell layout.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDeviceGrideBinding binding = ItemDeviceGrideBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GetDeviceListRes.CameraModel cameraModel = devices.get(position);
        DeviceHolder deviceHolder = (DeviceHolder) holder;
        deviceHolder.tvDeviceName.setText(cameraModel.getName());
        // 1 hides both overlays and 2 takes the sleep branch. Any other value, including 0 or a
        // negative one, takes the offline branch.
        int status = cameraModel.getDdnsStatus();
        if (status == 1) {//在线状态
            deviceHolder.llDeviceCoverPowerLayer.setVisibility(View.GONE);
            deviceHolder.llDeviceCoverInfoLayer.setVisibility(View.GONE);
            deviceHolder.tvDeviceStatus.setVisibility(View.INVISIBLE);
            deviceHolder.ivDeviceStatus.setVisibility(View.INVISIBLE);
        } else if (status == 2) { //睡眠状态
            // Only this exact model string uses the power-transition map. Other sleeping models
            // get the plain hibernate hint.
            if ("C361C2L_CV0ZB".equals(cameraModel.getModel())) {
                //是否正在开关机
                if (cameraStatusHelpMap.get(cameraModel.getUid()) != null && cameraStatusHelpMap.get(cameraModel.getUid()) != -1) {
                    // An entry other than -1 means a power transition is in progress, so the power
                    // layer replaces the info layer. A value other than 100 or 101 leaves
                    // tvPowerStatus with whatever text an earlier bind gave it.
                    deviceHolder.llDeviceCoverPowerLayer.setVisibility(View.VISIBLE);
                    deviceHolder.llDeviceCoverInfoLayer.setVisibility(View.GONE);
                    if (cameraStatusHelpMap.get(cameraModel.getUid()) == 100) {
                        deviceHolder.tvPowerStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_power_on_ing));
                    }
                    if (cameraStatusHelpMap.get(cameraModel.getUid()) == 101) {
                        deviceHolder.tvPowerStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_shutdown_ing));
                    }

                } else {
                    deviceHolder.llDeviceCoverPowerLayer.setVisibility(View.GONE);
                    deviceHolder.llDeviceCoverInfoLayer.setVisibility(View.VISIBLE);
                    // This is the only branch that makes tvPowerOn visible. The status text is
                    // hidden here, so only the video-off icon and the button show.
                    deviceHolder.tvDeviceStatus.setVisibility(View.GONE);
                    deviceHolder.ivDeviceStatus.setVisibility(View.VISIBLE);
                    deviceHolder.ivDeviceStatus.setImageResource(R.mipmap.iv_video_off);
                    deviceHolder.tvPowerOn.setVisibility(View.VISIBLE);
                }
            } else {
                deviceHolder.llDeviceCoverPowerLayer.setVisibility(View.GONE);
                deviceHolder.llDeviceCoverInfoLayer.setVisibility(View.VISIBLE);
                deviceHolder.tvDeviceStatus.setVisibility(View.VISIBLE);
                deviceHolder.ivDeviceStatus.setVisibility(View.VISIBLE);
                deviceHolder.tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_hibernate_hint));
                deviceHolder.ivDeviceStatus.setImageResource(R.mipmap.iv_video_off);
                deviceHolder.tvPowerOn.setVisibility(View.GONE);

            }
        } else {//离线状态
            deviceHolder.llDeviceCoverPowerLayer.setVisibility(View.GONE);
            deviceHolder.llDeviceCoverInfoLayer.setVisibility(View.VISIBLE);
            deviceHolder.tvDeviceStatus.setVisibility(View.VISIBLE);
            deviceHolder.ivDeviceStatus.setVisibility(View.VISIBLE);
            deviceHolder.tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_offline));
            // Offline devices get an icon that depends on the connection type: Wi-Fi devices one
            // image, all others the 4G image.
            if (CameraModelHelp.isWifiDevice(cameraModel)) {
                deviceHolder.ivDeviceStatus.setImageResource(R.mipmap.iv_wifi_off);
            } else {
                deviceHolder.ivDeviceStatus.setImageResource(R.mipmap.iv_4g_off);
            }
            deviceHolder.tvPowerOn.setVisibility(View.GONE);
        }

        //设备休眠
        if (status > 0) {
            // Runs for any positive status, so a dormancy flag of 1 overrides the online and sleep
            // views. An offline device with status 0 or below keeps its offline view. tvPowerOn is
            // left as the earlier branch set it.
            if (cameraModel.getDevDormancy() == 1) {
                //正在休眠中，
                deviceHolder.llDeviceCoverPowerLayer.setVisibility(View.GONE);
                deviceHolder.llDeviceCoverInfoLayer.setVisibility(View.VISIBLE);
                deviceHolder.tvDeviceStatus.setVisibility(View.VISIBLE);
                deviceHolder.ivDeviceStatus.setVisibility(View.VISIBLE);
                deviceHolder.tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_hibernate_hint));
                deviceHolder.ivDeviceStatus.setImageResource(R.mipmap.iv_video_off);

            }
        }
        // Checked last, so a locked device shows the lock icon whatever its status or dormancy.
        // The lock text is set while tvDeviceStatus stays hidden.
        if (CameraModelHelp.isDeviceLock(cameraModel)) {
            //设备已锁定
            deviceHolder.llDeviceCoverPowerLayer.setVisibility(View.GONE);
            deviceHolder.llDeviceCoverInfoLayer.setVisibility(View.VISIBLE);
            deviceHolder.tvDeviceStatus.setVisibility(View.GONE);
            deviceHolder.ivDeviceStatus.setVisibility(View.VISIBLE);
            deviceHolder.ivDeviceStatus.setImageResource(R.mipmap.iv_video_lock);
            deviceHolder.tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_lock_hint));
            deviceHolder.tvPowerOn.setVisibility(View.GONE);

        }
        //设备封面
        String deviceCoverPath = MyApplication.mInstance.getExternalFilesDir(null).getPath() + "/" +
                cameraModel.getUid() + "/" + "cover.jpg";
        Bitmap bitmap = null;

        // Devices matching isC302OrC401 get their bitmap from BitmapUtils.getClipBitmap. Others
        // are decoded as stored; decodeFile returns null when the file is missing or cannot be
        // decoded.
        if (CameraModelHelp.isC302OrC401(cameraModel)) {
            bitmap = BitmapUtils.getClipBitmap(deviceCoverPath);
        } else {
            bitmap = BitmapFactory.decodeFile(deviceCoverPath);
        }
        if (null != bitmap) {
            deviceHolder.ivDeviceCover.setImageBitmap(bitmap);
            deviceHolder.ivDeviceCoverDefault.setVisibility(View.GONE);
        } else {
            // Without a cover, the cell shows a background colour and the model's default image.
            // Both memory and disk caching are skipped for that image, and the library's generic
            // device image is used if loading fails.
            deviceHolder.ivDeviceCover.setBackgroundColor(context.getColor(R.color.device_default_bg));
            deviceHolder.ivDeviceCoverDefault.setVisibility(View.VISIBLE);
            Glide.with(context).load(UtilTool.getResource(cameraModel.getModel())).fitCenter()
                    .error(com.syrano.library_play_sd_cloud_call_message.R.mipmap.iv_image_device).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(deviceHolder.ivDeviceCoverDefault);
        }
        // The position is captured at bind time. Both listeners pass the same position, so the
        // handler tells the cover from the power-on button by the view it receives.
        deviceHolder.ivDeviceCover.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onGridItemClick(v, position);
            }
        });
        deviceHolder.tvPowerOn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onGridItemClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        if (devices == null) {
            return 0;
        }
        return devices.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }


    /**
     * Receives the clicked view and the item position.
     */
    public interface OnItemClickListener {

        void onGridItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Caches the binding's views once per cell so binds do not look them up again.
     */
    class DeviceHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceName, tvDeviceStatus, tvPowerOn, tvPowerStatus;
        private ImageView ivDeviceCover, ivDeviceCoverDefault, ivDeviceStatus;
        private LinearLayout llDeviceCoverPowerLayer, llDeviceCoverInfoLayer;


        public DeviceHolder(ItemDeviceGrideBinding itemDeviceGrideBinding) {
            super(itemDeviceGrideBinding.getRoot());

            tvDeviceName = itemDeviceGrideBinding.tvDeviceName;
            tvDeviceStatus = itemDeviceGrideBinding.tvDeviceStatus;
            ivDeviceStatus = itemDeviceGrideBinding.ivDeviceStatus;
            ivDeviceCover = itemDeviceGrideBinding.ivDeviceCover;
            ivDeviceCoverDefault = itemDeviceGrideBinding.ivDeviceCoverDefault;
            llDeviceCoverInfoLayer = itemDeviceGrideBinding.llDeviceCoverInfoLayer;
            tvPowerOn = itemDeviceGrideBinding.tvPowerOn;
            llDeviceCoverPowerLayer = itemDeviceGrideBinding.llDeviceCoverPowerLayer;
            tvPowerStatus = itemDeviceGrideBinding.tvPowerStatus;
        }

    }
}
