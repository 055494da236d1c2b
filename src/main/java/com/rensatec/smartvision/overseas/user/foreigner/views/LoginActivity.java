/*
 * Runs the email login screen and the choice of region, which decides the server, pages and flows
 * the app uses. initData reads the stored region code, the remember-password flag and the saved
 * credentials, initViews fills the fields, and onResume shows the region name for the current
 * code. The region picker returns through onActivityResult, which stores the new code under
 * COUNTRY_REGION_CODE and switches the SDK host. onClick handles login, WeChat login, password
 * display, agreement pages, registration and password reset, and the presenter answers through
 * loginResult, which opens MainActivity or marks the failing field.
 */
package com.rensatec.smartvision.overseas.user.foreigner.views;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.countrypickerlibrary.Country;
import com.syrano.countrypickerlibrary.PickActivity;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityLoginBinding;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.LoginContract;
import com.rensatec.smartvision.overseas.user.foreigner.models.LoginModel;
import com.rensatec.smartvision.overseas.user.foreigner.presenters.LoginPresenter;
import com.rensatec.smartvision.overseas.webview.WebViewActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class LoginActivity extends BaseActivity<LoginContract.ILoginPresenter>
        implements View.OnClickListener, CustomAdapt, LoginContract.ILoginView {

    /**
     * Intent extra key. An email passed under it takes priority over the remembered username.
     */
    public final static String LOGIN_EMAIL = "LOGIN_EMAIL";

    private static final String TAG = LoginActivity.class.getSimpleName();
    private ActivityLoginBinding activityLoginBinding;
    /**
     * Follows the agreement check box and is handed to the presenter with each login attempt,
     * which decides what an unchecked box means.
     */
    private boolean isAgree = false;
    /**
     * Replaced in initData by the stored flag, which defaults to false when nothing is saved.
     */
    private boolean isRememberPassword = true;
    private boolean isPasswordShow = false;
    private String email, password;
    /**
     * Set when loginResult marks a field and read by the text watchers, so the mark is cleared
     * once, on the next edit.
     */
    private boolean isEmailError = false, isPasswordError = false;

    @Override
    protected void initData() {
        // The stored region code, or 86 if none is stored. initViews, the register route and the
        // login call all use this field.
        currentCountryCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
        isRememberPassword = SPStaticUtils.getBoolean("SP_KEY_REMEMBER_PASSWORD_FLAG", false);
        email = getIntent().getStringExtra(LOGIN_EMAIL);
        // The saved password is loaded only together with the saved username and only when
        // remember is on, so an email passed in the intent leaves the password field empty.
        if (email == null || email.isEmpty()) {
            email = SPStaticUtils.getString("SP_KEY_REMEMBER_USERNAME");
            if (isRememberPassword) {
                password = SPStaticUtils.getString("SP_KEY_REMEMBER_PASSWORD");
            }
        }
    }

    @Override
    protected void initViews() {
        activityLoginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(activityLoginBinding.getRoot());

        if (email != null && !email.isEmpty()) {
            activityLoginBinding.etEmail.setText(email);
        }
        if (password != null && !password.isEmpty()) {
            activityLoginBinding.etPassword.setText(password);
        }

        // Build-flavor check: WeChat login is hidden for the Google flavor
        if ("aikanyunpro_hongjing".equals("aikanyunpro_google")) {
            activityLoginBinding.loginTitle.setVisibility(View.GONE);
            activityLoginBinding.ivLoginWechat.setVisibility(View.GONE);
        } else {
            // Region 86 shows the WeChat title and button, and any other region hides them.
            if (currentCountryCode == 86) {
                activityLoginBinding.loginTitle.setVisibility(View.VISIBLE);
                activityLoginBinding.ivLoginWechat.setVisibility(View.VISIBLE);
            } else {
                activityLoginBinding.loginTitle.setVisibility(View.GONE);
                activityLoginBinding.ivLoginWechat.setVisibility(View.GONE);
            }
        }
        // The listener set in initEvents writes the flag back to storage on every change.
        activityLoginBinding.checkBoxPw.setChecked(isRememberPassword);


    }


    @Override
    protected void initStatusBar() {
        setLightStatusBar(true);
    }

    @Override
    protected void initEvents() {
        // applySingleDebouncing drops repeat taps within a short window, so one tap sends at most
        // one login or opens one screen.
        ClickUtils.applySingleDebouncing(activityLoginBinding.llOpenCountryList, this);
        ClickUtils.applySingleDebouncing(activityLoginBinding.loginButton, this);
        ClickUtils.applySingleDebouncing(activityLoginBinding.ivPasswordShow, this);
        activityLoginBinding.checkBoxAsg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isAgree = true;
            } else {
                isAgree = false;
            }
        });
        activityLoginBinding.checkBoxPw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isRememberPassword = true;
            } else {
                isRememberPassword = false;
            }
            // Only the flag is stored on each toggle, and initData reads it back on the next
            // launch.
            SPStaticUtils.put("SP_KEY_REMEMBER_PASSWORD_FLAG", isRememberPassword);
        });
        ClickUtils.applySingleDebouncing(activityLoginBinding.userAgreement, this);
        ClickUtils.applySingleDebouncing(activityLoginBinding.ysPrivacy, this);
        ClickUtils.applySingleDebouncing(activityLoginBinding.registerUser, this);
        ClickUtils.applySingleDebouncing(activityLoginBinding.forgetPassword, this);
        ClickUtils.applySingleDebouncing(activityLoginBinding.ivLoginWechat, this);
        activityLoginBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag makes the reset run once per error rather than on every keystroke.
                if (isEmailError) {
                    isEmailError = false;
                    activityLoginBinding.llEmail.setBackgroundDrawable(null);
                    activityLoginBinding.tvEmailErrorHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        activityLoginBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isPasswordError) {
                    isPasswordError = false;
                    activityLoginBinding.llPassword.setBackgroundDrawable(null);
                    activityLoginBinding.tvPasswordErrorHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Field initializers run at construction, before initData replaces 86 with the stored code.
     * onActivityResult updates the field after a pick.
     */
    private int currentCountryCode = 86;
    private String currentCountryName = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so after a pick the label is rebuilt
        // from the newly chosen code.
        currentCountryName = Country.getNameByCode(MyApplication.mInstance, currentCountryCode);
        activityLoginBinding.tvCountry.setText(currentCountryName);
    }

    @Override
    protected LoginContract.ILoginPresenter setPresenter() {
        return new LoginPresenter(new LoginModel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loginResult(boolean success, int code, String msg) {
        if (success) {
            // A new session: a later token error is handled again.
            resetTokenErrorFlag();
            ZtLog.getInstance().e(TAG, "initView: +mqtt");
            MyApplication.initVideoCall();
            // IS_FIRST_LOGIN is cleared before the region check, so ads are set up at most once,
            // on the first successful login and only if the stored region is 86. A first login in
            // another region never sets them up later.
            if (SPStaticUtils.getBoolean("IS_FIRST_LOGIN", true)) {
                SPStaticUtils.put("IS_FIRST_LOGIN", false);
                if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                    MyApplication.initAd();
                    ZtLog.getInstance().e(TAG, "loginResult 首次登录 & 中国地区 初始化广告");
                } else {
                    ZtLog.getInstance().e(TAG, "loginResult首次登录& 非 中国地区 不初始化广告");
                }
            }
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing removes the login screen, so Back from MainActivity does not return here.
            finish();
        } else if (code == 11111) {
            isEmailError = true;
            activityLoginBinding.llEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_error_hint));
            activityLoginBinding.tvEmailErrorHint.setText(msg);
            activityLoginBinding.tvEmailErrorHint.setVisibility(View.VISIBLE);
        } else if (code == 22222) {
            isPasswordError = true;
            activityLoginBinding.llPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_error_hint));
            activityLoginBinding.tvPasswordErrorHint.setVisibility(View.VISIBLE);
        } else {
            showToast(processError(code, msg));
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_open_country_list) {
            Intent intent = new Intent(getApplicationContext(), PickActivity.class);
            // Request code 111 is matched in onActivityResult.
            startActivityForResult(intent, 111);
        } else if (v.getId() == R.id.login_button) {
            mPresenter.login(currentCountryCode, activityLoginBinding.etEmail.getText().toString(), activityLoginBinding.etPassword.getText().toString(), isAgree);
        } else if (v.getId() == R.id.iv_password_show) {
            // Each tap flips between visible text and a masked password and swaps the eye icon to
            // match.
            isPasswordShow = !isPasswordShow;
            if (isPasswordShow) {
                activityLoginBinding.ivPasswordShow.setImageResource(R.mipmap.login_eye_open);
                activityLoginBinding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                activityLoginBinding.ivPasswordShow.setImageResource(R.mipmap.login_eye_close);
                activityLoginBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (v.getId() == R.id.registerUser) {
            // Registration needs a non-empty region label, which onResume or a pick sets.
            if (activityLoginBinding.tvCountry.getText().toString().isEmpty()) {
                showToast(getString(R.string.please_select_your_region));
                return;
            }
            Intent intentToRegister;
            // Region 86 uses the chinese registration flow and every other region the foreign one.
            // The code goes along as a string extra, for example "86".
            if (currentCountryCode != 86) {
                intentToRegister = new Intent(LoginActivity.this, com.rensatec.smartvision.overseas.user.foreigner.views.RegisterActivity.class);
            } else {
                intentToRegister = new Intent(LoginActivity.this, com.rensatec.smartvision.overseas.user.chinese.views.RegisterActivity.class);
            }
            intentToRegister.putExtra("COUNTRY_REGION_CODE", String.valueOf(currentCountryCode));
            startActivity(intentToRegister);
        } else if (v.getId() == R.id.user_agreement) {
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_agreement));
            // The page links follow the stored region code, which matches currentCountryCode once
            // a pick has been saved.
            String urlAgreement = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ?
                    "https://www.cn-portal.example/agreement.html" : "https://www.global-portal.example/agreement.html";
            intent.putExtra("INTENT_WEB_URL", urlAgreement);
            startActivity(intent);
        } else if (v.getId() == R.id.ys_privacy) {
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_privacy));
            String urlPrivacy = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ?
                    "https://www.cn-portal.example/privacy.html" : "https://www.global-portal.example/privacy.html";
            intent.putExtra("INTENT_WEB_URL", urlPrivacy);
            startActivity(intent);
        } else if (v.getId() == R.id.forgetPassword) {
            // As with the pages, the stored region chooses the reset flow: 86 opens the chinese
            // screen and any other code the foreign one.
            Intent intent = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ?
                    new Intent(LoginActivity.this, com.rensatec.smartvision.overseas.user.chinese.views.ForgetPasswordActivity.class) :
                    new Intent(LoginActivity.this, com.rensatec.smartvision.overseas.user.foreigner.views.ForgetPasswordActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_login_wechat) {
            mPresenter.wxLogin(isAgree);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // With RESULT_OK the picker must return data holding a country JSON string. A null
            // parse result leaves the region unchanged.
            String result = data.getStringExtra("country");
            final Country country = Country.fromJson(result);
            if (country != null) {
                activityLoginBinding.tvCountry.setText(country.name);
                currentCountryCode = country.code;
                currentCountryName = country.name;
                // The code is saved for later launches and for the region checks in onClick. 86
                // selects the China host and any other code the overseas host.
                SPStaticUtils.put("COUNTRY_REGION_CODE", currentCountryCode);
                if (currentCountryCode == 86) {
                    ZtAppSdk.getInstance().changeHost("https://app.cn-portal.example");
                } else {
                    ZtAppSdk.getInstance().changeHost("https://over-app.overseas-api.example");
                }
            }
        }
    }

    @Override
    public void startLoading() {

    }
}
