/*
 * Lets the user enter the code emailed for a password reset. It reads the address from the
 * launching Intent, shows it, and starts a 60-second resend countdown through the presenter. Once
 * every digit is entered, it sends the code to the presenter for checking. The presenter answers
 * through countdown, resendEmailCodeResult and checkResetPWEmailCodeResult. A passed check opens
 * ResetPasswordActivity with the address and code, and a failed call shows a toast built by
 * processError.
 */
package com.rensatec.smartvision.overseas.user.foreigner.views;

import android.content.Intent;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.customview.VerificationCodeView;
import com.rensatec.smartvision.overseas.databinding.ActivityVerificationForgetCodeBinding;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.VerificationForgetCodeContract;
import com.rensatec.smartvision.overseas.user.foreigner.models.VerificationForgetCodeModel;
import com.rensatec.smartvision.overseas.user.foreigner.presenters.VerificationForgetCodePresenter;

import me.jessyan.autosize.internal.CustomAdapt;

public class VerificationForgetCodeActivity extends BaseActivity<VerificationForgetCodePresenter> implements VerificationForgetCodeContract.IVerificationForgetCodeView, View.OnClickListener, CustomAdapt {

    private static final String TAG = "VerificationForgetCodeActivity";
    public static final String VERIFICATION_CODE = "VERIFICATION_CODE";
    /**
     * Key of the Intent extra holding the address the code was sent to; if the extra is missing,
     * email stays null and is displayed and passed to the presenter as null.
     */
    public static final String VERIFICATION_EMAIL = "VERIFICATION_EMAIL";
    private ActivityVerificationForgetCodeBinding binding;

    private String email;

    @Override
    protected VerificationForgetCodePresenter setPresenter() {
        return new VerificationForgetCodePresenter(new VerificationForgetCodeModel());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        email = getIntent().getStringExtra(VERIFICATION_EMAIL);
    }

    @Override
    protected void initViews() {
        binding = ActivityVerificationForgetCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.forget_password));
        // Depends on initData having filled email before this runs, otherwise the hint is blank.
        binding.tvHint.setText(email);
    }

    @Override
    protected void initEvents() {
        // The countdown starts as soon as the screen opens, so resending is blocked for the first
        // 60 seconds.
        mPresenter.startCountDown(60);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.tvResend.setOnClickListener(this);
        binding.etCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                ZtLog.getInstance().e(TAG, "校验重置密码邮箱验证码");
                // Runs once the code view reports all digits entered, sending the whole entered
                // content together with the address.
                mPresenter.checkResetPWEmailCode(email, binding.etCode.getInputContent());
            }

            @Override
            public void deleteContent() {
                ZtLog.getInstance().e(TAG, "取消校验重置密码邮箱验证码");
            }
        });
    }

    @Override
    public void loading() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Stops the presenter's countdown before leaving so it does not keep ticking for a
            // finished screen.
            mPresenter.stopCountDown();
            finish();
        } else if (v.getId() == R.id.tv_resend) {
            mPresenter.resendEmailCode(email);
        }
    }

    @Override
    public float getSizeInDp() {
        // AutoSize design size: with isBaseOnWidth returning true, layouts scale as if the screen
        // were 375dp wide.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void countdown(int second) {
        // Any nonzero second shows a disabled gray label with the remaining time, and zero
        // restores the clickable blue label without a number.
        if (second != 0) {
            binding.tvResend.setClickable(false);
            binding.tvResend.setTextColor(getColor(R.color.colorTextGray));
            String resend = getString(R.string.retrieve_verification_code);
            String hint = resend + "(" + second + ")";
            SpannableString spannableString = new SpannableString(hint);
            // The span skips the label and the opening parenthesis and stops before the closing
            // one, so only the digits turn blue; for an 8-character label and second 60, the hint
            // has 12 characters and characters 9 to 10 ("60") are colored.
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.text_blue)), resend.length() + 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvResend.setText(spannableString);
        } else {
            binding.tvResend.setClickable(true);
            binding.tvResend.setTextColor(getColor(R.color.text_blue));
            binding.tvResend.setText(getString(R.string.retrieve_verification_code));
        }
    }

    @Override
    public void resendEmailCodeResult(boolean success, int statusCode, String message) {
        if (success) {
            // A successful resend restarts the same 60-second lockout, while a failure leaves the
            // label clickable for another try.
            mPresenter.startCountDown(60);
        } else {
            showToast(processError(statusCode, message));
        }
    }

    @Override
    public void checkResetPWEmailCodeResult(boolean success, int statusCode, String message) {
        if (success) {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("EMAIL", email);
            // The code is read again from the view when the result arrives rather than taken from
            // the check call.
            intent.putExtra("CODE", binding.etCode.getInputContent());
            startActivity(intent);
        } else {
            showToast(processError(statusCode, message));
        }
    }
}
