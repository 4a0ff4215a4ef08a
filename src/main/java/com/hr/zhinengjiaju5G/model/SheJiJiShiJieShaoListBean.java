/*
 * Holds a list of DataBean2 entries under response_data and DataBean; each entry combines two int
 * ids, two int counts, photo and name strings, and its own list of image strings. Data therefore
 * nests three levels below the outer object, and every accessor passes references through
 * unchanged.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class SheJiJiShiJieShaoListBean extends BaseEntity {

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

        /**
         * id and user_id are distinct fields; both default to 0 and nothing here links them.
         */
        private int id;
        private int user_id;
        /**
         * programme_num and consult_num also appear as fields in SheJiShiInfoEntity.DataBean; here
         * they are unbounded ints.
         */
        private int programme_num;
        private int consult_num;
        private String photo;
        private String name;
        /**
         * A per-entry list; an entry may have none, so img may be null or empty.
         */
        private List<String> img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getProgramme_num() {
            return programme_num;
        }

        public void setProgramme_num(int programme_num) {
            this.programme_num = programme_num;
        }

        public int getConsult_num() {
            return consult_num;
        }

        public void setConsult_num(int consult_num) {
            this.consult_num = consult_num;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
