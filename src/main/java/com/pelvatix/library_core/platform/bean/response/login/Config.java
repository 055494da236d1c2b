/*
 * Holds a flat set of login-response configuration values: five integer settings and two string
 * settings, each with a plain getter and setter and no validation. Instances are either built
 * empty and filled through setters, or built in one step through the seven-argument constructor.
 * toString renders all seven values for logging.
 */
package com.pelvatix.library_core.platform.bean.response.login;

public class Config {
    private int cloudGuide;
    private int cloudAdvert;
    private int eyeCare;
    private int flowAdvert;
    private int cloudRecordSpeed;
    private String interstitialBlack;
    private String advertBlack;

    /**
     * Leaves every int field at 0 and both string fields null until the setters run.
     */
    public Config() {
    }

    /**
     * Arguments follow field declaration order, five ints then two strings; swapping two ints
     * still compiles, so callers must keep this order.
     */
    public Config(int cloudGuide, int cloudAdvert, int eyeCare, int flowAdvert,
                  int cloudRecordSpeed, String interstitialBlack, String advertBlack) {
        this.cloudGuide = cloudGuide;
        this.cloudAdvert = cloudAdvert;
        this.eyeCare = eyeCare;
        this.flowAdvert = flowAdvert;
        this.cloudRecordSpeed = cloudRecordSpeed;
        this.interstitialBlack = interstitialBlack;
        this.advertBlack = advertBlack;
    }

    public String getInterstitialBlack() {
        return interstitialBlack;
    }

    public void setInterstitialBlack(String interstitialBlack) {
        this.interstitialBlack = interstitialBlack;
    }

    public String getAdvertBlack() {
        return advertBlack;
    }

    public void setAdvertBlack(String advertBlack) {
        this.advertBlack = advertBlack;
    }

    public int getCloudGuide() {
        return cloudGuide;
    }

    public void setCloudGuide(int cloudGuide) {
        this.cloudGuide = cloudGuide;
    }

    public int getCloudAdvert() {
        return cloudAdvert;
    }

    public void setCloudAdvert(int cloudAdvert) {
        this.cloudAdvert = cloudAdvert;
    }

    public int getEyeCare() {
        return eyeCare;
    }

    public void setEyeCare(int eyeCare) {
        this.eyeCare = eyeCare;
    }

    public int getFlowAdvert() {
        return flowAdvert;
    }

    public void setFlowAdvert(int flowAdvert) {
        this.flowAdvert = flowAdvert;
    }

    public int getCloudRecordSpeed() {
        return cloudRecordSpeed;
    }

    public void setCloudRecordSpeed(int cloudRecordSpeed) {
        this.cloudRecordSpeed = cloudRecordSpeed;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null string appears as 'null' and an empty
        // one as ''.
        return "Config{" +
                "cloudGuide=" + cloudGuide +
                ", cloudAdvert=" + cloudAdvert +
                ", eyeCare=" + eyeCare +
                ", flowAdvert=" + flowAdvert +
                ", cloudRecordSpeed=" + cloudRecordSpeed +
                ", interstitialBlack='" + interstitialBlack + '\'' +
                ", advertBlack='" + advertBlack + '\'' +
                '}';
    }
}
