/*
 * Abstract base for the library's fragments, mirroring BaseActivity but following the fragment
 * lifecycle. onCreateView replaces any earlier presenter with a fresh one, makes the host
 * activity's window edge to edge with transparent bars, then calls initStatusBar, initData and
 * initViews, whose returned view becomes the fragment's root. initEvents runs on every onResume.
 * lifeStatus records the stage for isAvailable, which turns false once the view is destroyed.
 * onTokenError follows the activity's logout and redirect path, but it has no shared guard flag
 * and it starts the login screen from the application context.
 */
package com.syrano.library_play_sd_cloud_call_message.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.PreferenceManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.util.ErrorCodeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.PushUtils;
import com.syrano.mqtt.manager.MqttManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView, ITokenError {
    /**
     * Shared by showLoading and dismissLoading. onDestroyView dismisses it, so it does not outlive
     * the view.
     */
    private AlertDialog alertDialog;
    // 生命周期状态：1创建 2启动 3恢复 4暂停 5停止 6视图销毁 7销毁
    protected int lifeStatus;
    /**
     * Replaced on each onCreateView and detached only in onDestroy. It is null when setPresenter
     * returns null.
     */
    protected P mPresenter;
    /**
     * Bound to the host activity's window on every onCreateView, so it is null before the first
     * view is created and setLightStatusBar does nothing until then.
     */
    WindowInsetsControllerCompat insertControllerCompat;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super here, whereas BaseActivity sets it before.
        lifeStatus = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset here and in onViewCreated, so a fragment whose view is recreated after
        // onDestroyView (stage 6) becomes available again.
        lifeStatus = 1;
        // Runs on every view creation, before initData and initViews. A presenter from an earlier
        // view is detached before it is replaced.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        mPresenter = setPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }

        // getActivity() must be non-null here. These settings apply to the whole host window and
        // override whatever the activity set.
        insertControllerCompat = WindowCompat.getInsetsController(getActivity().getWindow(), getActivity().getWindow().getDecorView());
        WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);
        insertControllerCompat.setAppearanceLightStatusBars(true);
        insertControllerCompat.setAppearanceLightNavigationBars(true);
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        getActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getActivity().getWindow().setNavigationBarContrastEnforced(false);
        }
        // initStatusBar runs before initData here, the reverse of BaseActivity's order.
        initStatusBar();
        initData();
        // The view returned by initViews becomes the fragment's root view.
        return initViews();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifeStatus = 1;
    }

    @Override
    public void onStart() {
        lifeStatus = 2;
        super.onStart();
    }

    @Override
    public void onResume() {
        lifeStatus = 3;
        super.onResume();
        // Runs on every resume, not once, so whatever initEvents registers must tolerate being set
        // again.
        initEvents();
    }

    @Override
    public void onPause() {
        lifeStatus = 4;
        super.onPause();
    }

    @Override
    public void onStop() {
        lifeStatus = 5;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stage 6 makes isAvailable false while the instance may still be reused, keeping
        // presenters away from a removed view.
        lifeStatus = 6;
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Stage 7. The presenter is detached only here, so it survives view destruction until
        // onCreateView or onDestroy replaces or drops it.
        lifeStatus = 7;
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null once the fragment is detached. Presenters and
        // the loading dialog depend on it.
        return getActivity();
    }

    @Override
    public boolean isAvailable() {
        // True from stage 1 to 5. False before onCreate (0), after onDestroyView (6) and after
        // onDestroy (7).
        return lifeStatus == 1 || lifeStatus == 2
                || lifeStatus == 3 || lifeStatus == 4
                || lifeStatus == 5;
    }

    @Override
    public void onTokenError() {
        // There is no guard flag here, so each call made while user data is cached runs the whole
        // sequence again.
        if (LocalUserInfoUtil.getLocalUserInfo() != null && LocalUserInfoUtil.getLocalUserInfo().getPhone() != null) {
            ZtAppSdk.getInstance().getUserManager().alarmOffLine(LocalUserInfoUtil.getPhone(), SPStaticUtils.getString("sp_key_push_client_id"), SPStaticUtils.getString("sp_key_mqtt_client_id"), PushUtils.getAppCode(), new IResultCallback() {
                // Both callbacks are empty, so the logout does not wait for the offline report.
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int errorCode, String error) {

                }
            });
            ZtLog.getInstance().e("onTokenError", "unSubscribe & disconnect");
            // Unsubscribes before disconnecting. A missing client id gives the topic "notify/".
            MqttManager.getInstance().unSubscribe("notify/" + SPStaticUtils.getString("sp_key_mqtt_client_id", ""));
            MqttManager.getInstance().disconnect();
            ZtLog.getInstance().e("onTokenError", "MqttManager unSubscribe & disconnect");
            PreferenceManager.getInstance().deleteAllValue();
            ZtLog.getInstance().e("onTokenError", "clear cash \u6e05\u7406\u7f13\u5b58");
            /**
             * 延迟100ms后强制进入登录界面
             */
            Observable.just("123")
                    .delay(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        // The delay waits 100 ms off the calling thread, and onNext runs on the
                        // main thread. The Disposable is not kept, so the step still fires after
                        // the fragment is gone.
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }
                        @Override
                        public void onNext(@NonNull String s) {
                            ActivityUtils.finishAllActivities();
                            ZtLog.getInstance().e("onTokenError", "\u6e05\u7a7aActivity\u6808 & \u542f\u52a8\u767b\u5f55\u9875");
                            Class clazz = null;
                            // With the literal as written only this first test matches. A failed
                            // class lookup leaves clazz null.
                            if ("aikanyunpro_hongjing".contains("aikanyun")) {
                                try {
                                    clazz = Class.forName("com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity");
                                } catch (ClassNotFoundException e) {
                                }
                            }
                            if ("aikanyunpro_hongjing".contains("shiyun")) {
                                try {
                                    clazz = Class.forName("com.sightcloud.visioncloud.models.login.PhoneLoginActivity");
                                } catch (ClassNotFoundException e) {
                                }
                            }
                            if (clazz != null) {
                                // Runs after finishAllActivities on the main thread, and starts from
                                // the application context, so the fragment need not be attached.
                                Intent intent = new Intent(Utils.getApp(), clazz);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Utils.getApp().startActivity(intent);
                            }
                        }
                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Without cached user data or phone nothing is torn down and no redirect happens; only
            // this log line is written.
            ZtLog.getInstance().e("onTokenError", "cash cleared \u7f13\u5b58\u5df2\u88ab\u6e05\u7406");
        }
    }

    /**
     * 处理错误码，如果是401、403或10101225则调用onTokenError，否则调用ErrorCodeUtil处理
     */
    public String processError(int bizCode, String errorMsg) {
        // The logout starts first and a message returns at once, while the delayed redirect is
        // still pending.
        if(bizCode == 401 || bizCode == 403 || bizCode == 10101225){
            onTokenError();
            // With the literal as written this test is false, so all three codes return the
            // message from the else branch.
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                if(bizCode == 401){
                    return getString(com.syrano.library_play_sd_cloud_call_message.R.string.error_code_401);
                }
                if(bizCode == 403){
                    return getString(com.syrano.library_play_sd_cloud_call_message.R.string.error_code_403);
                }
                return getString(com.syrano.library_play_sd_cloud_call_message.R.string.error_code_10101225);
            } else {
                return getString(com.syrano.library_play_sd_cloud_call_message.R.string.error_code_token_aikanyun);
            }
        }
        // Every other code goes to ErrorCodeUtil together with the server message.
        return ErrorCodeUtil.getErrorString(bizCode, errorMsg);
    }

    /**
     * 设备休眠时返回休眠提示，否则按processError处理错误码
     */
    public String processErrorWithDormancy(GetDeviceListRes.CameraModel cameraModel, int errorCode, String message) {
        // A device with dormancy 1 gets the sleep message without any token handling. cameraModel
        // must not be null.
        if (cameraModel.getDevDormancy() == 1){
            return getString(com.syrano.library_play_sd_cloud_call_message.R.string.app_optocloud_device_in_sleep_open_device);
        }else {
            return processError(errorCode, message);
        }
    }

    /**
     * Runs inside onCreateView after initStatusBar and before initViews.
     */
    protected abstract void initData();
    /**
     * Must return the root view for onCreateView.
     */
    protected abstract View initViews();
    /**
     * Called on every onResume.
     */
    protected abstract void initEvents();
    protected abstract void initStatusBar();
    /**
     * May return null, leaving the fragment without a presenter.
     */
    protected abstract P setPresenter();
    public void showToast(String msg){
        // Builds a new centred toast on each call from the host activity, so the fragment must be
        // attached.
        Toast toast = Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg);
        toast.show();
    }
    public void showLoading(){
        // Posted to the host's UI thread, so getActivity() must be non-null when this is called.
        getActivity().runOnUiThread(() -> {
            // A new dialog is built only when none is showing. A showing one is reconfigured and
            // shown again.
            if (alertDialog == null || !alertDialog.isShowing()) {
                alertDialog = new AlertDialog.Builder(getContext()).create();
            }
            //处理背景
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            alertDialog.setCancelable(false);
            alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
                // Consuming back and search keeps the user from closing the spinner.
                return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
            });
            //处理布局文件
            alertDialog.setView(getLayoutInflater().inflate(R.layout.loading_alert, null, false));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        });
    }

    public void dismissLoading(){
        // Does nothing when no dialog exists or it is already hidden.
        getActivity().runOnUiThread(() -> {
            if(alertDialog != null && alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 设置全局状态栏图标样式
     * @param lightMode true:深色图标（适用于浅色背景）false:浅色图标（适用于深色背景）
     */
    public void setLightStatusBar(boolean lightMode) {
        // Does nothing before the first onCreateView, because the controller is still null then.
        if (lightMode){
            if (insertControllerCompat != null) {
                insertControllerCompat.setAppearanceLightStatusBars(true);
                insertControllerCompat.setAppearanceLightNavigationBars(true);
            }
        }else {
            if (insertControllerCompat != null) {
                insertControllerCompat.setAppearanceLightStatusBars(false);
                insertControllerCompat.setAppearanceLightNavigationBars(false);
            }
        }
    }
}
