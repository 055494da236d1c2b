/*
 * Immutable event holding one error message string, set once at construction.
 */
package com.syrano.library_play_sd_cloud_call_message.event;

public class LoginStatusErrorMessageEvent {

    /**
     * 错误信息
     */
    public final String message;

    public LoginStatusErrorMessageEvent(String message) {
        this.message = message;
    }
}
