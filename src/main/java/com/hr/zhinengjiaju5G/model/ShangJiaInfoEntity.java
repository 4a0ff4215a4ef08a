/*
 * Wraps one DataBean under response_data holding a single record of text fields: name and location
 * details, contact and description, a logo, and four strings whose names refer to ID cards and a
 * license. Every field is a String, and accessors store and return values with no parsing, checks
 * or copies.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class ShangJiaInfoEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    /**
     * With no serialVersionUID declared, Java derives one from this class's structure, so adding
     * or removing any of these twelve fields makes previously serialized copies fail to
     * deserialize with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String city;
        /**
         * Latitude and longitude are Strings, so numeric use must parse them, e.g.
         * Double.parseDouble("31.23") gives 31.23, while empty or non-numeric text throws
         * NumberFormatException and null throws NullPointerException.
         */
        private String latitude;
        private String longitude;
        private String address;
        private String phone;
        private String desc;
        private String logo;
        /**
         * The three ID card fields and license are stored as given; nothing in this class checks
         * their format or whether they are set.
         */
        private String holding_ID_card;
        private String just_ID_card;
        private String back_ID_card;
        private String license;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getHolding_ID_card() {
            return holding_ID_card;
        }

        public void setHolding_ID_card(String holding_ID_card) {
            this.holding_ID_card = holding_ID_card;
        }

        public String getJust_ID_card() {
            return just_ID_card;
        }

        public void setJust_ID_card(String just_ID_card) {
            this.just_ID_card = just_ID_card;
        }

        public String getBack_ID_card() {
            return back_ID_card;
        }

        public void setBack_ID_card(String back_ID_card) {
            this.back_ID_card = back_ID_card;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }
    }
}
