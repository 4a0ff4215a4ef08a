/*
 * Holds only the nested DataBean2 type, with an int index, a double jine and a String time. It
 * does not extend BaseEntity, so it has no status or error_msg.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class FenQiJinEBean implements Serializable {

    public static class DataBean2 implements Serializable {

        private int index;
        /**
         * A double, so sums of several values can carry binary rounding error. For example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double jine;
        private String time;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public double getJine() {
            return jine;
        }

        public void setJine(double jine) {
            this.jine = jine;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
