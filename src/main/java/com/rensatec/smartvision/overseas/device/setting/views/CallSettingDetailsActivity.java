/*
 * Lets the user choose which people one keypad key (A or B) of a device calls, then saves that
 * choice. It reads the camera position, the key and the key's current call list from the launching
 * intent. On each resume it asks the presenter for the device's share users, and
 * getDeviceShareListSuccess rebuilds allUserModels from them, pre-selecting those whose phone is
 * in the passed-in list. Tapping a row toggles its selected flag in place. OK turns each selected
 * row into a CallSettingReq for setTheCallList, and a successful save closes the screen.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityCallSettingDetailsBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.CallSettingsContract;
import com.rensatec.smartvision.overseas.device.setting.models.CallSettingsModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.CallSettingsPresenter;
import com.rensatec.smartvision.overseas.device.setting.views.adapters.CallSettingDetailsAdapter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.ArrayList;

public class CallSettingDetailsActivity extends BaseActivity<CallSettingsPresenter> implements CallSettingsContract.ICallSettingsView, View.OnClickListener {
    private static final String TAG = CallSettingDetailsActivity.class.getSimpleName();
    private ActivityCallSettingDetailsBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    //在本地Camera列表的位置
    private int position = 0;
    /**
     * Which key is being edited, true meaning KEYPAD_A; set from the intent and used for the title
     * and for each request's keypad.
     */
    private boolean isCurrentSelectedA = true;
    private CallSettingDetailsAdapter callSettingDetailsAdapter;
    //所有呼叫用户，包含分享用户
    private ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> allUserModels;
    /**
     * The launching screen's current call list for this key. It is only read to preset selections,
     * to serve as the rows when the device has no share users, and to gate adding share users by
     * its size.
     */
    private ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> selectedUserModels;

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected CallSettingsPresenter setPresenter() {
        return new CallSettingsPresenter(new CallSettingsModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // Without the shared camera list there is no camera to edit, so setNeedBreak is set and
        // initData stops before reading any other extras.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }
        cameraModel = FirstFragment.mCameras.get(position);
        isCurrentSelectedA = getIntent().getBooleanExtra(CallSettingsActivity.SELECTED_A, true);
        selectedUserModels = (ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel>) getIntent().getSerializableExtra(CallSettingsActivity.SELECTED_USER_MODEL);
        allUserModels = new ArrayList<>();
        // The adapter is built over allUserModels, which stays empty until a share-list callback
        // fills it.
        callSettingDetailsAdapter = new CallSettingDetailsAdapter(MyApplication.mInstance, allUserModels);
    }

    @Override
    protected void initViews() {
        binding = ActivityCallSettingDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (isCurrentSelectedA){
            binding.titleBar.tvTitle.setText(getString(R.string.ipc_call_settings_button_1_title));
        }else {
            binding.titleBar.tvTitle.setText(getString(R.string.ipc_call_settings_button_2_title));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CallSettingDetailsActivity.this, RecyclerView.VERTICAL, false);
        binding.rvUserList.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = binding.rvUserList.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.rvUserList.setAdapter(callSettingDetailsAdapter);
        // The lambda's position is the row index in allUserModels and shadows the camera-list
        // position field. A tap flips that row's flag and redraws only that row.
        callSettingDetailsAdapter.setOnItemClickListener(position -> {
            ZtLog.getInstance().e(TAG, "onItemClick position=" + position);
            allUserModels.get(position).setSelected(!allUserModels.get(position).isSelected());
            callSettingDetailsAdapter.notifyItemChanged(position);
        });
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.tvAddShare, this);
        ClickUtils.applySingleDebouncing(binding.btnOk, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_add_share) {
            // The limit counts users in the passed-in call list, not all rows: with 11 or more the
            // add screen is not opened, with 10 it is.
            if (selectedUserModels.size() >= 11) {
                showToast(getString(R.string.sharing_user_limit_hint));
                return;
            }
            Intent intent = new Intent(this, AddOrModifyShareUserActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_ok) {
            ArrayList<CallSettingReq> callSettingReqList = new ArrayList<>();
            // Only rows still flagged selected become requests. Each is tagged with this key, the
            // camera uid and the local user as creator, and the row's own id, user id and phone
            // are copied as they are.
            for (GetDeviceCallSettingListRes.DeviceCallSettingUserModel userModel : allUserModels) {
                if (userModel.isSelected()) {
                    CallSettingReq req = new CallSettingReq();
                    req.setKeypad(isCurrentSelectedA ? CallSettingsActivity.KEYPAD_A : CallSettingsActivity.KEYPAD_B);
                    req.setUid(cameraModel.getUid());
                    req.setId(userModel.getId());
                    req.setUserId(userModel.getUserId());
                    req.setPhone(userModel.getPhone());
                    req.setCreateUserId(LocalUserInfoUtil.getUserId());
                    callSettingReqList.add(req);
                }
            }
            // An empty selection is refused with a hint, so the presenter is only called with at
            // least one request.
            if (callSettingReqList.size() <= 0) {
                showToast(getString(R.string.ipc_call_settings_select_no_hint));
                return;
            }
            mPresenter.setTheCallList(cameraModel.getUid(), callSettingReqList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again after returning from the add-share
        // screen. Each fetch rebuilds the rows from selectedUserModels, so toggles made before
        // leaving are not kept.
        mPresenter.getDeviceShareList(cameraModel.getUid());
    }

    @Override
    public void setTheCallListLoading() {
        showLoading();
    }

    @Override
    public void setTheCallListResult(boolean isSuccess, int errCode, String errorMsg) {
        // On success the screen closes; on failure it stays open with the current selections so
        // the user can retry.
        if (isSuccess) {
            dismissLoading();
            showToast(getString(R.string.ipc_record_setting_success));
            finish();
            ZtLog.getInstance().e(TAG, "setTheCallListResult success");
        } else {
            dismissLoading();
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "setTheCallListResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
    }

    @Override
    public void getDeviceShareListLoading() {
        showLoading();
    }

    @Override
    public void getDeviceShareListSuccess(ArrayList<GetSharedListRes.DeviceShareUser> result) {
        // The local user is inserted at index 0 of the received list as the self row, so it heads
        // the picker; this changes the list passed in.
        result.add(0, new GetSharedListRes.DeviceShareUser(LocalUserInfoUtil.getUserId(), LocalUserInfoUtil.getPhone(), getString(R.string.ipc_call_settings_self), 1));
        allUserModels.clear();
        for (GetSharedListRes.DeviceShareUser deviceShareUser : result) {
            //判断分享用户是否已经被选入已选择用户
            GetDeviceCallSettingListRes.DeviceCallSettingUserModel designatedUserModel = null;
            // Matching is by phone only. Example: passed-in phones {P1} and share users self, P1,
            // P2 give rows self (selected only if its phone is P1), P1 selected, P2 unselected.
            for (GetDeviceCallSettingListRes.DeviceCallSettingUserModel selectedUserModel : selectedUserModels) {
                if (selectedUserModel.getPhone().equals(deviceShareUser.getPhone())) {
                    designatedUserModel = new GetDeviceCallSettingListRes.DeviceCallSettingUserModel("", deviceShareUser.getPhone(), deviceShareUser.getId(), deviceShareUser.getRemarkName(), true);
                    break;
                }
            }
            if (designatedUserModel == null) {
                designatedUserModel = new GetDeviceCallSettingListRes.DeviceCallSettingUserModel("", deviceShareUser.getPhone(), deviceShareUser.getId(), deviceShareUser.getRemarkName(), false);
            }

            allUserModels.add(designatedUserModel);
        }
        callSettingDetailsAdapter.setDeviceCallSettingUsers(allUserModels);
        dismissLoading();
    }

    @Override
    public void getDeviceShareListEmpty() {
        allUserModels.clear();
        // With no share users, the passed-in call list itself becomes the rows and no self row is
        // added. These are the same objects, so toggles also change the entries in
        // selectedUserModels.
        allUserModels.addAll(selectedUserModels);
        callSettingDetailsAdapter.setDeviceCallSettingUsers(allUserModels);
        dismissLoading();
    }

    @Override
    public void getDeviceShareListFail(int errCode, String errorMsg) {
        // The rows are left as they were, which means empty on the first load.
        dismissLoading();
        showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
        ZtLog.getInstance().e(TAG, "getDeviceShareListFail errCode=" + errCode + ",errorMsg=" + errorMsg);
    }


    /**
     * The call-list callbacks do nothing here; this screen gets the key's current list through the
     * intent instead.
     */
    @Override
    public void getTheCallListLoading() {

    }

    @Override
    public void getTheCallListResult(boolean isSuccess, ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> callSettings, int errCode, String errorMsg) {


    }
}
