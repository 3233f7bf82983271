/*
 * Plain data holder for one page of the exercise list. The page wraps a list of Record beans, each
 * with one private field per server value and a getter and setter pair. Neither class holds logic
 * or checks the values it is given.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import java.util.List;

/**
 * One page of the exercise (red packet) list, as the server sends it.
 */
public class ExerciseEntity {

    /**
     * Null until setRecords is called; the getter returns the stored list itself, not a copy.
     */
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * One exercise. state: 1 can be claimed, 2 cannot yet, 3 claimed, 4 ended, 5 under review.
     * type: ExerciseTypeDef.TYPE_LEVEL or TYPE_RECHARGE. remainTime is in days.
     */
    public static class Record {
        /**
         * Primitive fields start at 0 or false, so a value the server leaves out reads the same as
         * one sent as 0 or false.
         */
        private int id;
        private int type;
        /**
         * Kept as the text received, so no rounding or number format is applied here.
         */
        private String amount;
        private String intro;
        /**
         * No range check: a state outside 1 to 5 is stored as given.
         */
        private int state;
        private boolean numberLimit;
        private int remainCount;
        private int totalCount;
        private boolean timeLimit;
        /**
         * Because of the 0 default, a missing remainTime cannot be told apart from zero days left.
         */
        private int remainTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isNumberLimit() {
            return numberLimit;
        }

        public void setNumberLimit(boolean numberLimit) {
            this.numberLimit = numberLimit;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public void setRemainCount(int remainCount) {
            this.remainCount = remainCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public boolean isTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(boolean timeLimit) {
            this.timeLimit = timeLimit;
        }

        public int getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(int remainTime) {
            this.remainTime = remainTime;
        }
    }
}
