/*
 * Lets the user rename their account through a presenter: initData caches the stored user,
 * initViews pre-fills the field with its nickname, and the save button sends the field's text to
 * ModifyNicknamePresenter. The presenter calls back modifyNicknaming to show a loading dialog and
 * modifyNicknameResult to hide it and report the outcome. initData must run before initViews, or
 * the pre-fill sees no user.
 */
package com.rensatec.smartvision.overseas.mine.views;

import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityModifyNicknameBinding;
import com.rensatec.smartvision.overseas.mine.contracts.ModifyNicknameContract;
import com.rensatec.smartvision.overseas.mine.models.ModifyNicknameModel;
import com.rensatec.smartvision.overseas.mine.presenters.ModifyNicknamePresenter;

public class ModifyNicknameActivity extends BaseActivity<ModifyNicknamePresenter> implements ModifyNicknameContract.IModifyNicknameView, View.OnClickListener {

    private static final String TAG = "ModifyNicknameActivity";

    private ActivityModifyNicknameBinding binding;
    User localUserInfo;

    @Override
    protected ModifyNicknamePresenter setPresenter() {
        // The presenter is built with its model here; the base class then exposes it as
        // mPresenter.
        return new ModifyNicknamePresenter(new ModifyNicknameModel());
    }

    @Override
    protected void initData() {
        localUserInfo = LocalUserInfoUtil.getLocalUserInfo();
    }

    @Override
    protected void initViews() {
        binding = ActivityModifyNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.edit_nickname));
        // With no stored user the field starts empty instead of failing.
        if (localUserInfo != null){
            binding.etNickname.setText(localUserInfo.getNickName());
        }
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnSave, this);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }  else if (v.getId() == R.id.btn_save) {
            modifyNickname();
        }
    }

    void modifyNickname() {
        // Sent exactly as typed: no trimming or empty check happens here, so any such rule is the
        // presenter's job.
        String newNickname = binding.etNickname.getText().toString();
        mPresenter.modifyNickname(newNickname);
    }

    @Override
    public void modifyNicknaming() {
        showLoading();
    }

    @Override
    public void modifyNicknameResult(boolean isSuccess, int errCode, String errorMsg) {
        // Both branches dismiss the loading dialog first. Success closes the screen; failure keeps
        // it open for a retry and shows processError's text for the code and message.
        if (isSuccess){
            dismissLoading();
            showToast(getString(R.string.edit_nickname_success));
            ZtLog.getInstance().e(TAG,"modifyNickname onSuccess");
            finish();
        } else {
            dismissLoading();
            showToast(processError(errCode, errorMsg));
            ZtLog.getInstance().e(TAG,"modifyNickname onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
    }

}
