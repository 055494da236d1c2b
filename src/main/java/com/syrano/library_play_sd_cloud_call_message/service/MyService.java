/*
 * Keeps low-power devices awake by calling the SDK's keepAliveLowDevice for each device uid every
 * 3 seconds, for as long as some activity type still asks for it. Each uid gets one KeepAliveBean
 * holding its host, its list of requesting activity types, and a unique id that doubles as its
 * Handler message code. After each SDK reply, a delayed message with that id re-enters
 * setDevLowPowerKeepAlive, which either calls the SDK again or ends the chain. Start and stop
 * intents add or remove types. The chain restarts when a bean gets its first type back or was
 * paused in the background. A login error event clears everything. The lambda's synchronized
 * (this) locks the service itself, the same monitor the synchronized methods use, and that monitor
 * guards the bean list.
 */
package com.syrano.library_play_sd_cloud_call_message.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.event.LoginStatusErrorMessageEvent;
import com.syrano.library_play_sd_cloud_call_message.widget.bean.KeepAliveBean;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyService extends Service {
    public static final String TAG = MyService.class.getSimpleName();
    private static final String ACTION_START = "action_start";
    private static final String ACTION_STOP = "action_stop";
    private static final String EXTRA_DDNSHOST = "extra_ddnsHost";
    private static final String EXTRA_UID = "extra_uid";
    private static final String EXTRA_ACTIVITY_TYPE = "extra_activity_type";

    private Handler serviceHandler;
    private HandlerThread handlerThread;
    /**
     * One bean per uid, kept even after its type list empties so that its id stays stable.
     */
    private ArrayList<KeepAliveBean> keepAliveBeans = new ArrayList<>();
    /**
     * Pre-incremented, so the first id is 1.
     */
    private int nextKeepAliveId = 0;

    public MyService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        serviceHandler = new Handler(handlerThread.getLooper(), msg -> {
            ZtLog.getInstance().e(TAG, String.valueOf(msg.what));
            synchronized (this) {
                // A message whose id matches no bean, such as one left over after
                // stopAllKeepAlive, is simply dropped.
                keepAliveBeans.stream().filter(keepAliveBean -> Objects.equals(keepAliveBean.getId(), msg.what)).findFirst().ifPresent(this::setDevLowPowerKeepAlive);
            }
            return false;
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_START.equals(action)) {
                String ddnsHost = intent.getStringExtra(EXTRA_DDNSHOST);
                String uid = intent.getStringExtra(EXTRA_UID);
                // Type 1 is the default when the caller passes none.
                int activity_type = intent.getIntExtra(EXTRA_ACTIVITY_TYPE, 1);
                handleKeepAlive(ddnsHost, uid, activity_type);
            } else if (ACTION_STOP.equals(action)) {
                String uid = intent.getStringExtra(EXTRA_UID);
                int activity_type = intent.getIntExtra(EXTRA_ACTIVITY_TYPE, 1);
                handleStopAlive(uid, activity_type);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        handlerThread.quitSafely();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * BACKGROUND mode keeps this off the main thread, and the synchronized stop method serialises
     * it with the handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginStatusErrorMessageEvent(LoginStatusErrorMessageEvent event) {


        ZtLog.getInstance().e(TAG, "onLoginStatusErrorMessageEvent: " + event.message);
        stopAllKeepAlive();
    }

    /**
     * Removing every message stops all chains. Clearing the list makes any reply still in flight
     * schedule a message that finds no bean.
     */
    private synchronized void stopAllKeepAlive() {
        ZtLog.getInstance().e(TAG, "stopAllKeepAlive");
        serviceHandler.removeCallbacksAndMessages(null);
        keepAliveBeans.clear();
    }

    public static void startKeepDeviceAlive(Context context, String ddnsHost, String uid, int activityType) {
        ZtLog.getInstance().e(TAG, "startKeepDeviceAlive");
        Intent intent = new Intent(context, MyService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(EXTRA_DDNSHOST, ddnsHost);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_ACTIVITY_TYPE, activityType);
        context.startService(intent);
    }

    public static void stopKeepDeviceAlive(Context context, String uid, int activityType) {
        Intent intent = new Intent(context, MyService.class);
        intent.setAction(ACTION_STOP);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_ACTIVITY_TYPE, activityType);
        context.startService(intent);
    }

    /**
     * 开启 低功耗保活， 对应 uid 不存在就新建。存在就添加对应 activityType
     */
    private synchronized void handleKeepAlive(String ddnsHost, String uid, int activityType) {
        // Objects.equals lets a null uid match a bean stored with a null uid.
        Optional<KeepAliveBean> first = keepAliveBeans.stream().filter(keepAliveBean -> Objects.equals(keepAliveBean.getUid(), uid)).findFirst();
        if (first.isPresent()) {
            KeepAliveBean keepAliveBean = first.get();
            ArrayList<Integer> placeList = keepAliveBean.getNeedKeepAlivePlaceList();
            if (!placeList.contains(activityType)) {
                placeList.add(activityType);
            }
            keepAliveBean.setNeedKeepAlivePlaceList(placeList);
            keepAliveBeans.set(keepAliveBeans.indexOf(keepAliveBean), keepAliveBean);
            // Example: type 1 is started for a new uid, creating a bean and a chain. Adding type 2
            // gives size 2 and no new call, because the chain is already running. After all types
            // were stopped, adding type 1 again gives size 1 and restarts the chain.
            if (keepAliveBean.getNeedKeepAlivePlaceList().size() == 1 || keepAliveBean.isReset()) {// 只有 1 个位置或之前已被重置， 在此时保活 开启
                setDevLowPowerKeepAlive(keepAliveBean);
            }
        } else { // uid 不存在
            ArrayList<Integer> placeList = new ArrayList<>();
            placeList.add(activityType);
            // The id comes from a counter that is never reset, so ids are not reused. The id doubles
            // as the Handler message code.
            KeepAliveBean newKeepAliveBean = new KeepAliveBean(++nextKeepAliveId, uid, ddnsHost, placeList, false);
            keepAliveBeans.add(newKeepAliveBean);
            setDevLowPowerKeepAlive(newKeepAliveBean);
        }
    }

    private synchronized void handleStopAlive(String uid, int activityType) {
        Optional<KeepAliveBean> first = keepAliveBeans.stream().filter(keepAliveBean -> Objects.equals(keepAliveBean.getUid(), uid)).findFirst();
        if (first.isPresent()) {
            KeepAliveBean keepAliveBean = first.get();
            ArrayList<Integer> placeList = keepAliveBean.getNeedKeepAlivePlaceList();
            if (placeList.contains(activityType)) {
                // The Integer cast selects remove(Object), so the value is removed rather than the
                // element at that index.
                placeList.remove((Integer) activityType);
            }
            keepAliveBean.setNeedKeepAlivePlaceList(placeList);
            keepAliveBeans.set(keepAliveBeans.indexOf(keepAliveBean), keepAliveBean);
            // An empty list makes setDevLowPowerKeepAlive remove the pending message, which ends
            // this uid's chain.
            if (keepAliveBean.getNeedKeepAlivePlaceList().isEmpty()) {// 此时已没有需要保活的位置
                setDevLowPowerKeepAlive(keepAliveBean);
            }
        }
    }

    /**
     * Package-private and also called from the handler. It either stops the chain, sends one
     * keep-alive, or pauses by marking the bean reset.
     */
    void setDevLowPowerKeepAlive(KeepAliveBean keepAliveBean) {

        ZtLog.getInstance().e(TAG, "setDevLowPowerKeepAlive: " + keepAliveBean.toString() + "-----" + System.currentTimeMillis() + "--------" + BaseApplication.mInstance.frontToBackTime);
        // Cleared on every pass, so reset stays true only when the background limit below was just
        // hit.
        keepAliveBean.setReset(false);
        if (keepAliveBean.getNeedKeepAlivePlaceList().isEmpty()) { // 不需要保活，移除当前消息
            serviceHandler.removeMessages(keepAliveBean.getId());
        } else { // 需要保活
            if (BaseApplication.mInstance.flag) { // 居于后台
                // 后台超过策略时间， 设置 keepAliveBean Reset true 等待返回前端
                if (System.currentTimeMillis() - BaseApplication.mInstance.frontToBackTime < (keepAliveBean.getNeedKeepAlivePlaceList().contains(3) ? 600 * 1000 : 180 * 1000)) {
                    keepAlive(keepAliveBean);
                } else {
                    keepAliveBean.setReset(true);
                }
            } else { // 居于前台
                keepAlive(keepAliveBean);
            }
        }
    }

    private void keepAlive(KeepAliveBean keepAliveBean) {
        ZtLog.getInstance().e(TAG, "setDevLowPowerKeepAlive: " + true);
        ZtAppSdk.getInstance().getDeviceControlManager().keepAliveLowDevice(keepAliveBean.getDdnsHost(), keepAliveBean.getUid(), new IResultCallback() {
            @Override
            public void onSuccess() {
                // Success and error both schedule the next pass in 3000 ms, so a failed call does
                // not end the chain.
                serviceHandler.sendEmptyMessageDelayed(keepAliveBean.getId(), 3000);
            }

            @Override
            public void onError(int answerCode, String message) {
                serviceHandler.sendEmptyMessageDelayed(keepAliveBean.getId(), 3000);
            }
        });
    }
}
