/*
 * Passes the screen-on, screen-off and unlock broadcasts on to registered listeners. begin()
 * registers one receiver for all three actions. Its onReceive calls the matching method on each
 * listener in the list that addScreenStateListener and removeScreenStateListener maintain. No
 * event is delivered before begin() has been called.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the screen turning on or off and the user unlocking it, through a receiver registered at
 * begin(), and tells every added listener.
 */
public class ScreenListener {
    private final Context mContext;
    private final ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
    private final List<ScreenStateListener> mListeners = new ArrayList<>();

    public ScreenListener(Context context) {
        // Prefers the application context, so the receiver registration holds no activity, and
        // falls back to the given context when that is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void begin() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    public void addScreenStateListener(ScreenStateListener listener) {
        // Null and already-added listeners are ignored, so each listener is told once per event.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeScreenStateListener(ScreenStateListener listener) {
        mListeners.remove(listener);
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Loops over a copy, so a listener may add or remove listeners during its callback
            // without disturbing this loop.
            for (ScreenStateListener l : new ArrayList<>(mListeners)) {
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    l.onScreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    l.onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    l.onUserPresent();
                }
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
