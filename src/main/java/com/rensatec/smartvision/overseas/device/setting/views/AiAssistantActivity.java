/*
 * Shows and toggles two AI features of one camera, voice detection and gesture recognition, and
 * leaves the device calls to a presenter. initData picks the camera from the shared
 * FirstFragment.mCameras list, using the index passed in the intent. initEvents asks the presenter
 * once for both statuses. The presenter answers through paired Loading and Result callbacks, which
 * show and dismiss a loading indicator around each request. isAiVoice and isGesture mirror the
 * device state: the status result fills them, each successful switch flips them locally, and
 * onClick reads them to decide which value to request.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityAiAssistantBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.AiAssistantContract;
import com.rensatec.smartvision.overseas.device.setting.models.AiAssistantModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.AiAssistantPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.ArrayList;

/**
 * Every Result callback ends with dismissLoading on both the success and the failure branch, so
 * each matching Loading call is always closed.
 */
public class AiAssistantActivity extends BaseActivity<AiAssistantPresenter> implements AiAssistantContract.IAiAssistantView, View.OnClickListener {

    private static final String TAG = AiAssistantActivity.class.getSimpleName();
    private ActivityAiAssistantBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Index into FirstFragment.mCameras. It is passed on unchanged to both help screens, so they
     * look up the same camera through the list rather than receiving the object.
     */
    private int position = 0;
    private int isAiVoice = 0;//0表示当前无ai声音检测，1表示当前有ai声音检测
    private int isGesture = 0;//0表示当前无手势识别，1表示当前有手势识别

    @Override
    protected AiAssistantPresenter setPresenter() {
        return new AiAssistantPresenter(new AiAssistantModel());
    }

    @Override
    protected void initData() {
        // With the default 0, a missing extra opens the first camera in the list.
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // When no camera list is loaded, the base activity is flagged through setNeedBreak and
        // cameraModel stays unset.
        if (null == FirstFragment.mCameras) {
            this.setNeedBreak(true);
            return;
        }
        // List.get throws IndexOutOfBoundsException if the passed position lies outside the list.
        cameraModel = FirstFragment.mCameras.get(position);
    }

