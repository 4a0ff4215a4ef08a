/*
 * Response model for a single record rather than a list. Its response_data is one DataBean with
 * name, logo, city, address, phone and desc, all Strings.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class DianPuInfoEntity extends BaseEntity {

    /**
     * This is a single object, not a list, and it is null when nothing was set.
     */
    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    /**
     * All six fields are Strings, so an unset one reads as null rather than as text, and display
     * code has to handle that case.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String logo;
        private String city;
        private String address;
        /**
         * phone is a String, so leading zeros or a plus sign are kept, which an int or long would
         * lose.
         */
        private String phone;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
