/*
 * Verification-code step of phone registration: shows the target phone, starts a 60-second resend
 * lock, and verifies the code once the input view reports it complete. The presenter calls
 * countdown with each remaining value to lock or unlock the resend text. It answers a resend
 * through getRegisterCodeResult, which restarts the countdown, and a check through
 * verificationCodeResult, which moves on to the password screen. initData must run before
 * initViews, because the phone is shown in the header.
 */
package com.rensatec.smartvision.overseas.user.chinese.views;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.customview.VerificationCodeView;
import com.rensatec.smartvision.overseas.databinding.ActivityChineseVerificationcodeBinding;
import com.rensatec.smartvision.overseas.user.chinese.contracts.VerificationCodeContract;
import com.rensatec.smartvision.overseas.user.chinese.models.VerificationCodeModel;
import com.rensatec.smartvision.overseas.user.chinese.presenters.VerificationCodePresenter;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 输入验证码页面 View层
 */
public class VerificationCodeActivity extends BaseActivity<VerificationCodePresenter> implements VerificationCodeContract.IVerificationCodeView, View.OnClickListener, CustomAdapt {
    public final static String VERIFICATION_PHONE = "VERIFICATION_PHONE";
    public final static String VERIFICATION_CODE = "VERIFICATION_CODE";

    private ActivityChineseVerificationcodeBinding binding;

    private String phone;
    private String code;

    private static final String TAG = VerificationCodeActivity.class.getSimpleName();

    @Override
    protected VerificationCodePresenter setPresenter() {
        return new VerificationCodePresenter(new VerificationCodeModel());
    }

    @Override
    protected void initData() {
        // Stays null if the extra is absent; the header and the presenter calls would then get
        // null.
        phone = getIntent().getStringExtra(VERIFICATION_PHONE);
    }

    @Override
    protected void initViews() {
        binding = ActivityChineseVerificationcodeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        binding.titleBar.tvTitle.setText(getString(R.string.login_input_validate_code));
        // Relies on phone being read already; with a null phone the label ends in "null".
        binding.tvPhone.setText(getString(R.string.verification_code) + " " + phone);
    }

    @Override
    protected void initEvents() {
        // The resend lock starts as soon as the screen opens, on the assumption that a code was
        // just sent.
        mPresenter.startCountDown(60);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.tvHint.setOnClickListener(this);
        binding.etCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                ZtLog.getInstance().e(TAG, "校验手机注册验证码");
                mPresenter.verificationCode(phone, binding.etCode.getInputContent());
            }

            @Override
            public void deleteContent() {
                // Deleting a digit only writes a log line; no request in flight is cancelled.
                ZtLog.getInstance().e(TAG, "取消校验手机注册验证码");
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
            // Resend is only reachable when the countdown has reached 0, because countdown makes
            // the text unclickable otherwise.
            mPresenter.getRegisterCode(phone);
        }
    }

    @Override
    public void countdown(int countdown) {
        // Any nonzero value locks the text. With 0 it becomes clickable again in the theme color.
        if (countdown != 0) {
            binding.tvHint.setClickable(false);
            binding.tvHint.setTextColor(getColor(R.color.colorTextGray));
            // The number is put before the localized suffix, e.g. 45 gives "45" followed by the
            // retrieve_after text.
            binding.tvHint.setText(countdown + getString(R.string.retrieve_after));
        } else {
            binding.tvHint.setClickable(true);
            binding.tvHint.setTextColor(getColor(R.color.color_theme));
            binding.tvHint.setText(getString(R.string.retrieve_verification_code));
        }
    }

    @Override
    public void getRegisterCodeResult(boolean success, int code, String erroeMsg) {
        if (success) {
            // A successful resend starts a new 60-second lock, the same as on entry.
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
            //跳转设置注册密码页面
            Intent intent = new Intent(this, RegisterPasswordActivity.class);
            intent.putExtra("PHONE", phone);
            startActivity(intent);
        } else {
            showToast(processError(code, erroeMsg));
        }
    }

    @Override
    public float getSizeInDp() {
        // AutoSize scales this screen to a 375 dp design width.
        return 375;
    }


    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

}
