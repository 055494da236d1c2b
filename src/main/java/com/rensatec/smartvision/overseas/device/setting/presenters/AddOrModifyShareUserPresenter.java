/*
 * Checks a share-account entry and forwards add or modify requests to the injected model,
 * reporting each outcome back to the view. addShareUser rejects an empty account, then validates
 * it as a mobile number or an e-mail address depending on the stored region code, failing locally
 * with code -1000 before any model call. Once validation passes, the view's loading hook runs,
 * then the model is called asynchronously, and its callback reports success as (true, -1, "") or
 * relays the model's code and message. modifyShareUser follows the same loading-then-model path
 * without validating its input.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import android.text.TextUtils;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.device.setting.contracts.AddOrModifyShareUserContract;

public class AddOrModifyShareUserPresenter extends BasePresenter<AddOrModifyShareUserContract.IDeviceShareAddOrModifyShareUserView> implements AddOrModifyShareUserContract.IDeviceShareAddOrModifyShareUserPresenter {

    private static final String TAG = AddOrModifyShareUserPresenter.class.getSimpleName();
    /**
     * Set once by the constructor and used for both requests; nothing in this class replaces it.
     */
    private AddOrModifyShareUserContract.IDeviceShareAddOrModifyShareUserModel mModel;

    public AddOrModifyShareUserPresenter(AddOrModifyShareUserContract.IDeviceShareAddOrModifyShareUserModel model) {
        mModel = model;
    }

    @Override
    public void addShareUser(String deviceId, String account, String remark, int permission) {
        // TextUtils.isEmpty treats null and "" alike, so both stop here with the account-hint
        // string, before the region value is read.
        if (TextUtils.isEmpty(account)) {
            mView.addShareUserResult(false, -1000, MyApplication.mInstance.getString(R.string.share_account_hint));
            return;
        }
        // Region 86 accounts are phone numbers, all others are e-mail addresses
        int code = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
        // The region value is read from SPStaticUtils under "COUNTRY_REGION_CODE" and falls back
        // to 86 when nothing is stored, so with no stored value the mobile-number check applies,
        // while a stored value such as 1 selects the e-mail check.
        if (code == 86) {
            if (!RegexUtils.isMobileExact(account)) {
                String error = MyApplication.mInstance.getString(R.string.phone_tips_error);
                // -1000 marks a failure found here before the model was called, so the view can
                // tell it apart from codes the model returns.
                mView.addShareUserResult(false, -1000, error);
                ZtLog.getInstance().e(TAG, "onError --> " + error);
                return;
            }
        } else {
            if (!RegexUtils.isEmail(account)) {
                String error = MyApplication.mInstance.getString(R.string.email_tips_error);
                mView.addShareUserResult(false, -1000, error);
                ZtLog.getInstance().e(TAG, "onError --> " + error);
                return;
            }
        }

        // The loading hook runs only after validation passed, so a rejected account never shows a
        // loading state.
        mView.addShareUserLoading();
        mModel.addShareUser(deviceId, account, remark, permission, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The callback can arrive later, so the result reaches the view only when
                // isViewAvailable() returns true at that moment.
                if (isViewAvailable()) {
                    // On success the code slot is -1 and the message empty; only the boolean
                    // carries the outcome.
                    mView.addShareUserResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "addShareUser onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.addShareUserResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "addShareUser onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void modifyShareUser(String deviceId, String account, String remark, int permission) {
        // Unlike addShareUser, no empty or format check is made here; the inputs go to the model
        // as given.
        mView.modifyShareUserLoading();
        mModel.modifyShareUser(deviceId, account, remark, permission, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.modifyShareUserResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "modifyShareUser onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.modifyShareUserResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "modifyShareUser onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }
}
