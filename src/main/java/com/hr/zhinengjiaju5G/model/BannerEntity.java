/*
 * Response model for a list of entries that each pair an img string with a url string, wrapped in
 * response_data under the inherited status and error_msg.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class BannerEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * The list can be null or empty, so check for null before iterating.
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

        /**
         * Both fields are plain Strings with no validation, so an empty or null value passes
         * through unchanged.
         */
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
