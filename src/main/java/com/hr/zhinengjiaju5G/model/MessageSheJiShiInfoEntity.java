/*
 * Combines a detail record with a list: response_data holds a DataBean with several int ids, house
 * text fields, a status and a lists field of DataBean2 entries. Each DataBean2 in turn holds a
 * list of image strings plus ctime and title strings, so data runs from the outer object to
 * DataBean, to DataBean2, to image strings. Every accessor passes references through unchanged.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class MessageSheJiShiInfoEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private int designer_id;
        private int house_id;
        private String house_title;
        private String house_type_name;
        /**
         * house_measure is a String, not a number, so any arithmetic on it needs parsing first.
         */
        private String house_measure;
        /**
         * An int with no values defined in this code; 0 until set.
         */
        private int status;
        private int id;
        /**
         * Unlike the other fields, this list nests a further level; getLists returns the stored
         * reference, so changes made to it reach this DataBean.
         */
        private List<DataBean2> lists;

        public int getDesigner_id() {
            return designer_id;
        }

        public void setDesigner_id(int designer_id) {
            this.designer_id = designer_id;
        }

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getHouse_type_name() {
            return house_type_name;
        }

        public void setHouse_type_name(String house_type_name) {
            this.house_type_name = house_type_name;
        }

        public String getHouse_measure() {
            return house_measure;
        }

        public void setHouse_measure(String house_measure) {
            this.house_measure = house_measure;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<DataBean2> getLists() {
            return lists;
        }

        public void setLists(List<DataBean2> lists) {
            this.lists = lists;
        }
    }

    public static class DataBean2 implements Serializable {

        /**
         * One entry can hold several image strings; the list may be null or empty, so reading
         * index 0 throws NullPointerException or IndexOutOfBoundsException respectively unless
         * checked first.
         */
        private List<String> img;
        /**
         * A String here, whereas MessageEntity keeps ctime as a long.
         */
        private String ctime;
        private String title;

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
