/*
 * BaseEntity subtype whose response_data payload is a nested DataBean of three integer counts:
 * system_news, designer_news and decoration_news.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;

public class MessageWeiDuEntity extends BaseEntity {

    /**
     * getResponse_data returns null until a payload has been set, so readers of the counts need to
     * allow for that.
     */
    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    /**
     * A static Serializable holder, so it can be built on its own and serialized. Any count left
     * unset reads as 0.
     */
    public static class DataBean implements Serializable {

        private int system_news;
        private int designer_news;
        private int decoration_news;

        public int getSystem_news() {
            return system_news;
        }

        public void setSystem_news(int system_news) {
            this.system_news = system_news;
        }

        public int getDesigner_news() {
            return designer_news;
        }

        public void setDesigner_news(int designer_news) {
            this.designer_news = designer_news;
        }

        public int getDecoration_news() {
            return decoration_news;
        }

        public void setDecoration_news(int decoration_news) {
            this.decoration_news = decoration_news;
        }
    }
}
