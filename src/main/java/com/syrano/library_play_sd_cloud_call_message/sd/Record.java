/*
 * Gson model of one recording entry, mapping the upper-case JSON keys TIME, SIZE and PATH onto
 * fields.
 */
package com.syrano.library_play_sd_cloud_call_message.sd;

import com.google.gson.annotations.SerializedName;

public class Record {
    @SerializedName(value = "TIME")
    public String time;

    @SerializedName(value = "SIZE")
    public long size;

    @SerializedName(value = "PATH")
    public String path;

    /**
     * Has no SerializedName, so Gson matches it by the field name "type". It stays 0 when that key
     * is absent.
     */
    public int type = 0;
}
