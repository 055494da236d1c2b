/*
 * Drives the forgot-password verification screen in the same way as the registration flow. Before
 * asking the model, it checks the phone format for requesting a code and the length of the code
 * entered. Each outcome goes back to the view as a flag, a code and a message: -1000 for local
 * rejections, -1 with an empty message for success, and otherwise whatever the model's
 * IResultCallback reports. A countdown timer stored in a field sends the remaining seconds to the
 * view and stops itself once the view is gone.
 */
package com.rensatec.smartvision.overseas.user.chinese.presenters;

import android.os.CountDownTimer;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.chinese.contracts.VerificationForgetCodeContract;

public class VerificationForgetCodePresenter extends BasePresenter<VerificationForgetCodeContract.IVerificationForgetCodeView> implements VerificationForgetCodeContract.IVerificationForgetCodePresenter {
    private static final String TAG = "VerificationForgetCodePresenter";
    private VerificationForgetCodeContract.IVerificationForgetCodeModel mModel;
    /**
     * Holds the active timer so that a restart, or the timer itself, can cancel it. It is null
     * before the first countdown.
     */
    CountDownTimer countDownTimer;
    public VerificationForgetCodePresenter(VerificationForgetCodeContract.IVerificationForgetCodeModel model){
        this.mModel = model;
    }

    @Override
    public void startCountDown(int second) {
        // Any earlier countdown is cancelled so only one timer updates the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A second value of 30 gives a 30,000 ms run with a callback every 1000 ms.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (mView != null) {
                    // The remaining time is reported in whole seconds, rounded down, so 12,800 ms
                    // shows as 12.
                    mView.countdown((int) (l / 1000L));
                } else {
                    // Once the view is detached the timer cancels itself, so no further ticks or
                    // finish call arrive.
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (mView != null) {
                    // The final 0 is sent here so the view's countdown always reaches zero.
                    mView.countdown(0);
                }
            }
        }.start();
    }

    @Override
    public void verificationCode(String phone, String verification_code) {
        // Only exactly six characters are accepted. "1234567" is rejected locally with -1000
        // before any model call.
        if (verification_code.length() != 6) {
            String error = MyApplication.mInstance.getString(R.string.pleas_verification_code);
            mView.verificationCodeResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // Loading is shown only for requests that actually reach the model.
        mView.loading();
        mModel.verificationCode(phone,verification_code, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The callback can arrive after the screen has closed, so the view is touched only
                // while it is still available.
                if (isViewAvailable()) {
                    mView.verificationCodeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess");
                }
            }

            @Override
            public void onError(int i, String s) {
                if (isViewAvailable()) {
                    mView.verificationCodeResult(false, i, s);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + i + ",error=" + s);
                }
            }
        });
    }

    @Override
    public void getForgetCode(String account) {
        // The account must match the exact mobile-number pattern in full. Otherwise the code
        // request is refused locally.
        if (!RegexUtils.isMobileExact(account)) {
            String error = MyApplication.mInstance.getString(R.string.phone_tips_error);
            // -1000 separates this local failure from error codes produced by the model.
            mView.getForgetCodeResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.loading();
        mModel.getForgetCode(account, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.getForgetCodeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess");
                }
            }

            @Override
            public void onError(int i, String s) {
                if (isViewAvailable()) {
                    mView.getForgetCodeResult(false, i, s);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + i + ",error=" + s);
                }
            }
        });
    }
}
