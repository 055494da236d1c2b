/*
 * Presenter contract: attach stores a view, detach drops it, isViewAvailable says whether it may
 * be used.
 */
package com.syrano.library_play_sd_cloud_call_message.base;

public interface IBasePresenter<V extends IBaseView> {
    void attach(V baseView);
    void detach();
    boolean isViewAvailable();
}
