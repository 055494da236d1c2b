/*
 * Holds one flag, enable, for the speech-recognition capability; like the other capability beans
 * it is Serializable and reads false until set.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * 语音识别能力
 */
public class SpeechRecognitionInfo implements Serializable {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "SpeechRecognitionInfo{" +
                "enable=" + enable +
                "}";
    }
}
