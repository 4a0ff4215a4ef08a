package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class LiCaiListEntity extends BaseEntity {

    public static class DataBean2 implements Serializable {

        private String cover_map;
        private String title;
        private String ctime;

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
