/*
 * Holds one response: response_data wraps a DataBean of profile text, ID_card fields, a cost range
 * and several lists, each with a plain getter and setter. Nothing is computed or validated here,
 * so any field may be null and readers must check before use.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class SheJiXinXiEntity extends BaseEntity {

    /**
     * Null until setResponse_data is called or a converter fills it, so check it before reading
     * any DataBean field.
     */
    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    /**
     * Can be serialized apart from the outer entity, but a serialized copy works only if each list
     * it holds is itself serializable, as ArrayList is.
     */
    public static class DataBean implements Serializable {

        private String photo;
        private String just_ID_card;
        private String back_ID_card;
        private String name;
        private String sex;
        private String company_name;
        private String experience;
        private String desc;
        /**
         * minimum_cost and maximum_cost are text, so parse them before comparing: as strings "9"
         * sorts after "10". Nothing here checks that the minimum is not above the maximum.
         */
        private String minimum_cost;
        private String maximum_cost;
        /**
         * service_type and good_at_style hold integer codes whose meaning is not fixed here;
         * service_city and city are separate lists with no link between them.
         */
        private List<Integer> service_type;
        private List<Integer> good_at_style;
        private List<String> service_city;
        private List<String> city;
        private List<String> works;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMinimum_cost() {
            return minimum_cost;
        }

        public void setMinimum_cost(String minimum_cost) {
            this.minimum_cost = minimum_cost;
        }

        public String getMaximum_cost() {
            return maximum_cost;
        }

        public void setMaximum_cost(String maximum_cost) {
            this.maximum_cost = maximum_cost;
        }

        /**
         * Returns the held list itself, not a copy, so a caller that edits it changes this bean.
         */
        public List<Integer> getService_type() {
            return service_type;
        }

        public void setService_type(List<Integer> service_type) {
            this.service_type = service_type;
        }

        public List<Integer> getGood_at_style() {
            return good_at_style;
        }

        public void setGood_at_style(List<Integer> good_at_style) {
            this.good_at_style = good_at_style;
        }

        public List<String> getService_city() {
            return service_city;
        }

        public void setService_city(List<String> service_city) {
            this.service_city = service_city;
        }

        public List<String> getCity() {
            return city;
        }

        public void setCity(List<String> city) {
            this.city = city;
        }

        public List<String> getWorks() {
            return works;
        }

        public void setWorks(List<String> works) {
            this.works = works;
        }
    }
}
