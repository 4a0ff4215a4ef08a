/*
 * Loads a sortable, paged WoAiWoJia list and sends like and share actions for its entries, all
 * carrying the saved login token. Each method issues one ApiStores call through addSubscription
 * and passes the entity or the failure message to the matching WoAiWoJiaView method. Nothing is
 * stored here between calls, so paging and sort choices stay with the caller.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.WoAiWoJiaView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class WoAiWoJiaPresenter extends BasePresenter<WoAiWoJiaView,ApiStores> {
    public WoAiWoJiaPresenter(WoAiWoJiaView view) {
       attachView(view,ApiStores.class);
    }

    /**
     * start, limit and order_by are forwarded unchanged. The meaning of each order_by value lies
     * with the server, not with this code.
     */
    public void getWoAiWoJiaList(int start,int limit,int order_by){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");

        addSubscription(apiStores.getWoAiWoJiaList(token,start,limit,order_by), new ApiCallback<WoAiWoJiaListEntity>() {
            @Override
            public void onSuccess(WoAiWoJiaListEntity model) {
                mvpView.getWoAiWoJiaListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getWoAiWoJiaListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * This is the same apiStores.toDianZan call as WenZhangInfoPresenter's, so both screens send
     * likes identically.
     */
    public void toDianZan(int id){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");
        addSubscription(apiStores.toDianZan(token,id), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toDianZanSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toDianZanFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Result goes to toFenXiangSuccess or toFenXiangFail. onFinish is empty, so the view's
     * handlers are the only completion signal.
     */
    public void  toFenXiang(int id){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");

        addSubscription(apiStores.toFenXiang(token,id), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toFenXiangSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toFenXiangFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
