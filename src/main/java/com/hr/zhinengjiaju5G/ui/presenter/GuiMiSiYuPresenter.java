/*
 * Sends requests for a GuiMiSiYuView through ApiStores, each carrying the token read from the user
 * store on that call. One method loads a paged info list as a WoAiWoJiaListEntity. Two load lists
 * of joined and paged recommended entries as QuanZiListEntity. Five act on a single entry by id
 * (join with a message, leave, dissolve, like, share) and get back a BaseEntity. Every reply goes
 * straight to a success or fail method named for that action on the view; the presenter keeps no
 * state, so calls may be made in any order.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.QuanZiListEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.GuiMiSiYuView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class GuiMiSiYuPresenter extends BasePresenter<GuiMiSiYuView, ApiStores> {
    /**
     * attachView binds the view and ApiStores.class through the base class before any request
     * method can run.
     */
    public GuiMiSiYuPresenter(GuiMiSiYuView view){attachView(view, ApiStores.class);}

    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 获取圈列表
     */
    public void getQuanZiInfoList(int parentid,int pagenum,int status){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The reply type here is WoAiWoJiaListEntity, not the QuanZiListEntity used by the two
        // list methods below. parentid, pagenum and status are forwarded after the token in that
        // order.
        addSubscription(((ApiStores) apiStores).getQuanZiInfoList(token,parentid,pagenum,status), new ApiCallback<WoAiWoJiaListEntity>() {
            @Override
            public void onSuccess(WoAiWoJiaListEntity model) {
                mvpView.getQuanZiInFoListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getQuanZiInFoListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 获取已加入的划分管家
     */
    public void getYiJiaQuanList(){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Takes no arguments besides the stored token; the whole reply goes to the view's
        // getYiJiaQuanZiList callbacks.
        addSubscription(((ApiStores) apiStores).getYiJiaQuanList(token), new ApiCallback<QuanZiListEntity>() {
            @Override
            public void onSuccess(QuanZiListEntity model) {
                mvpView.getYiJiaQuanZiListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getYiJiaQuanZiListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 获取推荐管家
     */
    public void getTuiJianQuanList(int pagenum,int pagesize){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Paging is left to the caller: pagenum and pagesize are forwarded unchanged, so the view
        // must track which page it asked for.
        addSubscription(((ApiStores) apiStores).getTuiJianQuanList(token, pagenum,pagesize), new ApiCallback<QuanZiListEntity>() {
            @Override
            public void onSuccess(QuanZiListEntity model) {
                mvpView.getTuiJianQuanZiListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getTuiJianQuanZiListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 加入管家
     */
    public void toJiaRuQuan(int quanID,String content){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Sends the entry id and the caller's text through toJiaRUQuan; the view only gets a
        // BaseEntity, so any refresh of the lists must be asked for separately.
        addSubscription(((ApiStores) apiStores).toJiaRUQuan(token, quanID,content), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toJiaRuQuanSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toJiaRuQuanFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 退出管家
     */
    public void toTuiChuQuan(int quanID){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Leaves the entry with the given id; success or failure goes to the toTuiChuQuan
        // callbacks.
        addSubscription(((ApiStores) apiStores).toTuiChuQuan(token, quanID), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toTuiChuQuanSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toTuiChuQuanFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 解散管家
     */
    public void toJieSanQuan(int id){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Dissolves by id with the same token-then-id pattern as the other single-entry actions.
        addSubscription(((ApiStores) apiStores).toJieSanQuan(token, id), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toJieSanQuanSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toJieSanQuanFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 点赞
     */
    public void toDianZan(int quanid){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Sends the like for one id; the view decides what to change on screen from the
        // BaseEntity.
        addSubscription(((ApiStores) apiStores).toDianZan(token, quanid), new ApiCallback<BaseEntity>() {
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
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 分享
     */
    public void toFenXiang(int id){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Reports a share for one id; like the other actions, nothing is cached here and repeated
        // calls send repeated requests.
        addSubscription(((ApiStores) apiStores).toFenXiang(token, id), new ApiCallback<BaseEntity>() {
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
