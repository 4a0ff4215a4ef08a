/*
 * BaseEntity subtype whose response_data payload is a single string, held through a plain getter
 * and setter.
 */
package com.hr.zhinengjiaju5G.model;

public class UploadEntity extends BaseEntity {

    private String response_data;

    public String getResponse_data() {
        return response_data;
    }

    public void setResponse_data(String response_data) {
        this.response_data = response_data;
    }
}
