/*
 * Runs the registration phone-verification screen. It checks input locally and passes valid
 * requests to the model. Each request method fails fast with code -1000 and a localized message.
 * Otherwise it calls loading() on the view and waits for the model's IResultCallback, which
 * reports success as (true, -1, "") or failure with the model's own code and text. A countdown
 * timer held in a field sends the remaining seconds to the view, and starting a new countdown
 * cancels the running one.
 */
package com.rensatec.smartvision.overseas.user.chinese.presenters;

import android.os.CountDownTimer;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.chinese.contracts.VerificationCodeContract;

public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.IVerificationCodeView> implements VerificationCodeContract.IVerificationCodePresenter {
    private static final String TAG = "VerificationCodePresenter";
    private VerificationCodeContract.IVerificationCodeModel mModel;
    /**
     * Kept so a repeat call can cancel the timer that is still running. It is null until the first
     * countdown starts.
     */
    CountDownTimer countDownTimer;
    public VerificationCodePresenter(VerificationCodeContract.IVerificationCodeModel model){
        this.mModel = model;
    }

    @Override
    public void startCountDown(int second) {
        // Cancelling first stops two timers from both driving the view's countdown at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer runs for second*1000 ms and ticks every 1000 ms, so 60 gives a 60,000 ms run.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (mView != null) {
                    // The remaining milliseconds are truncated to whole seconds, so 59,400 ms
                    // shows as 59.
                    mView.countdown((int) (l / 1000L));
                }
            }

            @Override
            public void onFinish() {
                if (mView != null) {
                    // Sends 0 explicitly so the view always ends on zero, whatever the last tick
                    // reported.
                    mView.countdown(0);
                }
            }
        }.start();
    }

    @Override
    public void verificationCode(String phone, String verification_code) {
        // Only the length is checked here, so any six characters pass. A five-character input such
        // as "12345" is rejected with -1000 and no request is sent.
        if (verification_code.length() != 6) {
            String error = MyApplication.mInstance.getString(R.string.pleas_verification_code);
            mView.verificationCodeResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // The loading state is shown only after local validation passes, so a rejected input never
        // shows a spinner.
        mView.loading();
        mModel.verificationCode(phone, verification_code, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The model answers asynchronously, and the view may have been detached by then,
                // so results are delivered only while it is still attached.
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
    public void getRegisterCode(String account) {
        // RegexUtils.isMobileExact requires the whole string to match its mobile-number pattern,
        // so spaces or extra characters fail the check.
        if (!RegexUtils.isMobileExact(account)) {
            String error = MyApplication.mInstance.getString(R.string.phone_tips_error);
            // -1000 marks a local validation failure, as distinct from error codes returned by the
            // model.
            mView.getRegisterCodeResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.loading();
        mModel.getRegisterCode(account, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.getRegisterCodeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess");
                }
            }

            @Override
            public void onError(int i, String s) {
                if (isViewAvailable()) {
                    mView.getRegisterCodeResult(false, i, s);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + i + ",error=" + s);
                }
            }
        });
    }
}
