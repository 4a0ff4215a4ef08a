/*
 * Holds one page of list items: response_data wraps a DataBean with a count and a list of
 * DataBean2 items, each carrying text, media links, user fields and several counters. All classes
 * are plain holders with getters and setters, so nothing keeps the counters or links consistent
 * with each other.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class WoAiWoJiaListEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * count is a separate number, and nothing here ties it to lists.size(), so the two may
         * differ.
         */
        private int count;
        /**
         * Null, not empty, when unset, so check it for null before iterating.
         */
        private List<DataBean2> lists;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean2> getLists() {
            return lists;
        }

        public void setLists(List<DataBean2> lists) {
            this.lists = lists;
        }
    }

    /**
     * Sits beside DataBean rather than inside it, so it is named WoAiWoJiaListEntity.DataBean2 and
     * can be serialized on its own.
     */
    public static class DataBean2 implements Serializable {

        /**
         * type is an int code with no meaning fixed here; url, img_url and video_url are separate
         * fields, and nothing here says which of them a given type fills.
         */
        private int type;
        private List<String> url;
        private String content;
        private String user_name;
        private String time;
        private String user_portrait;
        private int id;
        /**
         * share_num, evaluate_num and fabulous_num are plain ints that the setters overwrite as
         * given; nothing here adjusts fabulous_num when is_fabulous changes.
         */
        private int share_num;
        private int evaluate_num;
        private int fabulous_num;
        private int is_fabulous;
        private String img_url;
        private int user_id;
        private String video_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the held list itself, so edits made through it change this item.
         */
        public List<String> getUrl() {
            return url;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUser_portrait() {
            return user_portrait;
        }

        public void setUser_portrait(String user_portrait) {
            this.user_portrait = user_portrait;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public int getEvaluate_num() {
            return evaluate_num;
        }

        public void setEvaluate_num(int evaluate_num) {
            this.evaluate_num = evaluate_num;
        }

        public int getFabulous_num() {
            return fabulous_num;
        }

        public void setFabulous_num(int fabulous_num) {
            this.fabulous_num = fabulous_num;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(int is_fabulous) {
            this.is_fabulous = is_fabulous;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
