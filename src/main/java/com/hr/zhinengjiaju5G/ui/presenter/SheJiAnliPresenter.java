/*
 * Fetches detail records for the SheJiAnLi view. Each method reads the stored token from
 * SpStorage, sends it with an id through ApiStores via addSubscription, and passes the parsed
 * entity or the failure message to the paired view method. The two requests share no state besides
 * the view and apiStores, and can be made in any order.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.SheJiAnLiInfoEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinInfoEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.SheJiAnLiView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class SheJiAnliPresenter extends BasePresenter<SheJiAnLiView, ApiStores> {
    public SheJiAnliPresenter(SheJiAnLiView sheJiAnLiView) {
        attachView(sheJiAnLiView, ApiStores.class);
    }

    /**
     * Loads one record by id; the result goes to getAnLiSuccess, or the message goes to
     * getAnLiFail.
     */
    public void getAnLiInfo(int id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getAnLiInfo(token, id), new ApiCallback<SheJiAnLiInfoEntity>() {
            @Override
            public void onSuccess(SheJiAnLiInfoEntity model) {
                mvpView.getAnLiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getAnLiFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same pattern for a ZuoPin record, answered through getZuoPinSuccess or getZuoPinFail.
     */
    public void getZuoPinInfo(int id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getZuoPinInfo(token, id), new ApiCallback<ZuoPinInfoEntity>() {
            @Override
            public void onSuccess(ZuoPinInfoEntity model) {
                mvpView.getZuoPinSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getZuoPinFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
