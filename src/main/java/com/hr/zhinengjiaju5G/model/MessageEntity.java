/*
 * Holds a list of DataBean2 items under response_data and DataBean. Each item keeps a read marker,
 * two int ids, a title, a long ctime and a user's photo and name strings. Getters return exactly
 * what setters stored, with no checks or copies.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class MessageEntity extends BaseEntity {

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
         * An int rather than a boolean, so any value is accepted; this code gives no meaning to
         * particular numbers.
         */
        private int is_read;
        private int id;
        /**
         * Kept separately from id; both default to 0 until set.
         */
        private int project_id;
        private String title;
        /**
         * A long, so values past the int range fit without overflow, e.g. 3000000000 exceeds
         * Integer.MAX_VALUE of 2147483647 but is stored exactly here.
         */
        private long ctime;
        private String user_photo;
        private String user_name;

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
