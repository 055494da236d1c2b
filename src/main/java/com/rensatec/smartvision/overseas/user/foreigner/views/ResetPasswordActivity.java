/*
 * Lets the user set a new password for an account whose email and code arrive as intent extras.
 * Both entries are sent with setNewPassword. The reply comes through resetPasswordResult, which
 * opens login with the email filled in or marks the password or confirmation field. The field's
 * text watcher clears that mark on the next edit, and eye icons toggle each field between masked
 * and visible input.
 */
package com.rensatec.smartvision.overseas.user.foreigner.views;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityResetPasswordBinding;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.ResetPasswordContract;
import com.rensatec.smartvision.overseas.user.foreigner.models.ResetPasswordModel;
import com.rensatec.smartvision.overseas.user.foreigner.presenters.ResetPasswordPresenter;

import me.jessyan.autosize.internal.CustomAdapt;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements ResetPasswordContract.IResetPasswordView, View.OnClickListener, CustomAdapt {
    /**
     * Intent extra keys the caller must supply; if either extra is missing, initData leaves the
     * matching field null.
     */
    public static final String EMAIL = "EMAIL";
    public static final String CODE = "CODE";
    private static final String TAG = "ResetPasswordActivity";
    private ActivityResetPasswordBinding binding;
    /**
     * The empty initial values are overwritten in initData by the intent extras.
     */
    private String email = "", code = "";
    private boolean isPasswordShow = false, isConfirmPasswordShow = false;

    @Override
    protected ResetPasswordPresenter setPresenter() {
        return new ResetPasswordPresenter(new ResetPasswordModel());
    }

    @Override
    protected void initData() {
        email = getIntent().getStringExtra(EMAIL);
        code = getIntent().getStringExtra(CODE);
    }

    @Override
    protected void initViews() {
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.forget_password));
    }

    @Override
    protected void initEvents() {
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.ivPasswordShow.setOnClickListener(this);
        binding.ivConfirmPasswordShow.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        // The rule panel shows only while the password field is focused.
        binding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.llPasswordRule.setVisibility(View.VISIBLE);
                } else {
                    binding.llPasswordRule.setVisibility(View.GONE);
                }
            }
        });
        // Editing a field clears any error mark set by resetPasswordResult; the confirmation
        // watcher below does the same for its own field.
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tvPasswordErrorHint.setVisibility(View.INVISIBLE);
                binding.llPassword.setBackgroundResource(R.drawable.shape_bg_no_error_hint);
            }
        });
        binding.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tvConfirmPasswordErrorHint.setVisibility(View.INVISIBLE);
                binding.llConfirmPassword.setBackgroundResource(R.drawable.shape_bg_no_error_hint);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_save) {
            // Sends code, email and both entries unchecked; matching and rule checks are left to
            // the presenter.
            mPresenter.setNewPassword(code, email, binding.etPassword.getText().toString(), binding.etConfirmPassword.getText().toString());
        } else if (view.getId() == R.id.iv_password_show) {
            // Each eye toggle flips its flag and switches the input type, which is what masks or
            // unmasks the text.
            isPasswordShow = !isPasswordShow;
            if (isPasswordShow) {
                binding.ivPasswordShow.setImageResource(R.mipmap.login_eye_open);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.ivPasswordShow.setImageResource(R.mipmap.login_eye_close);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (view.getId() == R.id.iv_confirm_password_show) {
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

    /**
     * No progress indicator is shown for this screen's request.
     */
    @Override
    public void loading() {
    }

    /**
     * On success, login opens with the email filled in. This screen stays on the back stack.
     */
    @Override
    public void resetPasswordResult(boolean success, int code, String msg) {
        if (success) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.putExtra(LoginActivity.LOGIN_EMAIL, email);
            startActivity(loginIntent);
        } else {
            // Codes -3 and -4 mark the password or confirmation field without a toast; every other
            // code shows a toast built by processError.
            switch (code) {
                case -3:
                    binding.tvPasswordErrorHint.setVisibility(View.VISIBLE);
                    binding.llPassword.setBackgroundResource(R.drawable.shape_bg_error_hint);
                    break;
                case -4:
                    binding.tvConfirmPasswordErrorHint.setVisibility(View.VISIBLE);
                    binding.llConfirmPassword.setBackgroundResource(R.drawable.shape_bg_error_hint);
                    break;
                default:
                    showToast(processError(code, msg));
                    break;
            }
        }
    }

    @Override
    protected void initStatusBar() {

    }

    /**
     * Scaling is based on screen width, using the 375 dp design width returned below.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
