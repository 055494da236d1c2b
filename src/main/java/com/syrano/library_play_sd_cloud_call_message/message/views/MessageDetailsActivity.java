/*
 * Shows alarm messages one at a time in a horizontally snapping list that wraps, appends to and
 * removes from the list held statically by MessageActivity, so both screens share the same
 * entries, page number and proxy flag. initData reads the camera and start index from the intent
 * and builds the adapter that initViews attaches, so it has to run first; initEvents then wires
 * clicks, paging on over-scroll and marking messages as read. Each resume refreshes the SD card
 * status and the cloud subscription flag, which later decide whether a playback tap opens the
 * device player, the cloud player or the cloud store page. Presenter callbacks append pages,
 * remove deleted messages and report the current position back to the caller under result code 3.
 */
package com.syrano.library_play_sd_cloud_call_message.message.views;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.LastMessageModel;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.DeviceCloudPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityMessageDetailsBinding;
import com.syrano.library_play_sd_cloud_call_message.message.contracts.MessageContract;
import com.syrano.library_play_sd_cloud_call_message.message.presenters.MessagePresenter;
import com.syrano.library_play_sd_cloud_call_message.message.views.adapters.LinearPagerSnapHelper;
import com.syrano.library_play_sd_cloud_call_message.message.views.adapters.MessageHorizontalAdapter;
import com.syrano.library_play_sd_cloud_call_message.sd.DevicePlaybackActivity;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.glide.ImageLoadHelper;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 消息详情的Activity
 */
public class MessageDetailsActivity extends BaseActivity<MessagePresenter> implements MessageContract.IMessageView, View.OnClickListener {

    private static final String TAG = "MessageDetailsActivity";
    private ActivityMessageDetailsBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Set in the download handler: true only when the message already has a saved local image,
     * which can go straight into the album without loading it again.
     */
    private boolean isLocal;
    /**
     * Index into MessageActivity.messageList of the message being shown; it starts from the intent
     * extra and is updated by the snap listener and after a delete.
     */
    private int currentMessagePosition = 0;
    private LinearLayoutManager managerHorizontal;
    private MessageModel messageModel;
    private MessageHorizontalAdapter messageHorizontalAdapter = null;
    /**
     * Snaps the horizontal list to one message per page and reports the selected position through
     * its select listener.
     */
    LinearPagerSnapHelper linearPagerSnapHelper;
    /**
     * Allows only one page request at a time; it is cleared in each of the three getMessageList
     * callbacks (success, empty and failure).
     */
    private boolean isRequestMessageListing = false;
    /**
     * Main-looper handler used to start the proxy image load from inside a Glide failure callback.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last SD card status reported by the device; it stays 0 until the first successful query, and
     * 0 sends playback through the cloud subscription checks.
     */
    private int sdStatus = 0;

    @Override
    protected MessagePresenter setPresenter() {
        // The model is written with its full name because the imported MessageModel is the message
        // bean, not the presenter's model.
        return new MessagePresenter(new com.syrano.library_play_sd_cloud_call_message.message.models.MessageModel());
    }


    @Override
    protected void initData() {
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        // Despite its key, this extra is read as an int index into the shared list, defaulting to
        // 0.
        currentMessagePosition = getIntent().getIntExtra("INTENT_KEY_MESSAGE_MODEL", 0);
        // One list reused for every delete and mark-read request; it is cleared and refilled with
        // a single remote id each time.
        messageIds = new ArrayList<>();
        // The adapter wraps the shared list itself, so appends and removals made through
        // MessageActivity.messageList show up here after a notify call.
        messageHorizontalAdapter = new MessageHorizontalAdapter(MessageDetailsActivity.this, MessageActivity.messageList, CameraModelHelp.isCardLessPromotion(cameraModel));

    }

