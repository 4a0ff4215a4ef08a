/*
 * Response model for one record holding an int type, a list of img strings and a video string in
 * response_data.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class GuiDeEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * type is a raw int. Both img and video can be set at once, so nothing here ties either
         * one to a given type value.
         */
        private int type;
        private List<String> img;
        private String video;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
