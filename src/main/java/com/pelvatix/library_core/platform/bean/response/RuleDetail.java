/*
 * Holds advert-rule settings parsed from JSON. RuleDetail nests a SplashAd under "SPLASH_AD" and
 * an InterstitialAd under "INTERSTITIAL_AD", and the interstitial entry in turn holds a
 * ListPageDisplayRule. Each class holds plain state, with a full constructor, getters, setters and
 * a toString that prints its fields, including nested ones.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 广告策略规则详情
 * <p>
 */
public class RuleDetail {

    /**
     * Read from an uppercase key with an underscore; a null splashAd means the reply had no such
     * object.
     */
    @SerializedName("SPLASH_AD")
    private SplashAd splashAd;

    @SerializedName("INTERSTITIAL_AD")
    private InterstitialAd interstitialAd;

    /**
     * No class here has a no-arg constructor, so Gson creates instances without running any
     * constructor; fields missing from the JSON stay null, 0 or false.
     */
    public RuleDetail(SplashAd splashAd, InterstitialAd interstitialAd) {
        this.splashAd = splashAd;
        this.interstitialAd = interstitialAd;
    }

    public SplashAd getSplashAd() {
        return splashAd;
    }

    public void setSplashAd(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public String toString() {
        return "RuleDetail{" +
                "splashAd=" + splashAd +
                ", interstitialAd=" + interstitialAd +
                '}';
    }

    public static class SplashAd {

        /**
         * Both ad types read the snake_case key "interval_seconds", and the value is 0 when the
         * key is absent.
         */
        @SerializedName("interval_seconds")
        private int intervalSeconds;

        public SplashAd(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        public int getIntervalSeconds() {
            return intervalSeconds;
        }

        public void setIntervalSeconds(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        @Override
        public String toString() {
            return "SplashAd{" +
                    "intervalSeconds=" + intervalSeconds +
                    '}';
        }
    }

    public static class InterstitialAd {

        @SerializedName("interval_seconds")
        private int intervalSeconds;

        /**
         * Unannotated, so it is read from the camelCase key "listPageDisplayRule", unlike the
         * snake_case interval key beside it.
         */
        private ListPageDisplayRule listPageDisplayRule;

        public InterstitialAd(int intervalSeconds, ListPageDisplayRule listPageDisplayRule) {
            this.intervalSeconds = intervalSeconds;
            this.listPageDisplayRule = listPageDisplayRule;
        }

        public int getIntervalSeconds() {
            return intervalSeconds;
        }

        public void setIntervalSeconds(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        public ListPageDisplayRule getListPageDisplayRule() {
            return listPageDisplayRule;
        }

        public void setListPageDisplayRule(ListPageDisplayRule listPageDisplayRule) {
            this.listPageDisplayRule = listPageDisplayRule;
        }

        @Override
        public String toString() {
            return "InterstitialAd{" +
                    "intervalSeconds=" + intervalSeconds +
                    ", listPageDisplayRule=" + listPageDisplayRule +
                    '}';
        }
    }

    /**
     * enabled and minRegistrationDays are stored independently; nothing here checks the flag or
     * compares registration age against the minimum.
     */
    public static class ListPageDisplayRule {

        private boolean enabled;

        /**
         * Read by its field name from "minRegistrationDays"; 0 if absent.
         */
        private int minRegistrationDays;

        public ListPageDisplayRule(boolean enabled, int minRegistrationDays) {
            this.enabled = enabled;
            this.minRegistrationDays = minRegistrationDays;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getMinRegistrationDays() {
            return minRegistrationDays;
        }

        public void setMinRegistrationDays(int minRegistrationDays) {
            this.minRegistrationDays = minRegistrationDays;
        }

        @Override
        public String toString() {
            return "ListPageDisplayRule{" +
                    "enabled=" + enabled +
                    ", minRegistrationDays=" + minRegistrationDays +
                    '}';
        }
    }
}
