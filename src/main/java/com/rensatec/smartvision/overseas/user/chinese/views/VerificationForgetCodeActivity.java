/*
 * Verification-code step of the forgot-password flow, built the same way as the registration code
 * screen but calling the forget-code presenter methods. The phone from the intent is shown in the
 * header and used for both resending and checking the code. A 60-second countdown, pushed back
 * through countdown, decides when the resend text can be tapped. A correct code opens
 * ResetPasswordActivity with the phone, and failures from either request are shown as toasts.
 */
package com.rensatec.smartvision.overseas.user.chinese.views;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.customview.VerificationCodeView;
import com.rensatec.smartvision.overseas.databinding.ActivityChineseVerificationForgetCodeBinding;
import com.rensatec.smartvision.overseas.user.chinese.contracts.VerificationForgetCodeContract;
import com.rensatec.smartvision.overseas.user.chinese.models.VerificationForgetCodeModel;
import com.rensatec.smartvision.overseas.user.chinese.presenters.VerificationForgetCodePresenter;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 输入验证码页面 View层
 */
public class VerificationForgetCodeActivity extends BaseActivity<VerificationForgetCodePresenter> implements VerificationForgetCodeContract.IVerificationForgetCodeView, View.OnClickListener, CustomAdapt {
    public final static String VERIFICATION_PHONE = "VERIFICATION_PHONE";
    public final static String VERIFICATION_CODE = "VERIFICATION_CODE";

    private ActivityChineseVerificationForgetCodeBinding binding;

    private String phone;
    private String code;

    private static final String TAG = VerificationForgetCodeActivity.class.getSimpleName();

    @Override
    protected VerificationForgetCodePresenter setPresenter() {
        return new VerificationForgetCodePresenter(new VerificationForgetCodeModel());
    }

    @Override
    protected void initData() {
        // Read before initViews uses it for the label; a missing extra leaves it null.
        phone = getIntent().getStringExtra(VERIFICATION_PHONE);
    }

    @Override
    protected void initViews() {
        binding = ActivityChineseVerificationForgetCodeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        binding.titleBar.tvTitle.setText(getString(R.string.login_input_validate_code));
        binding.tvPhone.setText(getString(R.string.verification_code) + " " + phone);
    }

    @Override
    protected void initEvents() {
        // Starting the countdown here locks resend for 60 seconds right after the screen opens.
        mPresenter.startCountDown(60);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.tvHint.setOnClickListener(this);
        binding.etCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                ZtLog.getInstance().e(TAG, "校验手机忘记密码验证码");
                mPresenter.verificationCode(phone, binding.etCode.getInputContent());
            }

            @Override
            public void deleteContent() {
                // Only logs the deletion; any earlier check already sent is left alone.
                ZtLog.getInstance().e(TAG, "取消校验手机忘记密码验证码");
            }
        });
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    public void loading() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_hint) {
            // Requests a new forgot-password code; the tap can only happen after the countdown has
            // reached 0 and made the text clickable again.
            mPresenter.getForgetCode(phone);
        }
    }

    @Override
    public void countdown(int countdown) {
        // Nonzero values disable and gray out the resend text, showing the seconds left. At 0 the
        // prompt text returns in the theme color.
        if (countdown != 0) {
            binding.tvHint.setClickable(false);
            binding.tvHint.setTextColor(getColor(R.color.colorTextGray));
            binding.tvHint.setText(countdown + getString(R.string.retrieve_after));
        } else {
            binding.tvHint.setClickable(true);
            binding.tvHint.setTextColor(getColor(R.color.color_theme));
            binding.tvHint.setText(getString(R.string.retrieve_verification_code));
        }
    }

    @Override
    public void getForgetCodeResult(boolean success, int code, String erroeMsg) {
        if (success) {
            // Only after a confirmed resend is the 60-second lock restarted; a failed resend
            // leaves the text clickable.
            showToast("验证码发送成功!");
            //开启倒计时
            mPresenter.startCountDown(60);
        } else {
            showToast(processError(code, erroeMsg));
        }
    }

    @Override
    public void verificationCodeResult(boolean success, int code, String erroeMsg) {
        if (success) {
            // The phone is passed under ResetPasswordActivity.PHONE, the key that screen reads in
            // initData; this screen stays on the back stack.
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra(ResetPasswordActivity.PHONE, phone);
            startActivity(intent);
        } else {
            // A wrong code only shows a toast; the entered digits stay in the input view.
            showToast(processError(code, erroeMsg));
        }
    }

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth, AutoSize treats the screen width as 375 dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
