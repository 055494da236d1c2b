/*
 * Waits for the emailed registration code. It shows the email, starts a 60-second resend
 * countdown, and sends email and code to checkEmailCode once the code view reports complete input.
 * The presenter drives countdown, which keeps the resend link disabled while seconds remain and
 * re-enables it at zero. A successful resend restarts the count. A correct code opens login with
 * the email and stops the countdown, and back also stops it before finishing.
 */
package com.rensatec.smartvision.overseas.user.foreigner.views;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.customview.VerificationCodeView;
import com.rensatec.smartvision.overseas.databinding.ActivityVerificationcodeBinding;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.VerificationCodeContract;
import com.rensatec.smartvision.overseas.user.foreigner.models.VerificationCodeModel;
import com.rensatec.smartvision.overseas.user.foreigner.presenters.VerificationCodePresenter;

import me.jessyan.autosize.internal.CustomAdapt;

public class VerificationCodeActivity extends BaseActivity<VerificationCodePresenter> implements VerificationCodeContract.IVerificationCodeView, View.OnClickListener, CustomAdapt {
    public static final String VERIFICATION_EMAIL = "VERIFICATION_EMAIL";
    private static final String TAG = "VerificationCodeActivity";
    public static final String VERIFICATION_UUID = "VERIFICATION_UUID";
    private ActivityVerificationcodeBinding activityVerificationcodeBinding;
    private String email;
    private String uuid;

    @Override
    protected VerificationCodePresenter setPresenter() {
        return new VerificationCodePresenter(new VerificationCodeModel());
    }

    @Override
    protected void initData() {
        email = getIntent().getStringExtra(VERIFICATION_EMAIL);
        uuid = getIntent().getStringExtra(VERIFICATION_UUID);
    }

    @Override
    protected void initViews() {
        activityVerificationcodeBinding = ActivityVerificationcodeBinding.inflate(getLayoutInflater());
        setContentView(activityVerificationcodeBinding.getRoot());
        activityVerificationcodeBinding.titleBar.tvTitle.setText(getString(R.string.login_register));
        activityVerificationcodeBinding.tvHint.setText(email);
    }

    @Override
    protected void initEvents() {
        // The countdown starts on entry because the previous screen has just caused a code to be
        // sent.
        mPresenter.startCountDown(60);
        activityVerificationcodeBinding.titleBar.ivBack.setOnClickListener(this);
        activityVerificationcodeBinding.tvHint.setOnClickListener(this);
        activityVerificationcodeBinding.tvResend.setOnClickListener(this);
        // Only inputComplete triggers a check; deleteContent just logs.
        activityVerificationcodeBinding.etCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                ZtLog.getInstance().e(TAG, "校验注册邮箱验证码");
                mPresenter.checkEmailCode(email, activityVerificationcodeBinding.etCode.getInputContent());
            }

            @Override
            public void deleteContent() {
                ZtLog.getInstance().e(TAG, "取消校验注册邮箱验证码");
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            mPresenter.stopCountDown();
            finish();
        } else if (view.getId() == R.id.tv_resend) {
            mPresenter.resendEmailCode(email);
        }
    }

    @Override
    public void loading() {
    }

    @Override
    public void countdown(int seconds) {
        // Any non-zero value keeps the link disabled and gray, and zero restores a clickable blue
        // link with the plain label.
        if (seconds != 0) {
            activityVerificationcodeBinding.tvResend.setClickable(false);
            activityVerificationcodeBinding.tvResend.setTextColor(getColor(R.color.colorTextGray));
            String str = getString(R.string.retrieve_verification_code);
            String countdown = str + "(" + seconds + ")";
            SpannableString span = new SpannableString(countdown);
            // Colors only the number inside the parentheses. With label "Resend" (length 6) and 45
            // seconds, the text "Resend(45)" has length 10, so the span runs from index 7 to 9 and
            // covers "45".
            span.setSpan(new ForegroundColorSpan(getColor(R.color.text_blue)), str.length() + 1, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activityVerificationcodeBinding.tvResend.setText(span);
        } else {
            activityVerificationcodeBinding.tvResend.setClickable(true);
            activityVerificationcodeBinding.tvResend.setTextColor(getColor(R.color.text_blue));
            activityVerificationcodeBinding.tvResend.setText(getString(R.string.retrieve_verification_code));
        }
    }

    @Override
    public void resendEmailCodeResult(boolean success, int code, String msg) {
        // The countdown restarts only after a successful resend; a failure just shows the error.
        if (success)
            mPresenter.startCountDown(60);
        else {
            showToast(processError(code, msg));
        }
    }

    @Override
    public void checkEmailCodeResult(boolean success, int code, String msg) {
        if (success) {
            // Opens login with the email and stops the countdown, but does not finish this screen.
            Intent verificationIntent = new Intent(this, LoginActivity.class);
            verificationIntent.putExtra("LOGIN_EMAIL", email);
            startActivity(verificationIntent);
            mPresenter.stopCountDown();
        } else {
            showToast(processError(code, msg));
        }
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
