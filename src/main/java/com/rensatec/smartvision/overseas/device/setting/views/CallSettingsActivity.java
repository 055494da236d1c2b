/*
 * Shows who each of a device's two keypad keys, A and B, calls, and lets the user switch between
 * them and open the editor. Each resume starts a chained load: loadCallList asks the presenter for
 * key A, then getTheCallListResult stores that reply and asks for B. The keypad field tells it
 * which key each reply belongs to. isLoadingCallList and needReloadCallList keep a single chain
 * running and queue one restart if a resume arrives mid-chain. The settings button passes the
 * shown key and its list to CallSettingDetailsActivity, whose successful save finishes it and so
 * triggers a fresh load here on resume.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityCallSettingsBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.CallSettingsContract;
import com.rensatec.smartvision.overseas.device.setting.models.CallSettingsModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.CallSettingsPresenter;
import com.rensatec.smartvision.overseas.device.setting.views.adapters.CallSettingsAdapter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.ArrayList;

public class CallSettingsActivity extends BaseActivity<CallSettingsPresenter> implements CallSettingsContract.ICallSettingsView, View.OnClickListener {
    private static final String TAG = CallSettingsActivity.class.getSimpleName();
    private ActivityCallSettingsBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;

    /**
     * The last loaded call list for each key; the adapter is pointed at one of them according to
     * isCurrentSelectedA.
     */
    private ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> callSettingsA;
    private ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> callSettingsB;
    //在本地Camera列表的位置
    private int position = 0;
    /**
     * The key that the next getTheCallListResult belongs to; loadCallList resets it to KEYPAD_A,
     * and it moves to KEYPAD_B after A's reply.
     */
    private String keypad = "";
    /**
     * True while an A-then-B load is in progress.
     */
    private boolean isLoadingCallList = false;
    /**
     * Set when a load is asked for while another is in progress; it starts once that one ends.
     */
    private boolean needReloadCallList = false;
    /**
     * Keypad values sent to the presenter here and used by the details screen in its save
     * requests.
     */
    public static final String KEYPAD_A = "A";
    public static final String KEYPAD_B = "B";
    /**
     * Intent extra keys that CallSettingDetailsActivity reads back.
     */
    public static final String SELECTED_A = "SELECTED_A";
    /**
     * Which key's list is on screen; it starts on A to match the adapter's initial list.
     */
    private boolean isCurrentSelectedA = true;
    private CallSettingsAdapter callSettingsAdapter;
    public static final String SELECTED_USER_MODEL = "SELECTED_USER_MODEL";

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
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }
        cameraModel = FirstFragment.mCameras.get(position);
        keypad = KEYPAD_A;
        callSettingsA = new ArrayList<>();
        callSettingsB = new ArrayList<>();
        callSettingsAdapter = new CallSettingsAdapter(MyApplication.mInstance, callSettingsA);
    }

    @Override
    protected void initViews() {
        binding = ActivityCallSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_call_settings));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CallSettingsActivity.this, RecyclerView.VERTICAL, false);
        binding.rvUserList.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = binding.rvUserList.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.rvUserList.setAdapter(callSettingsAdapter);
        // Rows here are read-only; a tap is only logged.
        callSettingsAdapter.setOnItemClickListener(position -> ZtLog.getInstance().e(TAG, "onItemClick position=" + position));
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnKeyA, this);
        ClickUtils.applySingleDebouncing(binding.btnKeyB, this);
        ClickUtils.applySingleDebouncing(binding.btnSetting, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_key_A) {
            // Tapping the key already shown does nothing. Otherwise the highlight colors swap and
            // the adapter is pointed at the stored list without a new request.
            if (isCurrentSelectedA) {
                return;
            }
            isCurrentSelectedA = true;
            binding.btnKeyA.setBackgroundColor(getColor(R.color.text_blue));
            binding.btnKeyB.setBackgroundColor(getColor(R.color.text_blue2));
            callSettingsAdapter.setDeviceCallSettingUsers(callSettingsA);
        } else if (view.getId() == R.id.btn_key_B) {
            if (!isCurrentSelectedA) {
                return;
            }
            isCurrentSelectedA = false;
            binding.btnKeyA.setBackgroundColor(getColor(R.color.text_blue2));
            binding.btnKeyB.setBackgroundColor(getColor(R.color.text_blue));
            callSettingsAdapter.setDeviceCallSettingUsers(callSettingsB);
        } else if (view.getId() == R.id.btn_setting) {
            Intent intent = new Intent(this, CallSettingDetailsActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            intent.putExtra(SELECTED_A, isCurrentSelectedA);
            // The shown key's list is sent as a Serializable extra. If a load is still running, it
            // may still be the previous list or the initial empty one.
            intent.putExtra(SELECTED_USER_MODEL, isCurrentSelectedA ? callSettingsA : callSettingsB);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume mid-chain only queues a reload, so two A-then-B chains never overlap and mix up
        // the keypad field; getTheCallListResult starts the queued chain.
        if (isLoadingCallList) {
            needReloadCallList = true;
            return;
        }
        loadCallList();
    }

    private void loadCallList() {
        // The chain always restarts from A, because the result handler relies on keypad to tell
        // A's reply from B's.
        keypad = KEYPAD_A;
        isLoadingCallList = true;
        mPresenter.getTheCallList(cameraModel.getUid(), keypad);
    }

    /**
     * The save and share-list callbacks are unused on this screen; only the call-list load is
     * requested here.
     */
    @Override
    public void setTheCallListLoading() {
        //Intentionally empty
    }

    @Override
    public void setTheCallListResult(boolean isSuccess, int errCode, String errorMsg) {
        //Intentionally empty
    }

    @Override
    public void getTheCallListLoading() {
        showLoading();
    }

    @Override
    public void getTheCallListResult(boolean isSuccess, ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> callSettings, int errCode, String errorMsg) {
        if (isSuccess) {
            ZtLog.getInstance().e(TAG, "getTheCallListResult onSuccess -->" + "keypad=" + keypad + ",callSettings=" + callSettings);
            // An empty list gets a synthetic, selected self row, so the key shows as calling the
            // local user. In a non-empty list every entry is marked selected, and the local user's
            // entry, matched by phone, is renamed to the self label.
            if (callSettings.size() == 0) {
                callSettings.add(new GetDeviceCallSettingListRes.DeviceCallSettingUserModel("", LocalUserInfoUtil.getPhone(), LocalUserInfoUtil.getUserId(), getString(R.string.ipc_call_settings_self), true));
            } else {

                for (int i = 0; i < callSettings.size(); i++) {
                    if (callSettings.get(i).getPhone().equals(LocalUserInfoUtil.getPhone())) {
                        callSettings.get(i).setRemarkName(getString(R.string.ipc_call_settings_self));
                    }
                    callSettings.get(i).setSelected(true);
                }

            }
            // After A's reply the chain goes on to B with isLoadingCallList still true. The
            // adapter is updated only if the stored key is the one on screen.
            if (KEYPAD_A.equals(keypad)) {
                keypad = KEYPAD_B;
                callSettingsA = callSettings;
                if (isCurrentSelectedA) {
                    callSettingsAdapter.setDeviceCallSettingUsers(callSettingsA);
                }
                mPresenter.getTheCallList(cameraModel.getUid(), keypad);
            } else {
                // B's reply ends the chain.
                callSettingsB = callSettings;
                isLoadingCallList = false;
                if (!isCurrentSelectedA) {
                    callSettingsAdapter.setDeviceCallSettingUsers(callSettings);
                }
            }
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            // A failure ends the chain at that point: after a failed A, B is not requested and
            // both lists keep their previous contents.
            isLoadingCallList = false;
            ZtLog.getInstance().e(TAG, "getTheCallListResult onError keypad=" + keypad + ",errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
        dismissLoading();
        // Starts the queued reload once the chain has ended. Example: a resume during A's request
        // sets needReloadCallList; A's success leaves the chain running, so nothing restarts; B's
        // reply clears isLoadingCallList and a new chain begins at A.
        if (!isLoadingCallList && needReloadCallList) {
            needReloadCallList = false;
            loadCallList();
        }
    }

    @Override
    public void getDeviceShareListLoading() {
        //Intentionally empty
    }

    @Override
    public void getDeviceShareListSuccess(ArrayList<GetSharedListRes.DeviceShareUser> result) {
        //Intentionally empty
    }

    @Override
    public void getDeviceShareListEmpty() {
        //Intentionally empty
    }

    @Override
    public void getDeviceShareListFail(int errCode, String errorMsg) {
        //Intentionally empty
    }
}
