/*
 * Receives each Message unchanged and leaves decoding its what code and fields to the implementer.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;

/**
 * 摄像机连接回调：设备的每条Handler消息(连接状态19/20/21/63、出图、对讲等)都转发到这里
 */
public interface IpcCameraCallback {
    void onMessage(Message message);
}
