/*
 * Response model for a list of entries under response_data and lists. Each entry has a double
 * interest, an int flag and an int name.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class FenQiNumBean extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean2> lists;

        public List<DataBean2> getLists() {
            return lists;
        }

        public void setLists(List<DataBean2> lists) {
            this.lists = lists;
        }
    }

    public static class DataBean2 implements Serializable {

        /**
         * interest is a binary double, so a value like 0.05 is held only approximately and needs
         * rounding before display.
         */
        private double interest;
        private int flag;
        /**
         * name is an int here, not a String, so showing it needs a conversion. For example,
         * String.valueOf(12) gives "12".
         */
        private int name;

        public double getInterest() {
            return interest;
        }

        public void setInterest(double interest) {
            this.interest = interest;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }
    }
}
