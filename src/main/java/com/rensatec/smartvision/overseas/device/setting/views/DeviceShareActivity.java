/*
 * Lists the users a camera is shared with and lets them be added, edited or removed through
 * DeviceSharePresenter. Each resume starts a pull-to-refresh, and its listener asks the presenter
 * for the list by camera uid. The presenter answers through getDeviceShareListSuccess, Empty or
 * Fail, and each of these ends the refresh. The adapter is built once over shareUsers, and later
 * results are cleared into and added to that same list before notifying it. Removing a share runs
 * a confirm dialog, then the presenter's cancelShare, then cancelShareResult, which closes the
 * screen on success.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityDeviceShareBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceShareContract;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceShareModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DeviceSharePresenter;
import com.rensatec.smartvision.overseas.device.setting.views.adapters.DeviceShareAdapter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.io.File;
import java.util.ArrayList;

public class DeviceShareActivity extends BaseActivity<DeviceSharePresenter> implements DeviceShareContract.IDeviceShareView, View.OnClickListener {
    /**
     * Extra key under which a selected share user is passed to the edit screen.
     */
    public static final String DEVICE_SHARE_USER = "DEVICE_SHARE_USER";
    private ActivityDeviceShareBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    private ArrayList<GetSharedListRes.DeviceShareUser> shareUsers;
    private DeviceShareAdapter deviceShareAdapter;

    /**
     * Camera index in FirstFragment.mCameras, passed on to the add and edit screens.
     */
    private int position = 0;
    private static final String TAG = DeviceShareActivity.class.getSimpleName();

    @Override
    protected DeviceSharePresenter setPresenter() {
        return new DeviceSharePresenter(new DeviceShareModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
        } else {
            cameraModel = FirstFragment.mCameras.get(position);
            shareUsers = new ArrayList<>();
            // The adapter is given this list; the updates below change it in place and then notify
            // the adapter.
            deviceShareAdapter = new DeviceShareAdapter(MyApplication.mInstance, shareUsers);
        }
    }

    @Override
    protected void initViews() {
        binding = ActivityDeviceShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.friend));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvMessageDeviceList.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = binding.rvMessageDeviceList.getItemAnimator();
        // Change animations are turned off, so updated rows are redrawn in place without the
        // default cross-fade.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.rvMessageDeviceList.setAdapter(deviceShareAdapter);
        deviceShareAdapter.setOnItemClickListener(new DeviceShareAdapter.OnItemClickListener() {
            @Override
            public void onEditClick(int position) {
                Intent intent = new Intent(DeviceShareActivity.this, AddOrModifyShareUserActivity.class);
                intent.putExtra("POSITION_IN_CAMERA_LIST", DeviceShareActivity.this.position);
                intent.putExtra(DEVICE_SHARE_USER, shareUsers.get(position));
                startActivity(intent);
            }

            @Override
            public void onCancelClick(int position) {
                // Only the share user's id is carried into the confirm dialog.
                showCancelShareDialog(shareUsers.get(position).getId());
            }
        });

        binding.smartRefreshLayout.setEnableRefresh(true);
        // Pull-to-refresh only, with no load-more paging.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getDeviceShareList(cameraModel.getUid()));
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnAdd, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from the add or edit screen.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_add) {
            // The add screen is blocked only when more than 10 users are listed: with 10 it still
            // opens, and with 11 the limit toast is shown.
            if (shareUsers.size()>10){
                showToast(getString(R.string.sharing_user_limit_hint));
                return;
            }
            Intent intent = new Intent(this,AddOrModifyShareUserActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST",position);
            startActivity(intent);
        }
    }

    private void showCancelShareDialog(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.cancel_sharing_title));
        builder.setTitle(getString(R.string.tips));
        builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> {
            // The camera's cached cover image, at a path built from the app's external files dir
            // and the camera uid, is deleted before the presenter is asked to cancel.
            String path = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/cover.jpg";
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            cancelShare(id);
        });
        builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private void cancelShare(String id) {
        mPresenter.cancelShare(cameraModel.getUid(), id);
    }

    @Override
    public void cancelShareLoading() {
        // Shows the loading overlay while the cancel request runs; cancelShareResult dismisses it
        // on both outcomes.
        showLoading();
    }

    @Override
    public void cancelShareResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            dismissLoading();
            showToast(getString(R.string.cancel_sharing_successfully));
            // The same cover file is deleted again after success, then the screen closes.
            String path = getExternalFilesDir(null).getPath() + "/" + cameraModel.uid + "/cover.jpg";
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            ZtLog.getInstance().e(TAG, "取消共享成功");
            finish();
        } else {
            dismissLoading();
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "取消共享失败: errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
    }

    /**
     * No extra loading UI here; the pull-to-refresh header already shows progress.
     */
    @Override
    public void getDeviceShareListLoading() {
    }

    @Override
    public void getDeviceShareListSuccess(ArrayList<GetSharedListRes.DeviceShareUser> list) {
        binding.llNoMessage.setVisibility(View.GONE);
        binding.rvMessageDeviceList.setVisibility(View.VISIBLE);
        // Clearing first makes each reply replace the rows instead of adding to them.
        shareUsers.clear();
        for (int i = 0; i < list.size(); i++) {
            // Purview 2 is changed to 100 when the camera supports call setup, and other values
            // are kept. The entries in the reply list are changed before they are copied into
            // shareUsers.
            if (list.get(i).getPurview() == 2) {
                if (CameraModelHelp.isSupportCallSetUp(cameraModel)) {
                    list.get(i).setPurview(100);
                }
            }
        }
        shareUsers.addAll(list);
        binding.smartRefreshLayout.finishRefresh();
        deviceShareAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDeviceShareListEmpty() {
        // An empty reply hides the list, shows the no-message panel and empties shareUsers, so no
        // old rows remain.
        binding.llNoMessage.setVisibility(View.VISIBLE);
        binding.rvMessageDeviceList.setVisibility(View.GONE);
        shareUsers.clear();
        deviceShareAdapter.notifyDataSetChanged();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getDeviceShareListFail(int code, String msg) {
        // On failure the current rows stay as they were, and only the refresh is ended.
        showToast(processErrorWithDormancy(cameraModel, code, msg));
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void initStatusBar() {

    }
}
