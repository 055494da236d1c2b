/*
 * Holds a device's reported settings as the payload of a BaseRes response, typed as the inner
 * DeviceUploadParam. Gson fills the payload by matching JSON keys to field names. Most settings
 * are plain ints behind simple getters and setters. Six settings (cruise, pir, auto_maintenance,
 * scrsaver_opt, sound_alerts_config, cam_roi) are kept as raw strings. Their getters unescape the
 * string and parse it with Gson into a typed object on every call, while their setters store the
 * raw string unchanged.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * The generic argument makes DeviceUploadParam the payload type that BaseRes carries for this
 * response.
 */
public class IpcTransmitForPostRes extends BaseRes<IpcTransmitForPostRes.DeviceUploadParam> {

    /**
     * Gson maps JSON keys to these field names directly, so renaming a field silently stops that
     * key from being read. The getter and setter names play no part in the mapping. As a
     * non-static inner class, each instance is bound to an enclosing IpcTransmitForPostRes
     * instance.
     */
    public class DeviceUploadParam {

        /**
         * A key missing from the payload leaves its int field at 0, so a reported 0 cannot be told
         * apart from an absent key. Missing string fields stay null.
         */
        private int dev_indicator;
        private int wifi_strength;
        private int nightvision_mode;
        private int white_light;
        private int siren;
        private int dev_volume;
        private int anti_flicker;
        private int change_resolution;
        private int signal_strength;
        private int person_detect;
        private int person_detect_sensitivity;
        private int motion_track;
        private int alerts_interval;
        private int battery_level;
        private int battery_status;
        private int low_power_threshold;
        private int high_power_threshold;
        private int dev_dormancy;
        private int dev_dormancy_timeout;
        private int video_flip;
        private int video_watermark;
        private int motion_detect;
        private int motion_sensitivity;
        private int battery_model;
        private int normal_rec_mode;
        private int network_reconnect_time;
        private int sd_storage_mode;
        private int sd_status;
        private int sd_total_size_mb;
        private int sd_free_size_mb;
        private int sound_light_alerts_enable;
        private int sound_light_alerts_mode;
        private int pir_sound_alerts_enable;
        private int pir_sound_alerts_volume;
        private int pir_light_alerts_enable;
        // Nested settings arrive as escaped JSON strings and are parsed on access
        private String cruise;
        private String pir;
        private String auto_maintenance;
        private int off_screen_cd;
        private int screen_status;
        /**
         * The capitalised name is the exact JSON key Gson matches, so it must keep this casing
         * even though the other fields use lowercase with underscores.
         */
        private int SpeechRecognition;
        private int GestureRecognition;
        private String scrsaver_opt;
        private String sound_alerts_config;
        private int humanfilter_enable;
        private int soft_agc;
        private int recordmode_high_threshold;
        private int recordmode_low_threshold;
        private int dev_mute;
        private String cam_roi;

        /**
         * The accessor name differs from the field name, which is harmless because Gson reads and
         * writes the field, not the getter.
         */
        public int getHumanFilterEnable() {
            return humanfilter_enable;
        }

        public void setHumanFilterEnable(int humanfilter_enable) {
            this.humanfilter_enable = humanfilter_enable;
        }

        public int getSoftAgc() {
            return soft_agc;
        }

        public void setSoftAgc(int soft_agc) {
            this.soft_agc = soft_agc;
        }

        public int getRecordmode_high_threshold() {
            return recordmode_high_threshold;
        }

        public void setRecordmode_high_threshold(int recordmode_high_threshold) {
            this.recordmode_high_threshold = recordmode_high_threshold;
        }

        public int getRecordmode_low_threshold() {
            return recordmode_low_threshold;
        }

        public void setRecordmode_low_threshold(int recordmode_low_threshold) {
            this.recordmode_low_threshold = recordmode_low_threshold;
        }

        public int getDevMute() {
            return dev_mute;
        }

        public void setDevMute(int dev_mute) {
            this.dev_mute = dev_mute;
        }

        public int getScreen_status() {
            return screen_status;
        }

        public void setScreen_status(int screen_status) {
            this.screen_status = screen_status;
        }

        public int getSpeechRecognition() {
            return SpeechRecognition;
        }

        /**
         * No this prefix is needed, since the parameter's lowercase first letter keeps it distinct
         * from the capitalised field.
         */
        public void setSpeechRecognition(int speechRecognition) {
            SpeechRecognition = speechRecognition;
        }

        public int getGestureRecognition() {
            return GestureRecognition;
        }

        public void setGestureRecognition(int gestureRecognition) {
            GestureRecognition = gestureRecognition;
        }

