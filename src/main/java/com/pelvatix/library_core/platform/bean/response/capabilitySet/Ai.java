/*
 * AI capability section of the capability set. It is Serializable so it travels with the enclosing
 * Cap.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * AI能力，按通道列出
 */
public class Ai implements Serializable {
    /**
     * One entry per channel. It is null if the JSON has no aiSupport key.
     */
    private ArrayList<AiSupportInfo> aiSupport;

    public ArrayList<AiSupportInfo> getAiSupport() {
        return aiSupport;
    }

    public void setAiSupport(ArrayList<AiSupportInfo> aiSupport) {
        this.aiSupport = aiSupport;
    }

    @Override
    public String toString() {
        return "Ai{" +
                "aiSupport=" + aiSupport +
                "}";
    }
}