    @Override
    protected void initViews() {
        binding = ActivityMessageDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.message_details));
        managerHorizontal = new LinearLayoutManager(MessageDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvMessageListHorizontal.setLayoutManager(managerHorizontal);
        binding.rvMessageListHorizontal.setAdapter(messageHorizontalAdapter);
        // Jumps to the start message before the snap helper is attached, so the first page shown
        // is the one the caller picked.
        binding.rvMessageListHorizontal.scrollToPosition(currentMessagePosition);
        linearPagerSnapHelper = new LinearPagerSnapHelper();
        linearPagerSnapHelper.attachToRecyclerView(binding.rvMessageListHorizontal);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both queries run on every resume, so coming back from the cloud store or a player picks
        // up any change in SD or subscription state.
        initSdStatus();
        initCloudStatus();
    }

    private void initSdStatus() {
        ZtAppSdk.getInstance().getDeviceControlManager()
                .getCameraSdStatusAndSdStorageMode(cameraModel.getUid(), new ICameraSDStatusAndSdStorageModelCallback() {
                    @Override
                    public void onSuccess(CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel) {
                        // Only a successful reply changes the value; on error the previous status
                        // is kept.
                        if (sdStatus != cameraSDStatusAndSdStorageModel.getSdCardStatus()) {
                            sdStatus = cameraSDStatusAndSdStorageModel.getSdCardStatus();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
    }

    private void initCloudStatus() {
        // Cameras without cloud storage skip the query, and their isCloud flag stays as it came in
        // the intent.
        if (CameraModelHelp.isSupportCloudStorage(cameraModel)) {
            getDeviceDetail();
        }
    }

    private void getDeviceDetail() {
        ZtAppSdk.getInstance().getDeviceManagerManager()
                .getDeviceDetailInfo(cameraModel.getUid(), new IDeviceDetailInfoCallback() {
                    @Override
                    public void onSuccess(GetDeviceListRes.CameraModel dcameraModel) {
                        // Only the isCloud flag is copied into the existing cameraModel, so the
                        // same object later passed to the players carries the fresh value.
                        cameraModel.setIsCloud(dcameraModel.getIsCloud());
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
    }

    @Override
    protected void initEvents() {
        // Debouncing drops repeated taps, so one press cannot start two deletes or two downloads.
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.tvDelete, this);
        ClickUtils.applySingleDebouncing(binding.tvDownload, this);
        // Releasing an over-scroll past the end of the list loads the next page, unless a request
        // is already running.
        binding.smartRefreshLayoutHorizontal.setOnOverScrollReleaseListener(() -> {
                    if (isRequestMessageListing) {
                        return;
                    }
                    isRequestMessageListing = true;
                    // The shared page number is incremented before the call and decremented again
                    // in getMessageListFailure; for example page 2 requests page 3 and falls back
                    // to 2 if that fails.
                    mPresenter.getMessageList(cameraModel.getAlarmHost(), cameraModel.getUid(), MessageActivity.localStartTime,
                            MessageActivity.localEndTime, MessageActivity.localType, MessageActivity.localPageSize, ++MessageActivity.pageNum,
                            0L, cameraModel.getOwnerTime(), "YOUR_PROJECT_ID", "YOUR_SECRET_KEY");

                }
        );

        if (currentMessagePosition >= 0) {
            // An index the list cannot reach, such as 5 in a list of 5, or a missing list closes
            // the screen instead of showing a message.
            if (MessageActivity.messageList == null || MessageActivity.messageList.size() <= currentMessagePosition) {
                ZtLog.getInstance().e(TAG, "消息列表为空");
                finish();
                return;
            }
            messageModel = MessageActivity.messageList.get(currentMessagePosition);
            // Unread messages are marked read on the server and flagged locally at once, so the
            // shared list shows them as read without waiting for the reply.
            if (messageModel.getFlagRead() != 1) {
                maskAsRead();
                messageModel.setFlagRead(1);
            }
            Intent it = new Intent();
            it.putExtra("currentMessagePosition", currentMessagePosition);
            // Result code 3 carries the position last shown, so the caller can return to it; it is
            // set again each time the position changes, and the latest value wins.
            setResult(3, it);
        }

        // Runs each time the snap helper settles on a page, making that page the current message
        // and marking it read.
        linearPagerSnapHelper.setSelectListener(position -> {
            currentMessagePosition = position;
            if (position >= 0) {
                messageModel = MessageActivity.messageList.get(currentMessagePosition);
                if (messageModel.getFlagRead() != 1) {
                    maskAsRead();
                    messageModel.setFlagRead(1);
                }
                Intent it = new Intent();
                it.putExtra("currentMessagePosition", currentMessagePosition);
                setResult(3, it);
            }
        });

        messageHorizontalAdapter.setOnItemClickListener((view, position) -> {
            ZtLog.getInstance().e(TAG, "Click position = " + position);
            // Clicks are routed by the id of the tapped child view, and only positions that still
            // exist in the shared list are handled.
            if (position < MessageActivity.messageList.size()) {
                if (view.getId() == R.id.img_details_pic) {
                    binding.llDetailsPicScale.setVisibility(View.VISIBLE);
                    // Low-power alarms have no snapshot and show a bundled image in the zoom view
                    // instead.
                    if (messageModel.getAlarmType().equalsIgnoreCase("lowPowerWarning")) {
                        Glide.with(this).load(Integer.valueOf(R.mipmap.img_alarm_power)).into(binding.imgDetailsPicScale);
                        return;
                    }
                    // Image sources are tried in order: saved local file, proxy URL when needProxy
                    // is set, then the original URL.
                    if (MessageActivity.messageList.get(position).getLocalImageUrl() != null && !TextUtils.isEmpty(MessageActivity.messageList.get(position).getLocalImageUrl())) {
                        //如果本地图片地址不为空，那么首先先使用本地的（如果本地图片可以显示的话）
                        Glide.with(this)
                                .load(MessageActivity.messageList.get(position).getLocalImageUrl())
                                .placeholder(R.mipmap.iv_message_loading)
                                .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error)
                                .fitCenter()
                                .into(binding.imgDetailsPicScale);
                        return;
                    }

                    if (MessageActivity.needProxy && MessageActivity.messageList.get(position).getProxyImageUrl() != null
                            && !TextUtils.isEmpty(MessageActivity.messageList.get(position).getProxyImageUrl())) {
                        //如果说本地的为空，但是代理的不为空那么首先先使用代理的（如果代理可以显示的话）
                        Glide.with(this)
                                .load(MessageActivity.messageList.get(position).getProxyImageUrl())
                                .placeholder(R.mipmap.iv_message_loading)
                                .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error)
                                .fitCenter()
                                .into(binding.imgDetailsPicScale);
                        return;
                    }

                    // Last resort: the original URL, with a listener that switches to the proxy
                    // when this load fails.
                    Glide.with(this)
                            .load(MessageActivity.messageList.get(position).getImageUrl())
                            .listener(new RequestListener<Drawable>() {

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    //如果说之前都没有加载成功，那么说明应该原始URL就不能访问成功了，那么开始使用代理的，并且加载失败后那么利用ImageLoaderHelper来加载一次
                                    MessageActivity.needProxy = true;
                                    if (messageModel.getProxyImageUrl() != null && !TextUtils.isEmpty(messageModel.getProxyImageUrl())) {
                                        // Returning true below tells Glide the failure is handled,
                                        // so the error image is not set and the proxy image loaded
                                        // through ImageLoadHelper takes its place.
                                        mainHandler.post(() -> ImageLoadHelper.loadImage(null, binding.imgDetailsPicScale, messageModel.getProxyImageUrl(), messageModel.getAlarmTime()));
                                        //说明我这个使用代理的图片还没有加载失败，那么只走代理的加载就可以了
                                        return true;
                                    }
                                    // With no proxy URL, returning false lets Glide show the error
                                    // image.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide put the loaded drawable into the
                                    // view as usual.
                                    return false;
                                }
                            })
                            .placeholder(R.mipmap.iv_message_loading)
                            .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error)
                            .fitCenter()
                            .into(binding.imgDetailsPicScale);
                } else if (view.getId() == R.id.cl_message_playback_sd) {
                    // Tapping the SD playback area opens playback at that message's alarm time.
                    gotoDevicePlayBack(MessageActivity.messageList.get(position));
                } else if (view.getId() == R.id.cl_message_playback_cloud) {
                    gotoDeviceCloud(MessageActivity.messageList.get(position));
                }
            }
        });
        binding.imgDetailsPicScale.setOnClickListener(this);
    }

    private void gotoDeviceCloud(MessageModel model) {
        // Without a network only a toast is shown and no screen is opened.
        if (!BaseApplication.isNetworkAvailable()) {
            ToastUtils.showToast(MessageDetailsActivity.this, getString(R.string.error_code_10191010));
            return;
        }
        if (CameraModelHelp.isSupportCloudStorage(cameraModel)) {
            // Any isCloud value other than 1 opens the cloud store page instead of the player.
            if (cameraModel.getIsCloud() != 1) {
                gotoCloudWeb();
            } else {
                Intent intent = new Intent(this, DeviceCloudPlayActivity.class);
                intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
                // The alarm time is passed as the seek time, so the player starts at the event.
                intent.putExtra("INTENT_KEY_SEEK_TIME", model.getAlarmTime());
                startActivity(intent);
            }
        } else {
            showToast(getString(R.string.app_optocloud_not_support_cloud));
        }
    }

    private void gotoDevicePlayBack(MessageModel model) {
        if (!BaseApplication.isNetworkAvailable()) {
            ToastUtils.showToast(MessageDetailsActivity.this, getString(R.string.error_code_10191010));
            return;
        }
        // An offline camera only gets a toast; neither the player nor the store page opens.
        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.error_code_10141337));
        } else {
            // The store page is chosen only when sdStatus is 0, the camera supports cloud storage
            // and isCloud is not 1; for example sdStatus 0 with no cloud support still opens
            // DevicePlaybackActivity.
            if (sdStatus == 0) {
                if (CameraModelHelp.isSupportCloudStorage(cameraModel)) {
                    if (cameraModel.getIsCloud() != 1) {
                        gotoCloudWeb();
                        return;
                    }
                }
            }
            Intent intent = new Intent(MessageDetailsActivity.this, DevicePlaybackActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            intent.putExtra("INTENT_KEY_SEEK_TIME", model.getAlarmTime());
            startActivity(intent);
        }
    }

    private void gotoCloudWeb() {
        ZtLog.getInstance().e(TAG, "click:cloud add 跳转云存商城");
        Intent intent = new Intent(this, CloudWebViewActivity.class);
        String url = "";
        // The store address is built only when the saved region code is 86, which is also the
        // default when none is saved; any other region passes an empty string to the web view.
        if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
            url = "https://cloudstore.example/storage/#/packageOrder?focus=" + cameraModel.getUid() + "&token=" + LocalUserInfoUtil.getToken();
        }
        intent.putExtra("INTENT_WEB_URL", url);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_delete) {
            deleteMessage();
        } else if (id == R.id.tv_download) {
            String permission;
            // API 29 and above asks for the media image permission, older releases for write
            // access to external storage.
            if (Build.VERSION.SDK_INT >= 29) {
                permission = "android.permission.READ_MEDIA_IMAGES";
            } else {
                permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            }
            XXPermissions.with(this).permission(permission).interceptor(new PermissionInterceptor()).from(5000).request((permissions, allGranted) -> {
                // Nothing happens unless every requested permission is granted.
                if (allGranted) {
                    String url;
                    //如果是低电报警的时候
                    if (messageModel.getAlarmType().equalsIgnoreCase("lowPowerWarning")) {
                        isLocal = false;
                        url = "file:///android_asset/message/img_alarm_power.png";
                    } else if ((messageModel.getLocalImageUrl() != null) && (!messageModel.getLocalImageUrl().isEmpty())) {
                        isLocal = true;
                        url = messageModel.getLocalImageUrl();
                    } else if (MessageActivity.needProxy && (messageModel.getProxyImageUrl() != null) && (!messageModel.getProxyImageUrl().isEmpty())) {
                        isLocal = false;
                        url = messageModel.getProxyImageUrl();
                    } else {
                        isLocal = false;
                        url = messageModel.getImageUrl();
                    }
                    // Remote images are loaded as a bitmap into the thumbnail view, and a copy is
                    // saved from onResourceReady before being added to the album.
                    if (!isLocal) {
                        //如果本地的为空那么默认加载之前的下载图片的方式
                        Glide.with(this)
                                .asBitmap()
                                .load(url)
                                .fitCenter()
                                .placeholder(R.mipmap.iv_message_loading)
                                .error(TimeUtil.isMoreThanOneWeekOld(messageModel.getAlarmTime()) ? R.mipmap.iv_message_out_of_date : R.mipmap.iv_message_load_error)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        ZtLog.getInstance().e(TAG, "Glide onLoadFailed");
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        ZtLog.getInstance().e(TAG, "Glide onResourceReady");
                                        try {
                                            //创建文件夹
                                            FileUtils.createOrExistsDir(getFilesDir() + "/alarm");
                                            // Files go into an alarm folder under the app's
                                            // private files directory, named by the current time
                                            // in milliseconds.
                                            File file = new File(getFilesDir() + "/alarm", System.currentTimeMillis() + ".png");
                                            FileOutputStream out = new FileOutputStream(file);
                                            //压缩图片
                                            resource = Bitmap.createScaledBitmap(resource, 640, 360, true);
                                            resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                                            out.flush();
                                            out.close();
                                            ZtLog.getInstance().e(TAG, "图片保存成功: " + file.getAbsolutePath());
                                            ContentValues values = new ContentValues();
                                            values.put("localImageUrl", file.getAbsolutePath());
                                            // Storing the path in the LitePal rows that match uid
                                            // and alarm time lets later views of this message load
                                            // the local file first.
                                            LitePal.updateAll(MessageModel.class, values, "uid = ? and alarmTime = ?", messageModel.getUid(), messageModel.getAlarmTime());
                                            messageModel.setLocalImageUrl(file.getAbsolutePath());
                                        } catch (IOException e) {
                                            ZtLog.getInstance().e(TAG, "图片保存异常: " + e.toString());
                                            e.printStackTrace();
                                        } finally {
                                            //把图片保存后声明到系统图库
                                            if ((messageModel.getLocalImageUrl() != null) && (!messageModel.getLocalImageUrl().isEmpty())) {
                                                if (ImageUtils.saveImgFileToAlbum(BaseApplication.mInstance, messageModel.getLocalImageUrl())) {
                                                    showToast(getString(R.string.download_success));
                                                } else {
                                                    showToast(getString(R.string.download_failed));
                                                }
                                            } else {
                                                showToast(getString(R.string.download_failed));
                                            }
                                        }
                                        // Returning false lets Glide still put the bitmap into
                                        // imgDetailsPic.
                                        return false;
                                    }
                                })
                                .into(binding.imgDetailsPic);
                    } else {
                        //本地如果有那么加载本地
                        if ((messageModel.getLocalImageUrl() != null) && (!messageModel.getLocalImageUrl().isEmpty())) {
                            if (ImageUtils.saveImgFileToAlbum(BaseApplication.mInstance, messageModel.getLocalImageUrl())) {
                                showToast(getString(R.string.download_success));
                            } else {
                                showToast(getString(R.string.download_failed));
                            }
                        }
                    }
                }
            });
        } else if (id == R.id.img_details_pic_scale) {
            // A tap on the zoomed image first undoes any zoom, and a tap on an unzoomed image
            // closes the overlay.
            if (binding.llDetailsPicScale.getVisibility() == View.VISIBLE) {
                if (binding.imgDetailsPicScale.isScaling()) {
                    binding.imgDetailsPicScale.reset();
                } else {
                    binding.imgDetailsPicScale.reset();
                    binding.llDetailsPicScale.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same two steps as a tap on the zoom overlay and only leaves the screen
        // once the overlay is hidden.
        if (binding.llDetailsPicScale.getVisibility() == View.VISIBLE) {
            if (binding.imgDetailsPicScale.isScaling()) {
                binding.imgDetailsPicScale.reset();
            } else {
                binding.imgDetailsPicScale.reset();
                binding.llDetailsPicScale.setVisibility(View.GONE);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initStatusBar() {

    }
    /**
     * Holds the remote ids sent in a delete or mark-read request; created in initData.
     */
    List<String> messageIds;

    /**
     * Deletes the message at the current position by its remote id; the outcome arrives through
     * deleting, deleteSuccess or deleteFailure.
     */
    void deleteMessage() {
        messageModel = MessageActivity.messageList.get(currentMessagePosition);
        messageIds.clear();
        messageIds.add(messageModel.getRemoteId());
        mPresenter.deleteMsg(cameraModel.getAlarmHost(), messageIds);
    }

    /**
     * Also resets messageModel to the message at currentMessagePosition before sending its remote
     * id to be marked read.
     */
    void maskAsRead() {
        messageModel = MessageActivity.messageList.get(currentMessagePosition);
        messageIds.clear();
        messageIds.add(messageModel.getRemoteId());
        mPresenter.maskAsRead(cameraModel.getAlarmHost(), messageIds);
    }

    /**
     * The device-list, month and last-alarm callbacks of the shared view contract are not used on
     * this screen and do nothing.
     */
    @Override
    public void deviceLoading() {

    }

    @Override
    public void getDeviceListSuccess(ArrayList<GetDeviceListRes.CameraModel> cameraModelArray) {

    }

    @Override
    public void getDeviceListFailure(int errCode, String errorMsg) {

    }

    @Override
    public void getDeviceListSuccessEmpty() {

    }

    @Override
    public void getIsHaveMessageOfMonthLoading() {

    }

    @Override
    public void getIsHaveMessageOfMonthSuccess(ArrayList<Integer> days) {

    }

    @Override
    public void getIsHaveMessageOfMonthFailure(int errorCode, String errorMsg) {

    }

    @Override
    public void getLastAlarmWithUidLoading() {

    }

    @Override
    public void getLastAlarmWithUidSuccess(String uid, LastMessageModel lastMessageModel) {

    }

    @Override
    public void getLastAlarmWithUidFailure(String uid, int errCode, String errorMsg) {

    }

    @Override
    public void messageLoading() {

    }

    @Override
    public void getMessageListSuccess(List<MessageModel> messageModelArray) {
        ZtLog.getInstance().e(TAG, "getMessageListSuccess -->" + messageModelArray + "getMessageListSuccess -->" + MessageActivity.localPageSize);
        // The old size is the index of the first new message; for example 20 entries plus 10 new
        // ones scroll to index 20.
        int startIndex = MessageActivity.messageList.size();
        MessageActivity.messageList.addAll(messageModelArray);
        messageHorizontalAdapter.notifyDataSetChanged();
        binding.rvMessageListHorizontal.smoothScrollToPosition(startIndex);
        isRequestMessageListing = false;
    }

    @Override
    public void getMessageListSuccessEmpty() {
        ZtLog.getInstance().e(TAG, "getMessageListSuccessEmpty -->");
        // An empty page leaves the list and the page number unchanged and only frees the request
        // guard.
        showToast("no more data");
        isRequestMessageListing = false;
    }

    @Override
    public void getMessageListFailure(int errCode, String errorMsg) {
        showToast(processError(errCode, errorMsg));
        ZtLog.getInstance().e(TAG, "getMessageListFailure --> errCode" + errCode + ",errorMsg" + errorMsg);
        isRequestMessageListing = false;
        // Undoes the page increment made when the request was sent, so the next over-scroll asks
        // for the same page again.
        MessageActivity.pageNum--;
    }

    @Override
    public void masking() {

    }

    @Override
    public void maskAsReadSuccess() {
        // Marking as read is fire-and-forget; both results are only logged, and the local flag was
        // already set when the request went out.
        ZtLog.getInstance().e(TAG, "标记已读成功");
    }

    @Override
    public void maskAsReadFailure(int errCode, String errorMsg) {
        ZtLog.getInstance().e(TAG, "标记已读是吧");
    }

    @Override
    public void deleting() {
        showLoading();
    }

    @Override
    public void deleteSuccess() {
        // The deleted entry is removed from the shared list, so MessageActivity loses it as well.
        MessageActivity.messageList.remove(currentMessagePosition);
        messageHorizontalAdapter.notifyItemRemoved(currentMessagePosition);
        // Clamps to the new last index; for example deleting index 4 of 5 gives size 4 and
        // position 3, while deleting index 2 of 5 keeps 2, which now holds the next message;
        // deleting the only message gives -1, clamped to 0 below.
        if (currentMessagePosition >= MessageActivity.messageList.size() - 1) {
            currentMessagePosition = MessageActivity.messageList.size() - 1;
        }
        if (currentMessagePosition < 0) {
            currentMessagePosition = 0;
        } else if (currentMessagePosition != 0) {
            messageModel = MessageActivity.messageList.get(currentMessagePosition);
            if (messageModel.getFlagRead() != 1) {
                maskAsRead();
                messageModel.setFlagRead(1);
            }
        }
        Intent it = new Intent();
        it.putExtra("currentMessagePosition", currentMessagePosition);
        setResult(3, it);
        dismissLoading();
        showToast(getString(R.string.message_delete_success));
        ZtLog.getInstance().e(TAG, "deleteMessage onSuccess currentMessagePosition=" + currentMessagePosition);
        // Ending at position 0 closes the screen, including when the first of several messages was
        // deleted.
        if (currentMessagePosition == 0) {
            finish();
        }
    }

    @Override
    public void deleteFailure(int errCode, String errorMsg) {
        showToast(processError(errCode, errorMsg));
        dismissLoading();
        ZtLog.getInstance().e(TAG, "deleteMessage onError errCode=" + errCode + "errorMsg=" + errorMsg);
    }

    /**
     * Opens the preview screen for the current message's saved local image.
     */
    void details_pic() {
        savePicture(messageModel.getLocalImageUrl());
    }

    /**
     * Picks DCIM/Camera under external storage for two specific Build.BRAND values and DCIM
     * otherwise, creates the folder if needed, and opens the photo preview with that folder as the
     * save location.
     */
    public void savePicture(String url) {
        String dirPath;
        if (Build.BRAND.equals("xiaomi")) { // 小米手机
            dirPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else if (Build.BRAND.equals("Huawei")) {
            dirPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            dirPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        File file = new File(dirPath);
        if (!file.exists()) {// 目录不存在则创建目录
            file.mkdirs();
        }
        BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        intentBuilder.saveImgDir(file);
        intentBuilder.previewPhoto(url);
        startActivity(intentBuilder.build());
    }
}
