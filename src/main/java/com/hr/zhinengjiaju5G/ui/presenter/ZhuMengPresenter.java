/*
 * Submits a ZhuMeng application with a name and mobile number, loads dream info, and fetches a
 * WebFuEntity by id, each for the attached ZhuMengView. Each method reads the saved token from
 * SpStorage at call time, calls the matching ApiStores endpoint through addSubscription, and
 * routes the result to a success or failure method on the view. The three calls share no state and
 * need no particular order.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.DreamInfoEntity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.ZhuMengView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class ZhuMengPresenter extends BasePresenter<ZhuMengView, ApiStores> {

    public ZhuMengPresenter(ZhuMengView zhuMengView) {
        attachView(zhuMengView, ApiStores.class);
    }

    /**
     * username and mobile are sent exactly as given; no local check is made, so empty values reach
     * the server.
     */
    public void toZhuMengShenQing(String username, String mobile) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        addSubscription(apiStores.toZhuMengShenQing(token, username, mobile), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toZhuMengShenQingSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toZhuMengShenQingFail(msg);
            }

            // The empty onFinish means the view learns of completion only through the success or
            // failure call.
            @Override
            public void onFinish() {

            }
        });
    }

    public void getDreamInfo() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        addSubscription(apiStores.getDreamInfo(token), new ApiCallback<DreamInfoEntity>() {

            @Override
            public void onSuccess(DreamInfoEntity model) {
                mvpView.getDreamInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getDreamInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * The id selects which WebFuEntity is requested; the matching view methods are named
     * getFuWebSuccess and getFuWebFail rather than after this method.
     */
    public void showFuWeb(int id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        addSubscription(apiStores.showFuWeb(token, id), new ApiCallback<WebFuEntity>() {

            @Override
            public void onSuccess(WebFuEntity model) {
                mvpView.getFuWebSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getFuWebFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
