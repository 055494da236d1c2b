/*
 * Gson wrapper that reads the JSON key "array" into a list of Record entries.
 */
package com.syrano.library_play_sd_cloud_call_message.sd;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecordList {
    @SerializedName(value = "array")
    public ArrayList<Record> data;
}
