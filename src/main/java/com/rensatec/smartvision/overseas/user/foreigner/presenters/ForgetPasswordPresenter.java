/*
 * Handles the captcha step of the forgotten-password screen. It fetches a captcha image for an
 * email and checks the user's answer, handing both jobs to the injected model and reporting back
 * to the attached view. Each public call first tells the view to show loading. The model then
 * answers through a callback, and the result is passed on only if the view is still available.
 * Every result carries a success flag, a code and a message, and success is always sent as -1 with
 * an empty message.
 */
package com.rensatec.smartvision.overseas.user.foreigner.presenters;

import android.graphics.Bitmap;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.ForgetPasswordContract;

/**
 * 忘记密码Presenter
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.IForgetPasswordView> implements ForgetPasswordContract.IForgetPasswordPresenter {

    private static final String TAG = ForgetPasswordPresenter.class.getSimpleName();

    /**
     * Set once through the constructor and used for every network call. Nothing here checks it for
     * null, so the constructor must receive a non-null model.
     */
    private ForgetPasswordContract.IForgetPasswordModel mModel;

    public ForgetPasswordPresenter(ForgetPasswordContract.IForgetPasswordModel model){
        this.mModel = model;
    }

    @Override
    public void getCaptcha(String email) {
        mView.loading();
        // The email goes to the model unchecked here. On success the view gets the bitmap; on
        // failure it gets the model's code and message with a null bitmap.
        mModel.getCaptcha(email, new ICaptchaCallback() {@Override
        public void onSuccess(Bitmap bitmap) {
            // The callback can arrive after the screen is gone, so the view is touched only while
            // it is still attached.
            if(isViewAvailable()){
                ZtLog.getInstance().e(TAG, "getCaptcha onSuccess bitmap size="+bitmap.getByteCount());
                mView.getCaptchaResult(true, -1, "", bitmap);
            }
        }
            @Override
            public void onError(int code, String error) {
                if(isViewAvailable()){
                    ZtLog.getInstance().e(TAG, "getCaptcha onError --> code="+code+",error="+error);
                    mView.getCaptchaResult(false, code, error, null);
                }
            }
        });
    }

    @Override
    public void checkCaptcha(String email, String captchaId, String captchaCode) {
        mView.loading();
        //检验邮箱正则
        if (!RegexUtils.isEmail(email)) {
            String error = MyApplication.mInstance.getString(R.string.email_tips_error);
            mView.checkCaptchaResult(false, -2, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // Only a well-formed email reaches the model, together with the captcha id and the typed
        // answer as given.
        mModel.checkCaptcha(email, captchaId, captchaCode, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    ZtLog.getInstance().e(TAG, "checkCaptcha onSuccess");
                    mView.checkCaptchaResult(true, -1, "");
                }
            }

            @Override
            public void onError(int code, String error) {
                if(isViewAvailable()){
                    ZtLog.getInstance().e(TAG, "checkCaptcha onError --> code="+code+",error="+error);
                    mView.checkCaptchaResult(false, code, error);
                }
            }
        });
    }
}
