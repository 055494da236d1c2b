/*
 * Lets the user manage a camera's preset points from inside DevicePlayActivity: it lists them,
 * turns the camera to one on tap, renames them and adds new ones. getPresetList runs on every
 * onResume, replacing the shared collectionList from the SDK and notifying the adapter. Adding
 * runs as a chain: addCollection picks the lowest free index, the name dialog collects a name and
 * addCollectionPoint sets the preset on the device. addCollectionPointSuccess then saves a
 * snapshot image, and upLoadFilePresetSaveDevice stores it and reloads the list. presetIndex,
 * collection_name and collection_filepath carry state between those steps.
 */
package com.syrano.library_play_sd_cloud_call_message.play;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes.CollectionModel;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseFragment;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.FragmentCollectionBinding;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EditNameDialog;

import java.util.ArrayList;

public class CollectionFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "CollectionFragment";

    private FragmentCollectionBinding binding;

    /**
     * Created in initData with the same list instance held in collectionList, so rows change by
     * editing that list and calling notifyDataSetChanged. initData must run before initViews and
     * initEvents, because both use the adapter.
     */
    private CollectionAdapter collectionAdapter = null;
    private ArrayList<CollectionModel> collectionList;
    /**
     * Cast from getActivity in initViews, so this fragment must be hosted by DevicePlayActivity.
     * Later methods read cameraModel, mediaFetch, the battery level and the video window from it.
     */
    private DevicePlayActivity activity;
    private EditNameDialog editNameDialog;
    /**
     * Set in addCollection and read again by addCollectionPoint and upLoadFilePresetSaveDevice, so
     * it must stay unchanged from opening the add dialog until the save finishes.
     */
    private int presetIndex;//当前预置位index

    /**
     * Name and snapshot path of the point being added. The path is cleared each time the list is
     * reloaded.
     */
    protected String collection_name = "";
    protected String collection_filepath = "";


    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        collectionList = new ArrayList<>();
        collectionAdapter = new CollectionAdapter(getContext(), collectionList);
    }

    @Override
    protected View initViews() {
        binding = FragmentCollectionBinding.inflate(getLayoutInflater());
        activity = (DevicePlayActivity) getActivity();

        binding.rvCollection.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.rvCollection.setAdapter(collectionAdapter);
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        binding.llCollectionAdd.setOnClickListener(this);
        collectionAdapter.setOnItemClickListener(new CollectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //云台转向收藏点
                ptzToCollection(collectionList.get(position));
            }

            @Override
            public void onNameClick(int position) {
                showEditOrModifyNameDialog(false, "", collectionList.get(position), position);
            }

            @Override
            public void onCheckClick(int position) {
                collectionAdapter.getSelectPresetIndexes();
            }
        });
    }

    //刷新列表信息
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment resumes, including the first time it is shown.
        getPresetList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_collection_add) {
            addCollection();
        }
    }

    public void getPresetList() {
        collection_filepath = "";
        ZtAppSdk.getInstance().getDeviceControlManager().getDevicePresetList(activity.cameraModel.getUid(), new IDevicePresetListCallback() {
            @Override
            public void onSuccess(GetPresetPointListRes.PresetPointInfo presetPointInfo) {
                // The list is replaced with the server's records, even when they are empty. The
                // adapter is notified and scrolled to the top either way.
                collectionList.clear();
                if (presetPointInfo.getRecords().size() > 0) {
                    collectionList.addAll(presetPointInfo.getRecords());
                }
                collectionAdapter.notifyDataSetChanged();
                binding.rvCollection.scrollToPosition(0);
                ZtLog.getInstance().e(TAG, "getPresetList 成功");
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "getPresetList code=" + code + "error=" + error);
            }
        });

    }

    public void addCollection() {
        // The cap comes from the camera model. For example, with a cap of 6 and 6 saved points the
        // toast shows and no dialog opens.
        if (collectionList.size() >= CameraModelHelp.getCruiseMaxNum(activity.cameraModel)) {
            showToast(getString(R.string.collection_add_collection_max));
            return;
        }
        presetIndex = getCurrentIndex();
        showEditOrModifyNameDialog(true, getString(R.string.collection_collection_location)+presetIndex, null, 0);
    }

    /**
     * Scans indexes from 1 up to the cap and returns the first one no saved point uses; for saved
     * indexes 1, 2 and 4 it returns 3. It returns 0 only when all are taken. That cannot happen
     * after addCollection's size check, because fewer saved points than the cap always leave an
     * index free.
     */
    private int getCurrentIndex() {
        int currentIndex = 0;
        for (int i = 1; i <= CameraModelHelp.getCruiseMaxNum(activity.cameraModel); i++) {
            if (!isSelect(i)) {
                return i;
            }
        }
        return currentIndex;
    }

    private boolean isSelect(int index) {
        boolean select = false;
        for (CollectionModel collectionModel : collectionList) {
            if (collectionModel.getPresetIndex() == index) {
                select = true;
            }
        }
        return select;
    }

    //删除
    public void deleteCollectionItem(CollectionModel collectionModel, final int position) {
        // Loading is shown before the request and dismissed in both callbacks.
        showLoading();
        ZtAppSdk.getInstance().getDeviceControlManager().deleteDevicePreset(activity.cameraModel.getUid(), collectionModel.getPresetIndex(), new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                showToast(getString(R.string.collection_del_success));
                // position was captured when the deletion was requested, so it must still point at
                // the same entry when the success callback runs.
                collectionList.remove(position);
                collectionAdapter.notifyDataSetChanged();
                ZtLog.getInstance().e(TAG, "deleteItem position=" + position + "删除成功");
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                ZtLog.getInstance().e(TAG, "deleteItem position=" + position + "删除失败; code=" + code + "error=" + error);
                showToast(getString(R.string.collection_delete_failure));
            }
        });
    }


    //云台转到收藏点
    public void ptzToCollection(CollectionModel collectionModel) {
        if (activity.isCameraError()) {
            //已断开，不处理
            return;
        }
        // Low-power cameras refuse the move below a battery level of 20 and show a toast instead.
        // Other cameras move regardless of battery level.
        if (CameraModelHelp.isLowPowerConsumption(activity.cameraModel) &&
                activity.battery_level < 20) {
            showToast(getString(R.string.ipc_basic_low_power_hint));
            return;
        }
        // Turns the camera to the point's preset index through the activity's mediaFetch, which is
        // not null-checked here.
        activity.mediaFetch.preGo(collectionModel.getPresetIndex());
    }


    public void showEditOrModifyNameDialog(boolean isAdd, String defaultName, CollectionModel item, int position) {
        // One dialog instance is reused across calls. Each call overwrites its title, hint, input
        // value and callback so that the latest mode and item apply.
        if (editNameDialog == null) {
            editNameDialog = new EditNameDialog(getActivity());
        }
        editNameDialog.setDialogTitle(isAdd ? getString(R.string.collection_add_favorites) : getString(R.string.collection_modify_favorites));
        editNameDialog.setDialogInputHint(getString(R.string.collection_modify_favorites));
        // In edit mode item must be non-null because its name is read. In add mode item is ignored
        // and defaultName fills the input, such as the location label followed by 3.
        editNameDialog.setDialogInputValue(isAdd ? defaultName : item.getName());
        editNameDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // A non-empty entry shows loading and starts the add or the rename, and each failure path
        // below dismisses the loading again. An empty entry only shows a toast.
        editNameDialog.iSingleCallback = (flag, data) -> {
            if (!TextUtils.isEmpty(data)) {
                showLoading();
                if (isAdd) {
                    //添加收藏点
                    addCollectionPoint(data);
                } else {
                    //修改收藏点
                    updateCollectionName(data, item, position);
                }
            } else {
                showToast(getString(R.string.collection_enter_name));
            }
        };

        editNameDialog.show();
    }

    //修改收藏点名字
    private void updateCollectionName(String data, CollectionModel item, int position) {
        ZtAppSdk.getInstance().getDeviceControlManager().updateDevicePresetName(activity.cameraModel.getUid(), item.getPresetIndex(), data, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // The name is set both on item and on the list entry at position, so the row shows
                // it even if the two are different objects.
                item.setName(data);
                CollectionModel collectionModel = collectionList.get(position);
                collectionModel.setName(data);
                collectionAdapter.notifyDataSetChanged();
                showToast("修改名称成功");
                ZtLog.getInstance().e(TAG, "presetUpdateName position=" + position + "修改名称成功");
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                showToast("修改名称失败");
                ZtLog.getInstance().e(TAG, "presetUpdateName position=" + position + "修改名称失败" + "; code=" + code + "error=" + error);
            }
        });

    }

    //添加收藏点
    private void addCollectionPoint(String data) {
        // Loading is already showing from the dialog callback and is dismissed on this early
        // return.
        if (activity.mediaFetch == null) {
            dismissLoading();
            showToast(getString(R.string.app_optocloud_exit_retry));
            return;
        }
        collection_name = data;
        // A return value of 1 from preSet counts as success; any other value ends the add with a
        // failure toast.
        if (activity.mediaFetch.preSet(presetIndex) == 1) {
            addCollectionPointSuccess();
        } else {
            dismissLoading();
            showToast(getString(R.string.collection_collection_failed));
        }
    }


    //收藏点添加成功
    private void addCollectionPointSuccess() {
        //文件保存
        FileUtils.createOrExistsDir(BaseApplication.mInstance.getFilesDir() + "/collection/" + activity.cameraModel.getUid());
        // The snapshot path has the form files dir, then collection, the camera uid and the
        // current milliseconds with a jpg extension; the directory is created just before.
        collection_filepath = BaseApplication.mInstance.getFilesDir() + "/collection/" + activity.cameraModel.getUid() + "/" + System.currentTimeMillis() + ".jpg";
        // Double-screen cameras take the frame from the video window's bitmap. Other cameras have
        // the activity snap straight to the path.
        if (CameraModelHelp.isDoubleScreen(activity.cameraModel)) {
            if (activity.mVideoWindow != null) {
                Bitmap bitmap = activity.mVideoWindow.getBitmap();
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int defaultWidth = 160;
                    int defaultHeight;
                    // For example, a 1920x1080 frame becomes 160 by 1080*160/1920 = 90, with
                    // integer division truncating any fraction. A frame 160 wide or narrower is
                    // saved unscaled.
                    if (width > defaultWidth) {
                        // scale down to the default width, keeping the aspect ratio
                        defaultHeight = height * defaultWidth / width;
                        Bitmap transformedBitmap = ImageUtils.compressByScale(bitmap, defaultWidth, defaultHeight);
                        // The scaled image gets a new path with "_" before the extension.
                        // collection_filepath is overwritten, so the upload uses this new path.
                        collection_filepath = BaseApplication.mInstance.getFilesDir() + "/collection/" + activity.cameraModel.getUid() + "/" + System.currentTimeMillis() + "_" + ".jpg";
                        ImageUtils.save(transformedBitmap, collection_filepath, Bitmap.CompressFormat.JPEG);
                        upLoadFilePresetSaveDevice(collection_name, collection_filepath);
                    } else {
                        ImageUtils.save(bitmap, collection_filepath, Bitmap.CompressFormat.JPEG);
                        upLoadFilePresetSaveDevice(collection_name, collection_filepath);
                    }
                } else {
                    dismissLoading();
                    showToast(getString(R.string.collection_collection_failed));
                }
            } else {
                dismissLoading();
                showToast(getString(R.string.collection_collection_failed));
            }
        } else {
            // A snap result other than 1 ends the add with a failure toast. On 1, this method does
            // nothing further.
            if (activity.snap(collection_filepath) != 1) {
                ZtLog.getInstance().e(TAG, "收藏点 snap-->" + collection_filepath);
                dismissLoading();
                showToast(getString(R.string.collection_collection_failed));
            }
        }
    }


    protected void upLoadFilePresetSaveDevice(String collection_name, String collection_filepath) {
        Log.d("TAG", "upLoadFilePresetSaveDevice: collectionName=" + collection_name + "collectionFilePath=" + collection_filepath);
        // Uses the presetIndex field chosen in addCollection, so the image is stored against the
        // same index that preSet set on the device.
        ZtAppSdk.getInstance().getDeviceControlManager().saveDevicePreset(activity.cameraModel.getUid(), presetIndex, collection_name, collection_filepath, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // After a successful save the whole list is reloaded from the SDK instead of the
                // row being inserted locally, so the new row carries the server's data.
                getPresetList();
                showToast(getString(R.string.collection_collection_success));
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                showToast(getString(R.string.collection_collection_failed));
            }
        });
    }


    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

}
