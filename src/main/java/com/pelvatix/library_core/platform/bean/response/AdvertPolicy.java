/*
 * Holds an ad policy made of nine int settings plus a rule description kept as a raw JSON string.
 * The string goes in through the constructor or setRuleDetail. It comes out only in parsed form,
 * because getRuleDetail turns it into a RuleDetail with Gson on every call, and no getter returns
 * the raw text. toString reuses that parse, so logging the object parses the JSON too.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.google.gson.Gson;

public class AdvertPolicy {
    private int id;
    private int isDefault;
    private int level;
    private int openStyle;
    private int limitStyle;
    private int cloudStyle;
    private int userStyle;
    private int openAdShow;
    private int interstitialShow;
    /**
     * The value is stored unparsed and parsed again on each read. A change made to a returned
     * RuleDetail is therefore never written back into this string.
     */
    private String ruleDetail; /*注意需要解析json，规则的详细细节*/

    /**
     * Every int starts at 0 and ruleDetail starts at null. getRuleDetail turns that null into a
     * null result.
     */
    public AdvertPolicy() {
    }

    /**
     * Parameters run in the reverse order of the field declarations, from ruleDetail down to id.
     * Positional calls must follow this list, not the field list, and swapping two int arguments
     * still compiles.
     */
    public AdvertPolicy(String ruleDetail, int interstitialShow, int openAdShow, int userStyle, int cloudStyle, int limitStyle, int openStyle, int level, int isDefault, int id) {
        this.ruleDetail = ruleDetail;
        this.interstitialShow = interstitialShow;
        this.openAdShow = openAdShow;
        this.userStyle = userStyle;
        this.cloudStyle = cloudStyle;
        this.limitStyle = limitStyle;
        this.openStyle = openStyle;
        this.level = level;
        this.isDefault = isDefault;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOpenStyle() {
        return openStyle;
    }

    public void setOpenStyle(int openStyle) {
        this.openStyle = openStyle;
    }

    public int getLimitStyle() {
        return limitStyle;
    }

    public void setLimitStyle(int limitStyle) {
        this.limitStyle = limitStyle;
    }

    public int getUserStyle() {
        return userStyle;
    }

    public void setUserStyle(int userStyle) {
        this.userStyle = userStyle;
    }

    public int getCloudStyle() {
        return cloudStyle;
    }

    public void setCloudStyle(int cloudStyle) {
        this.cloudStyle = cloudStyle;
    }

    public int getOpenAdShow() {
        return openAdShow;
    }

    public void setOpenAdShow(int openAdShow) {
        this.openAdShow = openAdShow;
    }

    public int getInterstitialShow() {
        return interstitialShow;
    }

    public void setInterstitialShow(int interstitialShow) {
        this.interstitialShow = interstitialShow;
    }

    /**
     * Creates a new Gson and parses on each call, so each call returns a fresh RuleDetail. A null
     * ruleDetail yields null. Text that is not valid JSON makes Gson throw JsonSyntaxException.
     */
    public RuleDetail getRuleDetail() {
        return new Gson().fromJson(ruleDetail,RuleDetail.class);
    }

    public void setRuleDetail(String ruleDetail) {
        this.ruleDetail = ruleDetail;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("AdvertPolicy{");
        sb.append("id=").append(id);
        sb.append(", isDefault=").append(isDefault);
        sb.append(", level=").append(level);
        sb.append(", openStyle=").append(openStyle);
        sb.append(", limitStyle=").append(limitStyle);
        sb.append(", cloudStyle=").append(cloudStyle);
        sb.append(", userStyle=").append(userStyle);
        sb.append(", openAdShow=").append(openAdShow);
        sb.append(", interstitialShow=").append(interstitialShow);
        // Prints the parsed RuleDetail's own toString inside quotes, not the raw JSON. Malformed
        // JSON therefore makes toString throw as well.
        sb.append(", ruleDetail='").append(getRuleDetail()).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
