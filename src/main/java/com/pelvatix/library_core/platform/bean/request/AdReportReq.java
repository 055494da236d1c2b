/*
 * Holds eight values for an ad report: username, os, appCode, appVersion, advPlat, phoneBrand, a
 * numeric advType and reportDate. The all-arguments constructor sets them, and the per-field
 * setters change them. Nothing is validated or derived. toString renders the current values as one
 * line of text.
 */
package com.pelvatix.library_core.platform.bean.request;

public class AdReportReq {
    private String username;
    private String os;
    private String appCode;
    private String appVersion;
    private String advPlat;
    private String phoneBrand;
    private int advType;
    private String reportDate;

    /**
     * This is the only constructor, so every instance starts with all eight values given in this
     * order. Any String argument may be null, because nothing here checks it.
     */
    public AdReportReq(String username, String os, String appCode, String appVersion, String advPlat, String phoneBrand, int advType, String reportDate) {
        this.username = username;
        this.os = os;
        this.appCode = appCode;
        this.appVersion = appVersion;
        this.advPlat = advPlat;
        this.phoneBrand = phoneBrand;
        this.advType = advType;
        this.reportDate = reportDate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAdvPlat() {
        return advPlat;
    }

    public void setAdvPlat(String advPlat) {
        this.advPlat = advPlat;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public int getAdvType() {
        return advType;
    }

    public void setAdvType(int advType) {
        this.advType = advType;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and advType is not. StringBuffer appends a
        // null String as the text null. So advType 2 with a null reportDate ends as ", advType=2,
        // reportDate='null'}".
        final StringBuffer sb = new StringBuffer("AdReportReq{");
        sb.append("username='").append(username).append('\'');
        sb.append(", os='").append(os).append('\'');
        sb.append(", appCode='").append(appCode).append('\'');
        sb.append(", appVersion='").append(appVersion).append('\'');
        sb.append(", advPlat='").append(advPlat).append('\'');
        sb.append(", phoneBrand='").append(phoneBrand).append('\'');
        sb.append(", advType=").append(advType);
        sb.append(", reportDate='").append(reportDate).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
