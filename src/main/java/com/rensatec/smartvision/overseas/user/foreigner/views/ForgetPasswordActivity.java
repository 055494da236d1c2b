/*
 * Runs the first step of password reset: it shows a captcha image fetched for a random id, sends
 * the typed email with the captcha answer for checking, and on success opens
 * VerificationForgetCodeActivity with that email. The activity calls getCaptcha and checkCaptcha
 * on its presenter, which answers through getCaptchaResult and checkCaptchaResult. Failed checks
 * mark the email or captcha field, and editing a field clears its mark.
 */
package com.rensatec.smartvision.overseas.user.foreigner.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityForgetPasswordBinding;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.ForgetPasswordContract;
import com.rensatec.smartvision.overseas.user.foreigner.models.ForgetPasswordModel;
import com.rensatec.smartvision.overseas.user.foreigner.presenters.ForgetPasswordPresenter;

import java.util.UUID;

import me.jessyan.autosize.internal.CustomAdapt;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordContract.IForgetPasswordPresenter>
        implements ForgetPasswordContract.IForgetPasswordView, View.OnClickListener, CustomAdapt {

    private static final String TAG = ForgetPasswordActivity.class.getSimpleName();
    /**
     * A random id made once per screen and sent with every captcha fetch and every check, so a
     * refresh and the later check all use the same id.
     */
    private String uuid = "";
    /**
     * The email is captured when Next is tapped, so edits made while the check runs do not change
     * what is passed on.
     */
    private String checkedEmail = "";
    private ActivityForgetPasswordBinding binding;

    @Override
    protected ForgetPasswordContract.IForgetPasswordPresenter setPresenter() {
        return new ForgetPasswordPresenter(new ForgetPasswordModel());
    }

    @Override
    protected void initData() {
        uuid = UUID.randomUUID().toString();
    }

    @Override
    protected void initViews() {
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.forget_password));
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initEvents() {
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.ivCaptchaCode.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the email error and restores the normal background, even if no
                // error was shown.
                binding.tvEmailErrorHint.setVisibility(View.INVISIBLE);
                binding.llEmail.setBackgroundResource(R.drawable.shape_bg_no_error_hint);
            }
        });
        binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvVerificationCodeErrorHint.setVisibility(View.INVISIBLE);
                binding.llVerificationCode.setBackgroundResource(R.drawable.shape_bg_no_error_hint);
            }
        });

        // Loads the first captcha as soon as the listeners are set. Tapping the image fetches a
        // new one with the same id.
        mPresenter.getCaptcha(uuid);
    }

    @Override
    public void loading() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_captcha_code) {
            mPresenter.getCaptcha(uuid);
        } else if (v.getId() == R.id.btn_next) {
            // The verification-code field holds the answer passed to checkCaptcha along with the
            // email and the id.
            checkedEmail = binding.etEmail.getText().toString();
            mPresenter.checkCaptcha(checkedEmail, uuid, binding.etVerificationCode.getText().toString());
        }
    }

    @Override
    public void getCaptchaResult(boolean success, int code, String msg,Bitmap bitmap) {
        if(success){
            // On success the bitmap must be non-null, since its size is read before Glide scales
            // it to fit the image view.
            Log.e(TAG, "getCaptchaResult bitmap size="+bitmap.getByteCount() );
            Glide.with(this).load(bitmap).fitCenter().into(binding.ivCaptchaCode);
        }else {
            showToast(processError(code, msg));
        }
    }

    @Override
    public void checkCaptchaResult(boolean success, int code, String msg) {
        if (success) {
            Intent intent = new Intent(this, VerificationForgetCodeActivity.class);
            // The receiver must read the same key. The email is the one sent with the captcha
            // check when Next was tapped.
            intent.putExtra("VERIFICATION_EMAIL", checkedEmail);
            startActivity(intent);
        } else if (code == -2) {
            binding.tvEmailErrorHint.setVisibility(View.VISIBLE);
            binding.llEmail.setBackgroundResource(R.drawable.shape_bg_error_hint);
        } else if (code == 10101117) {
            binding.tvVerificationCodeErrorHint.setVisibility(View.VISIBLE);
            binding.llVerificationCode.setBackgroundResource(R.drawable.shape_bg_error_hint);
        } else {
            showToast(processError(code, msg));
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
