package com.syrano.library_play_sd_cloud_call_message.album.beans;

import java.io.Serializable;

/**
 * One entry of the phone album: a saved picture or video (type 1), or a day header (type 0) that
 * only carries its date. Serializable, so lists of it travel in Intent extras.
 */
public class MediaBean implements Serializable {
    private int type;
    private int id;
    private String data;
    private String mimeType;
    private String ownerName;
    private String dateTaken;
    private long duration;
    private boolean isChoose;

    public MediaBean(int type, String dateTaken) {
        this.type = type;
        this.dateTaken = dateTaken;
    }

    public MediaBean(int type, int id, String data, String mimeType, String ownerName, String dateTaken, long duration) {
        this.type = type;
        this.id = id;
        this.data = data;
        this.mimeType = mimeType;
        this.ownerName = ownerName;
        this.dateTaken = dateTaken;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
