/*
 * Holds the response for one user: response_data wraps a DataBean with an id, text fields and
 * three int flags, each reached through a plain getter and setter with no checks.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class UserEntity extends BaseEntity {

    /**
     * Null until set, so check getResponse_data() before touching its fields.
     */
    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * id is a primitive int, so an unset value reads 0, not null, and cannot be told apart
         * from a real id of 0.
         */
        private int id;
        private String portrait;
        private String name;
        private String sex;
        private String phone;
        private String code;
        /**
         * The three is_ fields are ints rather than booleans; nothing here limits them to 0 and 1,
         * and each reads 0 when unset.
         */
        private int is_shop;
        private int is_designer;
        private int is_decoration;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getIs_shop() {
            return is_shop;
        }

        public void setIs_shop(int is_shop) {
            this.is_shop = is_shop;
        }

        public int getIs_designer() {
            return is_designer;
        }

        public void setIs_designer(int is_designer) {
            this.is_designer = is_designer;
        }

        public int getIs_decoration() {
            return is_decoration;
        }

        public void setIs_decoration(int is_decoration) {
            this.is_decoration = is_decoration;
        }
    }
}
