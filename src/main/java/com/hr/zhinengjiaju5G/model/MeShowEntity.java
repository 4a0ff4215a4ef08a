/*
 * BaseEntity subtype whose response_data payload is a nested DataBean carrying four integer
 * counts: cart, coupon, collection and integral. The outer class only stores and returns that
 * payload, and the nested bean is a plain getter and setter holder.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class MeShowEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    /**
     * Static, so it can be created without an outer instance, and Serializable, so Java
     * serialization can write it. Any count that is never set reads as 0.
     */
    public static class DataBean implements Serializable{

        private int cart;
        private int coupon;
        private int collection;
        private int integral;

        public int getCart() {
            return cart;
        }

        public void setCart(int cart) {
            this.cart = cart;
        }

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
