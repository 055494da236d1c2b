/*
 * Describes a device's video capability: two counts, a split flag, an output description and two
 * lists, one of per-channel Stream entries and one of per-camera SplitItem entries. Gson is
 * imported only for the VideoOut key; when parsed by Gson, the other fields map by their own
 * names. The getters hand back the stored lists themselves, so a caller that edits a returned list
 * edits this bean.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频能力：镜头数、通道数、码流清晰度、画面分割
 */
public class Video implements Serializable {
    private int camNum;
    private int channelNum;
    /**
     * An int rather than a boolean; its values are not decoded here, and it reads 0 when unset.
     */
    private int isVideoSplit;
    /**
     * Maps the capitalised JSON key VideoOut onto the lower-case field; without the annotation
     * Gson would look for videoOut and leave this null.
     */
    @SerializedName("VideoOut")
    private VideoOutBean videoOut;
    /**
     * Both lists stay null until set, so callers must null-check before iterating.
     */
    private ArrayList<Stream> streams;
    private ArrayList<SplitItem> splitItems;

    public int getCamNum() {
        return camNum;
    }

    public void setCamNum(int camNum) {
        this.camNum = camNum;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public int getIsVideoSplit() {
        return isVideoSplit;
    }

    public void setIsVideoSplit(int isVideoSplit) {
        this.isVideoSplit = isVideoSplit;
    }

    public VideoOutBean getVideoOut() {
        return videoOut;
    }

    public void setVideoOut(VideoOutBean videoOut) {
        this.videoOut = videoOut;
    }

    public ArrayList<Stream> getStreams() {
        return streams;
    }

    public void setStreams(ArrayList<Stream> streams) {
        this.streams = streams;
    }

    public ArrayList<SplitItem> getSplitItems() {
        return splitItems;
    }

    public void setSplitItems(ArrayList<SplitItem> splitItems) {
        this.splitItems = splitItems;
    }

    @Override
    public String toString() {
        return "Video{" +
                "camNum=" + camNum +
                ", channelNum=" + channelNum +
                ", isVideoSplit=" + isVideoSplit +
                ", videoOut=" + videoOut +
                ", streams=" + streams +
                ", splitItems=" + splitItems +
                "}";
    }

    /**
     * One entry per channel: channelId pairs with a list of quality values kept as raw Integers,
     * with no range check here.
     */
    public static class Stream implements Serializable {
        private int channelId;
        private ArrayList<Integer> quality;

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public ArrayList<Integer> getQuality() {
            return quality;
        }

        public void setQuality(ArrayList<Integer> quality) {
            this.quality = quality;
        }

        @Override
        public String toString() {
            return "Stream{" +
                    "channelId=" + channelId +
                    ", quality=" + quality +
                    "}";
        }
    }

    /**
     * Ties camid to a nested list of Integer lists; this class does not check the inner lists'
     * lengths.
     */
    public static class SplitItem implements Serializable {
        private int camid;
        private ArrayList<ArrayList<Integer>> points;

        public int getCamid() {
            return camid;
        }

        public void setCamid(int camid) {
            this.camid = camid;
        }

        public ArrayList<ArrayList<Integer>> getPoints() {
            return points;
        }

        public void setPoints(ArrayList<ArrayList<Integer>> points) {
            this.points = points;
        }

        @Override
        public String toString() {
            return "SplitItem{" +
                    "camid=" + camid +
                    ", points=" + points +
                    "}";
        }
    }
}
