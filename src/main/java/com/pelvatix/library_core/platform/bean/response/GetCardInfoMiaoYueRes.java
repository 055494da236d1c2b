/*
 * Models a response made of an int statusCode, a content string and a nested CardInfo. CardInfo
 * describes a package: open and expiration dates, total and used flow, two flags, a name, a
 * numeric showInfinite, a card status and an operator name. An annotation binds the top-level JSON
 * key "object" to cardInfo. Unlike GetCardInvestPathRes and GetDeviceIsWarehousingStatusRes, this
 * class does not extend BaseRes; it declares its status and payload fields itself. The outer
 * toString embeds CardInfo's toString, so logging the response shows the whole card.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.google.gson.annotations.SerializedName;

public class GetCardInfoMiaoYueRes {
    private int statusCode;
    private String content;
    /**
     * Gson reads and writes this field under the JSON key "object" rather than "cardInfo".
     * Renaming the Java field leaves the key unchanged, but removing the annotation would change
     * it.
     */
    @SerializedName("object")
    private CardInfo cardInfo;

    /**
     * Leaves statusCode at 0, and content and cardInfo at null, until they are set.
     */
    public GetCardInfoMiaoYueRes() {
    }

    public GetCardInfoMiaoYueRes(int statusCode, String content, CardInfo cardInfo) {
        this.statusCode = statusCode;
        this.content = content;
        this.cardInfo = cardInfo;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * Static nested class, so it can be created on its own with new
     * GetCardInfoMiaoYueRes.CardInfo(), without an outer response instance.
     */
    public static class CardInfo {
        private String packageExpirationDate;
        private String packageOpenDate;
        /**
         * totalFlow and usedFlow are doubles, and nothing here relates one to the other. toString
         * prints them in Java's double form, so a total of 1024 shows as totalFlow=1024.0.
         */
        private double totalFlow;
        private double usedFlow;
        /**
         * Both booleans have is-prefixed getters, isReceivedFreePackage and isExists, rather than
         * get-prefixed ones.
         */
        private boolean receivedFreePackage;
        private boolean exists;
        private String packageName;
        /**
         * This is an int, not a boolean. It is stored and printed as a number, and nothing here
         * limits it to particular values.
         */
        private int showInfinite;
        private String cardStatus;
        private String operatorName;

        public CardInfo() {
        }

        /**
         * Arguments follow the field declaration order. The two doubles sit next to each other,
         * and so do the two booleans, so swapping either pair still compiles.
         */
        public CardInfo(String packageExpirationDate, String packageOpenDate, double totalFlow, double usedFlow, boolean receivedFreePackage, boolean exists, String packageName, int showInfinite, String cardStatus, String operatorName) {
            this.packageExpirationDate = packageExpirationDate;
            this.packageOpenDate = packageOpenDate;
            this.totalFlow = totalFlow;
            this.usedFlow = usedFlow;
            this.receivedFreePackage = receivedFreePackage;
            this.exists = exists;
            this.packageName = packageName;
            this.showInfinite = showInfinite;
            this.cardStatus = cardStatus;
            this.operatorName = operatorName;
        }

        public String getPackageExpirationDate() {
            return packageExpirationDate;
        }

        public void setPackageExpirationDate(String packageExpirationDate) {
            this.packageExpirationDate = packageExpirationDate;
        }

        public String getPackageOpenDate() {
            return packageOpenDate;
        }

        public void setPackageOpenDate(String packageOpenDate) {
            this.packageOpenDate = packageOpenDate;
        }

        public double getTotalFlow() {
            return totalFlow;
        }

        public void setTotalFlow(double totalFlow) {
            this.totalFlow = totalFlow;
        }

        public double getUsedFlow() {
            return usedFlow;
        }

        public void setUsedFlow(double usedFlow) {
            this.usedFlow = usedFlow;
        }

        public boolean isReceivedFreePackage() {
            return receivedFreePackage;
        }

        public void setReceivedFreePackage(boolean receivedFreePackage) {
            this.receivedFreePackage = receivedFreePackage;
        }

        public boolean isExists() {
            return exists;
        }

        public void setExists(boolean exists) {
            this.exists = exists;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getShowInfinite() {
            return showInfinite;
        }

        public void setShowInfinite(int showInfinite) {
            this.showInfinite = showInfinite;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        @Override
        public String toString() {
            // Dates, names, status and operator are quoted, while the doubles, booleans and
            // showInfinite print bare. A missing String shows as 'null' in quotes.
            final StringBuffer sb = new StringBuffer("CardInfo{");
            sb.append("packageExpirationDate='").append(packageExpirationDate).append('\'');
            sb.append(", packageOpenDate='").append(packageOpenDate).append('\'');
            sb.append(", totalFlow=").append(totalFlow);
            sb.append(", usedFlow=").append(usedFlow);
            sb.append(", receivedFreePackage=").append(receivedFreePackage);
            sb.append(", exists=").append(exists);
            sb.append(", packageName='").append(packageName).append('\'');
            sb.append(", showInfinite=").append(showInfinite);
            sb.append(", cardStatus='").append(cardStatus).append('\'');
            sb.append(", operatorName='").append(operatorName).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    @Override
    public String toString() {
        // cardInfo is appended through its own toString, or as bare null when absent. For example,
        // statusCode 200 with no card ends as "statusCode=200, content='...', cardInfo=null}".
        final StringBuffer sb = new StringBuffer("GetCardInfoMiaoyueRes{");
        sb.append("statusCode=").append(statusCode);
        sb.append(", content='").append(content).append('\'');
        sb.append(", cardInfo=").append(cardInfo);
        sb.append('}');
        return sb.toString();
    }
}