        /**
         * A new Gson is built and the stored string is parsed on every call, so each call returns
         * a fresh object, and changes made to it are never written back into scrsaver_opt. A null
         * field unescapes to null, and Gson then returns null. Malformed JSON throws
         * JsonSyntaxException.
         */
        public ScrSaverOptData getScrsaver_opt() {
            Gson gson = new Gson();
            // Unescaping turns backslash-quote pairs into plain quotes before parsing; for
            // example, a stored {\"a\":1} becomes {"a":1}, which Gson can then read.
            return gson.fromJson(StringEscapeUtils.unescapeJson(scrsaver_opt),ScrSaverOptData.class);
        }

        /**
         * Takes the same raw, possibly escaped, JSON text that the getter parses, not a
         * ScrSaverOptData object, so callers must serialise the object themselves.
         */
        public void setScrsaver_opt(String scrsaver_opt) {
            this.scrsaver_opt = scrsaver_opt;
        }

        /**
         * Parses the stored text into SoundAlertsConfigData on each call. For example, a stored
         * {\"sound_id\":2} unescapes to {"sound_id":2} and yields an object whose getSound_id
         * returns 2.
         */
        public SoundAlertsConfigData getSoundAlertsConfig() {
            Gson gson = new Gson();
            return gson.fromJson(StringEscapeUtils.unescapeJson(sound_alerts_config),SoundAlertsConfigData.class);
        }

        /**
         * Stores the text as given; it is not validated until getSoundAlertsConfig parses it.
         */
        public void setSoundAlertsConfig(String sound_alerts_config) {
            this.sound_alerts_config = sound_alerts_config;
        }

        /**
         * Like the other JSON-backed getters, this returns null when cam_roi was never set and
         * throws if the text is not valid JSON.
         */
        public CamRoiData getCamRoiData() {
            Gson gson = new Gson();
            return gson.fromJson(StringEscapeUtils.unescapeJson(cam_roi),CamRoiData.class);
        }

        /**
         * The setter name does not follow the field name, but Gson fills cam_roi from the cam_roi
         * key regardless.
         */
        public void setCamRoiData(String cam_roi) {
            this.cam_roi = cam_roi;
        }

        public int getOff_screen_cd() {
            return off_screen_cd;
        }

        public void setOff_screen_cd(int off_screen_cd) {
            this.off_screen_cd = off_screen_cd;
        }

        public int getWifi_strength() {
            return wifi_strength;
        }

        public void setWifi_strength(int wifi_strength) {
            this.wifi_strength = wifi_strength;
        }

        public int getPir_sound_alerts_enable() {
            return pir_sound_alerts_enable;
        }

        public void setPir_sound_alerts_enable(int pir_sound_alerts_enable) {
            this.pir_sound_alerts_enable = pir_sound_alerts_enable;
        }

        public int getPir_sound_alerts_volume() {
            return pir_sound_alerts_volume;
        }

        public void setPir_sound_alerts_volume(int pir_sound_alerts_volume) {
            this.pir_sound_alerts_volume = pir_sound_alerts_volume;
        }

        public int getPir_light_alerts_enable() {
            return pir_light_alerts_enable;
        }

        public void setPir_light_alerts_enable(int pir_light_alerts_enable) {
            this.pir_light_alerts_enable = pir_light_alerts_enable;
        }

        public int getSound_light_alerts_enable() {
            return sound_light_alerts_enable;
        }

        public void setSound_light_alerts_enable(int sound_light_alerts_enable) {
            this.sound_light_alerts_enable = sound_light_alerts_enable;
        }

        public int getSound_light_alerts_mode() {
            return sound_light_alerts_mode;
        }

        public void setSound_light_alerts_mode(int sound_light_alerts_mode) {
            this.sound_light_alerts_mode = sound_light_alerts_mode;
        }

        /**
         * Stored and returned as received, with no check against low_power_threshold or against
         * any range.
         */
        public int getHigh_power_threshold() {
            return high_power_threshold;
        }

        public void setHigh_power_threshold(int high_power_threshold) {
            this.high_power_threshold = high_power_threshold;
        }

        public int getDev_dormancy_timeout() {
            return dev_dormancy_timeout;
        }

        public void setDev_dormancy_timeout(int dev_dormancy_timeout) {
            this.dev_dormancy_timeout = dev_dormancy_timeout;
        }

        public void setDev_indicator(int dev_indicator) {
            this.dev_indicator = dev_indicator;
        }

        public int getDev_indicator() {
            return dev_indicator;
        }

