/*
 * Holds a response whose only data is the sign string in DataBean, wrapped in response_data; it is
 * stored exactly as set, with no checks, and is null when unset.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class ZhiFuEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
