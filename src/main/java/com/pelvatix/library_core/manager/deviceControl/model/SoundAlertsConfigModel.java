/*
 * Wraps one SoundAlertsConfigData under the field name sound_alerts_config, stored as given with a
 * matching getter and setter.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.SoundAlertsConfigData;

/**
 * 声音告警配置
 */
public class SoundAlertsConfigModel {
    private SoundAlertsConfigData sound_alerts_config;

    public SoundAlertsConfigModel() {
    }

    public SoundAlertsConfigModel(SoundAlertsConfigData sound_alerts_config) {
        this.sound_alerts_config = sound_alerts_config;
    }

    public SoundAlertsConfigData getSound_alerts_config() {
        return sound_alerts_config;
    }

    public void setSound_alerts_config(SoundAlertsConfigData sound_alerts_config) {
        this.sound_alerts_config = sound_alerts_config;
    }

    @Override
    public String toString() {
        // A null config prints as sound_alerts_config=null; otherwise the text comes from
        // SoundAlertsConfigData's toString.
        return "SoundAlertsConfigModel{" +
                "sound_alerts_config=" + sound_alerts_config +
                "}";
    }
}
