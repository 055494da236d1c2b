/*
 * Abstract base for the library's screens. onCreate builds a presenter from setPresenter and
 * attaches this view, then runs initData, initViews, the edge-to-edge window setup, initStatusBar
 * and initEvents, stopping right after initData if a subclass called setNeedBreak(true). Each
 * lifecycle callback records a numeric stage in lifeStatus, which isAvailable reads so presenters
 * can skip work on a dead screen. processError routes session failures to onTokenError, which
 * reports the user offline, drops the MQTT subscription, clears stored preferences and, after a
 * short delay, finishes all activities and opens a login screen. The loading dialog, toasts and
 * bar helpers share the dialog and window controller fields.
 */
package com.syrano.library_play_sd_cloud_call_message.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.pelvatix.library_core.utils.PreferenceManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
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
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseView, ITokenError {
    /**
     * Single loading dialog shared by showLoading and dismissLoading; onDestroy dismisses it if it
     * is still showing.
     */
    private AlertDialog alertDialog;
    
    // 静态标志，用于防止重复处理token错误
    private static final AtomicBoolean isHandlingTokenError = new AtomicBoolean(false);
    
    /**
     * Created in onCreate after initViews. It stays null if onCreate returned early, which is why
     * setLightStatusBar checks it.
     */
    WindowInsetsControllerCompat insertControllerCompat;
    // 生命周期状态：1创建 2启动 3恢复 4暂停 5停止 6销毁
    protected int lifeStatus;
    /**
     * Attached in onCreate, then detached and cleared after super.onDestroy. It stays null when
     * setPresenter returns null.
     */
    protected P mPresenter;
    /**
     * Read once, right after initData, so only a setNeedBreak call made before initData returns
     * has any effect.
     */
    private boolean needBreak;
    /**
     * Reused by showToast so that a new message replaces the visible text instead of stacking a
     * second toast.
     */
    Toast toast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so isAvailable is already true while initData and presenter
        // attachment run.
        lifeStatus = 1;
        super.onCreate(savedInstanceState);
        mPresenter = setPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
        // No view exists yet here. This is the point where setNeedBreak(true) must be called,
        // because the flag is checked immediately after.
        initData();
        if (needBreak) {
            // Returning here skips initViews, the window setup, initStatusBar and initEvents, so
            // insertControllerCompat stays null for this instance.
            finish();
            return;
        }
        initViews();
        insertControllerCompat = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Content now draws under the bars. Nothing is padded unless a subclass adds insets itself
        // or calls applyNavigationBarAdaptation.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Light appearance gives dark icons, which matches the result of setLightStatusBar(true).
        insertControllerCompat.setAppearanceLightStatusBars(true);
        insertControllerCompat.setAppearanceLightNavigationBars(true);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the system may draw a scrim behind the navigation bar; turning off
            // contrast enforcement keeps the bar fully transparent.
            getWindow().setNavigationBarContrastEnforced(false);
        }
        
        // Runs after the defaults above, so a subclass can override them here, for example with
        // setLightStatusBar(false).
        initStatusBar();
        initEvents();
    }

    @Override
    protected void onStart() {
        lifeStatus = 2;
        super.onStart();
    }

    @Override
    protected void onResume() {
        lifeStatus = 3;
        super.onResume();
    }

    @Override
    protected void onPause() {
        lifeStatus = 4;
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifeStatus = 5;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Marked destroyed first, so isAvailable already returns false for any presenter callback
        // that arrives during teardown.
        lifeStatus = 6;
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
        // After this the presenter holds no view and mPresenter is null. Any later callback must
        // go through the presenter's isViewAvailable.
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The hide-navigation and sticky immersive flags are ORed into the current flags each time
        // the window regains focus, for example after a dialog closes, so the navigation bar stays
        // hidden until swiped in.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility()
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    @Override
    public boolean isAvailable() {
        // True for stages 1 to 5. False before onCreate, while the value is 0, and after onDestroy
        // (6), so a stopped activity still counts as available.
        return lifeStatus == 1 || lifeStatus == 2
                || lifeStatus == 3 || lifeStatus == 4
                || lifeStatus == 5;
    }

    /**
     * Only stage 3 counts here, unlike isAvailable.
     */
    public boolean isOnResuming() {
        return lifeStatus == 3;
    }

    @Override
    public void onTokenError() {
        // 使用原子操作防止重复处理token错误
        if (!isHandlingTokenError.compareAndSet(false, true)) {
            // compareAndSet lets exactly one caller switch the flag from false to true. Every
            // later caller logs and returns until the flag is cleared.
            ZtLog.getInstance().w("onTokenError", "Token error handling is already in progress. Skipping duplicate call.");
            return;
        }
        
        User localUserInfo = LocalUserInfoUtil.getLocalUserInfo();
        String phone = LocalUserInfoUtil.getPhone();
        
        // With no cached user or phone there is nothing to log off, so the flag is cleared at once
        // and the next token error is handled again.
        if (localUserInfo == null || phone == null) {
            ZtLog.getInstance().e("onTokenError", "cash cleared \u7f13\u5b58\u5df2\u88ab\u6e05\u7406");
            isHandlingTokenError.set(false);
            return;
        }
        
        // 通知服务端告警离线
        ZtAppSdk.getInstance().getUserManager().alarmOffLine(phone, SPStaticUtils.getString("sp_key_push_client_id"), SPStaticUtils.getString("sp_key_mqtt_client_id"), PushUtils.getAppCode(), new IResultCallback() {
            // Both callbacks are empty, so the logout continues whether or not the offline report
            // succeeds.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String error) {
            }
        });
        
        // 取消订阅，断开MQTT连接
        ZtLog.getInstance().e("onTokenError", "unSubscribe & disconnect");
        // The topic uses the stored MQTT client id, with "" as the default, so a missing id gives
        // the topic "notify/". The unsubscribe comes before disconnect and before the preference
        // store is cleared.
        MqttManager.getInstance().unSubscribe("notify/" + SPStaticUtils.getString("sp_key_mqtt_client_id", ""));
        MqttManager.getInstance().disconnect();
        ZtLog.getInstance().e("onTokenError", "MqttManager unSubscribe & disconnect");
        
        // 清理缓存
        PreferenceManager.getInstance().deleteAllValue();
        ZtLog.getInstance().e("onTokenError", "\u6e05\u7406\u7f13\u5b58");
        
        // 延迟100ms后进入登录界面
        Observable.just("123")
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // The single item only triggers the step. delay waits 100 ms off the caller's
                    // thread, and observeOn moves onNext to the main thread, where activities may
                    // be finished and started. The Disposable is not kept, so the step runs even
                    // if this activity is destroyed first.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    // Every activity, this one included, is finished before the login screen
                    // starts, so that screen becomes the only one in the stack.
                    @Override
                    public void onNext(@NonNull String s) {
                        // 清空Activity栈
                        ActivityUtils.finishAllActivities();
                        ZtLog.getInstance().e("onTokenError", "\u6e05\u7a7aActivity\u6808 & \u542f\u52a8\u767b\u5f55\u9875");
                        
                        // 启动登录页
                        Class clazz = null;
                        // The login class is chosen by testing a fixed string literal, and with
                        // the literal as written only this first test matches. A
                        // ClassNotFoundException leaves clazz null.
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
                        // When no class was loaded, nothing is started.
                        if (clazz != null) {
                            Intent intent = new Intent(BaseActivity.this, clazz);
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // 即使发生错误，也要重置标志
                        isHandlingTokenError.set(false);
                    }
                    // After a successful onNext the flag stays set, so further token errors are
                    // skipped until resetTokenErrorFlag is called.
                    @Override
                    public void onComplete() {
                        // 这里不重置标志
                    }
                });
    }
    
    /**
     * 重置token错误处理标志
     */
    public static void resetTokenErrorFlag() {
        // Affects every instance, because the flag is static. Outside onTokenError's own failure
        // paths, this is what re-enables token handling after a completed redirect.
        isHandlingTokenError.set(false);
    }

    /**
     * 处理错误码，如果是401、403或10101225则调用onTokenError，否则调用ErrorCodeUtil处理
     */
    public String processError(int bizCode, String errorMsg) {
        // The logout runs first and the message returns at once, while the delayed redirect is
        // still pending.
        if(bizCode == 401 || bizCode == 403 || bizCode == 10101225){
            onTokenError();
                // With the literal as written this test is false, so all three codes return the
                // single message from the else branch.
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
        
        // Every other code, including 0, goes to ErrorCodeUtil together with the server message.
        return ErrorCodeUtil.getErrorString(bizCode, errorMsg);
    }

    /**
     * 设备休眠时返回休眠提示，否则按processError处理错误码
     */
    public String processErrorWithDormancy(GetDeviceListRes.CameraModel cameraModel, int errorCode, String message) {
        // A device with dormancy 1 gets the sleep message whatever the code, so no token handling
        // runs. cameraModel must not be null.
        if (cameraModel.getDevDormancy() == 1){
            return getString(com.syrano.library_play_sd_cloud_call_message.R.string.app_optocloud_device_in_sleep_open_device);
        }else {
            return processError(errorCode, message);
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so presenters receive a context tied to this screen.
        return this;
    }

    /**
     * Runs first in onCreate, after the presenter is attached and before any view exists.
     */
    protected abstract void initData();

    /**
     * Skipped when needBreak was set during initData.
     */
    protected abstract void initViews();

    /**
     * Last step of onCreate, after the window and status bar setup.
     */
    protected abstract void initEvents();

    /**
     * Called after the default transparent-bar setup, so its settings win.
     */
    protected abstract void initStatusBar();

    /**
     * May return null, in which case no presenter is attached or detached.
     */
    protected abstract P setPresenter();

    public void setNeedBreak(boolean needBreak) {
        this.needBreak = needBreak;
    }

    public void showToast(String msg){
        // The first call creates and centres the toast. Later calls reuse it with new text, so
        // messages in quick succession replace each other.
        if(toast == null){
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }else{
            toast.setText(msg);
        }
        toast.show();
    }
    public void showLoading(){
        // Posted to the UI thread, so presenters can call it from any thread.
        runOnUiThread(() -> {
            // A new dialog is built only when none is showing. If one is already showing, it is
            // reconfigured and shown again, never stacked.
            if (alertDialog == null || !alertDialog.isShowing()) {
                alertDialog = new AlertDialog.Builder(getContext()).create();
            }
            //处理背景
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            alertDialog.setCancelable(false);
            alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
                // Returning true consumes back and search, so the user cannot close the spinner;
                // only dismissLoading or onDestroy hides it.
                return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
            });
            //处理布局文件
            alertDialog.setView(getLayoutInflater().inflate(R.layout.loading_alert, null, false));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        });
    }

    public void showToastBig(String msg) {
        // Inflated with the R.id.toast_layout view of the current screen as its root. Each call
        // builds a new Toast, separate from the reused toast field.
        View layout = getLayoutInflater().inflate(R.layout.layout_toast_big,
                (ViewGroup) findViewById(R.id.toast_layout));
        TextView text = (TextView) layout.findViewById(R.id.tv_toast_text);
        // The unit is millimetres, so 32 is a physical size that does not scale with density or
        // font settings.
        text.setTextSize(TypedValue.COMPLEX_UNIT_MM, 32.0F);
        text.setText(msg);
        // The application context keeps the toast from holding on to this activity.
        Toast toast = new Toast(getApplicationContext());
        //自定义土司位置
        toast.setGravity(Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public void dismissLoading(){
        // Also posted to the UI thread. It does nothing when no dialog exists or the dialog is
        // already hidden.
        runOnUiThread(() -> {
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
        // true gives dark icons and false light icons, on both the status and navigation bars.
        // Either way nothing happens before onCreate's window setup or after an early needBreak
        // exit.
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

    /**
     * 检查导航栏是否可见
     */
    private boolean isNavBarVisible() {
        // 根据设备按键判断
        boolean hasNavBarKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        // On-screen navigation is assumed only when the device reports neither a permanent menu
        // key nor a hardware back key.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        
        return !hasNavBarKey && !hasBackKey;
    }
    
    /**
     * 检测设备是否有导航栏
     */
    private boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        
        // 获取窗口管理器
        WindowManager wm = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        // 获取屏幕显示参数
        Display display = wm.getDefaultDisplay();
        // getRealSize gives the full panel size including system bars, while getMetrics gives the
        // area available to the app.
        Point realSize = new Point();
        
        // 获取真实屏幕和可显示区域尺寸
        display.getRealSize(realSize);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        
        // Example: a real height of 2400, a metrics height of 2274 and a bar of 126 give 2400 >=
        // 2400, which is true. If the metrics report 2400, the sum is 2526 and the result is
        // false.
        hasNavigationBar = (realSize.y >= metrics.heightPixels + BarUtils.getNavBarHeight());
        
        return hasNavigationBar;
    }
    
    /**
     * 将导航栏高度应用到底部视图的底边距
     * @param targetView 目标视图（如RecyclerView或根布局）
     * @param navBarHeight 导航栏高度（像素）
     */
    private void applyNavigationBarPadding(View targetView, int navBarHeight) {
        // 保留其余内边距并设置底边距
        targetView.setPadding(
                targetView.getPaddingLeft(),
                targetView.getPaddingTop(),
                targetView.getPaddingRight(),
                navBarHeight
        );
    }

    /**
     * 应用导航栏适配
     */
    public void applyNavigationBarAdaptation(){
        // 1. 检测是否使用导航栏
        if (checkDeviceHasNavigationBar(this)) {
            // 2. 获取导航栏高度
            int navBarHeight = BarUtils.getNavBarHeight();
            // 3. 找到需要适配的根视图（例如ContentView）
            View targetView = findViewById(android.R.id.content);
            // 4. 应用导航栏高度作为底边距
            applyNavigationBarPadding(targetView, navBarHeight);
        }
    }
}
