/*
 * Runs a sign-up form. It collects email, password, confirmation, a captcha answer and an
 * agreement flag, and hands them in one call to the contract presenter, which answers through the
 * view callbacks. A random uuid made in initData ties the captcha image fetched in initEvents to
 * the later submission. On success that uuid and the submitted email go on to
 * VerificationCodeActivity. saveOverseasResult marks a field as wrong according to the result
 * code, and that field's text watcher clears the mark on the user's next edit. initEvents reads
 * both the binding and uuid, so it depends on initViews and initData having already run.
 */
package com.rensatec.smartvision.overseas.user.foreigner.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityRegisterBinding;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.RegisterContract;
import com.rensatec.smartvision.overseas.user.foreigner.models.RegisterModel;
import com.rensatec.smartvision.overseas.user.foreigner.presenters.RegisterPresenter;
import com.rensatec.smartvision.overseas.webview.WebViewActivity;

import java.util.UUID;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so the layout is scaled against a 375 dp width (see isBaseOnWidth and
 * getSizeInDp). Clicks on every view registered with this listener are routed through onClick.
 */
public class RegisterActivity extends BaseActivity<RegisterContract.IRegisterPresenter> implements RegisterContract.IRegisterView, View.OnClickListener, CustomAdapt {
    private static final String TAG = "RegisterActivity";
    private ActivityRegisterBinding activityRegisterBinding;
    /**
     * The "86" default is replaced in initData by the intent extra, and getStringExtra yields null
     * when that extra is absent.
     */
    private String region = "86";
    /**
     * Captcha session key, assigned only in initData. Refreshing the captcha reuses it, and each
     * new screen instance gets a fresh one.
     */
    private String uuid = "";
    /**
     * Captured at submit time rather than read back at result time. The address forwarded on
     * success is therefore the one actually submitted, even if the field was edited while the
     * request ran.
     */
    private String sentEmail = "";
    /**
     * Mirrors the agreement checkbox. It is only passed along to the presenter, so any refusal to
     * register without agreement is decided there.
     */
    private boolean isAgree = false;
    /**
     * Toggled by the eye icons; false corresponds to the masked password input type set in
     * onClick.
     */
    private boolean isPasswordShow = false, isConfirmPasswordShow = false;

    @Override
    protected RegisterContract.IRegisterPresenter setPresenter() {
        return new RegisterPresenter(new RegisterModel());
    }

    @Override
    protected void initData() {
        // Must run before initEvents, whose first captcha request sends this value.
        uuid = UUID.randomUUID().toString();
        region = getIntent().getStringExtra("COUNTRY_REGION_CODE");
    }

    @Override
    protected void initViews() {
        activityRegisterBinding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(activityRegisterBinding.getRoot());
        activityRegisterBinding.titleBar.tvTitle.setText(getString(R.string.login_register));
    }

