/*
 * Shows what the cloud knows about a scanned or typed device ID and sends the user on to the right
 * setup screen. initData reads the ID and where it came from. initViews either asks the cloud
 * about the ID through deviceIsWarehousing or posts an error code to mHandler. The cloud reply
 * fills the shared fields isFlag, ddnsHost, deviceModelName, cameraType and bindUserId.
 * getCurrentVoice then probes the device over its DDNS host, sets ddnsStatus and posts code 0 to
 * draw the page or code 5 to go on, so every field must be set before a code is posted. mHandler
 * reads those fields to draw the status and choose the next screen, and an EventBus event with tag
 * 2 closes the page.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityScanningdeviceBinding;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.syrano.library_play_sd_cloud_call_message.util.WifiUtils;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The page's click handler lives on the activity itself; onClick tells the views apart by their
 * id.
 */
public class ScanningDeviceActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Inflated in initViews before any message is posted, so the handler cases can use it without
     * a null check.
     */
    private ActivityScanningdeviceBinding binding;
    private static final String TAG = "ScanningDeviceActivity";

    /**
     * 设备ID
     */
    private String deviceId = "";
    //设备ID来源。1为扫码，2为手动输入
    private int deviceIdFrom = 0;
    //跳转国内外版本标识
    private int wifiDeviceType = 0;
    //DDNS
    private String ddnsHost;
    //判断是否存储
    private boolean isFlag = false;
    //绑定者ID
    private String bindUserId;
    //提示信息
    private String message;
    //设备型号
    private String deviceModelName = "";
    //设备类型 1 4G,2 国内wifi设备,3 国际wifi设备,5 有线网络
    private int cameraType = 1;

    /**
     * Reads the intent extras that initViews then checks; deviceIdFrom falls back to 0 when the
     * extra is missing.
     */
    @Override
    protected void initData() {
        deviceIdFrom = getIntent().getIntExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", 0);
        // getStringExtra gives null when the extra is absent, and initViews calls length() on it,
        // so callers must always supply this extra.
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        Log.d(TAG, "initData: "+deviceId);
    }


    @Override
    protected void initViews() {
        // Inflating before the length check matters, because the error codes posted below are
        // handled later on the main looper and they touch binding.
        binding = ActivityScanningdeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.tvTitle.setText(getString(R.string.device_details));
        // Only IDs of 15 or 17 characters are sent to the cloud. For example, a 12-character ID
        // posts code 1 if it was scanned (from 1) or code 2 if it was typed (from 2). Any other
        // source value posts nothing, and the layout keeps its defaults.
        if (deviceId.length() == 15 || deviceId.length() == 17){
            //设备查询云端
            deviceIsWarehousing();
        }else{
            if (deviceIdFrom == 1) mHandler.sendEmptyMessage(1);
            if (deviceIdFrom == 2) mHandler.sendEmptyMessage(2);
        }

        // WifiUtils is set up here because the Wi-Fi path of code 5 later asks it whether Wi-Fi is
        // on.
        WifiUtils.getInstance().init(this);

    }

    @Override
    protected void initEvents() {
        // Debouncing drops quick repeat taps, so one press of Next can't start the probe or launch
        // a screen twice.
        ClickUtils.applySingleDebouncing(binding.titleView.ivBack, this::onClick);
        ClickUtils.applySingleDebouncing(binding.btnNext, this::onClick);
        ClickUtils.applySingleDebouncing(binding.tvNotHeard, this::onClick);
        // Pairs with the unregister in onDestroy; Event receives the posts while the page is
        // alive.
        EventBus.getDefault().register(this);
    }


    //是否重试
    private boolean isRetry;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * SDK callbacks can post codes from any thread and the UI work runs there. Codes: 0 draws the
     * device result, 1 and 2 show invalid-ID errors, 3 and 4 show the lookup message, 5 acts on
     * Next.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // First picks the network text and wifiDeviceType from cameraType: 1 for types 2
                // and 5, 2 for type 3, 3 for type 4. Type 1 leaves wifiDeviceType unchanged. Then
                // the DDNS and bind checks below may replace the hints and disable Next.
                case 0://设备查询result
                    if (cameraType == 1){
                        binding.tvScanningDistribution.setText(getString(R.string.app_optocloud_distribution_network_4g));
                        binding.tvScanningDistribution.setVisibility(View.VISIBLE);
                        binding.tvHint.setVisibility(View.GONE);
                        binding.tvNotHeard.setVisibility(View.GONE);
                    }else if(cameraType == 2){
                        //国内
                        binding.tvScanningDistribution.setText(getString(R.string.app_optocloud_distribution_network_wifi));
                        binding.tvScanningDistribution.setVisibility(View.VISIBLE);
                        binding.tvHint.setVisibility(View.GONE);
                        binding.tvNotHeard.setVisibility(View.GONE);
                        wifiDeviceType = 1;
                    }else if(cameraType == 3){
                        binding.tvScanningDistribution.setText(getString(R.string.app_optocloud_distribution_network_wifi));
                        binding.tvScanningDistribution.setVisibility(View.VISIBLE);
                        wifiDeviceType = 2;
                        binding.tvHint.setVisibility(View.VISIBLE);
                        binding.tvNotHeard.setVisibility(View.VISIBLE);
                    }else if(cameraType == 4){
                        binding.tvScanningDistribution.setText(getString(R.string.app_optocloud_distribution_network_wifi));
                        binding.tvScanningDistribution.setVisibility(View.VISIBLE);
                        wifiDeviceType = 3;
                        binding.tvHint.setVisibility(View.VISIBLE);
                        binding.tvNotHeard.setVisibility(View.VISIBLE);
                    }else if (cameraType == 5){
                        binding.tvScanningDistribution.setText(getString(R.string.app_optocloud_distribution_network_reticle));
                        binding.tvScanningDistribution.setVisibility(View.VISIBLE);
                        wifiDeviceType = 1;
                        binding.tvHint.setVisibility(View.GONE);
                        binding.tvNotHeard.setVisibility(View.GONE);
                    }
                    binding.tvDeviceId.setText(getString(R.string.app_optocloud_device_Id).concat("：").concat(String.valueOf(deviceId)));
                    binding.tvDeviceModel.setText(getString(R.string.app_optocloud_equipment_model).concat("：").concat(String.valueOf(deviceModelName)));
                    // Only type 3 devices (wifiDeviceType 2) get the voice-prompt label on the
                    // button; the others get the generic next label.
                    if (wifiDeviceType == 2) {
                        binding.btnNext.setText(getString(R.string.app_optocloud_distribution_hint_voice));
                    } else {
                        binding.btnNext.setText(getString(R.string.app_optocloud_config_reset_go_next));
                    }
                    //DDnS状态异常,成功
                    if (ddnsStatus == 0){
                        if (cameraType == 1){
                            binding.tvHint.setVisibility(View.GONE);
                            binding.tvNotHeard.setVisibility(View.GONE);
                            binding.tvHintStatusError.setVisibility(View.VISIBLE);
                            // setClickable(false) stops the debounced listener from firing, and
                            // the grey background shows the button as disabled.
                            binding.btnNext.setClickable(false);
                            binding.btnNext.setBackgroundResource(R.drawable.img_bg_btn_unclicked);
                            binding.tvHintStatusError.setText(getString(R.string.app_optocloud_distribution_network_device_offline));
                            binding.tvHintStatusError.setTextColor(getColor(R.color.app_optocloud_red));
                            binding.tvHintStatusError.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_status_error,0,0,0);
                        }
                        return;
                    }
                    //如果bindUserId不为null 说明已经被绑定
                    if (bindUserId != null){//DDNS STATUS = 1
                        binding.tvHint.setVisibility(View.GONE);
                        binding.tvNotHeard.setVisibility(View.GONE);
                        binding.tvHintStatusError.setVisibility(View.VISIBLE);
                        binding.btnNext.setClickable(false);
                        binding.btnNext.setBackgroundResource(R.drawable.img_bg_btn_unclicked);
                        if (bindUserId.equals(LocalUserInfoUtil.getUserId())){
                            binding.tvHintStatusError.setText(getString(R.string.app_optocloud_status_self_hint));
                            binding.tvHintStatusError.setTextColor(getColor(R.color.app_optocloud_blue_3D));
                            binding.tvHintStatusError.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_status_owen,0,0,0);
                        }else {
                            binding.tvHintStatusError.setText(getString(R.string.app_optocloud_status_error_hint));
                            binding.tvHintStatusError.setTextColor(getColor(R.color.app_optocloud_red));
                            binding.tvHintStatusError.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_status_error,0,0,0);
                        }
                    }else{
                        //没有绑定
                        if (cameraType == 1  || cameraType == 5){
                            return;
                        }
                        binding.tvHint.setVisibility(View.GONE);
                        binding.tvNotHeard.setVisibility(View.GONE);
                        binding.tvHintStatusError.setVisibility(View.VISIBLE);
                        binding.btnNext.setClickable(false);
                        binding.btnNext.setBackgroundResource(R.drawable.img_bg_btn_unclicked);
                        binding.tvHintStatusError.setText(getString(R.string.app_optocloud_status_error_hint));
                        binding.tvHintStatusError.setTextColor(getColor(R.color.app_optocloud_red));
                        binding.tvHintStatusError.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_status_error,0,0,0);
                    }
                    break;
                // Invalid scanned code. Setting isRetry makes Next simply close the page.
                case 1://二维码
                    binding.tvScanningDistribution.setVisibility(View.INVISIBLE);
                    binding.tvDeviceModel.setText(getString(R.string.binding_qr_code_invalid_hint));
                    binding.ivDeviceLogo.setImageResource(R.mipmap.iv_invalide_uid);
                    isRetry = true;
                    //点击关闭返回
                    binding.btnNext.setText(getString(R.string.app_optocloud_retry));
                    break;
                // Same treatment as code 1, with the hint for a typed ID in the wrong format.
                case 2://云视通号格式错误
                    binding.tvScanningDistribution.setVisibility(View.INVISIBLE);
                    binding.tvDeviceModel.setText(getString(R.string.binding_input_invalid_hint));
                    binding.ivDeviceLogo.setImageResource(R.mipmap.iv_invalide_uid);
                    isRetry = true;
                    //点击关闭返回
                    binding.btnNext.setText(getString(R.string.app_optocloud_retry));
                    break;
                // Shows the message field, so deviceIsWarehousing must assign message before
                // posting; it holds either the not-stored text or the processError result.
                case 3://设备查询result
                case 4://设备查询异常
                    binding.tvScanningDistribution.setVisibility(View.INVISIBLE);
                    binding.tvDeviceModel.setText(message);
                    binding.tvDeviceId.setText(("UID").concat("：").concat(String.valueOf(deviceId)));
                    binding.ivDeviceLogo.setImageResource(R.mipmap.iv_invalide_uid);
                    isRetry = true;
                    //点击关闭返回
                    binding.btnNext.setText(getString(R.string.app_optocloud_retry));
                    break;
                // Posted after a fresh probe started by Next, so ddnsStatus reflects the device's
                // current reachability.
                case 5://下一步
                    //4g -  直接跳转
                    if (cameraType == 1){
                        if(ddnsStatus == 0){
                            showToast(getString(R.string.app_optocloud_distribution_network_device_offline));
                            return;
                        }
                        startActivity(new Intent(ScanningDeviceActivity.this, BindingDeviceActivity.class)
                                .putExtra("INTENT_KEY_DEVICE_ID", deviceId)
                                .putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName)
                                .putExtra("INTENT_KEY_DEVICE_NEED_BIND", true));
                    }else if (cameraType == 5){// 有线网络
                        // A wired device that is offline goes to the wired failure screen, with
                        // the host, the type and the ID source. When reachable it goes to binding
                        // like 4G.
                        if(ddnsStatus == 0){
                            startActivity(new Intent(ScanningDeviceActivity.this, WiredConnectionFailedActivity.class)
                                    .putExtra("INTENT_KEY_DEVICE_ID", deviceId)
                                    .putExtra("INTENT_KEY_DDNS_HOST", ddnsHost)
                                    .putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName)
                                    .putExtra("INTENT_KEY_DEVICE_NEED_SCANNING", true)
                                    .putExtra("INTENT_KEY_WIFI_DEVICE_TYPE", wifiDeviceType)
                                    .putExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", deviceIdFrom));
                        }else {
                            startActivity(new Intent(ScanningDeviceActivity.this, BindingDeviceActivity.class)
                                    .putExtra("INTENT_KEY_DEVICE_ID", deviceId)
                                    .putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName)
                                    .putExtra("INTENT_KEY_DEVICE_NEED_BIND", true));
                        }
                    }else{
                        // A Wi-Fi device that is offline needs Wi-Fi on, then location services
                        // on, then fine-location permission before the Wi-Fi selection screen.
                        // Each failed check shows a dialog and stops, so the user must tap Next
                        // again after fixing it.
                        if (ddnsStatus == 0){// wifi 设备连接不上
                            if (!WifiUtils.getInstance().isWifiEnable()) {
                                showCommonDialog(1);//wifi未打开
                                return;
                            }
                            if (!WifiUtils.isOpenGps(ScanningDeviceActivity.this)) {
                                showCommonDialog(2);//未打开GPS
                                return;
                            }
                            // XXPermissions requests fine location through PermissionInterceptor,
                            // and the screen opens only from onGranted.
                            XXPermissions.with(ScanningDeviceActivity.this).permission("android.permission.ACCESS_FINE_LOCATION").interceptor(new PermissionInterceptor())
                                    .from(1000).request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // all is false when only part of the request was
                                            // granted; nothing opens then.
                                            if (!all) return;
                                            startActivity(new Intent(ScanningDeviceActivity.this, SelectWiFiActivity.class)
                                                    .putExtra("INTENT_KEY_DEVICE_ID", deviceId)
                                                    .putExtra("INTENT_KEY_DDNS_HOST", ddnsHost)
                                                    .putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName)
                                                    .putExtra("INTENT_KEY_DEVICE_NEED_SCANNING", true)
                                                    .putExtra("INTENT_KEY_WIFI_DEVICE_TYPE", wifiDeviceType)
                                                    .putExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", deviceIdFrom));
                                        }
                                    });
                        }else {
                            //已被绑定
                            if (bindUserId != null && bindUserId.equals(LocalUserInfoUtil.getUserId())){
                                // The null check comes before equals, so a reachable but unowned
                                // Wi-Fi device falls to the generic error toast.
                                showToast(getString(R.string.app_optocloud_status_self_hint));
                            }else {
                                showToast(getString(R.string.app_optocloud_status_error_hint));
                            }
                        }
                    }
                default:
            }
        }
    };


    /**
     * 通用弹窗
     */
    private CommonDialog commonDialog;

    // type 1 wifi未打开 2 定位未打开
    private void showCommonDialog(int type) {
        // Showing a dialog on a destroyed activity's window fails, and this can be reached from a
        // posted message after the page is gone.
        if (isDestroyed()) return;
        // One dialog is built and reused. Its text and listener are reset on every call, so
        // switching between the Wi-Fi and location cases shows the right content.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(ScanningDeviceActivity.this);
        }
        commonDialog.setDialogBtnText(
                getString(R.string.common_permission_denied),
                getString(R.string.sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        if (type == 1) {
            commonDialog.setDescText(getString(R.string.app_optocloud_distribution_network_open_wifi));
        } else {
            commonDialog.setDescText(getString(R.string.app_optocloud_distribution_network_open_location));
        }
        // The listener captures this call's type. The right button opens settings without
        // dismissing, so the dialog is still there when the user comes back.
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }
            @Override
            public void onRightButtonClick() {
                if (type == 1) {
                    Intent intent = new Intent();
                    // Opens the system Wi-Fi picker so the user can turn Wi-Fi on.
                    intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location settings for turning GPS on.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

        });
        commonDialog.show();
    }


    @Override
    public void onClick(View v) {
        // Back just closes the page without any cloud or device call.
        if (v.getId() == R.id.iv_back) {// 返回箭头
            finish();
        } else if (v.getId() == R.id.btn_next) {//下一步
            // isRetry is set by error codes 1 to 4, so Next then acts as a close button.
            if (isRetry) {// 点关闭返回
                finish();
                return;
            }
            // isFlag stays false unless the cloud found the device, and then Next closes the page.
            // Otherwise Next probes the device again with isNext true, so code 5 decides on live
            // status rather than what code 0 saw.
            if (!isFlag){
                finish();
                return;
            }
            //获取当前音量
            getCurrentVoice(true);
        }else if(v.getId() == R.id.tv_not_heard){
            // Logged at error level so the jump to the reset hint page appears in the SDK log.
            ZtLog.getInstance().e(TAG, "未听到提示 --> 跳转 重置提示页");
            startActivity(new Intent(this, BindingHint1Activity.class)
                    .putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName));
        }
    }

    /**
     * 设备信息
     */
    void deviceIsWarehousing() {
        // The loading indicator is dismissed in both callbacks below.
        showLoading();
        // The cloud lookup reports whether the device is stored and gives its DDNS host, model,
        // camera type and owner.
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceIsWarehousing(deviceId,new IDeviceIsWarehousingModelCallback(){
            @Override
            public void onSuccess(GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel data) {
                ZtLog.getInstance().e(TAG, "deviceIsWarehousing " + data);
                dismissLoading();
                // Each field is overwritten only when the reply has it, so missing values keep
                // their defaults: cameraType 1 and an empty model.
                isFlag = data.isFlag();
                if (data.getDdnsHost() != null) ddnsHost = data.getDdnsHost();
                if (data.getModelName() != null) deviceModelName = data.getModelName();
                // cameraType comes back as text; for example "3" becomes 3, while a non-numeric
                // value throws inside this callback.
                if (data.getCameraType() != null) cameraType = Integer.parseInt(data.getCameraType());
                if (data.getBindUserId() != null) bindUserId = data.getBindUserId();
                // A stored device gets its model image, loaded with both caches skipped so it is
                // fetched again each time. It is then probed with isNext false, which ends in code
                // 0.
                if (isFlag) {
                    //获取图片
                    Glide.with(getApplicationContext()).load(UtilTool.getResource(deviceModelName)).error(R.mipmap.iv_image_device).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivDeviceLogo);
                    //调用音量获取
                    getCurrentVoice(false);

                } else {
                    //设备未存储
                    message = getString(R.string.app_optocloud_distribution_network_not_stored);
                    // Not stored: the message is set first because code 3 reads it from the field.
                    mHandler.sendEmptyMessage(3);
                }

            }

            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                // message is built from the SDK error code and text before code 3 is posted.
                message = processError(errorCode, error);
                mHandler.sendEmptyMessage(3);
            }
        });
    }


    /***
     * 获取当前的音量判断wifi 设备当前状态
     */
    //DDNS 状态 0 连接不上，1 连接上了
    private int ddnsStatus = 0;

    /**
     * Uses the camera volume request only as a reachability test: success sets ddnsStatus to 1 and
     * any error sets it to 0. isNext picks code 5, acting on Next, or code 0, drawing the page.
     */
    private void getCurrentVoice(boolean isNext) {
        // With no DDNS host the device is treated as unreachable and the same code is posted.
        if (TextUtils.isEmpty(ddnsHost)) {
            ddnsStatus = 0;
            mHandler.sendEmptyMessage(isNext ? 5 : 0);
            return;
        }
        // The callbacks post to mHandler instead of touching views, so UI changes run on the
        // handler's thread whichever thread the SDK replies on.
        ZtAppSdk.getInstance().getDeviceControlManager().getCameraVolume(ddnsHost, deviceId, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // ddnsStatus is set before posting because the handler reads it when the message
                // runs.
                ddnsStatus = 1;
                if (isNext) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                ddnsStatus = 0;
                if (isNext) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * The page uses no presenter; all its logic sits in the activity and the handler.
     */
    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }


    /**
     * Left empty, so the page does nothing of its own to the status bar.
     */
    @Override
    protected void initStatusBar() { }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initEvents, so events are no longer delivered to a destroyed
        // page.
        EventBus.getDefault().unregister(this);
    }

    /*******************************************************EventBus********************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Delivered on the main thread. Tag 2 closes this page and all other tags are ignored.
        if (event.getTag() == 2) finish();
    }

}
