/*
 * Starts phone-number registration. It reads the number, asks the presenter to send a registration
 * code, and on success opens the code-entry screen with that number. Errors are shown as a toast
 * built from the returned code and message. AutoSize scales the layout against a 375 dp width.
 */
package com.rensatec.smartvision.overseas.user.chinese.views;

import android.content.Intent;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityChineseRegisterBinding;
import com.rensatec.smartvision.overseas.user.chinese.contracts.RegisterContract;
import com.rensatec.smartvision.overseas.user.chinese.models.RegisterModel;
import com.rensatec.smartvision.overseas.user.chinese.presenters.RegisterPresenter;

import me.jessyan.autosize.internal.CustomAdapt;

public class RegisterActivity extends BaseActivity<RegisterContract.IRegisterPresenter> implements RegisterContract.IRegisterView, View.OnClickListener, CustomAdapt {
    private static final String TAG = "RegisterActivity";
    private ActivityChineseRegisterBinding binding;
    /**
     * Holds the number from the moment the send button was tapped, so the screen that opens next
     * receives the number the code was actually sent to.
     */
    private String sentPhone = "";

    @Override
    protected RegisterContract.IRegisterPresenter setPresenter() {
        // Each presenter gets its own model instance.
        return new RegisterPresenter(new RegisterModel());
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initViews() {
        binding = ActivityChineseRegisterBinding.inflate(getLayoutInflater());

        // The title is set on the binding before the root becomes the content view. Both orders
        // work because the binding already holds the views.
        binding.titleBar.tvTitle.setText(getString(R.string.login_mobile_number_register));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initEvents() {
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.btnSender.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_sender) {
            // The field text is saved first, and the presenter rejects numbers that fail its
            // format check.
            sentPhone = binding.phone.getText().toString();
            mPresenter.getRegisterCode(sentPhone);
        }
    }

    @Override
    public void loading() {

    }

    @Override
    public void getRegisterCodeResult(boolean b, int i, String s) {
        if (b) {
            Intent intent = new Intent(this, VerificationCodeActivity.class);
            // The number is the one the code was sent to. The key must match what
            // VerificationCodeActivity reads.
            intent.putExtra("VERIFICATION_PHONE", sentPhone);
            startActivity(intent);
        } else {
            // Failures, whether from local validation or from the model, are shown as a toast
            // built by processError.
            showToast(processError(i, s));
        }
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize sizes this screen by its width.
        return true;
    }

    @Override
    public float getSizeInDp() {
        // The design width is 375 dp.
        return 375;
    }
}
