/*
 * Handles the message screens: a paged message list, a single message, a paged SheJi detail, the
 * unread status and a toSheJiShiOver call. Each method reads the token from the "user" SpStorage
 * store, hands an ApiStores call to addSubscription and forwards the outcome to a MessageView
 * callback. Paging arguments are passed through untouched, so the caller owns page numbering and
 * size, and the presenter keeps no state between calls.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.MessageEntity;
import com.hr.zhinengjiaju5G.model.MessageInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageSheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.MessageView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class MessagePresenter extends BasePresenter<MessageView, ApiStores> {

    public MessagePresenter(MessageView mvpView) {
        attachView(mvpView, ApiStores.class);
    }

    /**
     * Forwards page, size and id after the token in that order. For page 2 and size 10 those exact
     * numbers go out, with no local check that they are positive.
     */
    public void getmessageSJInfo(int page, int size, int id){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getmessageSheJiInfo(token,page,size,id), new ApiCallback<MessageSheJiShiInfoEntity>() {
            @Override
            public void onSuccess(MessageSheJiShiInfoEntity model) {
                mvpView.getMassageSheJiInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getMassageSheJiInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Places mes_type first after the token, ahead of page and size, to match the ApiStores
     * parameter order. All three are ints, so swapping them here would compile and silently query
     * another type or page.
     */
    public void getmessageList(int mes_type,int page,int size) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getmessageList(token, mes_type,page,size), new ApiCallback<MessageEntity>() {
            @Override
            public void onSuccess(MessageEntity model) {
                mvpView.getMassageListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getMassageListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches one message by mesId. Nothing is remembered here, so the view must keep track of
     * which id it asked for.
     */
    public void getmessageInfo(int mesId) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getmessageinfo(token, mesId), new ApiCallback<MessageInfoEntity>() {
            @Override
            public void onSuccess(MessageInfoEntity model) {
                mvpView.getMassageInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getMassageInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void queryMessageWeiDu() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Sends the same unread request as MainPresenter.queryMessageWeiDu and reports it to
        // MessageView instead.
        addSubscription(apiStores.queryMessageWeiDu(token), new ApiCallback<MessageWeiDuEntity>() {
            @Override
            public void onSuccess(MessageWeiDuEntity model) {
                mvpView.queryMessageWeiDuSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.queryMessageWeiDuFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void toSheJiOver(int mesId) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The third argument is fixed at 1, so callers choose only mesId. Failure is reported
        // through toSheJiOverDuFail.
        addSubscription(apiStores.toSheJiShiOver(token, mesId,1), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toSheJiOverSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toSheJiOverDuFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
