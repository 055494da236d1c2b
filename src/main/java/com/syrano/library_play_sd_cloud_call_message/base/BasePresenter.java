/*
 * Keeps the attached view between attach and detach, and reports it usable only while attached and
 * its isAvailable is true.
 */
package com.syrano.library_play_sd_cloud_call_message.base;

public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter{
    protected V mView;
    @Override
    public void attach(IBaseView iBaseView) {
        mView = (V) iBaseView;
    }

    @Override
    public void detach() {
        mView = null;
    }

    @Override
    public boolean isViewAvailable() {
        if (mView == null) {
            return false;
        }
        return mView.isAvailable();
    }
}
