/*
 * BaseEntity subtype whose response_data payload groups four lists, room, style, square and price,
 * each holding FangAnShaiXuanEntity.DataBean2 items. The payload and every list stay null until
 * they are set. The accessors store and return the same reference without copying it, so changes
 * made through a returned list show up in the bean.
 */
package com.hr.zhinengjiaju5G.model;

import java.io.Serializable;
import java.util.List;

public class ZhiHuiAnLiShaiEntity extends BaseEntity {


    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean  implements Serializable{

        /**
         * All four lists reuse the element type nested in FangAnShaiXuanEntity instead of
         * declaring one here, so any change to DataBean2 affects this payload too.
         */
        private List<FangAnShaiXuanEntity.DataBean2> room;
        private List<FangAnShaiXuanEntity.DataBean2> style;
        private List<FangAnShaiXuanEntity.DataBean2> square;
        private List<FangAnShaiXuanEntity.DataBean2> price;

        public List<FangAnShaiXuanEntity.DataBean2> getRoom() {
            return room;
        }

        public void setRoom(List<FangAnShaiXuanEntity.DataBean2> room) {
            this.room = room;
        }

        public List<FangAnShaiXuanEntity.DataBean2> getStyle() {
            return style;
        }

        public void setStyle(List<FangAnShaiXuanEntity.DataBean2> style) {
            this.style = style;
        }

        public List<FangAnShaiXuanEntity.DataBean2> getSquare() {
            return square;
        }

        public void setSquare(List<FangAnShaiXuanEntity.DataBean2> square) {
            this.square = square;
        }

        public List<FangAnShaiXuanEntity.DataBean2> getPrice() {
            return price;
        }

        public void setPrice(List<FangAnShaiXuanEntity.DataBean2> price) {
            this.price = price;
        }
    }
}
