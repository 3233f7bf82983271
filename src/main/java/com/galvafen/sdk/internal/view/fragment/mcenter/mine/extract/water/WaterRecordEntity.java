/*
 * Data holder for one page of balance history: a list of Record beans with paired accessors and no
 * logic.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water;

import java.util.List;

/**
 * One page of balance changes, as the server sends it.
 */
public class WaterRecordEntity {

    /**
     * Null until setRecords runs; the getter returns that same list.
     */
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * One balance change. createTime is in seconds; changeType 2 adds to the balance, any other
     * type takes from it.
     */
    public static class Record {
        private String changeDesc;
        /**
         * Seconds, not milliseconds: a value of 60 means one minute after the epoch.
         */
        private long createTime;
        /**
         * An unset changeType reads 0, which by the rule on Record counts as taking from the
         * balance.
         */
        private int changeType;
        /**
         * Kept as the text received, not parsed into a number.
         */
        private String balance;

        public String getChangeDesc() {
            return changeDesc;
        }

        public void setChangeDesc(String changeDesc) {
            this.changeDesc = changeDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getChangeType() {
            return changeType;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