        public void setNightvision_mode(int nightvision_mode) {
            this.nightvision_mode = nightvision_mode;
        }

        public int getNightvision_mode() {
            return nightvision_mode;
        }

        public void setWhite_light(int white_light) {
            this.white_light = white_light;
        }

        public int getWhite_light() {
            return white_light;
        }

        public void setSiren(int siren) {
            this.siren = siren;
        }

        public int getSiren() {
            return siren;
        }

        public void setDev_volume(int dev_volume) {
            this.dev_volume = dev_volume;
        }

        public int getDev_volume() {
            return dev_volume;
        }

        public void setAnti_flicker(int anti_flicker) {
            this.anti_flicker = anti_flicker;
        }

        public int getAnti_flicker() {
            return anti_flicker;
        }

        public void setChange_resolution(int change_resolution) {
            this.change_resolution = change_resolution;
        }

        public int getChange_resolution() {
            return change_resolution;
        }

        public void setSignal_strength(int signal_strength) {
            this.signal_strength = signal_strength;
        }

        public int getSignal_strength() {
            return signal_strength;
        }

        public void setPerson_detect(int person_detect) {
            this.person_detect = person_detect;
        }

        public int getPerson_detect() {
            return person_detect;
        }

        /**
         * Returned exactly as reported; no range is enforced here.
         */
        public int getPerson_detect_sensitivity() {
            return person_detect_sensitivity;
        }

        public void setPerson_detect_sensitivity(int person_detect_sensitivity) {
            this.person_detect_sensitivity = person_detect_sensitivity;
        }

        public void setMotion_track(int motion_track) {
            this.motion_track = motion_track;
        }

        public int getMotion_track() {
            return motion_track;
        }

        public void setAlerts_interval(int alerts_interval) {
            this.alerts_interval = alerts_interval;
        }

        public int getAlerts_interval() {
            return alerts_interval;
        }

        public void setBattery_level(int battery_level) {
            this.battery_level = battery_level;
        }

        public int getBattery_level() {
            return battery_level;
        }

        public void setLow_power_threshold(int low_power_threshold) {
            this.low_power_threshold = low_power_threshold;
        }

        public int getLow_power_threshold() {
            return low_power_threshold;
        }

        public void setDev_dormancy(int dev_dormancy) {
            this.dev_dormancy = dev_dormancy;
        }

        public int getDev_dormancy() {
            return dev_dormancy;
        }

        public void setVideo_flip(int video_flip) {
            this.video_flip = video_flip;
        }

        public int getVideo_flip() {
            return video_flip;
        }

        public void setVideo_watermark(int video_watermark) {
            this.video_watermark = video_watermark;
        }

        public int getVideo_watermark() {
            return video_watermark;
        }

        public void setMotion_detect(int motion_detect) {
            this.motion_detect = motion_detect;
        }

        public int getMotion_detect() {
            return motion_detect;
        }

        public void setMotion_sensitivity(int motion_sensitivity) {
            this.motion_sensitivity = motion_sensitivity;
        }

        public int getMotion_sensitivity() {
            return motion_sensitivity;
        }

        public void setBattery_model(int battery_model) {
            this.battery_model = battery_model;
        }

        public int getBattery_model() {
            return battery_model;
        }

        public int getNormal_rec_mode() {
            return normal_rec_mode;
        }

        public void setNormal_rec_mode(int normal_rec_mode) {
            this.normal_rec_mode = normal_rec_mode;
        }

        public void setNetwork_reconnect_time(int network_reconnect_time) {
            this.network_reconnect_time = network_reconnect_time;
        }

        public int getNetwork_reconnect_time() {
            return network_reconnect_time;
        }

        public void setSd_storage_mode(int sd_storage_mode) {
            this.sd_storage_mode = sd_storage_mode;
        }

        public int getSd_storage_mode() {
            return sd_storage_mode;
        }

        public int getSd_status() {
            return sd_status;
        }

        public void setSd_status(int sd_status) {
            this.sd_status = sd_status;
        }

        /**
         * Both SD sizes are held in an int as reported, with no check that free space stays within
         * total space.
         */
        public int getSd_total_size_mb() {
            return sd_total_size_mb;
        }

        public void setSd_total_size_mb(int sd_total_size_mb) {
            this.sd_total_size_mb = sd_total_size_mb;
        }

        public int getSd_free_size_mb() {
            return sd_free_size_mb;
        }

        public void setSd_free_size_mb(int sd_free_size_mb) {
            this.sd_free_size_mb = sd_free_size_mb;
        }

