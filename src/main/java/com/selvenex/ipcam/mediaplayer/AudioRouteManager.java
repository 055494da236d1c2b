/*
 * Switches the app's audio output into a voice-communication route and back, shared by several
 * owners through a reference count. The first acquireCommunicationRoute saves the current mode and
 * speakerphone state, each acquire applies MODE_IN_COMMUNICATION and picks speaker or headset, and
 * Bluetooth SCO is started when a Bluetooth output is present. The release that brings the count
 * back to zero restores the saved state. forceSpeakerOutput pins one AudioTrack to the built-in
 * speaker without touching the count, and every call looks up the AudioManager again from an
 * application context found by reflection.
 */
package com.selvenex.ipcam.mediaplayer;

import android.app.Application;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.selvenex.ipcam.MyLog;

import java.lang.reflect.Method;

public final class AudioRouteManager {
    private static final String TAG = "AudioRouteManager";
    /**
     * Guards sRefCount and the saved mode and speakerphone values, so that acquire and release
     * calls from different threads see a consistent count.
     */
    private static final Object sLock = new Object();

    /**
     * Number of outstanding acquires. The saved fields below are only meaningful while this count
     * is above zero.
     */
    private static int sRefCount;
    private static int sPreviousMode;
    private static boolean sPreviousSpeakerphoneOn;

    private AudioRouteManager() {}

    /**
     * Returns true as soon as any output device is a classic or LE Bluetooth type, and false when
     * the manager is null or no such device is listed.
     */
    private static boolean isBluetoothConnected(AudioManager am) {
        if (am == null) {
            return false;
        }
        AudioDeviceInfo[] devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo device : devices) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                    type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    type == AudioDeviceInfo.TYPE_BLE_HEADSET ||
                    type == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses a wider set than isBluetoothConnected, covering wired, USB and Bluetooth outputs, so a
     * connected Bluetooth device also counts as a headset here.
     */
    private static boolean isHeadsetConnected(AudioManager am) {
        if (am == null) {
            return false;
        }
        AudioDeviceInfo[] devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo device : devices) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                    type == AudioDeviceInfo.TYPE_USB_HEADSET ||
                    type == AudioDeviceInfo.TYPE_BLE_HEADSET ||
                    type == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                return true;
            }
        }
        return false;
    }

    public static void acquireCommunicationRoute(String owner) {
        synchronized (sLock) {
            AudioManager am = getAudioManager();
            if (am == null) {
                MyLog.w(TAG, "acquire route skipped, audio manager unavailable, owner " + owner);
                // The count still rises when no manager is available, so the owner's later release
                // stays balanced.
                sRefCount++;
                return;
            }
            // Only the first owner captures the pre-existing state. Later acquires would otherwise
            // save the communication mode that was already applied and lose the original.
            if (sRefCount == 0) {
                sPreviousMode = am.getMode();
                sPreviousSpeakerphoneOn = am.isSpeakerphoneOn();
            }
            sRefCount++;
            try {
                am.setMode(AudioManager.MODE_IN_COMMUNICATION);
                // With a headset (Bluetooth included) audio stays on the headset. Without one it
                // goes to the loudspeaker.
                if (isHeadsetConnected(am)) {
                    am.setSpeakerphoneOn(false);
                } else {
                    am.setSpeakerphoneOn(true);
                }
                if (isBluetoothConnected(am)) {
                    am.startBluetoothSco();
                    am.setBluetoothScoOn(true);
                }
                MyLog.i(TAG, "communication route enabled, owner " + owner + ", ref " + sRefCount);
            } catch (Exception e) {
                MyLog.e(TAG, "enable communication route failed, owner " + owner + ", " + e.getMessage());
            }
        }
    }

    /**
     * Each call drops one reference, and only the call that reaches zero restores the mode and
     * speakerphone state saved by the first acquire.
     */
    public static void releaseCommunicationRoute(String owner) {
        synchronized (sLock) {
            // Extra releases are ignored, so the count never goes negative.
            if (sRefCount <= 0) {
                return;
            }
            // The count is lowered before the manager lookup, so a release still counts even when
            // the route cannot be restored.
            sRefCount--;
            AudioManager am = getAudioManager();
            if (am == null) {
                MyLog.w(TAG, "release route skipped, audio manager unavailable, owner " + owner);
                return;
            }
            if (sRefCount != 0) {
                MyLog.i(TAG, "communication route still in use, owner " + owner + ", ref " + sRefCount);
                return;
            }
            try {
                // Restores the speakerphone flag and mode captured at the first acquire. If the
                // same device is still present, the SCO link started during acquire is stopped.
                am.setSpeakerphoneOn(sPreviousSpeakerphoneOn);
                am.setMode(sPreviousMode);
                // Stop Bluetooth SCO only when a Bluetooth device is present
                if (isBluetoothConnected(am)) {
                    am.setBluetoothScoOn(false);
                    am.stopBluetoothSco();
                }
                MyLog.i(TAG, "communication route restored, owner " + owner);
            } catch (Exception e) {
                MyLog.e(TAG, "restore communication route failed, owner " + owner + ", " + e.getMessage());
            }
        }
    }

    /**
     * Does nothing for a null track. With a headset present it turns the speakerphone off (and
     * starts SCO for Bluetooth) and leaves the track unchanged. Otherwise it enables the
     * speakerphone and sets the first built-in speaker found as the track's preferred device.
     */
    public static void forceSpeakerOutput(AudioTrack track, String owner) {
        if (track == null) {
            return;
        }
        AudioManager am = getAudioManager();
        if (am == null) {
            MyLog.w(TAG, "force speaker skipped, audio manager unavailable, owner " + owner);
            return;
        }
        try {
            if (isHeadsetConnected(am)) {
                am.setSpeakerphoneOn(false);
                // Route through Bluetooth SCO when a Bluetooth device is present
                if (isBluetoothConnected(am)) {
                    am.startBluetoothSco();
                    am.setBluetoothScoOn(true);
                }
                MyLog.i(TAG, "headset connected, skip force speaker, owner " + owner);
                return;
            }
            am.setSpeakerphoneOn(true);
            AudioDeviceInfo[] devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo device : devices) {
                if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    boolean result = track.setPreferredDevice(device);
                    MyLog.i(TAG, "force speaker output " + result + ", owner " + owner);
                    return;
                }
            }
            MyLog.w(TAG, "builtin speaker not found, owner " + owner);
        } catch (Exception e) {
            MyLog.e(TAG, "force speaker failed, owner " + owner + ", " + e.getMessage());
        }
    }

    /**
     * Returns null when no application context can be found, and each public method treats that as
     * "skip and log".
     */
    private static AudioManager getAudioManager() {
        Context appContext = getApplicationContext();
        if (appContext == null) {
            return null;
        }
        return (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Reads the running Application through the ActivityThread.currentApplication method by
     * reflection, so callers need not pass a Context. Any reflection failure, or a result that is
     * not an Application, yields null.
     */
    private static Context getApplicationContext() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentApplicationMethod = activityThreadClass.getMethod("currentApplication");
            Object app = currentApplicationMethod.invoke(null);
            if (app instanceof Application) {
                return ((Application) app).getApplicationContext();
            }
        } catch (Exception e) {
            MyLog.e(TAG, "get application context failed, " + e.getMessage());
        }
        return null;
    }
}
