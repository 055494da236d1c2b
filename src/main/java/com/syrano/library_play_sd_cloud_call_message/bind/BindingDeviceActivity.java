/*
 * Shows the result of binding a camera to the user's account and completes setup. initData reads
 * the device id, model name and bind flag from the Intent. initViews either calls the SDK's
 * bindDevice or, for devices that need no app binding, goes straight to bindDeviceSuccess with the
 * name and host from the Intent. bindDeviceSuccess posts to mHandler, whose callback switches the
 * screen to its success or failure state. It also pushes the time-zone offset, fetches and stores
 * the capability set, and configures low-power devices. After success the Done button renames the
 * device and may open the cloud package page; after failure it closes the screen.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.callback.ICloudStatusCallback;
import com.pelvatix.library_core.callback.IDeviceCapabilityCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.Capability;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;
import com.pelvatix.library_core.platform.bean.response.cloud.CloudStatusModel;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityBindingdeviceBinding;
import com.syrano.library_play_sd_cloud_call_message.util.ErrorCodeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class BindingDeviceActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = BindingDeviceActivity.class.getSimpleName();

    /**
     * Created in initViews, so every method that touches views needs initViews to have run first.
     */
    private ActivityBindingdeviceBinding binding;

    /**
     * Filled from the Intent in initData and used as the uid for every SDK call, the LitePal
     * lookup and the posted MessageEvents.
     */
    String deviceId = "";
    String deviceModelName = "";
    /**
     * Read with default true, so a missing extra makes this activity perform the bind itself.
     */
    boolean isNeedAppBind = true;//设备是否需要app绑定
    /**
     * Prefilled into the nickname field; it comes from the Intent when no app bind is needed,
     * otherwise from the bind response.
     */
    private String defaultName = "";
    /**
     * Also replaced by the bind response's WAN ip; the time-offset, battery-mode and dormancy
     * calls all target it.
     */
    private String ddnsHost = "";//通信ip，用于透传属性

    /**
     * Status text shown by bindSuccess or bindFailure; it is set before the handler message is
     * sent, so the callback reads the current value.
     */
    private String msg;
    /**
     * Decides what btnBindStatus does: when true it renames the device and then finishes, when
     * false it only finishes.
     */
    private boolean isBindSuccess = false;//是否绑定成功 false（失败），true（成功）
    private boolean isOpenCloud = true;//是否开通云服务 false（未开通），true（开通）,默认true,修改设备名称成功后使用
    private String nickname;//修改后的设备名称，用于修改设备名称
    /**
     * Empty until the capability callback fills in the uid, model and capability set;
     * getCloudStatus and the cloud buttons read it from there.
     */
    private GetDeviceListRes.CameraModel mCameraModel;


    @Override
    protected void initData() {
        // Created before initViews starts any bind, so the later callbacks always have an object
        // to fill.
        mCameraModel = new GetDeviceListRes.CameraModel();
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");
        isNeedAppBind = getIntent().getBooleanExtra("INTENT_KEY_DEVICE_NEED_BIND", true);
        // Without app binding no bind response arrives, so the default name and host must come
        // from the Intent.
        if (!isNeedAppBind) {
            defaultName = getIntent().getStringExtra("INTENT_KEY_DEVICE_DEFAULT_NAME");
            ddnsHost = getIntent().getStringExtra("INTENT_KEY_DDNS_HOST");
        }

    }

    @Override
    protected void initViews() {
        binding = ActivityBindingdeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_binding_status));

        // Loads the model's picture from UtilTool.getResource and skips both the memory and disk
        // caches, so each visit reloads it.
        Glide.with(this).load(UtilTool.getResource(deviceModelName))
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivBindLogo);
        // Picks the flow: a network bind with its own success and failure callbacks, or direct
        // success handling for a device that is already bound.
        if (isNeedAppBind) {
            startBindDevice();
        } else {
            bindDeviceSuccess();
        }
    }

    @Override
    protected void initEvents() {
        // Single debouncing ignores quick repeat taps, so one burst of taps cannot start two
        // renames or open two pages.
        ClickUtils.applySingleDebouncing(binding.titleView.ivBack,this);
        ClickUtils.applySingleDebouncing(binding.btnBindStatus,this);
        ClickUtils.applySingleDebouncing(binding.rlBtnCloudFree,this);
        ClickUtils.applySingleDebouncing(binding.rlBtnCloudOpen,this);

        // The checkbox only updates isOpenCloud, which is read after a successful rename to decide
        // whether to open the cloud page.
        binding.cbOpenCloud.setOnCheckedChangeListener((buttonView, isChecked) -> isOpenCloud = isChecked);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_bind_status){
            //绑定失败/成功，重试/完成
            if (isBindSuccess) {
                // Success state: Done validates and saves the nickname, and the screen finishes
                // only after the server accepts it.
                updateDeviceName();
            } else {
                // Failure state: the retry button simply closes this screen.
                finish();
            }
        } else if (id == R.id.rl_btn_cloud_free || id == R.id.rl_btn_cloud_open) {
            // Tests a fixed literal; because it contains "aikanyun", this branch runs. The upgrade
            // variant adds record type and policy to the package-order URL. For a stored region
            // code other than 86 (86 is also the default) the URL is empty.
            if ("aikanyunpro_hongjing".contains("aikanyun")) {
                Intent intent = new Intent(BindingDeviceActivity.this, CloudWebViewActivity.class);
                intent.putExtra("INTENT_WEB_URL", CameraModelHelp.isCloudPackageCanUpgrade(mCameraModel) ? (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ? "https://app.videostore.example/storage/#/packageOrder?focus=" + mCameraModel.getUid() + "&recordType=" + mCameraModel.getCloudRecordType() + "&policy=" + mCameraModel.getCloudPolicy() + "&token=" + LocalUserInfoUtil.getToken() : "") : (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ? "https://app.videostore.example/storage/#/packageOrder?focus=" + mCameraModel.getUid() + "&token=" + LocalUserInfoUtil.getToken() : ""));
                startActivity(intent);
            }
            // Selected by the same kind of literal test, this branch builds a package page URL
            // from the uid and token.
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                Intent intent = new Intent(BindingDeviceActivity.this, CloudWebViewActivity.class);
                SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
                String url = "https://app.videostore.example/storage" + "/#/package?focus=" + mCameraModel.getUid() + "&token=" + LocalUserInfoUtil.getToken();
                intent.putExtra("INTENT_WEB_URL", url);
                startActivity(intent);
            }
            // The screen closes after either cloud button, whether or not a page was started.
            finish();
        }
    }
    //绑定成功
    void bindSuccess() {

        // Success state. Posts MessageEvent type 2, with the device id as its remark, to EventBus
        // subscribers. It then shows the nickname field, refreshes the token and fills in the
        // cloud hint.
        MessageEvent refreshMessageEvent = new MessageEvent(2, "");
        refreshMessageEvent.setRemark(deviceId);
        EventBus.getDefault().post(refreshMessageEvent);

        ZtLog.getInstance().e(TAG, "bindSuccess: " + refreshMessageEvent);

        // Replaces the text set in bindDeviceSuccess before tvBindStatus shows it.
        msg = getString(R.string.app_optocloud_binding_success_tips);
        binding.etNickname.setVisibility(View.VISIBLE);
        refreshToken();
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            binding.cvCloudHint.setVisibility(View.VISIBLE);
            String str1 = getString(R.string.device_bind_cloud_hint_1);
            String str2 = getString(R.string.device_bind_cloud_hint_2);
            SpannableString spannableString = new SpannableString(str1);
            // str2 must occur inside str1. For example, at index 5 with length 4 the red span
            // covers characters 5 to 8. If str2 is absent, startIndex is -1 and setSpan throws.
            int startIndex = str1.indexOf(str2);
            int endIndex = startIndex + str2.length();
            int redColor = getColor(R.color.text_red);
            spannableString.setSpan(new ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCloudHint.setText(spannableString);
            // Checks the box so that isOpenCloud is true when the rename step runs.
            binding.cbOpenCloud.setChecked(true);
        }
        binding.btnBindStatus.setText(getString(R.string.app_optocloud_done));
        binding.tvBindStatus.setText(msg);
        binding.ivBindStatus.setImageResource(R.drawable.app_optocloud_img_binding_successd);
        // Set last, so the button switches to rename mode only after the success UI is in place.
        isBindSuccess = true;
    }

    /**
     * Asks the cloud manager for the device's cloud status and shows the matching button; on error
     * it passes 1, which shows neither button.
     */
    private void getCloudStatus(GetDeviceListRes.CameraModel cameraModel) {
        ZtAppSdk.getInstance().getCloudManager().getCloudStatus(cameraModel.getUid(), new ICloudStatusCallback() {
            @Override
            public void onSuccess(CloudStatusModel cloudStatusModel) {
                updateUi(cloudStatusModel.getCloudStatus());
            }

            @Override
            public void onError(int i, String s) {
                updateUi(1);
            }
        });
    }

    private void updateUi(int cloudStatus) {
        // Only 0 shows rlBtnCloudFree and only 2 shows rlBtnCloudOpen; any other value, including
        // the 1 used on error, leaves both hidden.
        switch (cloudStatus) {
            case 0:
                binding.rlBtnCloudFree.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.rlBtnCloudOpen.setVisibility(View.VISIBLE);
                break;
        }
    }

    //刷新token
    private void refreshToken() {
        // Refreshes the login token. It copies the returned advert status, policies and
        // registration time into BaseApplication and the config flags into SPStaticUtils; an error
        // is silently ignored.
        ZtAppSdk.getInstance().getUserManager().refreshToken(new IRefreshTokenCallback() {
            @Override
            public void onSuccess(RefreshTokenRes.RefreshTokenModel refreshTokenModel) {
                BaseApplication.mInstance.setAdvertStatus(refreshTokenModel.getAdvertStatus());
                BaseApplication.mInstance.setAdvertPolicies(refreshTokenModel.getAdvertPolicy());
                BaseApplication.mInstance.setRegTime(refreshTokenModel.getRegTime());
                if ("aikanyunpro_hongjing".contains("aikanyun")) {
                    // A null config stores false; the literal test picks the cloud-ad key because
                    // the literal contains "aikanyun".
                    SPStaticUtils.put("SP_KEY_CLOUD_AD", refreshTokenModel.getConfig() != null && refreshTokenModel.getConfig().getCloudGuide() == 1);
                } else {
                    SPStaticUtils.put("SP_KEY_EYE_CARE", refreshTokenModel.getConfig() != null && refreshTokenModel.getConfig().getEyeCare() == 1);
                }
                //是否开启高速录像
                SPStaticUtils.put("SP_KEY_CLOUD_RECORD_SPEED", refreshTokenModel.getConfig() != null && refreshTokenModel.getConfig().getCloudRecordSpeed() == 1);
                // The ad-block flags are written only when a config exists; otherwise their
                // previously stored values stay.
                if (refreshTokenModel.getConfig() != null) {
                    //是否关闭所有广告
                    SPStaticUtils.put("SP_IS_CLOSE_ALL_AD", refreshTokenModel.getConfig().getAdvertBlack());
                    //是否关闭插屏广告
                    SPStaticUtils.put("SP_IS_CLOSE_CP_AD", refreshTokenModel.getConfig().getInterstitialBlack());
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    //绑定失败
    void bindFailure() {
        // Failure state: hides the nickname field and shows msg, which startBindDevice set from
        // the error code.
        binding.etNickname.setVisibility(View.GONE);
        binding.btnBindStatus.setText(getString(R.string.rebinding_device));
        binding.tvBindStatus.setText(msg);
        binding.ivBindStatus.setImageResource(R.drawable.app_optocloud_img_binding_failed);
        // Keeps the button in close mode.
        isBindSuccess = false;
    }

    private void startBindDevice() {
        // Binds deviceId to the account. On success it takes the server's default name and WAN ip,
        // which the later device calls then target.
        ZtAppSdk.getInstance().getDeviceManagerManager().bindDevice(deviceId, new IBindDeviceCallback() {
            @Override
            public void onSuccess(BindDeviceRes.DeviceBindInfo deviceBindInfo) {
                defaultName = deviceBindInfo.getDefaultName();
                ddnsHost = deviceBindInfo.getWanip();
                bindDeviceSuccess();
            }

            @Override
            public void onError(int i, String s) {
                // Maps the SDK error code and text to a display string before the handler message
                // reads it.
                msg = ErrorCodeUtil.getErrorString(i, s);
                // A message with what 0 reaches mHandler's default branch and shows the failure
                // state.
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void initStatusBar() {
    }

    /**
     * Routes bind results to the UI: what 1 shows success and anything else shows failure. The
     * Handler uses the looper of the thread that builds the activity. Returning false lets the
     * Handler's own handleMessage run as well, and that method is not overridden.
     */
    private final Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case 1:
                bindSuccess();
                break;
            default:
                bindFailure();
                break;
        }
        return false;
    });

    /**
     * Shared success path for both flows; it needs deviceId, defaultName and ddnsHost to be set
     * already. It fills in the nickname, queues the success UI, then sends the time offset and
     * requests the capability set, whose callback runs independently.
     */
    private void bindDeviceSuccess(){
        msg = getString(R.string.app_optocloud_binding_succeeded);
        binding.etNickname.setText(defaultName);
        // Queued rather than called directly, so bindSuccess runs on mHandler's looper thread.
        mHandler.sendEmptyMessage(1);
        setTimeOffset(ddnsHost);
        //获取并保存能力集
        ZtAppSdk.getInstance().getDeviceManagerManager().getCapabilitySet(deviceId, new IDeviceCapabilityCallback() {
            @Override
            public void onSuccess(DeviceCapabilitySet deviceCapabilitySetRes) {
                // A null result or null capability list skips everything below, including the
                // LitePal save.
                if (deviceCapabilitySetRes != null && deviceCapabilitySetRes.getCap() != null) {
                    mCameraModel.setUid(deviceId);
                    mCameraModel.setModel(deviceModelName);
                    mCameraModel.setDeviceCapabilitySet(deviceCapabilitySetRes);
                    // Cloud status is fetched only when the shiyun literal test passes and the
                    // capability set reports cloud storage.
                    if ("aikanyunpro_hongjing".contains("shiyun") && CameraModelHelp.isSupportCloudStorage(mCameraModel)) {
                        getCloudStatus(mCameraModel);
                    }

                    // 低功耗设备 进行绑定提示
                    binding.clBindElectricTips.setVisibility(CameraModelHelp.isLowPowerConsumption(mCameraModel) ? View.VISIBLE : View.GONE);
                    // This model is left out of the battery-mode and dormancy setup even when it
                    // is low power.
                    if (("C361C2L_CV0ZB").equals(deviceModelName)) {
                        ZtLog.getInstance().e(TAG, "C361C2L_CV0ZB设备,无需修改电量模式");
                    } else
                        // 若为低功耗设备 进行低功耗设备的绑定操作
                        if (CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
                            // A low-power device gets battery mode 1 and a dormancy timeout of 10
                            // sent through ddnsHost; both calls only log their outcome.
                            ZtLog.getInstance().e(TAG, "低功耗设备绑定");
                            // 设置 电量模式
                            ZtAppSdk.getInstance().getDeviceControlManager().setBatteryModel(ddnsHost,
                                    deviceId,
                                    1,
                                    new IResultCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ZtLog.getInstance().e(TAG, "透传 设备电量模式 成功");
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            ZtLog.getInstance().e(TAG, "透传设备电量模式 code = " + i + ", error = " + s);
                                        }
                                    });
                            // 设置休眠时长
                            ZtAppSdk.getInstance().getDeviceControlManager().setDevDormancyTimeout(ddnsHost,
                                    deviceId,
                                    10,
                                    new IResultCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ZtLog.getInstance().e(TAG, "透传 录像时长 成功");
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            ZtLog.getInstance().e(TAG, "透传 录像时长 code = " + i + ", error = " + s);
                                        }
                                    });
                        } else {
                            ZtLog.getInstance().e(TAG, "非低功耗设备绑定");
                        }
                    // Upserts the stored capability: it reuses the first row with this uid or
                    // creates one keyed "firstInit", then overwrites its JSON with the raw
                    // capability set and saves it.
                    Capability mCapability = LitePal.where("uid = ?", deviceId).findFirst(Capability.class);
                    if (mCapability == null) {
                        mCapability = new Capability();
                        mCapability.setCapabilityKey("firstInit");
                        mCapability.setUid(deviceId);
                    }
                    mCapability.setCapabilityJson(deviceCapabilitySetRes.getSelf());
                    mCapability.save();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A capability failure is only logged; the success UI that was already queued
                // stays.
                ZtLog.getInstance().e(TAG, "getCapabilitySet uid=" + deviceId + ",onError code=" + errorCode + ",error=" + errorMsg);
            }
        });
    }
    private void setTimeOffset(String ddnsHost) {
        // getOffset returns the zone's current UTC offset in milliseconds, including daylight
        // saving; UTC+8 gives 28800000, which is sent as 28800 seconds.
        int defaultOffset = Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis());
        int defaultOffsetSecond = defaultOffset / 1000;
        ZtLog.getInstance().e(TAG, "setCameraTimeOffset: offsetSecond=" + defaultOffsetSecond);
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraTimeOffset(ddnsHost, deviceId, defaultOffsetSecond, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZtLog.getInstance().e(TAG, "透传时区成功");
            }

            @Override
            public void onError(int i, String s) {
                ZtLog.getInstance().e(TAG, "透传时区失败 code = " + i + ", error = " + s);
            }
        });
    }
    /**
     * 更新设备名称
     */
    private void updateDeviceName() {
        // Validates the nickname. An empty name or one longer than 32 UTF-16 units shows a toast
        // and keeps the screen open; for example, 33 is rejected and 32 is accepted.
        nickname = binding.etNickname.getText().toString();
        if (nickname.length() == 0) {
            showToast(getString(R.string.modify_device_name_hint));
            return;
        }
        if (nickname.length() > 32) {
            showToast(getString(R.string.modify_device_name_length_hint));
            return;
        }
        // The loading indicator stays up until one of the two callbacks dismisses it.
        showLoading();
        ZtAppSdk.getInstance().getDeviceManagerManager().updateDeviceName(deviceId,nickname, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                //更新设备名称
                MessageEvent refreshMessageEvent = new MessageEvent(3, nickname);
                // Posts MessageEvent type 3 carrying the new name, with the device id as its
                // remark.
                refreshMessageEvent.setRemark(deviceId);
                EventBus.getDefault().post(refreshMessageEvent);
                // While the checkbox stays checked, opens the package-order page for deviceId;
                // outside region code 86 its URL is empty.
                if ("aikanyunpro_hongjing".contains("aikanyun") && isOpenCloud) {
                    Intent intent = new Intent(BindingDeviceActivity.this, CloudWebViewActivity.class);
                    intent.putExtra("INTENT_WEB_URL", SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ? "https://app.videostore.example/storage/#/packageOrder?focus=" + deviceId + "&token=" + LocalUserInfoUtil.getToken() : "");
                    startActivity(intent);
                }
                // Finishes only on success; on error the toast appears and the user can edit the
                // name and retry.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showToast(processError(errorCode, errorMsg));
                dismissLoading();
            }
        });
    }


    @Override
    protected IBasePresenter setPresenter() {
        // No presenter is used; this activity calls the SDK directly.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued bind-result messages so bindSuccess or bindFailure cannot touch views after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
