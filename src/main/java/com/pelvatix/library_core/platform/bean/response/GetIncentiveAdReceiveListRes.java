/*
 * Response for rewarded-ad claims, with totals and a record list in IncentiveAdReceive under data.
 * The summary holds the two aggregate times, and each IncentiveAdRecord describes one claim with
 * who made it, how long it granted, and when it was created. The values are stored as sent; no sum
 * is recomputed from the records.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.util.ArrayList;

/**
 * 激励广告领取记录返回：时间单位为分钟，sumTime为已累计时长，nextTime为下次观看可领取时长
 */
public class GetIncentiveAdReceiveListRes extends BaseRes<GetIncentiveAdReceiveListRes.IncentiveAdReceive> {
    /**
     * Summary object under data. The sumTime field is taken from the server and not derived from
     * the records list.
     */
    public static class IncentiveAdReceive {
        private int sumTime;
        private int nextTime;
        /**
         * Null if the key is absent. Each element is one past claim.
         */
        private ArrayList<IncentiveAdRecord> records;

        public int getSumTime() {
            return sumTime;
        }

        public void setSumTime(int sumTime) {
            this.sumTime = sumTime;
        }

        public int getNextTime() {
            return nextTime;
        }

        public void setNextTime(int nextTime) {
            this.nextTime = nextTime;
        }

        public ArrayList<IncentiveAdRecord> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<IncentiveAdRecord> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            return "IncentiveAdReceive{" +
                    "sumTime=" + sumTime +
                    ", nextTime=" + nextTime +
                    ", records=" + records +
                    "}";
        }
    }

    /**
     * One claim entry within the records list.
     */
    public static class IncentiveAdRecord {
        private String username;
        /**
         * An int time for this claim, which by the class note is in minutes.
         */
        private int curTime;
        /**
         * Creation time held as a long exactly as received. No conversion happens here, so its
         * unit must be settled by the code that formats it.
         */
        private long gmtCreate;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getCurTime() {
            return curTime;
        }

        public void setCurTime(int curTime) {
            this.curTime = curTime;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        @Override
        public String toString() {
            return "IncentiveAdRecord{" +
                    "username=" + username +
                    ", curTime=" + curTime +
                    ", gmtCreate=" + gmtCreate +
                    "}";
        }
    }
}
