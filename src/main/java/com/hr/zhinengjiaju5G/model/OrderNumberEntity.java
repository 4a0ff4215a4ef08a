/*
 * Wraps one DataBean holding order_number under response_data.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class OrderNumberEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * Kept as a String, so leading zeros or letters survive as stored, e.g. "00123" stays
         * "00123" instead of becoming 123.
         */
        private String order_number;

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }
    }
}
