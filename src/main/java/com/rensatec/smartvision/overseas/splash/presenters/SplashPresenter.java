/*
 * Drives the splash step in two requests. First it asks the model for an examine value, stores it
 * as a boolean preference and passes it to the view. Then, when the view calls back, it refreshes
 * the login token. A successful refresh copies advert and registration values into the application
 * singleton and several advert flags into static preferences, then tells the view to jump onward;
 * any failure sends the view to login. The callbacks touch the view only when isViewAvailable()
 * returns true.
 */
package com.rensatec.smartvision.overseas.splash.presenters;

import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.splash.contracts.SplashContract;

public class SplashPresenter extends BasePresenter<SplashContract.ISplashView> implements SplashContract.ISplashPresenter {
        private static final String TAG = SplashPresenter.class.getSimpleName();
        /**
         * Set once by the constructor, and every request goes through it.
         */
        private SplashContract.ISplashModel mModel;

        public SplashPresenter(SplashContract.ISplashModel model) {
                mModel = model;
        }

        @Override
        public void loginOrRefreshToken() {
                // The view is notified before the request starts, so mView must already be set
                // when this is called; the availability check happens only inside the callbacks.
                mView.loading();
                mModel.loginOrRefreshToken(new IRefreshTokenCallback() {
                        @Override
                        public void onSuccess(RefreshTokenRes.RefreshTokenModel model) {
                                // These writes happen even when no view is available, so the
                                // stored values persist whether or not the jump runs.
                                BaseApplication.mInstance.setAdvertStatus(model.getAdvertStatus());
                                BaseApplication.mInstance.setAdvertPolicies(model.getAdvertPolicy());
                                BaseApplication.mInstance.setRegTime(model.getRegTime());
                                // A missing config counts as off: cloudGuide must be exactly 1 to
                                // store true, so 0, 2 or a null config all store false.
                                if(model.getConfig() != null && model.getConfig().getCloudGuide() == 1){
                                        SPStaticUtils.put("SP_KEY_CLOUD_AD", true);
                                }else {
                                        SPStaticUtils.put("SP_KEY_CLOUD_AD", false);
                                }

                                // The record-speed flag follows the same rule: only a config whose
                                // cloudRecordSpeed equals 1 stores true.
                                boolean isSpeedOpen = false;
                                if (model.getConfig() != null && model.getConfig().getCloudRecordSpeed() == 1) {
                                        isSpeedOpen = true;
                                }
                                SPStaticUtils.put("SP_KEY_CLOUD_RECORD_SPEED", isSpeedOpen);
                                // The two advert-block values are written only when a config
                                // exists; with a null config those keys keep whatever they held
                                // before.
                                if (model.getConfig() != null) {
                                        SPStaticUtils.put("SP_IS_CLOSE_ALL_AD", model.getConfig().getAdvertBlack());
                                        SPStaticUtils.put("SP_IS_CLOSE_CP_AD", model.getConfig().getInterstitialBlack());
                                }
                                // When the view is gone the jump is skipped, but the preferences
                                // above have already been written.
                                if (isViewAvailable()) {
                                        mView.jumpFirst();
                                        ZtLog.getInstance().e(TAG, "onSuccess --> ");
                                }
                        }

                        @Override
                        public void onError(int code, String msg) {
                                // Every error code leads to the login path, including the -1 the
                                // model sends when no refresh is needed.
                                if (isViewAvailable()) {
                                        mView.jumpLogin();
                                        ZtLog.getInstance().e(TAG, "onError --> code=" + code + ",error=" + msg);
                                }
                        }
                });
        }

        @Override
        public void getExamineStatus(String appVersion, String channelNo, String system) {
                mView.getExamineStatusing();
                mModel.getExamineStatus(appVersion, channelNo, system, new IIntCallback() {
                        @Override
                        public void onSuccess(int value) {
                                // Maps the integer to a flag: 1 stores true, and any other value,
                                // such as 0 or 2, stores false.
                                if (value == 1) {
                                        SPStaticUtils.put("SP_KEY_PLATFORM_AD_EXAMINE", true);
                                }else{
                                        SPStaticUtils.put("SP_KEY_PLATFORM_AD_EXAMINE", false);
                                }

                                // The view receives the raw value, not the stored flag.
                                if (isViewAvailable()) {
                                        mView.getExamineStatusResult(value);
                                        ZtLog.getInstance().e(TAG, "getExamineStatus onSuccess --> value = " + value);
                                }
                        }

                        @Override
                        public void onError(int code, String msg) {
                                // On failure no preference is written, so the flag keeps its
                                // earlier value, and the view receives -1 in place of a result.
                                if (isViewAvailable()) {
                                        mView.getExamineStatusResult(-1);
                                        ZtLog.getInstance().e(TAG, "getExamineStatus onError --> code=" + code + ",error=" + msg);
                                }
                        }
                });
        }
}
