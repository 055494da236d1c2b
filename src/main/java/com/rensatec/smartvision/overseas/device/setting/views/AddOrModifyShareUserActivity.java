/*
 * One form either adds a share user to a camera or edits an existing one, depending on whether the
 * intent carries a share-user object. initData finds the camera in the shared camera list by the
 * position passed in. initViews then fills the form and the permission marks for the chosen mode.
 * Submit sends either an add with the typed account or a modify with the user's id through the
 * presenter. The presenter reports loading and results back: success shows a toast and closes the
 * screen, and failure shows error text built from the camera and the error code.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityAddOrModifyShareUserBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.AddOrModifyShareUserContract;
import com.rensatec.smartvision.overseas.device.setting.models.AddOrModifyShareUserModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.AddOrModifyShareUserPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

public class AddOrModifyShareUserActivity extends BaseActivity<AddOrModifyShareUserPresenter> implements AddOrModifyShareUserContract.IDeviceShareAddOrModifyShareUserView, View.OnClickListener {

    private static final String TAG = AddOrModifyShareUserActivity.class.getSimpleName();
    private ActivityAddOrModifyShareUserBinding binding;
    /**
     * Index into FirstFragment.mCameras, set to 0 when the intent carries no position.
     */
    private int position = 0;
    private GetDeviceListRes.CameraModel cameraModel;
    private GetSharedListRes.DeviceShareUser shareUser;
    // 1 = full permission, 2 = limited permission
    private int permission = 1;

    @Override
    protected AddOrModifyShareUserPresenter setPresenter() {
        return new AddOrModifyShareUserPresenter(new AddOrModifyShareUserModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // If the shared camera list is null, setNeedBreak(true) is called and initData returns
        // before cameraModel and shareUser are set, so both stay null.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }
        // The position is not range-checked here, so it must be a valid index into the current
        // list.
        cameraModel = FirstFragment.mCameras.get(position);
        // A null extra means add mode, and a non-null user switches the whole screen into modify
        // mode.
        shareUser = (GetSharedListRes.DeviceShareUser) getIntent().getSerializableExtra("DEVICE_SHARE_USER");
    }

    @Override
    protected void initViews() {
        binding = ActivityAddOrModifyShareUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (shareUser != null) {
            binding.tvTitle.setText(getString(R.string.modify_share));
            binding.etAccount.setText(shareUser.getPhone());
            // In modify mode the account is shown but locked, because modify sends the user's id
            // rather than the account text.
            binding.etAccount.setEnabled(false);
            if (!TextUtils.isEmpty(shareUser.getRemarkName())) {
                binding.etRemark.setText(shareUser.getRemarkName());
            } else {
                binding.etRemark.setText("");
            }
            // Any purview other than 1 is shown as the limited option (2), so a purview of 0 or 3
            // would also select limited.
            if (shareUser.getPurview() == 1) {
                permission = 1;
                binding.ivPermissionAll.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                binding.ivPermissionNotAll.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            } else {
                permission = 2;
                binding.ivPermissionAll.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                binding.ivPermissionNotAll.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
            }
        } else {
            binding.tvTitle.setText(getString(R.string.add_share));
            permission = 1;
            binding.ivPermissionAll.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
            binding.ivPermissionNotAll.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        }
        // The label of the limited option depends on the camera. It uses the call wording if the
        // camera supports call setup and the viewing wording otherwise.
        if (CameraModelHelp.isSupportCallSetUp(cameraModel)) {
            binding.tvPermissionNotAll.setText(getString(R.string.share_permission_call));
        } else {
            binding.tvPermissionNotAll.setText(getString(R.string.share_permission_see));
        }
        final int countryRegionCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
        // Region code 86, also the default when none is stored, gets a phone keypad for the
        // account. Any other code gets an email-address keyboard.
        if (countryRegionCode == 86) {
            binding.etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionAll, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionNotAll, this);
        ClickUtils.applySingleDebouncing(binding.btnSubmit, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_permission_all) {
            // The two permission rows work as a radio pair: each click sets permission and swaps
            // both check images.
            permission = 1;
            binding.ivPermissionAll.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
            binding.ivPermissionNotAll.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        } else if (v.getId() == R.id.ll_permission_not_all) {
            permission = 2;
            binding.ivPermissionAll.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            binding.ivPermissionNotAll.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        } else if (v.getId() == R.id.btn_submit) {
            // The account and remark text are sent exactly as typed, with no trimming or checks in
            // this class.
            if (shareUser == null) {
                // Add sends the camera uid, the typed account, the remark and the chosen
                // permission.
                mPresenter.addShareUser(cameraModel.getUid(), binding.etAccount.getText().toString(), binding.etRemark.getText().toString(), permission);
            } else {
                mPresenter.modifyShareUser(cameraModel.getUid(), shareUser.getId(), binding.etRemark.getText().toString(), permission);
            }
        }
    }

    @Override
    public void addShareUserLoading() {
        showLoading();
    }

    @Override
    public void addShareUserResult(boolean success, int error_code, String result) {
        if (success) {
            dismissLoading();
            showToast(getString(R.string.add_share_successfully));
            finish();
        } else {
            dismissLoading();
            // On failure the screen stays open with its values so the user can retry. The message
            // comes from processErrorWithDormancy, which receives the camera, the code and the
            // result text.
            showToast(processErrorWithDormancy(cameraModel, error_code, result));
        }
    }

    @Override
    public void modifyShareUserLoading() {
        showLoading();
    }

    @Override
    public void modifyShareUserResult(boolean success, int error_code, String result) {
        if (success) {
            dismissLoading();
            showToast(getString(R.string.modify_share_successfully));
            finish();
        } else {
            dismissLoading();
            // Modify failures follow the same path as add failures, keeping the form open with the
            // user's edits.
            showToast(processErrorWithDormancy(cameraModel, error_code, result));
        }
    }
}
