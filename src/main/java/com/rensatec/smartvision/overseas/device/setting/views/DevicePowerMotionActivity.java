/*
 * Manages a camera's PIR (infrared motion) settings: on/off switch, detection distance and a
 * summary of the arming schedule. The camera comes from `FirstFragment.mCameras` at the index
 * passed in the intent. Each `onResume` fetches the device's PIR block and stores enable flag,
 * sensitivity and a formatted schedule string in fields. `setChecked` rebuilds the screen from
 * those fields. Switch and sensitivity changes are sent to the device, and the fields change only
 * on success, so a failed request redraws the previous state. Schedule editing is delegated to
 * `LowPowerDeployActivity`.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDevicePowerMotionBinding;
import com.rensatec.smartvision.overseas.device.setting.presenters.BasicFunctionPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.Comparator;

public class DevicePowerMotionActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DevicePowerMotionActivity";
    private ActivityDevicePowerMotionBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Defaults to the first camera when no index extra is given.
     */
    private int position = 0;
    /**
     * PIR enable is 1 for on; sensitivity uses device values 5, 3 and 1 for far, middle and near.
     */
    private int pirEnable, pirSensitivity;
    /**
     * Empty string hides the schedule row; otherwise holds "start~end" plus an optional weekday
     * list.
     */
    private String pirTime = "";

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData() {
        // The index is used without a bounds check against the list size.
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        if (FirstFragment.mCameras == null) {
            this.setNeedBreak(true);
            return;
        }
        cameraModel = FirstFragment.mCameras.get(position);
    }

    @Override
    protected void initViews() {
        binding = ActivityDevicePowerMotionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.app_optocloud_power_motion));
        // Drawn first with defaults (off, near, no schedule) until the asynchronous fetch in
        // `onResume` returns.
        setChecked();
    }

    @Override
    protected BasicFunctionPresenter setPresenter() {
        return null;
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerMotionTime, this);
        // The checkbox toggles itself before the click reaches `onClick`, so `switchPir` reads the
        // new state.
        ClickUtils.applySingleDebouncing(binding.cbDevicePowerMotionSwitch, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerMotionDistance, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cl_device_power_motion_time) {//低功耗布防
            deviceSetupDefense();
        } else if (v.getId() == R.id.cb_device_power_motion_switch) {//PIR开关
            switchPir();
        } else if (v.getId() == R.id.cl_device_power_motion_distance) {//PIR灵敏度
            devicePir();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        uploadParam();
    }


    /**
     * Requests only the PIR block; a missing block resets enable and sensitivity to 0 and clears
     * the schedule text.
     */
    void uploadParam() {
        String[] PARAM_GET_PREDAY = {"pir"};
        ZtAppSdk.getInstance().getDeviceControlManager().getUploadParam(cameraModel.getUid(), PARAM_GET_PREDAY, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                pirEnable = deviceUploadParam.getPir() != null ? deviceUploadParam.getPir().getPir_enable() : 0;
                pirSensitivity = deviceUploadParam.getPir() != null ? deviceUploadParam.getPir().getPir_sensitivity() : 0;
                // Only the first deployed scheme is shown, even if the device reports several.
                if (deviceUploadParam.getPir() != null && deviceUploadParam.getPir().getPir_deployed_scheme() != null && deviceUploadParam.getPir().getPir_deployed_scheme().size() > 0) {
                    DefenseModel defenseModel = deviceUploadParam.getPir().getPir_deployed_scheme().get(0);
                    StringBuilder weekStr = new StringBuilder();
                    // An empty weekday list leaves the suffix empty, so only the time range is
                    // shown.
                    if (defenseModel.getWeek().size() > 0) {
                        // Sorts the reply's list in place into ascending order, so days print
                        // Monday first regardless of device order.
                        defenseModel.getWeek().sort(new Comparator<Integer>() {
                            @Override
                            public int compare(Integer o1, Integer o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        // Weekdays 1 to 7 map to Monday through Sunday; other values are skipped,
                        // e.g. week [3, 1] becomes "  每周一 周三 ".
                        weekStr.append("  每");
                        for (int i = 0; i < defenseModel.getWeek().size(); i++) {
                            int value = defenseModel.getWeek().get(i);
                            if (value == 1) {
                                weekStr.append("周一 ");
                            } else if (value == 2) {
                                weekStr.append("周二 ");
                            } else if (value == 3) {
                                weekStr.append("周三 ");
                            } else if (value == 4) {
                                weekStr.append("周四 ");
                            } else if (value == 5) {
                                weekStr.append("周五 ");
                            } else if (value == 6) {
                                weekStr.append("周六 ");
                            } else if (value == 7) {
                                weekStr.append("周日 ");
                            }
                        }
                    }
                    // Example: start "08:00", end "18:00" and week [1] give "08:00~18:00  每周一 ".
                    pirTime = defenseModel.getTime_start().concat("~").concat(defenseModel.getTime_end()).concat(weekStr.toString());
                } else pirTime = "";
                setChecked();
            }

            @Override
            public void onError(int errorCode, String erroMessage) {
                showToast(processErrorWithDormancy(cameraModel, errorCode, erroMessage));
            }
        });
    }

    /**
     * 选择低功耗布防时间
     */
    void deviceSetupDefense() {
        // Passes the same list index so the schedule screen resolves the same camera; the new
        // schedule appears after `onResume` fetches again.
        Intent intent = new Intent(this, LowPowerDeployActivity.class);
        intent.putExtra("POSITION_IN_CAMERA_LIST", position);
        startActivity(intent);
    }


    /**
     * 开启/关闭智能侦测
     */
    private void switchPir() {
        // Sends the checkbox's already-toggled state along with the camera's PIR-interval
        // capability flag.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraPirEnable(cameraModel.getDdnsHost(), cameraModel.getUid(),
                CameraModelHelp.isSupportPirIntervalEnable(cameraModel), binding.cbDevicePowerMotionSwitch.isChecked(), new IResultCallback() {
            @Override
            public void onSuccess() {
                // The field is updated only after the device confirms the change.
                pirEnable = binding.cbDevicePowerMotionSwitch.isChecked() ? 1 : 0;
                setChecked();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showToast(processErrorWithDormancy(cameraModel, errorCode, errorMessage));
                // Redrawing from the unchanged `pirEnable` sets the checkbox back to its previous
                // state.
                setChecked();
            }
        });
    }

    /**
     * 设置PIR人体红外
     */
    private void devicePir() {
        // List order matters: the tapped index is mapped to a device sensitivity in the handler
        // below.
        new AlertDialog.Builder(this).setItems(new String[]{getString(R.string.app_optocloud_far), getString(R.string.app_optocloud_middle), getString(R.string.app_optocloud_near)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 (far) sends 5, index 1 (middle) sends 3, and index 2 (near) sends 1.
                int sensitivity = which == 0 ? 5 : which == 1 ? 3 : 1;
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraPirSensitivity(
                        cameraModel.getDdnsHost(), cameraModel.getUid(), CameraModelHelp.isSupportPirIntervalEnable(cameraModel),
                        sensitivity, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                pirSensitivity = sensitivity;
                                setChecked();
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                // Redraws the previous sensitivity, because the field is left
                                // unchanged on failure.
                                setChecked();
                                showToast(processErrorWithDormancy(cameraModel, errorCode, errorMessage));
                            }
                        });
            }
        }).create().show();
    }

    /**
     * Called after every fetch, change or failure; the distance row is shown only while PIR is on.
     */
    private void setChecked() {
        binding.cbDevicePowerMotionSwitch.setChecked(pirEnable == 1);
        binding.tvDevicePowerMotionSwitchTips.setText(getString(pirEnable == 1 ? R.string.app_optocloud_power_motion_tips : R.string.app_optocloud_power_motion_close_tips));
        if (pirEnable == 1) {
            binding.clDevicePowerMotionDistance.setVisibility(View.VISIBLE);
        } else binding.clDevicePowerMotionDistance.setVisibility(View.GONE);
        // The divider and the value text share one visibility rule, so both disappear together
        // when there is no schedule.
        binding.viewDevicePowerMotionTime.setVisibility(pirTime.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvDevicePowerMotionTimeValue.setVisibility(pirTime.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvDevicePowerMotionTimeValue.setText(pirTime);
        // Any value other than 5 or 3, including the initial 0, is shown as near.
        if (pirSensitivity == 5) {//远
            binding.tvDevicePowerMotionDistanceValue.setText(getString(R.string.app_optocloud_far));
        } else {
            if (pirSensitivity == 3) {//中
                binding.tvDevicePowerMotionDistanceValue.setText(getString(R.string.app_optocloud_middle));
            } else {//近
                binding.tvDevicePowerMotionDistanceValue.setText(getString(R.string.app_optocloud_near));
            }
        }
    }
}
