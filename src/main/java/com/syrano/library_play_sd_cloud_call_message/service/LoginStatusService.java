/*
 * Polls the SDK's login status on a background HandlerThread every 180 seconds while started. The
 * static start and stop helpers send action intents, and onStartCommand routes them. Each poll's
 * callback schedules message 10000, and handling that message polls again, which forms a single
 * repeating chain. A 401 or 403 reply sets hasStoped and posts LoginStatusErrorMessageEvent on
 * EventBus, which ends the chain until the next start. Stopping sets the same flag and clears the
 * queued poll.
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
import com.syrano.library_play_sd_cloud_call_message.event.LoginStatusErrorMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginStatusService extends Service {
    public static final String TAG = LoginStatusService.class.getSimpleName();
    private static final String ACTION_START = "action_start";
    private static final String ACTION_STOP = "action_stop";

    private Handler serviceHandler;
    private HandlerThread handlerThread;

    /**
     * Set by a stop request or an auth failure. Every poll checks it before calling the SDK.
     */
    private boolean hasStoped = false;
    /**
     * Once set, it stays true. A new start is therefore allowed only after hasStoped is set.
     */
    private boolean isChecking = false;

    public LoginStatusService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        serviceHandler = new Handler(handlerThread.getLooper(), msg -> {
            ZtLog.getInstance().e(TAG, String.valueOf(msg.what));
            // 10000 is the only message code used, and it marks the next poll.
            if (msg.what == 10000) {
                checkLoginStatus();
            }
            return false;
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_START.equals(action)) {
                handleStartCheckLoginStatus();

            } else if (ACTION_STOP.equals(action)) {
                handleStopCheckLoginStatus();
            }
        }

        // A sticky restart can deliver a null intent. The null check above ignores it, so polling
        // does not resume by itself.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        // quitSafely drops polls still delayed in the queue. A callback that arrives later cannot
        // schedule onto the stopped looper.
        handlerThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startCheckLoginStatus(Context context) {
        ZtLog.getInstance().e(TAG, "startCheckLoginStatus");
        Intent intent = new Intent(context, LoginStatusService.class);
        intent.setAction(ACTION_START);
        context.startService(intent);
    }

    public static void stopCheckLoginStatus(Context context) {
        Intent intent = new Intent(context, LoginStatusService.class);
        intent.setAction(ACTION_STOP);
        context.startService(intent);
    }

    private void handleStartCheckLoginStatus() {
        if (isChecking && !hasStoped) { // 检查中 && 服务未停止， 返回重复 check
            return;
        }
        isChecking = true;
        hasStoped = false;
        // The first poll runs right away on the calling thread. Later polls run on the handler
        // thread.
        checkLoginStatus();
    }

    private void handleStopCheckLoginStatus() {
        // Sets the flag and drops any poll still queued, so a later start begins the only chain.
        hasStoped = true;
        serviceHandler.removeMessages(10000);
    }

    private void checkLoginStatus() {
        ZtLog.getInstance().e(TAG, "checkLoginStatus hasStoped = " + hasStoped);
        // A request already in flight when stop comes can still schedule one more message. That
        // poll then sees the flag and does nothing.
        if (!hasStoped) {
            ZtAppSdk.getInstance().getUserManager().checkLoginStatus(new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "checkLoginStatus 200");
                    // 请求成功 下次请求是 180s 之后
                    serviceHandler.sendEmptyMessageDelayed(10000, 180 * 1000);
                }

                @Override
                public void onError(int i, String s) {
                    ZtLog.getInstance().e(TAG, "checkLoginStatus code = " + i + ",error=" + s);
                    // 401 and 403 end polling and schedule no retry. Listeners such as MyService
                    // react to the posted event.
                    if (i == 401 || i == 403) {
                        hasStoped = true;
                        EventBus.getDefault().post(new LoginStatusErrorMessageEvent("Service 发送过来的数据"));
                    } else {
                        /*
                            其他错误: 180s 后继续请求
                         */
                        serviceHandler.sendEmptyMessageDelayed(10000, 180 * 1000);
                    }
                }
            });
        }
    }
}
