/*
 * Wraps one DataBean with id, name and portrait strings under response_data.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class RongYunUserEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * The id is a String here, unlike the int ids in most other entities of this package, so
         * comparing with those needs a conversion, e.g. Integer.parseInt("42") gives 42 but throws
         * NumberFormatException on "a1".
         */
        private String id;
        private String name;
        private String portrait;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
