/*
 * Response model for a list of entries wrapped in response_data and lists. Each entry has title,
 * house_name, city_name and measure, the same field names as FangWuInfoEntity.DataBean, plus an
 * int flag and an int id.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class FangWuXinXiListEntity extends BaseEntity {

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

        private String title;
        private String house_name;
        private String city_name;
        /**
         * measure is a String here too, so numeric use needs parsing.
         */
        private String measure;
        /**
         * flag is an int that defaults to 0 and can be changed per entry with setFlag, so the
         * value lives on the entry object itself.
         */
        private int flag;
        /**
         * Each entry carries its own int id, which reads as 0 when unset.
         */
        private int id;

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

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getMeasure() {
            return measure;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
