/*
 * Response for a card query whose data payload is the nested DataDTO. A JSON mapper fills it field
 * by field, and toString dumps every field for logging. No field is checked or converted here, so
 * any range or format rule falls on the code that reads the getters.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 4G卡(中移)信息返回
 */
public class GetCardInfoRes extends BaseRes<GetCardInfoRes.DataDTO> {
    /**
     * Payload placed under the inherited data slot. Each field maps one-to-one to a JSON key of
     * the same name.
     */
    public static class DataDTO {
        private String status;
        /**
         * Primitive int, so a missing key reads as 0. The meaning of each operator code is not
         * defined in this class.
         */
        private int operator;
        /**
         * Stored as a double exactly as received. No unit conversion or rounding happens here.
         */
        private double residualFlow;
        /**
         * The begin and end times stay unparsed strings. Comparing them or formatting them is left
         * to callers.
         */
        private String beginTime;
        private String endTime;
        /**
         * Primitive int flag, so an absent key reads as 0 rather than as unknown.
         */
        private int isRealName;
        /**
         * Boxed Integer, unlike the other int fields, so null (key absent) can be told apart from
         * an explicit 0.
         */
        private Integer haveEffectPackage;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getOperator() {
            return operator;
        }

        public void setOperator(int operator) {
            this.operator = operator;
        }

        public double getResidualFlow() {
            return residualFlow;
        }

        public void setResidualFlow(double residualFlow) {
            this.residualFlow = residualFlow;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIsRealName() {
            return isRealName;
        }

        public void setIsRealName(int isRealName) {
            this.isRealName = isRealName;
        }

        public Integer getHaveEffectPackage() {
            return haveEffectPackage;
        }

        public void setHaveEffectPackage(Integer haveEffectPackage) {
            this.haveEffectPackage = haveEffectPackage;
        }

        @Override
        public String toString() {
            return "DataDTO{" +
                    "status=" + status +
                    ", operator=" + operator +
                    ", residualFlow=" + residualFlow +
                    ", beginTime=" + beginTime +
                    ", endTime=" + endTime +
                    ", isRealName=" + isRealName +
                    ", haveEffectPackage=" + haveEffectPackage +
                    "}";
        }
    }
}
