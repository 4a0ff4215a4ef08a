/*
 * Nests a list of DataBean2 items under response_data and DataBean, each item keeping an int id
 * with cover_map, title and ctime strings. Accessors pass values straight through with no checks
 * or copies.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class LiCaiListEntity extends BaseEntity {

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

        private int id;
        private String cover_map;
        private String title;
        /**
         * Stored as a String here, while other entities in this package hold ctime as a long; any
         * numeric use must parse it first, for instance with Long.parseLong, which throws
         * NumberFormatException on non-digit text.
         */
        private String ctime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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
    }
}
