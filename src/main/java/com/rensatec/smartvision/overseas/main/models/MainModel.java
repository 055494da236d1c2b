/*
 * Asks the SDK's upgrade manager for the latest app version of the given package, passing a fixed
 * 3 as the second argument, and hands the result straight to the caller's callback.
 */
package com.rensatec.smartvision.overseas.main.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IUpdateCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.main.contracts.MainContract;

public class MainModel extends BaseModel implements MainContract.IMainModel {
    private final static String TAG = "MainModel";

    @Override
    public void getLastedAppVersion(String packageName, IUpdateCallback callback) {
        ZtAppSdk.getInstance().getUpgradeManager().getLastedAppVersion(packageName, 3, callback);
    }
}
