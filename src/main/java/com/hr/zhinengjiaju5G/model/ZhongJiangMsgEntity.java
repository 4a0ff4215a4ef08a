/*
 * Holds a list response: response_data wraps a DataBean whose lists field holds DataBean2 entries
 * with a long ctime, a user_phone and a name, each a plain field with a getter and setter.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class ZhongJiangMsgEntity extends BaseEntity {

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
         * ctime is a long, so values beyond the int range fit; its unit is not fixed here, and it
         * reads 0 when unset.
         */
        private long ctime;
        /**
         * user_phone is text, so leading zeros and a plus sign are kept as given.
         */
        private String user_phone;
        private String name;

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
