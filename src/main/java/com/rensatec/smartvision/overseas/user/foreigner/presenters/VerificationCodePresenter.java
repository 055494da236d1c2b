/*
 * Runs the email verification-code screen: a countdown in seconds, checking a typed code, and
 * asking for a new one. The countdown is a single CountDownTimer held in a field. startCountDown
 * replaces any running timer, and stopCountDown cancels it. Ticks reach the view only while the
 * view is available. checkEmailCode and resendEmailCode both validate locally first and report a
 * failure at once; only after that do they show loading and call the model. The view must be a
 * VerificationCodeActivity, because error strings are read through that cast.
 */
package com.rensatec.smartvision.overseas.user.foreigner.presenters;

import android.os.CountDownTimer;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.VerificationCodeContract;
import com.rensatec.smartvision.overseas.user.foreigner.views.VerificationCodeActivity;

/**
 * 验证码Presenter
 */
public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.IVerificationCodeView> implements VerificationCodeContract.IVerificationCodePresenter {

    private static final String TAG = VerificationCodePresenter.class.getSimpleName();

    private VerificationCodeContract.IVerificationCodeModel mModel;

    public VerificationCodePresenter(VerificationCodeContract.IVerificationCodeModel model){
        this.mModel = model;
    }

    /**
     * Shared by startCountDown and stopCountDown. It is null until the first start, and after a
     * cancel it still holds the old timer.
     */
    CountDownTimer countDownTimer;

    @Override
    public void startCountDown(int seconds) {
        // Cancelling first keeps two timers from sending interleaved values to the view.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        // The total is 1000*seconds milliseconds with one tick per second, so 60 gives 60000 ms.
        // The product is an int, so seconds must stay at or below 2,147,483 to fit.
        countDownTimer = new CountDownTimer(1000*seconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(isViewAvailable()){
                    // Integer division truncates, so 59400 ms left shows as 59.
                    mView.countdown((int)(millisUntilFinished/1000));
                }
            }

            @Override
            public void onFinish() {
                if(isViewAvailable()){
                    // Sending 0 here means the view always ends on 0, whatever the last tick
                    // showed.
                    mView.countdown(0);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void stopCountDown() {
        // Does nothing before the first start; otherwise it stops the current timer so no more
        // ticks reach the view.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void checkEmailCode(String email, String code) {
        // The code must be exactly 6 chars. Any other length, including empty, fails with -1000
        // before the model is called. A null code throws here.
        if(code.length() != 6) {
            String error = ((VerificationCodeActivity)mView).getString(R.string.pleas_verification_code);
            mView.checkEmailCodeResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.loading();
        // The email is sent as given; only the code was checked.
        mModel.checkEmailCode(email, code, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.checkEmailCodeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if(isViewAvailable()){
                    mView.checkEmailCodeResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "onError --> code="+code+",error="+error);
                }
            }
        });
    }

    @Override
    public void resendEmailCode(String email) {
        // An invalid email fails with code -1 and the email hint string, without showing loading
        // or calling the model.
        if(!RegexUtils.isEmail(email)) {
            String error = ((VerificationCodeActivity)mView).getString(R.string.email_tips);
            mView.resendEmailCodeResult(false, -1, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.loading();
        // The model's result is reported through resendEmailCodeResult. Calling startCountDown
        // again is left to the caller.
        mModel.resendEmailCode(email, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.resendEmailCodeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if(isViewAvailable()){
                    mView.resendEmailCodeResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "onError --> code="+code+",error="+error);
                }
            }
        });
    }

}
