/*
 * Holds a version-update response: response_data wraps a DataBean whose edition_code, edition,
 * content and url are plain fields with getters and setters and no logic.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class VersionUpdateEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * edition_code is numeric and reads 0 when unset; edition is text, so as strings "1.10"
         * sorts before "1.9".
         */
        private int edition_code;
        private String edition;
        private String content;
        private String url;

        public int getEdition_code() {
            return edition_code;
        }

        public void setEdition_code(int edition_code) {
            this.edition_code = edition_code;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
