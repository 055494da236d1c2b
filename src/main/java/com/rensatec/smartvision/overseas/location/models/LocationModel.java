/*
 * Gives the location screen an empty model that adds no data access to its base model and only
 * fills the contract role.
 */
package com.rensatec.smartvision.overseas.location.models;

import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.location.contracts.LocationContract;

public class LocationModel extends BaseModel implements LocationContract.ILocationModel {

    private static final String TAG = "LocationModel";

    public LocationModel(){
    }

}
