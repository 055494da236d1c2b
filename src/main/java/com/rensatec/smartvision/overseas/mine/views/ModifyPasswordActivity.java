/*
 * Changes the account password through a presenter: the save button sends both fields to
 * ModifyPasswordPresenter, which calls back modifying to show a loading dialog and modifyResult to
 * report the outcome. Two listeners colour the rule hint under the first field: typing a length of
 * 6 to 20 sets the normal style, and focusing the second field with an out-of-range first field
 * sets the error style. The listeners share the hint view and change only its colour, icon and
 * padding, so whichever fired last decides how it looks.
 */
package com.rensatec.smartvision.overseas.mine.views;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityModifyPasswordBinding;
import com.rensatec.smartvision.overseas.mine.contracts.ModifyPasswordContract;
import com.rensatec.smartvision.overseas.mine.models.ModifyPasswordModel;
import com.rensatec.smartvision.overseas.mine.presenters.ModifyPasswordPresenter;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.IModifyPasswordView, View.OnClickListener {

    private static final String TAG = "ModifyPasswordActivity";

    private ActivityModifyPasswordBinding binding;
    User localUserInfo;

    @Override
    protected ModifyPasswordPresenter setPresenter() {
        return new ModifyPasswordPresenter(new ModifyPasswordModel());
    }

    @Override
    protected void initData() {
        localUserInfo = LocalUserInfoUtil.getLocalUserInfo();
    }

    @Override
    protected void initViews() {
        binding = ActivityModifyPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the title is set; both password fields start empty.
        binding.titleBar.tvTitle.setText(getString(R.string.password));
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnSave, this);
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the in-range case is handled here: for example, 6 characters switch the
                // hint to the normal style, while dropping back to 5 leaves the current style
                // unchanged. The error style is set only by the focus listener below.
                if(editable.length()>=6 && editable.length()<=20){
                    binding.tvPasswordRule.setTextColor(getColor(R.color.text_black2));
                    Drawable drawable= getDrawable(R.drawable.shape_password_hint);
                    // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                    // size is applied first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tvPasswordRule.setCompoundDrawables(drawable,null,null,null);
                    // Converts 8 dp to pixels; at density 3.0 this is 24 px.
                    binding.tvPasswordRule.setCompoundDrawablePadding((int) (ScreenUtils.getScreenDensity()*8));
                }
            }
        });
        binding.etPassword2.setOnFocusChangeListener((view, b) -> {
            // Runs only when the second field gains focus, not when it loses it. With a first
            // field of 5 or 21 characters the hint turns red with the error icon.
            if(b){
                if(binding.etPassword.getText().toString().length()<6 || binding.etPassword.getText().toString().length()>20){
                    binding.tvPasswordRule.setTextColor(getColor(R.color.text_red));
                    Drawable drawable= getDrawable(R.drawable.shape_password_error_hint);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tvPasswordRule.setCompoundDrawables(drawable,null,null,null);
                    binding.tvPasswordRule.setCompoundDrawablePadding((int) (ScreenUtils.getScreenDensity()*8));
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }  else if (v.getId() == R.id.btn_save) {
            modifyPassword();
        }
    }

    void modifyPassword() {
        String newPassword = binding.etPassword.getText().toString();
        String newPassword2 = binding.etPassword2.getText().toString();

        // Both entries go to the presenter unchecked; the length and match checks are left to it.
        mPresenter.modifyPassword(newPassword, newPassword2);
    }

    @Override
    public void modifying() {
        showLoading();
    }

    @Override
    public void modifyResult(boolean isSuccess, int errCode, String errorMsg) {
        // Failure keeps the screen open with the entered text, so the user can retry after reading
        // the toast.
        if (isSuccess){
            dismissLoading();
            showToast(getString(R.string.password_modified_successfully));
            ZtLog.getInstance().e(TAG,"modifyPassword onSuccess");
            finish();
        } else {
            dismissLoading();
            showToast(processError(errCode, errorMsg));
            ZtLog.getInstance().e(TAG,"modifyPassword onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
    }

}
