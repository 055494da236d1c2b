/*
 * Confirms a finished registration and offers to continue to login with the same email. initData
 * reads the email from the LOGIN_EMAIL extra, initEvents wires the back arrow and the login text,
 * and onClick carries the email into LoginActivity. Layout sizes are scaled by AutoSize from the
 * screen width.
 */
package com.rensatec.smartvision.overseas.user.foreigner.views;

import android.content.Intent;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityRegisterSuccessBinding;
import com.rensatec.smartvision.overseas.user.foreigner.presenters.VerificationCodePresenter;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 国外版本注册成功流程
 */
public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener, CustomAdapt  {
    private static final String TAG = "RegisterSuccessActivity";
    public static final String VERIFICATION_EMAIL = "VERIFICATION_EMAIL"; // 登录邮箱
    public static final String VERIFICATION_UUID = "VERIFICATION_UUID"; // 登录uuid
    private ActivityRegisterSuccessBinding activityRegisterSuccessBinding;
    private String email;

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected VerificationCodePresenter setPresenter() {
        // No presenter is built here; the base class receives null.
        return null;
    }

    @Override
    protected void initData() {
        // The email arrives under "LOGIN_EMAIL" and is null when that extra is missing; it is
        // passed on unchanged in onClick.
        email = getIntent().getStringExtra("LOGIN_EMAIL");
    }

    @Override
    protected void initViews() {
        activityRegisterSuccessBinding = ActivityRegisterSuccessBinding.inflate(getLayoutInflater());
        setContentView(activityRegisterSuccessBinding.getRoot());
        activityRegisterSuccessBinding.titleBar.tvTitle.setText(getString(R.string.login_register));
    }

    @Override
    protected void initEvents() {
        activityRegisterSuccessBinding.titleBar.ivBack.setOnClickListener(this);
        activityRegisterSuccessBinding.tvLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_login) {
            // This screen is not finished after starting login, so pressing back from
            // LoginActivity returns here.
            Intent mIntent = new Intent(RegisterSuccessActivity.this, LoginActivity.class);
            mIntent.putExtra("LOGIN_EMAIL", email);
            startActivity(mIntent);
        }
    }

    /**
     * 以宽度为基准适配
     */
    @Override
    public boolean isBaseOnWidth() {
        // AutoSize scales this screen from its width.
        return true;
    }

    /**
     * 设置参考标准
     */
    @Override
    public float getSizeInDp() {
        // The screen width counts as 375 design units. Example: on a 1080 px wide screen, one unit
        // is 2.88 px.
        return 375;
    }
}
