package com.syrano.library_play_sd_cloud_call_message.play;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.DeviceCloudPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EditNameDialog;
import com.selvenex.ipcam.MediaFetch;
import java.util.ArrayList;

/**
 * 设备播放页面
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DevicePlayActivity.class.getSimpleName();
    GetDeviceListRes.CameraModel cameraModel;
    public boolean isRecording = false;
    public boolean isTalking = false;
    public int battery_level = 100;
    private int presetIndex;

    private ActivityDevicePlayBinding binding;
    private EditNameDialog editNameDialog;
    private ArrayList<GetPresetPointListRes.CollectionModel> collectionList;

    protected MediaFetch mediaFetch;
    ScaleTextureView mVideoWindow;


    /**
     * The parameter shadows the field: the parameter is the tapped tab and the field is the tab
     * currently shown. Tabs 1 and 3 only open another screen and leave the field unchanged. Tabs 2
     * and 4 toggle: tapping the shown tab again rewrites the parameter to 0, so this reset must
     * stay above the tab 0 block.
     */
    private void switchFragment(int lastSelectedIndex) {
        if (lastSelectedIndex == 1 && this.lastSelectedIndex != 1) {
            if (isTalking) {
                showToast(getString(R.string.app_optocloud_please_finish_talkback));
                return;
            }
            if (isRecording) {
                showToast(getString(R.string.app_optocloud_device_not_supported));
                return;
            }
            Intent intent = new Intent(DevicePlayActivity.this, MessageActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            startActivityForResult(intent, 10000);
        }
        if (lastSelectedIndex == 2 && this.lastSelectedIndex != 2) {
            if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                showToast(getString(R.string.device_update_no_permission_hint));
                return;
            }
            if (isCameraErrorWithoutTalking()) {
                return;
            }
            //判断设备类型是否支持收藏功能
            if (!CameraModelHelp.isSupportPanTitle(cameraModel)) {
                showToast(getString(R.string.app_optocloud_device_not_supported));
                return;
            }
            getPresetList();
            this.lastSelectedIndex = 2;
            binding.llContentCollection.setVisibility(View.VISIBLE);
            binding.llDevicePlayScreenChangeDialog.setVisibility(View.GONE);
            binding.llContentShortcut.setVisibility(View.GONE);
            binding.ivMessage.setImageResource(R.drawable.img_device_play_bottom_message);
            binding.tvMessage.setTextColor(getColor(R.color.text_898e94));
            binding.ivCollection.setImageResource(R.drawable.img_device_play_bottom_collection_select);
            binding.tvCollection.setTextColor(getColor(R.color.app_optocloud_blue_3D));
            binding.ivCloud.setImageResource(R.drawable.img_device_play_bottom_cloud);
            binding.tvCloud.setTextColor(getColor(R.color.text_898e94));
            binding.ivMore.setImageResource(R.drawable.img_device_play_bottom_more_normal);
            binding.tvMore.setTextColor(getColor(R.color.text_898e94));
        } else if (lastSelectedIndex == 2 && this.lastSelectedIndex == 2) {
            // Tapping the open favorites tab again falls through to the tab 0 block below, which
            // hides the panel.
            lastSelectedIndex = 0;
        }
        if (lastSelectedIndex == 3 && this.lastSelectedIndex != 3) {
            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(R.string.error_code_10191010));
                return;
            }
            if (isTalking) {
                showToast(getString(R.string.app_optocloud_please_finish_talkback));
                return;
            }
            if (isRecording) {
                showToast(getString(R.string.app_optocloud_end_recording));
                return;
            }
            // Devices that support cloud storage but fail the validity check go to the web page;
            // all others go to cloud playback.
            if ("viewcloudpro_partner".contains("viewcloud") && CameraModelHelp.isSupportCloudStorage(cameraModel) && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel)) {
                Intent intent = new Intent(this, CloudWebViewActivity.class);
                String url = "";
                // An unset region reads as 86. For any other stored code the extra is an empty
                // string.
                if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                    url = "https://app.videocloud.example/storage/#/packageOrder?focus=" + cameraModel.getUid() + "&token=" + LocalUserInfoUtil.getToken();
                }
                intent.putExtra("INTENT_WEB_URL", url);
                startActivityForResult(intent, 10004);
            } else {
                Intent intent = new Intent(DevicePlayActivity.this, DeviceCloudPlayActivity.class);
                intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
                startActivityForResult(intent, 10004);
            }
        }
        if (lastSelectedIndex == 4 && this.lastSelectedIndex != 4) {
            if (CameraModelHelp.isStandby(cameraModel)) {
                showToast(getString(R.string.app_optocloud_device_waking_up));
                return;
            }
            if (!CameraModelHelp.isOnline(cameraModel)) {
                showToast(getString(R.string.error_code_10141337));
                return;
            }
            if (isNoRealPlay) {
                return;
            }
            this.lastSelectedIndex = 4;
            binding.llContentCollection.setVisibility(View.GONE);
            binding.llDevicePlayScreenChangeDialog.setVisibility(View.GONE);
            binding.llContentShortcut.setVisibility(View.VISIBLE);
            binding.ivMessage.setImageResource(R.drawable.img_device_play_bottom_message);
            binding.tvMessage.setTextColor(getColor(R.color.text_898e94));
            binding.ivCollection.setImageResource(R.drawable.img_device_play_bottom_collection_normal);
            binding.tvCollection.setTextColor(getColor(R.color.text_898e94));
            binding.ivCloud.setImageResource(R.drawable.img_device_play_bottom_cloud);
            binding.tvCloud.setTextColor(getColor(R.color.text_898e94));
            binding.ivMore.setImageResource(R.drawable.img_device_play_bottom_more_select);
            binding.tvMore.setTextColor(getColor(R.color.app_optocloud_blue_3D));
        } else if (lastSelectedIndex == 4 && this.lastSelectedIndex == 4) {
            // Tapping the open shortcut tab again falls through to the tab 0 block and hides the
            // panel.
            lastSelectedIndex = 0;
        }
        if (lastSelectedIndex == 5 && this.lastSelectedIndex != 5) {
            if (isCameraErrorWithoutTalking()) {
                return;
            }
            this.lastSelectedIndex = 5;
            binding.llContentCollection.setVisibility(View.GONE);
            binding.llContentShortcut.setVisibility(View.GONE);
            showScreenChangeDialog();
            binding.ivMessage.setImageResource(R.drawable.img_device_play_bottom_message);
            binding.tvMessage.setTextColor(getColor(R.color.text_898e94));
            binding.ivCollection.setImageResource(R.drawable.img_device_play_bottom_collection_normal);
            binding.tvCollection.setTextColor(getColor(R.color.text_898e94));
            binding.ivCloud.setImageResource(R.drawable.img_device_play_bottom_cloud);
            binding.tvCloud.setTextColor(getColor(R.color.text_898e94));
            binding.ivMore.setImageResource(R.drawable.img_device_play_bottom_more_normal);
            binding.tvMore.setTextColor(getColor(R.color.text_898e94));
        }
        // Unlike the other tabs, this one runs switchDrive even when tab 6 is already selected.
        if (lastSelectedIndex == 6) {
            this.lastSelectedIndex = 6;
            switchDrive();
        }
        // The field starts at -1, so the first request for tab 0 also applies the default layout.
        if (lastSelectedIndex == 0 && this.lastSelectedIndex != 0) {
            this.lastSelectedIndex = 0;
            binding.llContentCollection.setVisibility(View.GONE);
            binding.llContentShortcut.setVisibility(View.GONE);
            binding.llDevicePlayScreenChangeDialog.setVisibility(View.GONE);
            updateScreenUi();
            if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                updateMultiView();
            }
            binding.ivMessage.setImageResource(R.drawable.img_device_play_bottom_message);
            binding.tvMessage.setTextColor(getColor(R.color.text_898e94));
            binding.ivCollection.setImageResource(R.drawable.img_device_play_bottom_collection_normal);
            binding.tvCollection.setTextColor(getColor(R.color.text_898e94));
            binding.ivCloud.setImageResource(R.drawable.img_device_play_bottom_cloud);
            binding.tvCloud.setTextColor(getColor(R.color.text_898e94));
            binding.ivMore.setImageResource(R.drawable.img_device_play_bottom_more_normal);
            binding.tvMore.setTextColor(getColor(R.color.text_898e94));
        }
    }


    /**
     * False after a load that returns no server records.
     */
    private boolean isCanDelete = true;

    public void getPresetList() {
        // Cleared before every reload, so a path from an earlier save is not reused.
        collection_filepath = "";
        ZtAppSdk.getInstance().getDeviceControlManager().getDevicePresetList(cameraModel.getUid(), new IDevicePresetListCallback() {
            @Override
            public void onSuccess(GetPresetPointListRes.PresetPointInfo presetPointInfo) {
                // Cleared first so repeated loads do not stack slots.
                collectionList.clear();
                // Always six placeholder slots with preset indexes 1 to 6 and id -1. Server
                // records overwrite them below.
                for (int i = 1; i <= 6; i++) {
                    GetPresetPointListRes.CollectionModel items = new GetPresetPointListRes.CollectionModel(-1, i, 1,
                            DevicePlayActivity.this.getString(R.string.collection_collection_location) + i, "", "");
                    collectionList.add(items);
                }
                if (presetPointInfo.getRecords().size() > 0) {
                    isCanDelete = true;
                    for (GetPresetPointListRes.CollectionModel item : presetPointInfo.getRecords()) {
                        // Remove plus insert keeps the list at six entries. A record's preset
                        // index must be between 1 and 6 or this throws. If two records share an
                        // index, the later one wins.
                        collectionList.remove(item.getPresetIndex() - 1);
                        collectionList.add(item.getPresetIndex() - 1, item);
                    }
                } else {
                    isCanDelete = false;
                }
                collectionAdapter.notifyDataSetChanged();
                exitDeleteCollection();
                ZtLog.getInstance().e(TAG, "getPresetList:成功 " + collectionList.toString());

            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "getPresetList code=" + code + "error=" + error);
            }
        });
    }



    /**
     * Starts at -1 so no tab counts as selected yet.
     */
    private int lastSelectedIndex = -1;
    private CollectionAdapter collectionAdapter = null;


    public void addCollection(GetPresetPointListRes.CollectionModel item) {
        // Kept in the field because preSet and saveDevicePreset read it later. It must not change
        // while an add is in progress.
        presetIndex = item.getPresetIndex();
        showEditOrModifyNameDialog(true, (getString(R.string.collection_collection_location) + presetIndex), null, 0);
    }


    /**
     * True if any entry carries the index. The loop does not stop at the first match.
     */
    private boolean isSelect(int index) {
        boolean isSelect = false;
        for (GetPresetPointListRes.CollectionModel items : collectionList) {
            if (items.getPresetIndex() == index) {
                isSelect = true;
            }
        }
        return isSelect;
    }


    protected CommonDialog commonDialog;

    /**
     * The dialog is reused, and its listener is replaced on every call.
     */
    public void deleteCollectionItem(ArrayList<Integer> indexes) {
        if (commonDialog == null)
            commonDialog = new CommonDialog(this);
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.my_sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.app_optocloud_confirm_delete_favorites));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                showLoading();
                // Deletes the presets selected in the adapter, sending one request per index. Each
                // device-side success removes that index from the selection and reloads the list.
                for (Integer presetIndex : collectionAdapter.getSelectPresetIndexes()) {
                    ZtAppSdk.getInstance().getDeviceControlManager().deleteDevicePreset(cameraModel.getUid(), presetIndex, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            // The server deletion counts only if the device-side delete also
                            // returns 1.
                            if (mediaFetch.preDel(presetIndex) == 1) {
                                dismissLoading();
                                showToast(getString(R.string.collection_del_success));
                                collectionAdapter.removeSelectPresetIndex(presetIndex);
                                getPresetList();
                                ZtLog.getInstance().e(TAG, "deleteItem position=" + String.valueOf(presetIndex) + "删除成功");
                            } else {
                                ZtLog.getInstance().e(TAG, "mediaFetch.preDel deleteItem position=" + String.valueOf(presetIndex) + "删除失败");
                            }
                        }

                        @Override
                        public void onError(int code, String error) {
                            dismissLoading();
                            ZtLog.getInstance().e(TAG, "deleteItem position=" + String.valueOf(presetIndex) + "删除失败; code=" + code + "error=" + error);
                            // Error toasts appear only while the activity is resumed.
                            if (isOnResuming()) {
                                DevicePlayActivity.this.showToast(processError(code, error));
                            }
                        }
                    });
                }
            }
        });
        commonDialog.show();
    }

    protected String collection_name = "";
    protected String collection_filepath = "";
    private boolean isNoRealPlay = false;

    public void ptzToCollection(GetPresetPointListRes.CollectionModel item) {
        if (isCameraError()) {
            return;
        }

        // Low-power devices refuse a move at 20 percent battery or less. battery_level starts at
        // 100, so the check passes until a reading lowers it.
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            if (battery_level <= 20) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
        }
        mediaFetch.preGo(item.getPresetIndex());
    }

    /**
     * 修改收藏点名称
     */
    public void showEditOrModifyNameDialog(boolean isAdd, String collection_name, GetPresetPointListRes.CollectionModel item, int position) {
        Log.d(TAG, "showEditOrModifyNameDialog: "+collection_name);
        if (editNameDialog == null) {
            editNameDialog = new EditNameDialog(this);
        }
        editNameDialog.setDialogTitle(DevicePlayActivity.this.getString(isAdd ? R.string.collection_add_favorites : R.string.collection_modify_favorites));
        editNameDialog.setDialogInputHint(DevicePlayActivity.this.getString(R.string.collection_modify_favorites));
        // When isAdd is false, item must be non-null because its current name fills the input.
        editNameDialog.setDialogInputValue(isAdd ? collection_name : item.getName());
        editNameDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        editNameDialog.iSingleCallback = (title, content) -> {
            // An empty name only shows a prompt and sends nothing. The loading shown here is
            // dismissed by the add or update path.
            if (!TextUtils.isEmpty(content)) {
                showLoading();
                if (isAdd) {
                    addCollectionPoint(content);
                } else {
                    updateCollectionName(content, item, position);
                }
            } else {
                showToast(DevicePlayActivity.this.getString(R.string.collection_enter_name));
            }
        };
        editNameDialog.show();
    }


    /**
     * position must index the same preset in collectionList. Both that entry and item are renamed
     * so the list and the caller's model stay in step.
     */
    private void updateCollectionName(String newCollectionName, GetPresetPointListRes.CollectionModel item, int position) {
        ZtAppSdk.getInstance().getDeviceControlManager().updateDevicePresetName(cameraModel.getUid(), item.getPresetIndex(), newCollectionName, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                item.setName(newCollectionName);
                collectionList.get(position).setName(newCollectionName);
                collectionAdapter.notifyDataSetChanged();
                showToast(getString(R.string.app_optocloud_alarm_modifying_succeeded));
                ZtLog.getInstance().e(TAG, "presetUpdateName position=" + position + "修改名称成功");
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                if (isOnResuming()) {
                    DevicePlayActivity.this.showToast(processError(code, error));
                }
                ZtLog.getInstance().e(TAG, "presetUpdateName position=" + position + "修改名称失败; code=" + code + "error=" + error);
            }
        });
    }


    /**
     * 添加收藏点
     */
    private void addCollectionPoint(final String collectionName) {
        // Without a player there is no way to set the preset on the device, so the user is asked
        // to leave and retry.
        if (mediaFetch == null) {
            showToast(getString(R.string.app_optocloud_exit_retry));
            return;
        }
        // Stored in the field so the later snapshot and upload steps can read it.
        collection_name = collectionName;
        // A result of 1 means the device stored the position. Any other value ends the add.
        int ret = mediaFetch.preSet(presetIndex);
        if (ret == 1) {
            addCollectionPointSuccess();
        } else {
            dismissLoading();
            showToast(getString(R.string.collection_collection_failed));
        }
    }

    private void addCollectionPointSuccess() {
        // Snapshots live in a folder per device uid. The millisecond timestamp keeps file names
        // distinct.
        FileUtils.createOrExistsDir(BaseApplication.mInstance.getFilesDir() + "/collection/" + cameraModel.getUid());
        //添加收藏点截图
        collection_filepath = BaseApplication.mInstance.getFilesDir() + "/collection/" + cameraModel.getUid() + "/" + System.currentTimeMillis() + ".jpg";

        // Double and triple screen devices take the frame from the texture view instead of calling
        // snap.
        if (CameraModelHelp.isDoubleScreen(cameraModel) || CameraModelHelp.isThreeScreen(cameraModel)) {
            if (mVideoWindow == null) {
                dismissLoading();
                showToast(getString(R.string.collection_collection_failed));
                return;
            }
            Bitmap bitmap;
            int compressWidth = 160;
            bitmap = mVideoWindow.getBitmap();
            if (bitmap == null) {
                dismissLoading();
                showToast(getString(R.string.collection_collection_failed));
                return;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (w > compressWidth) {
                // The height is scaled to keep the aspect ratio. For example, 1920x1080 becomes
                // 160 x 90.
                int dh = compressWidth * h / w;
                //宽度设置160转化高度
                Bitmap bitmapcompress = ImageUtils.compressByScale(bitmap, compressWidth, dh);
                // The downscaled copy gets a new timestamp and a "_" suffix.
                collection_filepath = BaseApplication.mInstance.getFilesDir() + "/collection/" + cameraModel.getUid() + "/" + System.currentTimeMillis() + "_.jpg";
                ImageUtils.save(bitmapcompress, collection_filepath, Bitmap.CompressFormat.JPEG);
                upLoadFilePresetSaveDevice(collection_name, collection_filepath);
            } else {
                ImageUtils.save(bitmap, collection_filepath, Bitmap.CompressFormat.JPEG);
                upLoadFilePresetSaveDevice(collection_name, collection_filepath);
            }
        } else {
            // snap must return 1. On success nothing more happens in this method.
            if (snap(collection_filepath) != 1) {
                ZtLog.getInstance().e(TAG, "收藏点 snap-->" + collection_filepath);
                dismissLoading();
                showToast(getString(R.string.collection_collection_failed));
            }
        }
    }

    protected void upLoadFilePresetSaveDevice(String collection_name, String collection_filepath) {
        Log.d("TAG", "upLoadFilePresetSaveDevice: collectionName=" + collection_name + "collectionFilePath=" + collection_filepath);
        // presetIndex is the slot chosen in addCollection.
        ZtAppSdk.getInstance().getDeviceControlManager().saveDevicePreset(cameraModel.getUid(), presetIndex, collection_name, collection_filepath, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // Reloads so the new entry replaces its placeholder slot.
                getPresetList();
                showToast(getString(R.string.collection_collection_success));
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                if (isOnResuming()) {
                    DevicePlayActivity.this.showToast(processError(code, error));
                }
            }
        });
    }


    /**
     * @param requestCode 请求code
     * @param resultCode  结果code
     * @param data        Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZtLog.getInstance().e(TAG, "onActivityResult requestCode = " + requestCode);
        // After returning from any of these request codes, a low-power device is woken again. This
        // class itself launches 10000 and 10004.
        if ((requestCode == 10000 || requestCode == 10001 || requestCode == 10002 || requestCode == 10003
                || requestCode == 10004 || requestCode == 10005)
                && CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            wakeupBell();
        }
        // Only the name is refreshed after this request code.
        if (requestCode == 10001) {
            getDeviceDetail();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getDeviceDetail() {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfo(cameraModel.getUid(), new IDeviceDetailInfoCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.CameraModel cameraModel) {
                // Only the name is copied onto the held model, and both title views are updated.
                // Errors are ignored.
                DevicePlayActivity.this.cameraModel.setName(cameraModel.getName());
                binding.tvTitle.setText(DevicePlayActivity.this.cameraModel.getName());
                binding.tvTitleThree.setText(DevicePlayActivity.this.cameraModel.getName());
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
}
