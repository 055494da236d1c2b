/*
 * Feeds a RecyclerView from one shared list that mixes camera records
 * (GetDeviceListRes.CameraModel) with native ad objects (NativeAd), and gives each kind its own
 * row layout. getItemViewType picks the row kind with an instanceof test, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder either renders the ad through the ad SDK
 * (template or self-rendered) or fills a device row from the camera fields, cameraStatusHelpMap
 * and a cover image read from disk. The list is held by reference and changed in place by
 * addADViewToPosition, the ad close button and the SDK close callback. Every click on a device row
 * is passed to one OnItemClickListener with the view and the bind-time position.
 */
package com.rensatec.smartvision.overseas.main.views.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrano.library_play_sd_cloud_call_message.util.BitmapUtils;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.SystemUtil;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ItemDeviceLineBinding;
import com.rensatec.smartvision.overseas.databinding.ItemListAdGroupBinding;
import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeEventListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.common.util.Check;
import com.yd.saas.common.util.ViewHelper;
import com.yd.saas.config.exception.YdError;

import java.util.HashMap;
import java.util.List;

/**
 * Each element of devices must be a NativeAd or a GetDeviceListRes.CameraModel: anything else is
 * reported as TYPE_DATA and then fails the CameraModel cast in onBindViewHolder with a
 * ClassCastException.
 */
