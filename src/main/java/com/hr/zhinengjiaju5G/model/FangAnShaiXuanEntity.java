/*
 * The outer class has no fields and does not extend BaseEntity, so it carries no status or
 * error_msg. It holds only the nested DataBean2 type, which has a name, an int id and an int flag.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class FangAnShaiXuanEntity implements Serializable {

    public static class DataBean2 implements Serializable {

        private String name;
        private int id;
        /**
         * flag defaults to 0 and is set per entry through setFlag.
         */
        private int flag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
