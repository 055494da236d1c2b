/*
 * Carries a sound alert choice and its timing, as parsed by DeviceUploadParam.getSoundAlertsConfig
 * from the device's JSON text.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

public class SoundAlertsConfigData {
    /**
     * Gson fills this from a JSON array of arrays. Rows may differ in length, and the field stays
     * null when the key is absent.
     */
    private int[][] sound_alerts_time;
    private int sound_id;

    public SoundAlertsConfigData(){}

    /**
     * Keeps the caller's array reference without copying, so edits made through either reference
     * affect both.
     */
    public SoundAlertsConfigData(int[][] sound_alerts_time, int sound_id) {
        this.sound_alerts_time = sound_alerts_time;
        this.sound_id = sound_id;
    }

    public int[][] getSound_alerts_time() {
        return sound_alerts_time;
    }

    public void setSound_alerts_time(int[][] sound_alerts_time) {
        this.sound_alerts_time = sound_alerts_time;
    }

    public int getSound_id() {
        return sound_id;
    }

    public void setSound_id(int sound_id) {
        this.sound_id = sound_id;
    }

    @Override
    public String toString() {
        return "SoundAlertsConfigData{" +
                "sound_alerts_time=" + sound_alerts_time +
                ", sound_id=" + sound_id +
                '}';
    }
}
