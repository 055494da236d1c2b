/*
 * Reads a device ID from a QR code, either live through the camera scanner view or by decoding one
 * image picked from the gallery. Both paths end in onScanQRCodeSuccess, which trims any non-empty
 * text, passes it as "DEVICE_ID" to WarehousingActivity and closes this screen. The camera starts
 * only after CAMERA permission is granted, and the gallery opens only after READ_MEDIA_IMAGES is
 * granted. The flash toggle keeps its own on/off flag, and a manual-entry link replaces this
 * screen with ManualInputActivity.
 */
package com.rensatec.smartvision.overseas.device.binging.view;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityScanCodeBinding;
import com.syrano.library_play_sd_cloud_call_message.util.GlideEngine;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener, CustomAdapt {

    private static final String TAG  = ScanCodeActivity.class.getSimpleName();

    ActivityScanCodeBinding binding;

    /**
     * The flag tracks only toggles made through switchFlash and starts as off, so it stays
     * accurate only if the light is off when the screen opens.
     */
    private Boolean isFlashlight = false; // 闪光灯当前状态 默认是关闭

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter is supplied; this screen works directly against the scanner view and the
        // permission and picker libraries.
        return null;
    }

    @Override
    protected void initViews() {
        binding = ActivityScanCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.add_device));
        // Registering the delegate routes decode results from both the live camera and
        // decodeQRCode on a gallery file to onScanQRCodeSuccess.
        binding.zxingView.setDelegate(this);
    }

    @Override
    protected void initStatusBar() {
        setLightStatusBar(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        binding.ivBack.setOnClickListener(this);
        binding.ivQrcodeImage.setOnClickListener(this);
        binding.ivQrcodeFlash.setOnClickListener(this);
        binding.tvManual.setOnClickListener(this);//手动添加

        // The camera permission is requested as soon as the listeners are set, and scanning itself
        // only begins in the grant callback.
        checkCameraPermission();
    }

    /**
     * 扫描二维码成功后会执行此方法
     *
     * @param result 解析的二维码内容
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        ZtLog.getInstance().e(TAG, "result:" + result);
        // A null or empty result neither navigates nor closes the screen.
        if (!TextUtils.isEmpty(result)) {
            // Surrounding whitespace is stripped, so " ABC123\n" becomes "ABC123" before it is
            // logged and forwarded.
            String deviceId = result.trim();
            ZtLog.getInstance().e(TAG, "onScanQRCodeSuccess deviceId=" + deviceId);
            Intent intent = new Intent(this, WarehousingActivity.class);
            intent.putExtra("DEVICE_ID", deviceId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 摄像头环境亮度发生改变时执行此方法
     *
     * @param isDark
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }


    /**
     * 相机打开出错时执行该方法
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged; the user sees no message here.
        ZtLog.getInstance().e(TAG, "onScanQRCodeOpenCameraError");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_qrcode_flash){
            switchFlash();
        } else if (id == R.id.iv_qrcode_image) {//从相册选择二维码
            checkMediaImagePermission();
        } else if (id == R.id.tv_manual) {
            // This replaces the scan screen instead of stacking on it, so Back from manual entry
            // does not return here.
            startActivity(new Intent(this, ManualInputActivity.class));
            finish();
        }
    }

    /**
     * 动态获取相机权限
     */
    private void checkCameraPermission() {
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request((permissions, all) -> {
                    // Unless every requested permission is granted, the camera is never started,
                    // and nothing here asks again.
                    if (!all) {
                        return;
                    }
                    // The camera preview must be running before spotting starts, because
                    // startSpotAndShowRect begins recognition and draws the scan frame over that
                    // preview.
                    binding.zxingView.startCamera();
                    binding.zxingView.startSpotAndShowRect();
                });
    }

    /**
     * 动态获取相册权限
     */
    void checkMediaImagePermission(){
        // 申请读取相册文件权限
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor())
                .request((permissions, all) -> {
                    if (!all) {
                        return;
                    }
                    checkPhoto();
                });
    }

    /**
     * 开启相册 获取二维码图片
     */
    private void checkPhoto() {
        // The picker is limited to images only, with no camera entry, a single selection and a
        // four-column grid.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())//仅图片
                .setImageEngine(GlideEngine.createGlideEngine())//用Glide加载图片
                .isDisplayCamera(false)//不显示拍照入口
                .setMaxSelectNum(1)
                .setImageSpanCount(4) // 显示多少列
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ZtLog.getInstance().e(TAG, "checkPhoto size--> " + result.size());
                        // Spotting is started again before the chosen file is decoded, and a
                        // successful decode reaches onScanQRCodeSuccess just like a live scan.
                        binding.zxingView.startSpotAndShowRect();
                        // With max select 1, the first entry is the only chosen image, and its
                        // real file path is what gets decoded.
                        binding.zxingView.decodeQRCode(result.get(0).getRealPath());
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only logs and leaves the scanner as it was.
                        ZtLog.getInstance().e(TAG, "checkPhoto onCancel ");
                    }
                });
    }

    /**
     * 切换闪光灯
     */
    void switchFlash(){
        // The flash is flipped against the stored flag, and the library light call is made before
        // the flag is updated.
        if (isFlashlight) { // 点击进行切换
            binding.zxingView.closeFlashlight();
            isFlashlight = false;
        } else {
            binding.zxingView.openFlashlight();
            isFlashlight = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The scanner view is released before the base class tears down the activity, so the
        // camera is freed.
        binding.zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean isBaseOnWidth() {
        // For AndroidAutoSize, this screen is designed against a 375dp width, unlike the 750dp
        // used by the other screens.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

}
