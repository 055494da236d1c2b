/*
 * Session-failure callback; BaseActivity and BaseFragment implement it to log out.
 */
package com.syrano.library_play_sd_cloud_call_message.base;

public interface ITokenError {
    void onTokenError();
}
