/*
 * Response model for one record with a city id and name, a house id and name, a title, a measure
 * string and a list of img strings. Each id is an int and each name a String, set separately, so
 * nothing here keeps an id and its name in step.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class FangWuInfoEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private int city_id;
        private int house_id;
        private String city_name;
        private String title;
        private String house_name;
        /**
         * measure is a String, so any number in it must be parsed before use. For example,
         * Double.parseDouble("89.5") yields 89.5.
         */
        private String measure;
        /**
         * Holds several image strings and is null if none were set. The runtime list must also be
         * serializable, such as an ArrayList, for the entity to serialize.
         */
        private List<String> img;

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getMeasure() {
            return measure;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
