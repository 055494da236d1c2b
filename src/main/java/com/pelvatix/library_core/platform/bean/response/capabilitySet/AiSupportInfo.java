/*
 * Holds the AI support entry for a channel id, read by Gson from keys such as "channelid",
 * "AITypes" and "SpeechRecognition". The speech field is reachable through two getter and setter
 * pairs that share that one field.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AiSupportInfo implements Serializable {
    /**
     * Read from the lowercase key "channelid"; if the key is absent Gson leaves 0.
     */
    @SerializedName("channelid")
    private int channelId;
    /**
     * A list of type strings kept as sent; nothing here parses or checks them, and the list is
     * null when the key is absent.
     */
    @SerializedName("AITypes")
    private ArrayList<String> aITypes;
    @SerializedName("SpeechRecognition")
    private SpeechRecognitionInfo speechRecognitionInfo;
    @SerializedName("GestureRecognition")
    private GestureRecognitionInfo gestureRecognition;

    public AiSupportInfo() {
    }

    public AiSupportInfo(int channelId, ArrayList<String> aITypes, SpeechRecognitionInfo speechRecognitionInfo, GestureRecognitionInfo gestureRecognition) {
        this.channelId = channelId;
        this.aITypes = aITypes;
        this.speechRecognitionInfo = speechRecognitionInfo;
        this.gestureRecognition = gestureRecognition;
    }


    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public ArrayList<String> getaITypes() {
        return aITypes;
    }

    public void setaITypes(ArrayList<String> aITypes) {
        this.aITypes = aITypes;
    }

    /**
     * Reads the same field as getSpeechRecognitionInfo; either getter or setter reads or writes
     * speechRecognitionInfo.
     */
    public SpeechRecognitionInfo getSpeechRecognition() {
        return speechRecognitionInfo;
    }

    public void setSpeechRecognition(SpeechRecognitionInfo speechRecognitionInfo) {
        this.speechRecognitionInfo = speechRecognitionInfo;
    }

    /**
     * Twin of getSpeechRecognition, so a value set through one pair is seen through the other.
     */
    public SpeechRecognitionInfo getSpeechRecognitionInfo() {
        return speechRecognitionInfo;
    }

    public void setSpeechRecognitionInfo(SpeechRecognitionInfo speechRecognitionInfo) {
        this.speechRecognitionInfo = speechRecognitionInfo;
    }

    public GestureRecognitionInfo getGestureRecognition() {
        return gestureRecognition;
    }

    public void setGestureRecognition(GestureRecognitionInfo gestureRecognition) {
        this.gestureRecognition = gestureRecognition;
    }

    /**
     * speechRecognitionInfo is printed once, under its field name.
     */
    @Override
    public String toString() {
        return "AiSupportInfo{" +
                "channelId=" + channelId +
                ", aITypes=" + aITypes +
                ", speechRecognitionInfo=" + speechRecognitionInfo +
                ", gestureRecognition=" + gestureRecognition +
                '}';
    }
}
