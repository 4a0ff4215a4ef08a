/*
 * Response model for a list of address records. The inherited status and error_msg sit beside
 * response_data, whose lists holds one DataBean2 per record with an id, region, address, consignee
 * name and phone, and coordinates. Reading goes from getResponse_data to getLists to each element,
 * and either of the first two steps can give null when the value was never set.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class AddressGuanLiEntity extends BaseEntity {

    /**
     * This field is null until set, so callers must check it before reading lists.
     */
    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    /**
     * Static, so it can be created without an outer instance, and Serializable, because Java
     * serialization throws NotSerializableException for any reachable object that is not
     * serializable.
     */
    public static class DataBean implements Serializable {

        private List<DataBean2> lists;

        public List<DataBean2> getLists() {
            return lists;
        }

        public void setLists(List<DataBean2> lists) {
            this.lists = lists;
        }
    }

    /**
     * For the same reason as DataBean, every object reachable from the entity has to be
     * Serializable.
     */
    public static class DataBean2 implements Serializable {

        /**
         * A primitive, so an unset id reads as 0 rather than null.
         */
        private int id;
        private String region;
        private String address;
        private String consignee_name;
        private String consignee_phone;
        /**
         * Longitude and latitude are Strings, so any arithmetic needs parsing first. For example,
         * Double.parseDouble("116.4") gives 116.4, while a null or non-numeric value throws.
         */
        private String longitude;
        private String latitude;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public void setConsignee_name(String consignee_name) {
            this.consignee_name = consignee_name;
        }

        public String getConsignee_phone() {
            return consignee_phone;
        }

        public void setConsignee_phone(String consignee_phone) {
            this.consignee_phone = consignee_phone;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}
