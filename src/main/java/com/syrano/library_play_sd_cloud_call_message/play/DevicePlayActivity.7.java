package com.syrano.library_play_sd_cloud_call_message.play;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.SPUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.OfflineHelpDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.SelectCallDialog;

public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG;

    private ActivityDevicePlayBinding binding;
    GetDeviceListRes.CameraModel cameraModel;
    private OfflineHelpDialog offlineHelpDialog;
    private SelectCallDialog mCallDialog;

    public boolean isRecording = false;
    public boolean isTalking = false;

    private CollectionAdapter collectionAdapter = null;
    private boolean isCollectionDelete = false;

    private int screenType = 0;

    private int selectScreenType = 0;

    private boolean isShowBrightness = false;

    /**
     * collectionAdapter must already exist; it starts as null.
     */
    private void exitDeleteCollection() {
        isCollectionDelete = false;
        binding.tvCollectionEdit.setVisibility(View.VISIBLE);
        binding.tvCollectionDelete.setVisibility(View.GONE);
        collectionAdapter.setShowCheckBox(isCollectionDelete);
        // Selections are cleared only when leaving delete mode. Entering it again starts with
        // nothing checked.
        collectionAdapter.clearSelectPresetIndex();
        collectionAdapter.notifyDataSetChanged();
    }

    private void gotoDeleteCollection() {
        isCollectionDelete = true;
        binding.tvCollectionEdit.setVisibility(View.GONE);
        binding.tvCollectionDelete.setVisibility(View.VISIBLE);
        collectionAdapter.setShowCheckBox(isCollectionDelete);
        collectionAdapter.notifyDataSetChanged();
    }

    private void gotoDeviceHelp() {
        // Talkback is checked before recording, so its message wins when both are active.
        if (isTalking) {
            showToast(getString(R.string.app_optocloud_please_finish_talkback));
            return;
        }
        if (isRecording) {
            showToast(getString(R.string.app_optocloud_end_recording));
            return;
        }
        Class<?> clazz = null;
        // The help screen only exists in the "shiyun" app build
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            try {
                clazz = Class.forName("com.sightcloud.visioncloud.models.device.DeviceHelpActivity");
            } catch (ClassNotFoundException e) {
                clazz = null;
            }
        }
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            // 10002 identifies this screen's result when it comes back.
            startActivityForResult(intent, 10002);
        }
    }

    private void showCallDialog() {
        if (mCallDialog == null) {
            mCallDialog = new SelectCallDialog(this);
        }
        // The dialog is reused, so the callback is set again on every show. Position 0 opens the
        // device call; any other position starts video voice.
        mCallDialog.iSingleCallback = (position, extra) -> {
            if (position.intValue() == 0) {
                gotoDeviceCallActivity();
            } else {
                videoVoice();
            }
        };
        // The window flags are set again before every show, because the same dialog instance is
        // reused.
        mCallDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mCallDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mCallDialog.setCanceledOnTouchOutside(true);
        mCallDialog.show();
    }

    private void showOfflineHelpDialog(int type) {
        if (offlineHelpDialog == null) {
            offlineHelpDialog = new OfflineHelpDialog(this);
        }
        offlineHelpDialog.setDeviceType(type);
        offlineHelpDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        offlineHelpDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        offlineHelpDialog.setCanceledOnTouchOutside(true);
        offlineHelpDialog.show();
    }

    /**
     * Closing any overlay panel returns the player to fragment 0.
     */
    private void closeCollection() {
        exitDeleteCollection();
        binding.llContentCollection.setVisibility(View.GONE);

        switchFragment(0);
    }

    private void closeShortcut() {
        binding.llContentShortcut.setVisibility(View.GONE);
        switchFragment(0);
    }

    private void closeScreenChangeDialog() {
        binding.llDevicePlayScreenChangeDialog.setVisibility(View.GONE);
        switchFragment(0);
    }

    /**
     * 0, 1 and 2 highlight the original, joint and three-screen options respectively, leaving the
     * other two white. Any other value is still stored but leaves the colours as they were.
     */
    private void selectScreenType(int type) {
        selectScreenType = type;
        switch (selectScreenType) {
            case 0:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_blue_3D));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_black_33));
                break;
            case 1:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_blue_3D));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_black_33));
                break;
            case 2:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_blue_3D));
                break;
        }
    }

    private void changeScreenType() {
        // selectScreenType only holds the choice made in the dialog; screenType changes only here,
        // and only when the choice differs from the current one.
        if (selectScreenType == screenType) {
            showToast("未切换屏幕类型");
            return;
        }
        screenType = selectScreenType;
        Log.d(TAG, "changeScreenType: " + screenType);
        // The brightness bar is dealt with before the relayout, and only when it is currently
        // showing.
        if (isShowBrightness) {
            showOrHideBrightnessSeekbar();
        }
        // The key prefixes the camera's uid, so each camera keeps its own screen type. cameraModel
        // and its uid must be set before this runs.
        SPUtils.getInstance().put(cameraModel.getUid().concat("sp_key_three_screen_play_type"), screenType);
        switchFragment(0);
        resetScreenLayout();
        resetSelectScreen();
        setNormalSelectScreen();
    }
}
