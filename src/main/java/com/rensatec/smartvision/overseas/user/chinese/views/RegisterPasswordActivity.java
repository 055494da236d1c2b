/*
 * Final registration step, where the user chooses a password and accepts the terms. It receives
 * the phone number and optional profile fields through intent extras. The rule hint under the
 * password field turns red when the confirm field gains focus while the password is not 6 to 20
 * characters. It returns to normal once the length is back in range. The register button passes
 * the two passwords, the extras and the agreement flag to the presenter. A successful result opens
 * the login screen with the phone pre-filled.
 */
package com.rensatec.smartvision.overseas.user.chinese.views;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityChineseRegisterPasswordBinding;
import com.rensatec.smartvision.overseas.user.chinese.contracts.RegisterPasswordContract;
import com.rensatec.smartvision.overseas.user.chinese.models.RegisterPasswordModel;
import com.rensatec.smartvision.overseas.user.chinese.presenters.RegisterPasswordPresenter;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;
import com.rensatec.smartvision.overseas.webview.WebViewActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class RegisterPasswordActivity extends BaseActivity<RegisterPasswordPresenter> implements RegisterPasswordContract.IRegisterPasswordView, View.OnClickListener, CustomAdapt {
    private static final String TAG = "RegisterPasswordActivity";
    /**
     * Intent extra keys that callers must use when starting this screen.
     */
    public static final String PHONE = "PHONE";
    public static final String OPENID = "OPENID";
    public static final String SEX = "SEX";
    public static final String NICKNAME = "NICKNAME";
    public static final String CITY = "CITY";
    private ActivityChineseRegisterPasswordBinding binding;

    /**
     * Default to empty strings. initData overwrites them with getStringExtra, which returns null
     * for any extra the caller did not set.
     */
    private String phone = "", openid = "", sex = "", nickname = "", city = "";
    /**
     * Mirrors the agreement checkbox and is passed to the presenter on register.
     */
    private boolean isAgree = false;
    /**
     * Visibility toggles for the two password fields. Both start hidden.
     */
    private boolean isPasswordShow = false;
    private boolean isConfirmPasswordShow = false;

    @Override
    protected RegisterPasswordPresenter setPresenter() {
        return new RegisterPasswordPresenter(new RegisterPasswordModel());
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra(PHONE);
        openid = getIntent().getStringExtra(OPENID);
        sex = getIntent().getStringExtra(SEX);
        nickname = getIntent().getStringExtra(NICKNAME);
        city = getIntent().getStringExtra(CITY);
    }

    @Override
    protected void initViews() {
        binding = ActivityChineseRegisterPasswordBinding.inflate(getLayoutInflater());
        binding.titleBar.tvTitle.setText(getString(R.string.set_password));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initEvents() {
        // The listener copies the checked state straight into isAgree.
        binding.checkBoxAsg.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                isAgree = true;
            } else {
                isAgree = false;
            }
        });
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.userAgreement.setOnClickListener(this);
        binding.ysPrivacy.setOnClickListener(this);
        binding.ivPasswordShow.setOnClickListener(this);
        binding.ivConfirmPasswordShow.setOnClickListener(this);
        binding.etPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The range is inclusive: 6 and 20 characters pass, while 5 or 21 do not. This
                // branch only restores the normal style, so the red style appears only on the
                // confirm field's focus.
                if (6 <= s.length() && s.length() <= 20) {
                    binding.tvPasswordRule.setTextColor(getColor(R.color.text_black2));
                    Drawable drawable = getDrawable(R.drawable.shape_password_hint);
                    // setCompoundDrawables uses the drawable's own bounds, so they must be set
                    // before the drawable appears.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tvPasswordRule.setCompoundDrawables(drawable, null, null, null);
                    // Converts 8 dp to pixels. At a density of 3 this gives 24 px.
                    binding.tvPasswordRule.setCompoundDrawablePadding((int) (8 * ScreenUtils.getScreenDensity()));
                }
            }
        });
        // The check runs only when the confirm field gains focus, not when it loses it. Moving
        // there with a 4-character password turns the hint red.
        binding.etConfirmPassword.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (binding.etPassword.getText().toString().length() < 6 || binding.etPassword.getText().toString().length() > 20) {
                    binding.tvPasswordRule.setTextColor(getColor(R.color.text_red));
                    Drawable drawable = getDrawable(R.drawable.shape_password_error_hint);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tvPasswordRule.setCompoundDrawables(drawable, null, null, null);
                    binding.tvPasswordRule.setCompoundDrawablePadding((int) (8 * ScreenUtils.getScreenDensity()));
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_login) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (view.getId() == R.id.btn_register) {
            // Reads both password fields at tap time and sends them with the extras and the
            // agreement flag. Any validation happens in the presenter.
            mPresenter.register(phone,
                    binding.etPassword.getText().toString(),
                    binding.etConfirmPassword.getText().toString(),
                    openid, sex, nickname, city, isAgree);
        } else if (view.getId() == R.id.user_agreement) {
            Intent intent1 = new Intent(this, WebViewActivity.class);
            intent1.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_agreement));

            // The stored region code defaults to 86 when nothing is saved, so an unset preference
            // opens the first page.
            if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                //中国区
                intent1.putExtra("INTENT_WEB_URL", "https://www.home-region.example/agreement.html");

            } else {
                //海外
                intent1.putExtra("INTENT_WEB_URL", "https://www.global-region.example/agreement.html");
            }
            startActivity(intent1);
        } else if (view.getId() == R.id.ys_privacy) {
            Intent intent1 = new Intent(this, WebViewActivity.class);
            intent1.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_privacy));

            // This uses the same region test as the agreement link: 86, or an unset value, picks
            // the first page.
            if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                //中国区
                intent1.putExtra("INTENT_WEB_URL", "https://www.home-region.example/privacy.html");
            } else {
                //海外
                intent1.putExtra("INTENT_WEB_URL", "https://www.global-region.example/privacy.html");
            }
            startActivity(intent1);
        } else if (view.getId() == R.id.iv_password_show) {
            // Each tap flips the state. TYPE_CLASS_TEXT must be combined with the variation for
            // the input type to take effect.
            isPasswordShow = !isPasswordShow;
            if (isPasswordShow) {
                binding.ivPasswordShow.setImageResource(R.mipmap.login_eye_open);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.ivPasswordShow.setImageResource(R.mipmap.login_eye_close);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (view.getId() == R.id.iv_confirm_password_show) {
            // Works independently of the first toggle, so each field can be shown or hidden on its
            // own.
            isConfirmPasswordShow = !isConfirmPasswordShow;
            if (isConfirmPasswordShow) {
                binding.ivConfirmPasswordShow.setImageResource(R.mipmap.login_eye_open);
                binding.etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.ivConfirmPasswordShow.setImageResource(R.mipmap.login_eye_close);
                binding.etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }

    @Override
    public void loading() {

    }

    @Override
    public void registerPasswordResult(boolean b, int i, String s) {
        if (b) {
            Intent intent = new Intent(this, LoginActivity.class);
            // The registered phone number is passed under the "LOGIN_EMAIL" key, which the login
            // screen reads to pre-fill its field.
            intent.putExtra("LOGIN_EMAIL", phone);
            startActivity(intent);
        } else {
            // Errors returned by the presenter are shown as a toast via processError.
            showToast(processError(i, s));
        }
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize scales this layout by its width.
        return true;
    }

    @Override
    public float getSizeInDp() {
        // The screen width is treated as 375 dp.
        return 375;
    }
}
