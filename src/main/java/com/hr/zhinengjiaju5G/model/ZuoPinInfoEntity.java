/*
 * Holds one item's detail: response_data wraps a DataBean with cover_map, title, ctime and a works
 * list of strings, all plain fields with getters and setters.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class ZuoPinInfoEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private String cover_map;
        private String title;
        /**
         * ctime is text here, not a number, so it is shown or parsed as given, and nothing here
         * checks its format.
         */
        private String ctime;
        /**
         * Null when unset, and the getter returns the list itself.
         */
        private List<String> works;

        public String getCover_map() {
            return cover_map;
        }

        public void setCover_map(String cover_map) {
            this.cover_map = cover_map;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public List<String> getWorks() {
            return works;
        }

        public void setWorks(List<String> works) {
            this.works = works;
        }
    }
}
