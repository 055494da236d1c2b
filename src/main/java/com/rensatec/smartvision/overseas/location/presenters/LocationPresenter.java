/*
 * Presenter for the location screen, attached to a location view through BasePresenter. It keeps
 * the injected model, but no method in it uses the model yet.
 */
package com.rensatec.smartvision.overseas.location.presenters;

import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.location.contracts.LocationContract;

public class LocationPresenter extends BasePresenter<LocationContract.ILocationView> implements LocationContract.ILocationPresenter {

    private static final String TAG = "LocationPresenter";

    private LocationContract.ILocationModel mModel;

    /**
     * The model is supplied from outside, so callers choose which implementation to use.
     */
    public LocationPresenter(LocationContract.ILocationModel model){
        super();
        mModel = model;
    }

}
