/*
 * Response model for a list of entries wrapped in response_data and lists. Each entry has an img,
 * a title, an int see and an int id.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class HomeFangAnEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * The list is null when unset, while an empty list means it was set with no entries.
         */
        private List<DataBean2> lists;

        public List<DataBean2> getLists() {
            return lists;
        }

        public void setLists(List<DataBean2> lists) {
            this.lists = lists;
        }
    }

    public static class DataBean2 implements Serializable {

        private String img;
        private String title;
        /**
         * see is an int, so it caps at Integer.MAX_VALUE, 2147483647, and cannot hold larger
         * values.
         */
        private int see;
        private int id;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSee() {
            return see;
        }

        public void setSee(int see) {
            this.see = see;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
