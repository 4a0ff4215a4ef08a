/*
 * Sends two token-authenticated requests through ApiStores, a list query and a single-item query,
 * and routes each response to the matching success or failure method of the attached LiCaiView.
 * The constructor must run attachView before either request method touches apiStores or mvpView.
 * Both methods read the token from the "user" SpStorage store at call time, so a token saved after
 * construction is still picked up.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.LiCaiInfoEntity;
import com.hr.zhinengjiaju5G.model.LiCaiListEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.LiCaiView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class LiCaiPresenter extends BasePresenter<LiCaiView, ApiStores> {


    public LiCaiPresenter(LiCaiView mvpView) {
        attachView(mvpView, ApiStores.class);
    }


    /**
     * Passes type and itemNo unchanged after the token. The result arrives later through
     * getLiCaiListSuccess or getLiCaiListFail, not as a return value.
     */
    public void getLicaiList(int type, int itemNo) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getlicaiList(token, type, itemNo), new ApiCallback<LiCaiListEntity>() {
            @Override
            public void onSuccess(LiCaiListEntity entity) {
                mvpView.getLiCaiListSuccess(entity);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getLiCaiListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Looks up one entry by id with the same token. onFinish does nothing, so the view learns of
     * completion only through the success or failure callback.
     */
    public void getLicaiInfo(int id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getlicaiInfo(token, id), new ApiCallback<LiCaiInfoEntity>() {
            @Override
            public void onSuccess(LiCaiInfoEntity entity) {
                mvpView.getLiCaiInfoSuccess(entity);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getLiCaiInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
