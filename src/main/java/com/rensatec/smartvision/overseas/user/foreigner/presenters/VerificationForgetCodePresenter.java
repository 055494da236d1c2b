/*
 * Drives the email-code step of password reset: it checks input locally, asks the model to resend
 * or check the code, and reports each outcome to the view through a result method with a success
 * flag, an error code and a message. A single CountDownTimer held in a field counts whole seconds
 * down to zero for the resend wait. Starting it again cancels the running timer, and stopCountDown
 * cancels it too. Model callbacks reach the view only while isViewAvailable() is true.
 */
package com.rensatec.smartvision.overseas.user.foreigner.presenters;

import android.os.CountDownTimer;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.VerificationForgetCodeContract;
import com.rensatec.smartvision.overseas.user.foreigner.views.VerificationForgetCodeActivity;

public class VerificationForgetCodePresenter extends BasePresenter<VerificationForgetCodeContract.IVerificationForgetCodeView> implements VerificationForgetCodeContract.IVerificationForgetCodePresenter {
    private static final String TAG = VerificationForgetCodePresenter.class.getSimpleName();

    private VerificationForgetCodeContract.IVerificationForgetCodeModel mModel;

    public VerificationForgetCodePresenter(VerificationForgetCodeContract.IVerificationForgetCodeModel model) {
        mModel = model;
    }

    /**
     * Shared by startCountDown and stopCountDown, and null until the first start.
     */
    CountDownTimer countDownTimer;

    @Override
    public void startCountDown(int max) {
        if (countDownTimer != null) countDownTimer.cancel();
        // Runs for max seconds and ticks once a second. The remaining time is truncated to whole
        // seconds, so 59999 ms shows as 59, and onFinish reports 0 explicitly.
        countDownTimer = new CountDownTimer(max * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isViewAvailable()) mView.countdown((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (isViewAvailable()) mView.countdown(0);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void stopCountDown() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void resendEmailCode(String email) {
        if (!RegexUtils.isEmail(email)) {
            // Building the local message needs a Context, so a view must be attached here and must
            // be a VerificationForgetCodeActivity. The -1000 code marks this local check, apart
            // from the codes the model returns.
            String appMSG = ((VerificationForgetCodeActivity) mView).getString(R.string.email_tips);
            mView.resendEmailCodeResult(false, -1000, appMSG);
            ZtLog.getInstance().e(TAG, "onError --> " + appMSG);
            return;
        }
        mView.loading();
        mModel.resendEmailCode(email, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.resendEmailCodeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String e) {
                if (isViewAvailable()) {
                    mView.resendEmailCodeResult(false, errorCode, e);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + e);
                }
            }

        });
    }

    @Override
    public void checkResetPWEmailCode(String email, String code) {
        // Only the length is checked, so any six characters go on to the model. The code must not
        // be null, and the email is passed through unchecked.
        if (code.length() != 6) {
            String appMSG = ((VerificationForgetCodeActivity) mView).getString(R.string.pleas_verification_code);
            mView.checkResetPWEmailCodeResult(false, -1, appMSG);
            ZtLog.getInstance().e(TAG, "onError --> " + appMSG);
            return;
        }
        mView.loading();
        mModel.checkResetPWEmailCode(email, code, new IResultCallback() {

            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.checkResetPWEmailCodeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String e) {
                if (isViewAvailable()) {
                    mView.checkResetPWEmailCodeResult(false, errorCode, e);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + e);
                }
            }

        });
    }
}