    @Override
    protected void initEvents() {
        activityRegisterBinding.titleBar.ivBack.setOnClickListener(this);
        activityRegisterBinding.btnNext.setOnClickListener(this);
        // Keeps isAgree equal to the checkbox state on every change, so the submit handler never
        // has to query the view.
        activityRegisterBinding.checkBoxAsg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isAgree = true;
            } else {
                isAgree = false;
            }
        });
        activityRegisterBinding.ivPasswordShow.setOnClickListener(this);
        activityRegisterBinding.ivConfirmPasswordShow.setOnClickListener(this);
        activityRegisterBinding.ivCaptchaCode.setOnClickListener(this);
        activityRegisterBinding.userAgreement.setOnClickListener(this);
        activityRegisterBinding.ysPrivacy.setOnClickListener(this);
        // Any edit to the email clears its error hint and restores the normal border. A mark set
        // by saveOverseasResult therefore lasts only until the user starts correcting the field;
        // the other three watchers follow the same pattern.
        activityRegisterBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activityRegisterBinding.tvEmailErrorHint.setVisibility(View.INVISIBLE);
                activityRegisterBinding.llEmail.setBackgroundResource(R.drawable.shape_bg_no_error_hint);
            }
        });
        // The password rule panel is visible only while this field has focus and is removed from
        // layout (GONE) when focus leaves.
        activityRegisterBinding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    activityRegisterBinding.llPasswordRule.setVisibility(View.VISIBLE);
                } else {
                    activityRegisterBinding.llPasswordRule.setVisibility(View.GONE);
                }
            }
        });
        activityRegisterBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activityRegisterBinding.tvPasswordErrorHint.setVisibility(View.INVISIBLE);
                activityRegisterBinding.llPassword.setBackgroundResource(R.drawable.shape_bg_no_error_hint);
            }
        });
        activityRegisterBinding.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activityRegisterBinding.tvConfirmPasswordErrorHint.setVisibility(View.INVISIBLE);
                activityRegisterBinding.llConfirmPassword.setBackgroundResource(R.drawable.shape_bg_no_error_hint);
            }
        });
        activityRegisterBinding.etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activityRegisterBinding.tvVerificationCodeErrorHint.setVisibility(View.INVISIBLE);
                activityRegisterBinding.llVerificationCode.setBackgroundResource(R.drawable.shape_bg_no_error_hint);
            }
        });
        // Initial captcha fetch, made once the listeners are in place; the image arrives later
        // through getCaptchaResult.
        mPresenter.getCaptcha(uuid);
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only the ids below react, and any other registered
        // view is ignored.
        if (view.getId() == R.id.iv_password_show) {
            isPasswordShow = !isPasswordShow;
            if (isPasswordShow) {
                activityRegisterBinding.ivPasswordShow.setImageResource(R.mipmap.login_eye_open);
                // Swapping the input type between VISIBLE_PASSWORD and PASSWORD is what unmasks or
                // masks the text; the icon change is only visual.
                activityRegisterBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                activityRegisterBinding.ivPasswordShow.setImageResource(R.mipmap.login_eye_close);
                activityRegisterBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (view.getId() == R.id.iv_confirm_password_show) {
            isConfirmPasswordShow = !isConfirmPasswordShow;
            if (isConfirmPasswordShow) {
                activityRegisterBinding.ivConfirmPasswordShow.setImageResource(R.mipmap.login_eye_open);
                activityRegisterBinding.etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                activityRegisterBinding.ivConfirmPasswordShow.setImageResource(R.mipmap.login_eye_close);
                activityRegisterBinding.etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (view.getId() == R.id.iv_captcha_code) {
            // Refreshes the captcha under the same uuid, so the submitted answer must match the
            // latest image shown.
            mPresenter.getCaptcha(uuid);
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_next) {
            sentEmail = activityRegisterBinding.etEmail.getText().toString();
            // No checks happen here: all seven values go to the presenter as they are, and the
            // outcome comes back through saveOverseasResult.
            mPresenter.saveOverseas(region, sentEmail, activityRegisterBinding.etPassword.getText().toString(), activityRegisterBinding.etConfirmPassword.getText().toString(), uuid, activityRegisterBinding.etVerificationCode.getText().toString(), isAgree);

        } else if (view.getId() == R.id.user_agreement) {
            Intent privacyIntent = new Intent(this, WebViewActivity.class);
            privacyIntent.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_agreement));
            // The link is chosen from the stored integer preference, not from the region field. A
            // stored 86, or no stored value (default 86), picks the first URL; any other value
            // picks the second. The privacy branch below uses the same rule.
            privacyIntent.putExtra("INTENT_WEB_URL", SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ? "https://www.domestic.example/agreement.html" : "https://www.overseas.example/agreement.html");
            startActivity(privacyIntent);
        } else if (view.getId() == R.id.ys_privacy) {
            Intent privacyIntent = new Intent(this, WebViewActivity.class);
            privacyIntent.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_privacy));
            privacyIntent.putExtra("INTENT_WEB_URL", SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ? "https://www.domestic.example/privacy.html" : "https://www.overseas.example/privacy.html");
            startActivity(privacyIntent);
        }
    }

    @Override
    public void loading() {
        showLoading();
    }

    @Override
    public void getCaptchaResult(boolean b, int code, String msg, Bitmap bitmap) {
        // Always dismisses loading first, whether the captcha request succeeded or failed.
        dismissLoading();
        if (b) {
            // The bitmap is touched only when b is true; on failure it is never read.
            Log.e(TAG, "getCaptchaResult bitmap size=" + bitmap.getByteCount());
            Glide.with(RegisterActivity.this).load(bitmap).fitCenter().into(activityRegisterBinding.ivCaptchaCode);
        } else {
            showToast(processError(code, msg));
        }
    }

    @Override
    public void saveOverseasResult(boolean b, int code, String msg) {
        dismissLoading();
        if (b) {
            // Passes on the email captured at submit time and the same uuid. This screen is not
            // finished, so back returns to the filled-in form.
            Intent verificationIntent = new Intent(this, VerificationCodeActivity.class);
            verificationIntent.putExtra(VerificationCodeActivity.VERIFICATION_EMAIL, sentEmail);
            verificationIntent.putExtra(VerificationCodeActivity.VERIFICATION_UUID, uuid);
            startActivity(verificationIntent);
        } else {
            // Codes -2, -3 and -4 mark the email, password and confirmation fields and return
            // without a toast. 10101612 marks the captcha field and then falls through to the
            // toast. Any other code produces only the toast.
            switch (code) {
                case -2:
                    activityRegisterBinding.tvEmailErrorHint.setVisibility(View.VISIBLE);
                    activityRegisterBinding.llEmail.setBackgroundResource(R.drawable.shape_bg_error_hint);
                    return;
                case -3:
                    activityRegisterBinding.tvPasswordErrorHint.setVisibility(View.VISIBLE);
                    activityRegisterBinding.llPassword.setBackgroundResource(R.drawable.shape_bg_error_hint);
                    return;
                case -4:
                    activityRegisterBinding.tvConfirmPasswordErrorHint.setVisibility(View.VISIBLE);
                    activityRegisterBinding.llConfirmPassword.setBackgroundResource(R.drawable.shape_bg_error_hint);
                    return;
                case 10101612://验证码错误
                    activityRegisterBinding.tvVerificationCodeErrorHint.setVisibility(View.VISIBLE);
                    activityRegisterBinding.llVerificationCode.setBackgroundResource(R.drawable.shape_bg_error_hint);
                    break;
            }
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
