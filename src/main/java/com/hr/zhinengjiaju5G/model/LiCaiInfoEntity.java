/*
 * Wraps a single DataBean with a title and a content string; there is no list layer, unlike the
 * list entities beside it. Both strings are null until set, and no check is made on what is
 * stored.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class LiCaiInfoEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
