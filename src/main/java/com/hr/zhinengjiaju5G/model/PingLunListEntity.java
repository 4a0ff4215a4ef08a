/*
 * Holds a list of DataBean2 entries under response_data and DataBean, each carrying a user's
 * portrait and name strings with content and ctime strings. Every field is a String, so nothing
 * here parses, orders or validates values; the getters return what the setters stored.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class PingLunListEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * Keeps the same list reference passed in; null stays null, so iterating it needs a null
         * check first.
         */
        private List<DataBean2> lists;

        public List<DataBean2> getLists() {
            return lists;
        }

        public void setLists(List<DataBean2> lists) {
            this.lists = lists;
        }
    }

    public static class DataBean2 implements Serializable {

        private String user_portrait;
        private String user_name;
        private String content;
        /**
         * A String here, like LiCaiListEntity, not a long as in MessageEntity.
         */
        private String ctime;

        public String getUser_portrait() {
            return user_portrait;
        }

        public void setUser_portrait(String user_portrait) {
            this.user_portrait = user_portrait;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
