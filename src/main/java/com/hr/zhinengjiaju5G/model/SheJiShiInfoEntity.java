/*
 * Wraps one DataBean under response_data holding a single record: a user_id, photo and name, two
 * int counts, a desc and three lists of strings. Unlike the list entities there is no DataBean2
 * layer; the multi-value fields are plain List<String>, and accessors pass them through unchanged.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class SheJiShiInfoEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private int user_id;
        private String photo;
        private String name;
        /**
         * The two counts are ints, 0 until set, with no bound, so a negative value is kept.
         */
        private int programme_num;
        private int consult_num;
        /**
         * A single String, null until set.
         */
        private String desc;
        /**
         * good_at_style, service_type and service_city each hold a list stored by reference; any
         * may be null or empty, e.g. String.join(", ", list) throws NullPointerException on a null
         * list and gives "" for an empty one.
         */
        private List<String> good_at_style;
        private List<String> service_type;
        private List<String> service_city;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProgramme_num() {
            return programme_num;
        }

        public void setProgramme_num(int programme_num) {
            this.programme_num = programme_num;
        }

        public int getConsult_num() {
            return consult_num;
        }

        public void setConsult_num(int consult_num) {
            this.consult_num = consult_num;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<String> getGood_at_style() {
            return good_at_style;
        }

        public void setGood_at_style(List<String> good_at_style) {
            this.good_at_style = good_at_style;
        }

        public List<String> getService_type() {
            return service_type;
        }

        public void setService_type(List<String> service_type) {
            this.service_type = service_type;
        }

        public List<String> getService_city() {
            return service_city;
        }

        public void setService_city(List<String> service_city) {
            this.service_city = service_city;
        }
    }
}
