/*
 * Drives the pan-tilt joystick and zoom buttons of the live-play panel and forwards each gesture
 * to the host activity's video window. The joystick turns a direction into a numeric code for
 * ptzControl and calls ptzStop on release. The zoom buttons step a shared videoScale that the
 * pinch listener registered in setOnScaleChangeListener also writes. Commands pass camera-error
 * and permission checks and do nothing without a video window.
 */
package com.syrano.library_play_sd_cloud_call_message.play;

import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseFragment;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.customer.RockerView;
import com.syrano.library_play_sd_cloud_call_message.databinding.FragmentPanelBinding;
import com.pelvatix.library_core.utils.CameraModelHelp;

public class PanelFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = PanelFragment.class.getSimpleName();
    /**
     * Set by the cast in initViews; every handler reads its camera model, battery level and video
     * window, so the host must be a DevicePlayActivity or the cast throws ClassCastException.
     */
    private DevicePlayActivity activity;
    private FragmentPanelBinding binding;
    /**
     * Zoom factor shown in tvScale; buttons move it in whole steps, while the pinch listener can
     * leave a one-decimal value.
     */
    private float videoScale = 1;

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected View initViews() {
        binding = FragmentPanelBinding.inflate(getLayoutInflater());
        activity = (DevicePlayActivity) getActivity();
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        binding.ivZoomEnlarge.setOnClickListener(this);
        binding.ivZoomReduce.setOnClickListener(this);
        binding.rvPanel.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        binding.rvPanel.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void onStart() {
                ZtLog.getInstance().e(TAG, "开始摇动");
            }

            @Override
            public void direction(RockerView.Direction direction) {
                ZtLog.getInstance().e(TAG, "摇动方向 : " + direction);
                // Low-power models under 20 percent battery only get a toast, but onFinish still
                // sends ptzStop on release.
                if (CameraModelHelp.isLowPowerConsumption(activity.cameraModel) && activity.battery_level < 20) {
                    showToast(getString(R.string.ipc_basic_low_power_hint));
                } else {
                    // Up, left, down and right map to codes 0, 2, 1 and 3; any other direction
                    // value sends nothing.
                    switch (direction) {
                        case DIRECTION_UP:
                            ptzControl(0);
                            break;
                        case DIRECTION_LEFT:
                            ptzControl(2);
                            break;
                        case DIRECTION_DOWN:
                            ptzControl(1);
                            break;
                        case DIRECTION_RIGHT:
                            ptzControl(3);
                            break;
                    }
                }
            }

            @Override
            public void onFinish() {
                ZtLog.getInstance().e(TAG, "停止摇动");
                ptzStop();
            }
        });
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_zoom_enlarge) {
            zoomVideo(true);
        } else if (id == R.id.iv_zoom_reduce) {
            zoomVideo(false);
        }
    }

    /**
     * Steps by one and clamps to 1..5, e.g. 5 plus enlarge gives 6, clamped back to 5; from a
     * pinched 2.3, enlarge gives 3.3. A camera error returns silently before the permission toast.
     */
    void zoomVideo(boolean bigger) {
        if (activity.isCameraError()) {
            return;
        }
        if (!CameraModelHelp.isEnableOperation(activity.cameraModel)) {
            ZtLog.getInstance().e(TAG, getString(R.string.device_update_no_permission_hint));
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (activity.mVideoWindow != null) {
            if (bigger) {
                videoScale++;
            } else {
                videoScale--;
            }
            if (videoScale > 5) {
                videoScale = 5;
            }
            if (videoScale < 1) {
                videoScale = 1;
            }
            activity.mVideoWindow.setScaleOuter(videoScale);
            binding.tvScale.setText("x " + videoScale);
        }
    }

    /**
     * 监听视图缩放倍数
     */
    public void setOnScaleChangeListener() {
        // Registers only if the video window exists at call time; a window created later gets no
        // listener.
        if (activity.mVideoWindow != null) {
            activity.mVideoWindow.setOnScaleChangeListener((scale) -> {
                videoScale = scale;
                // Rounds to one decimal for the label, e.g. 2.34 gives round(23.4) = 23, then 2.3.
                videoScale = Math.round(scale * 10) / 10f;
                binding.tvScale.setText("x " + videoScale);
            });
        }
    }


    /**
     * 机芯控制上下左右
     */
    public void ptzControl(int direction) {

        // Permission is checked before camera state here, so a user without rights gets the toast
        // even while the camera is in error.
        if (!CameraModelHelp.isEnableOperation(activity.cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (activity.isCameraErrorWithoutTalking()) {
            return;
        }

        if (activity.mVideoWindow != null) {
            activity.mVideoWindow.ptzControlOuter(direction);
        }
    }


    /**
     * ptz停止
     */
    public void ptzStop() {
        // Same guards as ptzControl, so a user without rights sees the toast again when the stick
        // is released.
        if (!CameraModelHelp.isEnableOperation(activity.cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (activity.isCameraErrorWithoutTalking()) {
            return;
        }
        if (activity.mVideoWindow != null) {
            activity.mVideoWindow.ptzStop();
        }
    }
}
