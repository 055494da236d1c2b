/*
 * What presenters need from a screen: a Context and whether it is still alive.
 */
package com.syrano.library_play_sd_cloud_call_message.base;

import android.content.Context;

public interface IBaseView {
    Context getContext();

    boolean isAvailable();
}
