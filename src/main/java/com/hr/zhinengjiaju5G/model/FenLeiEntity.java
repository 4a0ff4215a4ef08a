/*
 * Response model for a list of entries wrapped in response_data and lists under the inherited
 * status and error_msg. Each entry has an img, a name, an int id and two int fields, flag_frist
 * and flag.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class FenLeiEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean2> lists;

        public List<DataBean2> getLists() {
            return lists;
        }

        public void setLists(List<DataBean2> lists) {
            this.lists = lists;
        }
    }

    public static class DataBean2 implements Serializable {

        private String img;
        private String name;
        /**
         * flag_frist keeps its spelling as it stands, and its getter and setter use the same
         * spelling, so renaming the field means renaming both accessors too.
         */
        private int flag_frist;
        /**
         * flag is separate from flag_frist. Both default to 0 and are set independently.
         */
        private int flag;
        private int id;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFlag_frist() {
            return flag_frist;
        }

        public void setFlag_frist(int flag_frist) {
            this.flag_frist = flag_frist;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