    @Override
    protected void initViews() {
        // The binding must exist before initEvents runs, because initEvents registers listeners on
        // its views and hides or shows its rows later.
        binding = ActivityAiAssistantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_ai_assistant));
    }

    @Override
    protected void initEvents() {
        // applySingleDebouncing drops repeated taps within a short window, so one quick double tap
        // on a switch sends a single request.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);//返回按钮
        ClickUtils.applySingleDebouncing(binding.ivIpcAiVoice, this);
        ClickUtils.applySingleDebouncing(binding.tvIpcAiVoiceHint, this);
        ClickUtils.applySingleDebouncing(binding.ivIpcAiGestureRecognition, this);
        ClickUtils.applySingleDebouncing(binding.tvIpcAiGestureRecognitionHint, this);

        // The status request goes out only if the camera supports at least one of the two features
        // and the stored region code is 86. SPStaticUtils.getInt returns its default of 86 when
        // the key is missing, so an unset region passes this check. When the request is skipped,
        // both rows keep the visibility set in the layout.
        if ((CameraModelHelp.isSupportAiVoice(cameraModel) || CameraModelHelp.isSupportAiGestures(cameraModel)) && (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86)) {
            mPresenter.getCameraAiAllStatus(cameraModel.getUid());
        }
    }

    @Override
    public void onClick(View v) {
        // Each switch asks for the opposite of its mirror. For example, isAiVoice 1 requests false
        // and any other value requests true. The mirror itself is not touched here; only a
        // successful result callback changes it.
        if (v.getId() == R.id.iv_back) {//返回按钮
            finish();
        } else if (v.getId() == R.id.iv_ipc_ai_voice) {
            if (isAiVoice == 1) {
                mPresenter.switchCameraAiVoiceEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), false);
            } else {
                mPresenter.switchCameraAiVoiceEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), true);
            }

        } else if (v.getId() == R.id.tv_ipc_ai_voice_hint) {
            Intent intent = new Intent(AiAssistantActivity.this, AIVoiceHelpActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_ipc_ai_gesture_recognition) {
            if (isGesture == 1) {
                mPresenter.switchCameraAiGestureEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), false);
            } else {
                mPresenter.switchCameraAiGestureEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), true);
            }
        } else if (v.getId() == R.id.tv_ipc_ai_gesture_recognition_hint) {
            Intent intent = new Intent(AiAssistantActivity.this, AIGestureHelpActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            startActivity(intent);
        }
    }

    @Override
    public void getCameraAiAllStatusLoading() {
        this.showLoading();
    }

    @Override
    public void getCameraAiAllStatusResult(boolean success, ArrayList<Integer> result, int errCode, String errorMsg) {
        // The result is read by position: element 0 is the voice status and element 1 the gesture
        // status. Each element is read only when its row is shown.
        if (success) {
            ZtLog.getInstance().e(TAG, "getCameraAiAllStatusResult success value=" + result);
            //如果设备支持 并且 是国内用户 则可以显示开关按钮
            if (CameraModelHelp.isSupportAiVoice(cameraModel) && (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86)) {
                binding.rlVoice.setVisibility(View.VISIBLE);
                binding.tvIpcAiVoiceHint.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

                // ai 声音检测状态返回
                isAiVoice = result.get(0);
                // Only the value 1 shows the on icon; every other value shows off.
                if (isAiVoice == 1) {
                    binding.ivIpcAiVoice.setImageResource(R.mipmap.switch_button_on);
                } else {
                    binding.ivIpcAiVoice.setImageResource(R.mipmap.switch_button_off);
                }
            } else {
                // The row is hidden when the feature is unsupported or the region check fails,
                // even though the request itself may have been sent because the other feature is
                // supported.
                binding.rlVoice.setVisibility(View.GONE);
            }

            //如果设备支持 并且 是国内用户 则可以显示开关按钮
            if (CameraModelHelp.isSupportAiGestures(cameraModel) && (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86)) {
                binding.rlGestures.setVisibility(View.VISIBLE);
                binding.tvIpcAiGestureRecognitionHint.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                // 手势识别状态返回
                isGesture = result.get(1);
                if (isGesture == 1) {
                    binding.ivIpcAiGestureRecognition.setImageResource(R.mipmap.switch_button_on);
                } else {
                    binding.ivIpcAiGestureRecognition.setImageResource(R.mipmap.switch_button_off);
                }
            } else {
                binding.rlGestures.setVisibility(View.GONE);
            }
        } else {
            // On failure both rows keep their layout visibility and both mirrors stay at their
            // initial value of 0.
            ZtLog.getInstance().e(TAG, "getCameraAiAllStatusResult errCode=" + errCode + ",errorMsg=" + errorMsg);
            this.showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
        }
        this.dismissLoading();
    }

    @Override
    public void switchCameraAiVoiceEnableLoading() {
        this.showLoading();
    }

    @Override
    public void switchCameraAiVoiceEnableResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            // The new state comes from flipping the mirror, not from the response. This matches
            // the request because onClick asked for the opposite of this same value. Example:
            // isAiVoice is 0, a tap sends true, and success sets 1 and shows the on icon.
            if (isAiVoice == 0) {
                isAiVoice = 1;
                binding.ivIpcAiVoice.setImageResource(R.mipmap.switch_button_on);
            } else {
                isAiVoice = 0;
                binding.ivIpcAiVoice.setImageResource(R.mipmap.switch_button_off);
            }
            ZtLog.getInstance().e(TAG, "switchCameraAiVoiceEnableResult success");
        } else {
            // On failure the mirror and icon are left as they were, so the next tap requests the
            // same value again.
            ZtLog.getInstance().e(TAG, "switchCameraAiVoiceEnableResult errCode=" + errCode + ",errorMsg=" + errorMsg);
            this.showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
        }
        this.dismissLoading();
    }

    @Override
    public void switchCameraAiGestureEnableLoading() {
        this.showLoading();
    }

    @Override
    public void switchCameraAiGestureEnableResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            // Same flip as the voice switch. Example: isGesture is 1, a tap sends false, and
            // success sets 0 and shows the off icon.
            if (isGesture == 0) {
                isGesture = 1;
                binding.ivIpcAiGestureRecognition.setImageResource(R.mipmap.switch_button_on);
            } else {
                isGesture = 0;
                binding.ivIpcAiGestureRecognition.setImageResource(R.mipmap.switch_button_off);
            }
            ZtLog.getInstance().e(TAG, "switchCameraAiGestureEnableResult success");
        } else {
            ZtLog.getInstance().e(TAG, "switchCameraAiGestureEnableResult errCode=" + errCode + ",errorMsg=" + errorMsg);
            this.showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
        }
        this.dismissLoading();
    }

    @Override
    protected void initStatusBar() {
    }

}