        /**
         * The raw text is kept as is and is parsed only when getAuto_maintenance is called.
         */
        public void setAuto_maintenance(String auto_maintenance) {
            this.auto_maintenance = auto_maintenance;
        }

        /**
         * Builds a new AutoMaintenanceData on each call from the unescaped text, so repeated calls
         * return distinct objects holding the same values.
         */
        public AutoMaintenanceData getAuto_maintenance() {
            Gson gson = new Gson();
            return gson.fromJson(StringEscapeUtils.unescapeJson(auto_maintenance),AutoMaintenanceData.class);
        }

        /**
         * Follows the same unescape-then-parse path as the other JSON-backed getters, so a null
         * cruise yields null and invalid text throws JsonSyntaxException.
         */
        public CruiseData getCruise() {
            Gson g = new Gson();
            return g.fromJson(StringEscapeUtils.unescapeJson(cruise),CruiseData.class);
        }

        public void setCruise(String cruise) {
            this.cruise = cruise;
        }

        /**
         * Each call parses the stored text again, so an edited PirData must be serialised and
         * passed to setPir to change what later calls return.
         */
        public PirData getPir() {
            Gson gson = new Gson();
            return gson.fromJson(StringEscapeUtils.unescapeJson(pir),PirData.class);
        }

        public void setPir(String pir) {
            this.pir = pir;
        }

        public int getBattery_status() {
            return battery_status;
        }

        public void setBattery_status(int battery_status) {
            this.battery_status = battery_status;
        }

        /**
         * The JSON-backed fields are printed as their raw stored strings, quoted, so building this
         * text never parses them and cannot throw on malformed JSON.
         */
        @Override
        public String toString() {
            return "DeviceUploadParam{" +
                    "dev_indicator=" + dev_indicator +
                    ", wifi_strength=" + wifi_strength +
                    ", nightvision_mode=" + nightvision_mode +
                    ", white_light=" + white_light +
                    ", siren=" + siren +
                    ", dev_volume=" + dev_volume +
                    ", anti_flicker=" + anti_flicker +
                    ", change_resolution=" + change_resolution +
                    ", signal_strength=" + signal_strength +
                    ", person_detect=" + person_detect +
                    ", person_detect_sensitivity=" + person_detect_sensitivity +
                    ", motion_track=" + motion_track +
                    ", alerts_interval=" + alerts_interval +
                    ", battery_level=" + battery_level +
                    ", battery_status=" + battery_status +
                    ", low_power_threshold=" + low_power_threshold +
                    ", high_power_threshold=" + high_power_threshold +
                    ", dev_dormancy=" + dev_dormancy +
                    ", dev_dormancy_timeout=" + dev_dormancy_timeout +
                    ", video_flip=" + video_flip +
                    ", video_watermark=" + video_watermark +
                    ", motion_detect=" + motion_detect +
                    ", motion_sensitivity=" + motion_sensitivity +
                    ", battery_model=" + battery_model +
                    ", normal_rec_mode=" + normal_rec_mode +
                    ", network_reconnect_time=" + network_reconnect_time +
                    ", sd_storage_mode=" + sd_storage_mode +
                    ", sd_status=" + sd_status +
                    ", sd_total_size_mb=" + sd_total_size_mb +
                    ", sd_free_size_mb=" + sd_free_size_mb +
                    ", sound_light_alerts_enable=" + sound_light_alerts_enable +
                    ", sound_light_alerts_mode=" + sound_light_alerts_mode +
                    ", pir_sound_alerts_enable=" + pir_sound_alerts_enable +
                    ", pir_sound_alerts_volume=" + pir_sound_alerts_volume +
                    ", pir_light_alerts_enable=" + pir_light_alerts_enable +
                    ", cruise='" + cruise + '\'' +
                    ", pir='" + pir + '\'' +
                    ", auto_maintenance='" + auto_maintenance + '\'' +
                    ", off_screen_cd=" + off_screen_cd +
                    ", screen_status=" + screen_status +
                    ", SpeechRecognition=" + SpeechRecognition +
                    ", GestureRecognition=" + GestureRecognition +
                    ", scrsaver_opt='" + scrsaver_opt + '\'' +
                    ", sound_alerts_config='" + sound_alerts_config + '\'' +
                    ", humanfilter_enable=" + humanfilter_enable +
                    ", soft_agc=" + soft_agc +
                    ", recordmode_high_threshold=" + recordmode_high_threshold +
                    ", recordmode_low_threshold=" + recordmode_low_threshold +
                    ", dev_mute=" + dev_mute +
                    ", cam_roi='" + cam_roi + '\'' +
                    '}';
        }
    }

}
