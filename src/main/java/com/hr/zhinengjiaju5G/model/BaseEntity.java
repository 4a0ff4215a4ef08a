/*
 * Common base of the response models. It holds an int status, which defaults to 0 when unset, and
 * a String error_msg, and every subclass inherits both beside its own payload.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    private int status;
    private String error_msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
