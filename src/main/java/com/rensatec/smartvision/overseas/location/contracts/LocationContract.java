/*
 * Declares empty presenter, view and model roles for the location screen, with the presenter and
 * view built on the shared base interfaces.
 */
package com.rensatec.smartvision.overseas.location.contracts;

import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface LocationContract {
    interface ILocationPresenter extends IBasePresenter {

    }

    interface ILocationView extends IBaseView {

    }

    interface ILocationModel {

    }
}
