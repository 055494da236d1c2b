package com.selvenex.ipcam.mediaplayer;

/**
 * One queued media frame: type 0 is video, 1 audio; the timestamp is in ms.
 */
public class FrameData {
    public int mType;
    public long mTimestamp;
    public byte[] mData;

    public FrameData(int type, long timestamp, byte[] data) {
        mType = type;
        mTimestamp = timestamp;
        mData = data;
    }
}
