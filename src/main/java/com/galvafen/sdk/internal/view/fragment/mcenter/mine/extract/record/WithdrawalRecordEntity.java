/*
 * Data holder for one page of withdrawal history: a list of Record beans with getter and setter
 * pairs and no logic.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import java.util.List;

/**
 * One page of withdrawal records, as the server sends it.
 */
public class WithdrawalRecordEntity {

    /**
     * Null until setRecords is called; the getter hands back that same stored list.
     */
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * One withdrawal. createTime is in seconds. state: 1 under review, 2 approved, 3 rejected,
     * 4 transferring, 5 transfer failed, 6 transferred.
     */
    public static class Record {
        private String title;
        /**
         * A long, because seconds are stored as received; multiply by 1000 before using Java's
         * millisecond time APIs.
         */
        private long createTime;
        private String amount;
        /**
         * Stored as given; values outside 1 to 6 are not rejected.
         */
        private int state;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
