/*
 * Backs the overseas registration screen. It fetches a captcha image for an email, then validates
 * and submits a new account. saveOverseas shows loading, then checks consent, email format,
 * password length, password match and that a verification code is present, in that order. The
 * first failure returns its own code to the view without calling the model. When all checks pass,
 * the model submits the whole form, and its callback reports to the view only while the view is
 * still available.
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
import com.rensatec.smartvision.overseas.user.foreigner.contracts.RegisterContract;

/**
 * 注册Presenter
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.IRegisterView> implements RegisterContract.IRegisterPresenter {

    private static final String TAG = RegisterPresenter.class.getSimpleName();

    /**
     * Set once through the constructor and shared by both public methods.
     */
    private RegisterContract.IRegisterModel mModel;

    public RegisterPresenter(RegisterContract.IRegisterModel model){
        this.mModel = model;
    }

    @Override
    public void getCaptcha(String email) {
        mView.loading();
        // On success the bitmap goes to the view with code -1; on failure the model's code and
        // message go with a null bitmap.
        mModel.getCaptcha(email, new ICaptchaCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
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
    public void saveOverseas(String userName, String email, String password, String passwordConfirm, String regionCode, String verificationCode, boolean isIntenetPolicy) {
        mView.loading();
        // Consent is checked first, so a missing consent is reported as -1000 even when other
        // fields are also wrong.
        if(!isIntenetPolicy){
            String error = MyApplication.mInstance.getString(R.string.please_agreement_policy);
            mView.saveOverseasResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        //检验邮箱正则
        if (!RegexUtils.isEmail(email)) {
            String error = MyApplication.mInstance.getString(R.string.email_tips_error);
            mView.saveOverseasResult(false, -2, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        //检验密码
        if (password.length() < 6 || password.length() > 20) {
            String error =  MyApplication.mInstance.getString(R.string.password_format_error_tips);
            mView.saveOverseasResult(false, -3, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // The check uses equals, so it is case-sensitive. Code -4 marks a mismatch.
        if (!password.equals(passwordConfirm)) {
            String error = MyApplication.mInstance.getString(R.string.two_passwords_inconsistent);
            mView.saveOverseasResult(false, -4, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        //检验验证码
        if(verificationCode == null || verificationCode.isEmpty()){
            mView.saveOverseasResult(false, 10101612, "");
            ZtLog.getInstance().e(TAG, "onError --> 未输入验证码");
            return;
        }
        // passwordConfirm is forwarded to the model as well as being checked here.
        mModel.saveOverseas(userName, email, password, passwordConfirm, regionCode, verificationCode, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    ZtLog.getInstance().e(TAG, "saveOverseas onSuccess");
                    // Success carries code -4, the same code the mismatch check uses, so only the
                    // flag tells the two apart.
                    mView.saveOverseasResult(true, -4, "");
                }
            }

            @Override
            public void onError(int code, String error) {
                if(isViewAvailable()){
                    ZtLog.getInstance().e(TAG, "saveOverseas onError --> code="+code+",error="+error);
                    mView.saveOverseasResult(false, code, error);
                }
            }
        });
    }
}