public class DeviceLineLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "DeviceLineLayoutAdapter";

    /**
     * Stored as given by the constructor, not copied, so the caller and the adapter see each
     * other's changes; after changing the list directly the caller must send the matching notify
     * call itself.
     */
    private List<Object> devices;//集合
    /**
     * An Activity rather than a plain Context because NativePrepareInfo.setActivity needs one; it
     * also inflates the ad layout, scopes Glide loads and resolves the default cover colour.
     */
    private Activity context;
    /**
     * May stay null; every click lambda checks it before forwarding, so clicks are ignored until
     * setOnItemClickListener is called.
     */
    private OnItemClickListener mListener;//定义点击事件
    /**
     * Keyed by camera uid and read only for model "C361C2L_CV0ZB" rows whose ddnsStatus is 2: 100
     * and 101 pick the power-on and shutdown in-progress texts, while -1 or a missing key shows
     * the shutdown hint with the power-on button.
     */
    private HashMap<String, Integer> cameraStatusHelpMap = new HashMap<String, Integer>();//弹窗提示辅助

    /**
     * Returned by getItemViewType and tested in onCreateViewHolder; any value other than TYPE_AD
     * builds a DeviceHolder.
     */
    static final int TYPE_DATA = 0;
    static final int TYPE_AD = 1;

    //构造函数
    public DeviceLineLayoutAdapter(Activity context, List<Object> devices) {
        // No copy and no null check are made here; getItemCount treats a null list as empty.
        this.context = context;
        this.devices = devices;
    }

    /**
     * Keeps a single ad slot: if the list already holds a NativeAd, the first one is replaced in
     * place and position is ignored; otherwise the ad is inserted. Example with three cameras:
     * position 1 inserts at index 1 (size 4); a second call with position 0 replaces index 1.
     * Position 5 appends at index 3. A negative position or a null ad returns with no change. No
     * notify call is made, so the caller must refresh the RecyclerView afterwards.
     */
    public void addADViewToPosition(int position, NativeAd nativeAd) {
        if (position < 0 || nativeAd == null) {
            return;
        }
        boolean containAD = false;
        int adPosition = -1;
        // Linear scan that stops at the first NativeAd; on an empty list adPosition stays -1 and
        // containAD stays false.
        for (int i=0; i<devices.size(); i++) {
            if (devices.get(i) instanceof NativeAd) {
                adPosition = i;
                containAD = true;
                break;
            }
        }
        if (containAD) {
            devices.set(adPosition, nativeAd);
        } else {
            // A position equal to size also takes this branch, which gives the same result as
            // add(size, ad).
            if (position >= devices.size()) {
                devices.add(nativeAd);   //超出范围时追加到末尾，避免越界
            } else {
                devices.add(position, nativeAd);
            }
        }
    }

    /**
     * True as soon as one element is a NativeAd; false for an empty list. This is the same scan
     * addADViewToPosition uses to decide between replacing and inserting.
     */
    public boolean containAd() {
        boolean containAD = false;
        for (int i=0; i<devices.size(); i++) {
            if (devices.get(i) instanceof NativeAd) {
                containAD = true;
                break;
            }
        }
        return containAD;
    }

    /**
     * Swaps in the caller's map by reference and sends no notify call, so rows already on screen
     * keep their old power state until they are bound again.
     */
    public void setCameraStatusHelpMap(HashMap<String, Integer> cameraStatusHelpMap) {
        this.cameraStatusHelpMap = cameraStatusHelpMap;
    }

    /**
     * Only device rows are cleared here; ad rows are emptied at their next bind by removeAllViews
     * on their container.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the cover drops this view's reference to the Bitmap decoded in
        // onBindViewHolder, so a holder waiting in the pool does not keep it alive.
        if (holder instanceof DeviceHolder) {
            ((DeviceHolder) holder).ivDeviceCover.setImageBitmap(null); // 清除位图资源
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so TYPE_AD here always pairs with a NativeAd
        // element at bind time.
        if (viewType == TYPE_AD) {
            ItemListAdGroupBinding binding = ItemListAdGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ADViewHolder(binding);
        } else {
            ItemDeviceLineBinding binding = ItemDeviceLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DeviceHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder kind was chosen from the element's class, so the cast below matches the
        // element at position.
        if (holder instanceof ADViewHolder) {
            ADViewHolder adHolder = (ADViewHolder)holder;
            NativeAd nativeAd = (NativeAd)devices.get(position);
            if (nativeAd != null) {
                // Inflated before the template/self-rendered split, but only the self-rendered
                // branch attaches it to the ad view.
                View view = View.inflate(context, R.layout.item_mix_native, null);
                // Registers the listener again on every bind, replacing any listener set on this
                // ad by an earlier bind.
                setNativeEvent(nativeAd);
                // A recycled ad holder still contains the NativeAdView from its previous bind;
                // emptying the container first keeps ad views from piling up inside one row.
                adHolder.container.removeAllViews();
                // 获取要渲染的广告视图容器
                NativeAdView nativeAdView = new NativeAdView(context);
                ViewHelper.removeParent(nativeAdView);
                adHolder.container.addView(nativeAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Template ads arrive with a ready-made media view from the SDK; self-rendered ads
                // are drawn into item_mix_native and filled from the NativeMaterial below.
                if (nativeAd.isNativeExpress()) {
                    ZtLog.getInstance().e(TAG, "模板广告");
                    View mediaView = nativeAd.getAdMaterial().getAdMediaView();
                    if (mediaView != null) {
                        // 添加到广告容器中
                        mediaView.post(() -> {
                            int width = mediaView.getWidth();
                            int height = mediaView.getHeight();
                            ZtLog.getInstance().e(TAG, "mediaView width = " + width + ", height = " + height);
                        });
                        // The same media view can still belong to the NativeAdView of an earlier
                        // bind; Android's addView throws IllegalStateException for a child that
                        // already has a parent, so it is detached first.
                        ViewHelper.removeParent(mediaView);
                        nativeAdView.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // A null custom view is passed because the template ad draws itself inside
                        // nativeAdView.
                        nativeAd.renderAdContainer(nativeAdView, null);
                        NativePrepareInfo info = new NativePrepareInfo();
                        info.setActivity(context);
                        // prepare comes after the media view is inside nativeAdView, so the SDK
                        // registers the finished view tree.
                        nativeAd.prepare(info);
                    } else {
                        ZtLog.getInstance().e(TAG, "模板广告 mediaView == null");
                    }
                } else {
                    ZtLog.getInstance().e(TAG, "自渲染广告");
                    ViewHelper.removeParent(view);
                    nativeAdView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Here the custom layout is handed to the SDK as the view that shows the ad
                    // content.
                    nativeAd.renderAdContainer(nativeAdView, view);


                    // 构建布局
                    TextView titleText = view.findViewById(R.id.title);
                    TextView desText = view.findViewById(R.id.des);

                    ImageView btnMainImg = view.findViewById(R.id.image);
                    FrameLayout videoLayout = view.findViewById(R.id.media_container);

                    ImageView adIconImg = view.findViewById(R.id.iv_ad_logo);

                    View closeAdImg = view.findViewById(R.id.iv_close);
                    TextView btnAction = view.findViewById(R.id.btn_action);

                    // 关闭按钮
                    closeAdImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZtLog.getInstance().e(TAG, "click close ad butten");
                            if (devices.get(position) instanceof NativeAd){
                                devices.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });

                    NativeMaterial nativeMaterial = nativeAd.getAdMaterial();
                    titleText.setText(nativeMaterial.getTitle());
                    desText.setText(nativeMaterial.getDescription());
                    // TextUtils.isEmpty covers both null and "", so either falls back to the fixed
                    // label.
                    if (!TextUtils.isEmpty(nativeMaterial.getCallToAction())) {
                        btnAction.setText(nativeMaterial.getCallToAction());
                    } else {
                        btnAction.setText("查看详情");
                    }

                    // 视频广告
                    if (nativeMaterial.getAdType() == 3 && nativeMaterial.getAdMediaView() != null) {
                        btnMainImg.setVisibility(View.GONE);
                        // 添加到广告容器中
                        ViewHelper.removeParent(nativeMaterial.getAdMediaView());
                        videoLayout.addView(nativeMaterial.getAdMediaView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }  else {
                        // Falls back to the first non-null entry of the image URL list when no
                        // main image URL is set; if both are missing, no load starts and
                        // btnMainImg keeps the look defined in the freshly inflated layout.
                        String mainUrl = nativeMaterial.getMainImageUrl();
                        if (TextUtils.isEmpty(mainUrl)) {
                            mainUrl = Check.findFirstNonNull(nativeMaterial.getImageUrlList());
                        }
                        ZtLog.getInstance().e(TAG, "TEST --> " + mainUrl);
                        if (!TextUtils.isEmpty(mainUrl)) {
                            // The CustomTarget sets the drawable when Glide has it ready;
                            // Glide.with(context) ties the request to the Activity's lifecycle.
                            Glide.with(context).load(mainUrl).into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    btnMainImg.setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                        }
                    }

                    // A logo bitmap supplied by the SDK wins over the logo URL; with neither,
                    // adIconImg keeps its layout default.
                    if (nativeMaterial.getAdLogo() != null){
                        adIconImg.setImageBitmap(nativeMaterial.getAdLogo());
                    } else if (!TextUtils.isEmpty(nativeMaterial.getAdLogoUrl())){
                        //adIconUrl可以通过app中OkHttp、volley等三方网络请求库加载至ImageView，这里以glide为例
                        Glide.with(context).load(nativeMaterial.getAdLogoUrl()).into(adIconImg);
                    }

                    // 以下为注册View参与广告交互，view为广告view，不可以为空；其余参数可选
                    NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
                    // prepare is called last, once every registered view is filled and attached,
                    // so the SDK links close, click, call-to-action and image interaction to the
                    // views shown.
                    nativePrepareInfo.setActivity(context);
                    nativePrepareInfo.setCloseView(closeAdImg);
                    nativePrepareInfo.setClickView(view);
                    nativePrepareInfo.setCtaView(btnAction);
                    // 广告交互区域不能为空，必须设置
                    nativePrepareInfo.setImageView(btnMainImg);
                    nativeAd.prepare(nativePrepareInfo);
                }
            }
        } else {
            // Device rows: every view's state is set on each bind because the holder may have been
            // recycled from another camera.
            GetDeviceListRes.CameraModel camera = (GetDeviceListRes.CameraModel)devices.get(position);

            //显示绑定列表云存储图标
            boolean showCloudStorage = CameraModelHelp.isSupportCloudStorage(camera);
            if (showCloudStorage) {
                ((DeviceHolder) holder).ivCloud.setImageAlpha(255);
                boolean withinValidity = CameraModelHelp.isWithinTheValidityOfCloudWithStatus(camera);
                if (!withinValidity) {
                    ((DeviceHolder) holder).ivCloudHint.setImageResource(R.mipmap.icon_cloud_hint);
                    ((DeviceHolder) holder).ivCloudHint.setVisibility(View.VISIBLE);
                } else {
                    boolean cloudCanUpgrade = CameraModelHelp.isCloudPackageCanUpgrade(camera);
                    if (cloudCanUpgrade) {
                        ((DeviceHolder) holder).ivCloudHint.setImageResource(R.mipmap.icon_cloud_upgrade_hint);
                        ((DeviceHolder) holder).ivCloudHint.setVisibility(View.VISIBLE);
                    } else {
                        ((DeviceHolder) holder).ivCloudHint.setVisibility(View.GONE);
                    }
                }
            } else {
                ((DeviceHolder) holder).ivCloud.setImageAlpha(102);
                ((DeviceHolder) holder).ivCloudHint.setVisibility(View.GONE);
            }
            //显示绑定列表分享图标
            if (CameraModelHelp.isShare(camera)) {
                ((DeviceHolder) holder).ivShare.setImageAlpha(102);
            } else {
                ((DeviceHolder) holder).ivShare.setImageAlpha(255);
            }
            //显示绑定列表名称和id
            ((DeviceHolder) holder).tvTitleName.setText(camera.getName());
            ((DeviceHolder) holder).tvDeviceName.setText(camera.getUid());
            ((DeviceHolder) holder).tvDeviceNameCoverInfo.setText(camera.getUid());
            //显示绑定列表信号图标
            boolean isOnline = CameraModelHelp.isOnline(camera);
            // Online devices pick one of five icons from strength 0 to 4, Wi-Fi strength for Wi-Fi
            // devices and signal strength for the rest. A value outside 0–4 matches no branch and
            // leaves whatever icon the recycled holder last showed.
            if (isOnline) {
                boolean isWifi = CameraModelHelp.isWifiDevice(camera);
                if (isWifi) {
                    if (camera.getWifiStrength() == 0) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_wifi_zero);
                    } else if (camera.getWifiStrength() == 1) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_wifi_one);
                    } else if (camera.getWifiStrength() == 2) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_wifi_two);
                    } else if (camera.getWifiStrength() == 3) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_wifi_three);
                    } else if (camera.getWifiStrength() == 4) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_wifi_four);
                    }
                } else {
                    if (camera.getSignalStrength() == 0) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_zero);
                    } else if (camera.getSignalStrength() == 1) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_one);
                    } else if (camera.getSignalStrength() == 2) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_two);
                    } else if (camera.getSignalStrength() == 3) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_three);
                    } else if (camera.getSignalStrength() == 4) {
                        ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_four);
                    }
                }
            } else {
                // Offline devices always show the zero-strength icon of their connection kind.
                if (CameraModelHelp.isWifiDevice(camera)) {
                    ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_wifi_zero);
                } else {
                    ((DeviceHolder) holder).ivSignalStatus.setImageResource(R.drawable.app_optocloud_img_list_network_zero);
                }
            }

            // Any ddnsStatus other than 1 or 2 (for example 0) shows the offline cover layer with
            // the offline time; 1 and 2 hide the cover overlays and then apply the power and title
            // rules for the model.
            int ddnsStatus = camera.getDdnsStatus();
            if (ddnsStatus != 1 && ddnsStatus != 2) {//网络连接断开，只提示状态
                ((DeviceHolder) holder).llDeviceCoverPowerLayer.setVisibility(View.GONE);
                ((DeviceHolder) holder).llDeviceCoverInfoLayer.setVisibility(View.VISIBLE);
                ((DeviceHolder) holder).tvDeviceStatus.setVisibility(View.VISIBLE);
                ((DeviceHolder) holder).ivDeviceStatus.setVisibility(View.VISIBLE);
                // Only cameraType 1 with cardOrg exactly "12" and flowExpires 2 gets the
                // device_list_liuliang_offline text; every other offline case uses
                // device_list_status_offline.
                if (camera.getCameraType() == 1) {//离线的时候，显示是否是流量卡
                    if (camera.getCardOrg() != null && camera.getCardOrg().length() > 0 && "12".equals(camera.getCardOrg())) {//判定是否是流量卡
                        if (camera.getFlowExpires() == 2) {//离线+未续费（提示续费）
                            ((DeviceHolder) holder).tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_liuliang_offline));
                        } else {
                            ((DeviceHolder) holder).tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_offline));
                        }
                    } else {
                        ((DeviceHolder) holder).tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_offline));
                    }
                } else {
                    ((DeviceHolder) holder).tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_offline));
                }

                ((DeviceHolder) holder).tvDeviceStatusTime.setText(
                        MyApplication.mInstance.getString(R.string.device_list_status_offline_time)
                                .concat(": ")
                                .concat(TimeUtils.millis2String(camera.getDdnsStatusTime()))
                );
                ((DeviceHolder) holder).tvDeviceStatusTime.setVisibility(View.VISIBLE);

                //显示WIFI还是4G
                if (CameraModelHelp.isWifiDevice(camera)) {
                    ((DeviceHolder) holder).ivDeviceStatus.setImageResource(R.mipmap.iv_wifi_off);
                } else {
                    ((DeviceHolder) holder).ivDeviceStatus.setImageResource(R.mipmap.iv_4g_off);
                }

                ((DeviceHolder) holder).tvTitleStatus.setVisibility(View.GONE);
                ((DeviceHolder) holder).tvPowerOn.setVisibility(View.GONE);
            } else {
                ((DeviceHolder) holder).llDeviceCoverInfoLayer.setVisibility(View.GONE);
                ((DeviceHolder) holder).tvDeviceStatus.setVisibility(View.INVISIBLE);
                ((DeviceHolder) holder).ivDeviceStatus.setVisibility(View.INVISIBLE);
                ((DeviceHolder) holder).tvDeviceStatusTime.setVisibility(View.GONE);
                ((DeviceHolder) holder).llDeviceCoverPowerLayer.setVisibility(View.GONE);

                //C361C2L_CV0ZB 显示开关机
                if (ddnsStatus == 2) {
                    if ("C361C2L_CV0ZB".equals(camera.getModel())) {
                        if (cameraStatusHelpMap.get(camera.getUid()) != null && cameraStatusHelpMap.get(camera.getUid()) != -1) {// 首页，长时间后台的开关机状态
                            ((DeviceHolder) holder).llDeviceCoverPowerLayer.setVisibility(View.VISIBLE);
                            ((DeviceHolder) holder).llDeviceCoverInfoLayer.setVisibility(View.GONE);

                            if (cameraStatusHelpMap.get(camera.getUid()) == 100) {
                                ((DeviceHolder) holder).tvPowerStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_power_on_ing));
                            }
                            if (cameraStatusHelpMap.get(camera.getUid()) == 101) {
                                ((DeviceHolder) holder).tvPowerStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_shutdown_ing));
                            }
                        } else {
                            ((DeviceHolder) holder).llDeviceCoverPowerLayer.setVisibility(View.GONE);
                            ((DeviceHolder) holder).llDeviceCoverInfoLayer.setVisibility(View.VISIBLE);
                            ((DeviceHolder) holder).tvDeviceStatus.setVisibility(View.VISIBLE);
                            ((DeviceHolder) holder).ivDeviceStatus.setVisibility(View.VISIBLE);
                            ((DeviceHolder) holder).tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_shutdown_hint_2));
                            ((DeviceHolder) holder).tvDeviceStatusTime.setVisibility(View.GONE);
                            ((DeviceHolder) holder).tvPowerOn.setVisibility(View.VISIBLE);
                            ((DeviceHolder) holder).ivDeviceStatus.setImageResource(R.mipmap.iv_video_off);
                        }

                        ((DeviceHolder) holder).tvTitleStatus.setVisibility(View.GONE);
                    } else {
                        ((DeviceHolder) holder).tvTitleStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((DeviceHolder) holder).tvTitleStatus.setVisibility(View.GONE);
                }
            }

            //休眠增加离线状态
            if (ddnsStatus > 0) {
                if (camera.getDevDormancy() == 1) {
                    ((DeviceHolder) holder).tvTitleStatus.setVisibility(View.VISIBLE);
                }
            }

            //锁头展示
            if (CameraModelHelp.isDeviceLock(camera)) {
                ((DeviceHolder) holder).llDeviceCoverPowerLayer.setVisibility(View.GONE);
                ((DeviceHolder) holder).llDeviceCoverInfoLayer.setVisibility(View.VISIBLE);
                ((DeviceHolder) holder).tvDeviceStatus.setVisibility(View.GONE);
                ((DeviceHolder) holder).ivDeviceStatus.setVisibility(View.VISIBLE);
                ((DeviceHolder) holder).ivDeviceStatus.setImageResource(R.mipmap.iv_video_lock);
                ((DeviceHolder) holder).tvDeviceStatus.setText(MyApplication.mInstance.getString(R.string.device_list_status_lock_hint));
                ((DeviceHolder) holder).tvDeviceStatusTime.setVisibility(View.GONE);
                ((DeviceHolder) holder).tvPowerOn.setVisibility(View.GONE);
            }

            //标题状态展示
            //分享设备
            if (camera.getIsShare() == 1) {
                ((DeviceHolder) holder).tvTitleShare.setVisibility(View.VISIBLE);
            } else {
                ((DeviceHolder) holder).tvTitleShare.setVisibility(View.GONE);
            }

            // Wi-Fi devices show the playback entry and hide llLiuliang; other devices show
            // llLiuliang instead.
            if (CameraModelHelp.isWifiDevice(camera)) {
                ((DeviceHolder) holder).llLiuliang.setVisibility(View.GONE);
                ((DeviceHolder) holder).llVideoBack.setVisibility(View.VISIBLE);
            } else {
                ((DeviceHolder) holder).llLiuliang.setVisibility(View.VISIBLE);
                ((DeviceHolder) holder).llVideoBack.setVisibility(View.GONE);
            }

            // The cover is expected at <external files dir>/<uid>/cover.jpg; for uid "ABC" that is
            // .../ABC/cover.jpg.
            String fileDir = MyApplication.mInstance.getExternalFilesDir(null).getPath() + "/" + camera.getUid();
            String filePath = fileDir + "/" + "cover.jpg";
            Bitmap coverBitmap = null;

            // Models for which isC302OrC401 is true load through BitmapUtils.getClipBitmap; all
            // others decode the file whole. Both can return null when the file is missing or
            // cannot be read.
            if (CameraModelHelp.isC302OrC401(camera)) {
                coverBitmap = BitmapUtils.getClipBitmap(filePath);
            } else {
                coverBitmap = BitmapFactory.decodeFile(filePath);
            }

            // Without a cover, the main image becomes a flat colour and the default image is shown
            // on top of it.
            if (coverBitmap != null) {
                ((DeviceHolder) holder).ivDeviceCover.setImageBitmap(coverBitmap);
                ((DeviceHolder) holder).ivDeviceCoverDefault.setVisibility(View.GONE);
            } else {
                ((DeviceHolder) holder).ivDeviceCover.setImageDrawable(new ColorDrawable(context.getColor(R.color.device_default_bg)));
                ((DeviceHolder) holder).ivDeviceCoverDefault.setVisibility(View.VISIBLE);
                // The model's default image is loaded with memory and disk caching turned off, so
                // each bind loads it again; if that load fails, the library's iv_image_device is
                // shown.
                Glide.with(context)
                        .load(UtilTool.getResource(camera.getModel()))
                        .fitCenter()
                        .error(com.syrano.library_play_sd_cloud_call_message.R.mipmap.iv_image_device)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(((DeviceHolder) holder).ivDeviceCoverDefault);
            }

            //设置封面点击事件
            ((DeviceHolder) holder).ivDeviceCover.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onLineItemClick(view, position);//绑定这个点击事件
                }
            });
            //设置流量点击事件
            ((DeviceHolder) holder).llLiuliang.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onLineItemClick(view, position);//绑定这个点击事件
                }
            });
            //设置云存储点击事件
            ((DeviceHolder) holder).llCloud.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onLineItemClick(view, position);//绑定这个点击事件
                }
            });
            //分享
            ((DeviceHolder) holder).llShare.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onLineItemClick(view, position);//绑定这个点击事件
                }
            });
            //设备回放
            ((DeviceHolder) holder).llVideoBack.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onLineItemClick(view, position);//绑定这个点击事件
                }
            });
            //设备设置
            ((DeviceHolder) holder).llSetting.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onLineItemClick(view, position);//绑定这个点击事件
                }
            });
            //开机
            ((DeviceHolder) holder).tvPowerOn.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onLineItemClick(view, position);//绑定这个点击事件
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView never asks for a type or a bind.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only NativeAd elements count as ads; every other element, camera or not, gets TYPE_DATA.
        if (devices.get(position) instanceof NativeAd) {
            return TYPE_AD;
        }
        return TYPE_DATA;
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses this only when stable ids are enabled; because the id is the position,
        // inserting or removing the ad changes the id of every later row.
        return position; // 返回每个item的唯一标识
    }


    /**
     * Adds nothing to the default behaviour.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    /**
     * Replaces any earlier listener; passing null makes the row clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;//赋值
    }

    // 点击回调接口
    public interface OnItemClickListener {
        void onLineItemClick(View view, int position);

    }

    /**
     * Holds references to the binding's views, copied once when the holder is created so that each
     * bind uses fields instead of lookups.
     */
    static class DeviceHolder extends RecyclerView.ViewHolder {
        TextView tvTitleName;
        TextView tvTitleShare;
        TextView tvTitleStatus;
        TextView tvDeviceName;
        ImageView ivSignalStatus;
        LinearLayout llDeviceCoverInfoLayer;
        ImageView ivDeviceStatus;
        TextView tvDeviceStatus;
        TextView tvDeviceStatusTime;
        ImageView ivDeviceCover;
        ImageView ivDeviceCoverDefault;
        TextView tvDeviceNameCoverInfo;
        TextView tvPowerOn;
        LinearLayout llDeviceCoverPowerLayer;
        TextView tvPowerStatus;
        LinearLayout llLiuliang;
        ImageView ivLiuliang;
        TextView tvLiuliang;
        LinearLayout llCloud;
        ImageView ivCloud;
        TextView tvCloud;
        ImageView ivCloudHint;
        LinearLayout llShare;
        ImageView ivShare;
        TextView tvShare;
        LinearLayout llVideoBack;
        ImageView ivVideoBack;
        TextView tvVideoBack;
        LinearLayout llSetting;
        ImageView ivSetting;
        TextView tvSetting;

        public DeviceHolder(ItemDeviceLineBinding binding) {
            super(binding.getRoot());
            tvTitleName = binding.tvTitleName;
            tvTitleShare = binding.tvTitleShare;
            tvTitleStatus = binding.tvTitleStatus;
            tvDeviceName = binding.tvDeviceName;
            ivSignalStatus = binding.ivSignalStatus;
            llDeviceCoverInfoLayer = binding.llDeviceCoverInfoLayer;
            ivDeviceStatus = binding.ivDeviceStatus;
            tvDeviceStatus = binding.tvDeviceStatus;
            tvDeviceStatusTime = binding.tvDeviceStatusTime;
            ivDeviceCover = binding.ivDeviceCover;
            ivDeviceCoverDefault = binding.ivDeviceCoverDefault;
            tvDeviceNameCoverInfo = binding.tvDeviceNameCoverInfo;
            tvPowerOn = binding.tvPowerOn;
            llDeviceCoverPowerLayer = binding.llDeviceCoverPowerLayer;
            tvPowerStatus = binding.tvPowerStatus;
            llLiuliang = binding.llLiuliang;
            ivLiuliang = binding.ivLiuliang;
            tvLiuliang = binding.tvLiuliang;
            llCloud = binding.llCloud;
            ivCloud = binding.ivCloud;
            tvCloud = binding.tvCloud;
            ivCloudHint = binding.ivCloudHint;
            llShare = binding.llShare;
            ivShare = binding.ivShare;
            tvShare = binding.tvShare;
            llVideoBack = binding.llVideoBack;
            ivVideoBack = binding.ivVideoBack;
            tvVideoBack = binding.tvVideoBack;
            llSetting = binding.llSetting;
            ivSetting = binding.ivSetting;
            tvSetting = binding.tvSetting;
        }
    }

    /**
     * container is emptied and refilled with a new NativeAdView on every bind.
     */
    static class ADViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;

        public ADViewHolder(ItemListAdGroupBinding binding) {
            super(binding.getRoot());

            container = binding.flRoot;
        }
    }

    /**
     * Called from each ad bind; the callbacks read and change the shared devices list, and only
     * the impression and close callbacks do more than log.
     */
    private void setNativeEvent(NativeAd nativeAd) {
        // 必选设置，以下回调为广告关键状态回调，请按需关注需要的回调
        nativeAd.setNativeEventListener(new NativeEventListener() {

            @Override
            public void onAdImpressed(NativeAdView adView) {
                // Each impression sends one report through the ZtAppSdk ad manager, carrying
                // LocalUserInfoUtil.getPhone(), an app code from UtilTool, the device brand, the
                // constant 3 and today's date as a YYYYMMDD string; success and failure are only
                // logged and nothing is retried.
                ZtLog.getInstance().e(TAG, "广告展示成功");
                // 上报广告展示
                ZtAppSdk.getInstance().getAdManager().adReport(
                        "https://log.adreport.example",
                        LocalUserInfoUtil.getPhone(),
                        UtilTool.getAdReportAppCode("aikanyunpro_hongjing"),
                        "1.7.0.2",
                        "mediatom",
                        SystemUtil.INSTANCE.getDeviceBrand(),
                        3,
                        TimeUtil.getTodayStringOfYYYYMMDD(),
                        new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                ZtLog.getInstance().e(TAG, "埋点上报信息流成功");
                            }

                            @Override
                            public void onError(int code, String error) {
                                ZtLog.getInstance().e(TAG, "埋点上报信息流失败 code = " + code + ", error = " + error);
                            }
                        }
                );
            }

            @Override
            public void onAdClicked(NativeAdView adView) {
                ZtLog.getInstance().e(TAG, "广告被点击");
            }

            // Removes the first NativeAd in the list, which is not checked to be the ad that sent
            // this callback, then destroys it and redraws all rows; if the list holds no ad,
            // nothing happens.
            @Override
            public void onAdClose(NativeAdView adView) {
                // 因为是Feed流广告，需要关闭一个view，所以如果广告view存在广告素材对象，请手动销毁
                // 此处遍历并删除现有关闭的广告素材对象
                ZtLog.getInstance().e(TAG, "广告被关闭");
                int adPosition = -1;
                for (int i=0; i<devices.size(); i++) {
                    if (devices.get(i) instanceof NativeAd) {
                        adPosition = i;
                        break;
                    }
                }

                if (adPosition != -1) {
                    NativeAd nativeAd = (NativeAd)devices.remove(adPosition);
                    nativeAd.destroy();
                    notifyDataSetChanged();
                }
            }
            // The video and failure callbacks below only log; a render failure leaves the ad row
            // in the list.
            @Override
            public void onAdVideoStart(NativeAdView adView) {
                ZtLog.getInstance().e(TAG, "视频播放开始");
            }

            @Override
            public void onAdVideoEnd(NativeAdView adView) {
                ZtLog.getInstance().e(TAG, "视频播放结束");
            }

            @Override
            public void onAdVideoProgress(NativeAdView adView, long progress) {
                ZtLog.getInstance().e(TAG, "视频播放进度 progress = " + progress);
            }

            @Override
            public void onAdFailed(NativeAdView adView, YdError error) {
                ZtLog.getInstance().e(TAG, "广告渲染异常 error = " + error);
            }

        });
    }

}
