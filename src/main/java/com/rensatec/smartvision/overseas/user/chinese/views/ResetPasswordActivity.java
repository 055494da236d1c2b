/*
 * Screen where the user sets and confirms a new password for a phone number that arrived in the
 * launching intent. initData reads the phone, initViews inflates the view binding, and initEvents
 * wires the click, text-change and focus listeners that use that binding. Two visibility flags
 * keep each password field's eye icon and input type in step. The submit button passes the phone
 * and both raw field texts to the presenter. The presenter then reports back through
 * resetPasswordResult, which either opens the login screen or shows an error toast.
 */
package com.rensatec.smartvision.overseas.user.chinese.views;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityChineseResetPasswordBinding;
import com.rensatec.smartvision.overseas.user.chinese.contracts.ResetPasswordContract;
import com.rensatec.smartvision.overseas.user.chinese.models.ResetPasswordModel;
import com.rensatec.smartvision.overseas.user.chinese.presenters.ResetPasswordPresenter;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 重置密码页面
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements ResetPasswordContract.IResetPasswordView, View.OnClickListener, CustomAdapt {
    /**
     * Intent extra key for the phone number; VerificationForgetCodeActivity puts the phone under
     * this same constant before starting this screen.
     */
    public final static String PHONE = "PHONE";

    /**
     * Starts empty but is overwritten in initData; getStringExtra returns null when the extra is
     * missing, so it can end up null.
     */
    private String phone = "";

    private ActivityChineseResetPasswordBinding binding;
    /**
     * Both flags start false, so the first tap on either eye icon switches that field to visible
     * text.
     */
    private boolean isPasswordShow = false;//新密码显隐
    private boolean isConfirmPasswordShow = false;//确认新密码显隐

    private static final String TAG = ResetPasswordActivity.class.getSimpleName();

    @Override
    protected ResetPasswordPresenter setPresenter() {
        // Each activity instance builds its own presenter around a fresh model.
        return new ResetPasswordPresenter(new ResetPasswordModel());
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra(PHONE);
    }

    @Override
    protected void initViews() {
        // binding is first assigned here, and initEvents dereferences it, so this must run before
        // initEvents.
        binding = ActivityChineseResetPasswordBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        binding.titleBar.tvTitle.setText(getString(R.string.input_new_password));
    }

    @Override
    protected void initEvents() {
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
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
                // The range is inclusive: 6 and 20 characters pass, while 5 or 21 do not. There is
                // no else branch, so typing back out of range leaves the normal style until the
                // focus check below sets the red one.
                if (6 <= s.length() && s.length() <= 20) {
                    binding.tvPasswordRule.setTextColor(getColor(R.color.text_black2));
                    Drawable drawable = getDrawable(R.drawable.shape_password_hint);
                    // setCompoundDrawables draws nothing unless the drawable already has bounds,
                    // so they are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tvPasswordRule.setCompoundDrawables(drawable, null, null, null);
                    // Converts 8 dp to pixels; at a density of 3.0 this gives 24 px.
                    binding.tvPasswordRule.setCompoundDrawablePadding((int) (8 * ScreenUtils.getScreenDensity()));
                }
            }
        });

        // The red error style is applied only when the confirm field gains focus while the first
        // field is out of range. For example, a 4-character password turns the hint red as soon as
        // the user moves to the confirm field.
        binding.etConfirmPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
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
    protected void initStatusBar() {
    }

    @Override
    public void loading() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_login) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (v.getId() == R.id.btn_register) {
            // Both texts are sent as typed; the length and match checks are not made here, and
            // nothing blocks a submit when the rule hint is red.
            mPresenter.setNewPassword(phone, binding.etPassword.getText().toString(), binding.etConfirmPassword.getText().toString());
        } else if (v.getId() == R.id.iv_password_show) {
            // Flipping the flag before branching means the branch applies the new state: open eye
            // with plain text, or closed eye with masked text.
            isPasswordShow = !isPasswordShow;
            if (isPasswordShow) {
                binding.ivPasswordShow.setImageResource(R.mipmap.login_eye_open);
                // Replacing the whole input type keeps TYPE_CLASS_TEXT and swaps only the
                // variation between visible and masked password.
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.ivPasswordShow.setImageResource(R.mipmap.login_eye_close);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (v.getId() == R.id.iv_confirm_password_show) {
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
    public void resetPasswordResult(boolean success, int code, String erroeMsg) {
        if (success) {
            // On success the login screen is opened and this screen is closed, so back does not
            // return to the reset form.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            // On failure the screen stays open with its inputs, and the toast shows whatever
            // processError builds from the code and message.
            showToast(processError(code, erroeMsg));
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning true, the AutoSize library scales layouts so that the
        // screen width counts as 375 dp.
        return 375;
    }


    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
