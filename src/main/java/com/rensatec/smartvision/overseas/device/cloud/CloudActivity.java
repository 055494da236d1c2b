/*
 * A screen shell in which every base-class hook is empty: no presenter is created, no layout is
 * set and no listeners are registered.
 */
package com.rensatec.smartvision.overseas.device.cloud;

import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;

public class CloudActivity extends BaseActivity {
    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }
}
