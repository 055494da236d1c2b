/*
 * Report of a finished rewarded ad for one device, carrying the ad transaction id and two
 * durations, all four as strings.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 激励广告观看完成上报：transId为广告请求id，时长单位为分钟
 */
public class ReportIncentiveAdReq {
    private String uid;
    private String transId;
    /**
     * Both durations are strings though they hold minutes, so the caller formats the number
     * itself, e.g. 5 minutes as "5"; nothing here checks that the text is numeric or non-empty.
     */
    private String curTime;
    private String sumTime;

    public ReportIncentiveAdReq() {
    }

    public ReportIncentiveAdReq(String uid, String transId, String curTime, String sumTime) {
        this.uid = uid;
        this.transId = transId;
        this.curTime = curTime;
        this.sumTime = sumTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getSumTime() {
        return sumTime;
    }

    public void setSumTime(String sumTime) {
        this.sumTime = sumTime;
    }

    @Override
    public String toString() {
        return "ReportIncentiveAdReq{" +
                "uid=" + uid +
                ", transId=" + transId +
                ", curTime=" + curTime +
                ", sumTime=" + sumTime +
                "}";
    }
}
