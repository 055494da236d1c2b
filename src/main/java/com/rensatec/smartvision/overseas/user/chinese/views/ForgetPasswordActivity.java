/*
 * Collects a phone number and asks the presenter to send a password-reset code to it. On success
 * it opens the verification screen and passes along the same number. On failure it shows a toast
 * built from the error code and message. The screen is scaled by width against a 375 dp design.
 */
package com.rensatec.smartvision.overseas.user.chinese.views;

import android.content.Intent;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityChineseForgetPasswordBinding;
import com.rensatec.smartvision.overseas.user.chinese.contracts.ForgetPasswordContract;
import com.rensatec.smartvision.overseas.user.chinese.models.ForgetPasswordModel;
import com.rensatec.smartvision.overseas.user.chinese.presenters.ForgetPasswordPresenter;

import me.jessyan.autosize.internal.CustomAdapt;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordContract.IForgetPasswordPresenter> implements ForgetPasswordContract.IForgetPasswordView, View.OnClickListener, CustomAdapt {
    private static final String TAG = "ForgetPasswordActivity";
    private ActivityChineseForgetPasswordBinding binding;
    /**
     * Holds the number read when the send button was tapped, so the result callback forwards that
     * value even if the field has been edited since.
     */
    private String sentPhone = "";

    @Override
    protected ForgetPasswordContract.IForgetPasswordPresenter setPresenter() {
        // Each presenter gets its own model instance.
        return new ForgetPasswordPresenter(new ForgetPasswordModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        binding = ActivityChineseForgetPasswordBinding.inflate(getLayoutInflater());
        // The binding's root view must be set as the content view for the title bar and click
        // targets to appear on screen.
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.login_forget_password));
    }

    @Override
    protected void initEvents() {
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.btnSender.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_sender) {
            // The number is captured before the request, and the presenter validates its format.
            sentPhone = binding.phone.getText().toString();
            mPresenter.getForgetCode(sentPhone);
        }
    }

    @Override
    public void loading() {

    }

    @Override
    public void getForgetCodeResult(boolean b, int i, String s) {
        if (b) {
            Intent intent = new Intent(this, VerificationForgetCodeActivity.class);
            // The number is the one the code was sent to when the button was tapped. The key must
            // match the one the next screen reads.
            intent.putExtra("VERIFICATION_PHONE", sentPhone);
            startActivity(intent);
        } else {
            // processError turns the code and message into the toast text. This covers both local
            // rejections (-1000) and model errors.
            showToast(processError(i, s));
        }
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public boolean isBaseOnWidth() {
        // Tells AutoSize to scale this screen by its width rather than its height.
        return true;
    }

    @Override
    public float getSizeInDp() {
        // The screen width is treated as 375 dp, so layout sizes follow that design width.
        return 375;
    }
}
