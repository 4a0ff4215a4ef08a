/*
 * Holds a response whose data is a single String in DataBean.value, wrapped in response_data; both
 * levels are plain holders, and either may be null when unset.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class WebFuEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
