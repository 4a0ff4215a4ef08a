/*
 * Runs four independent requests for a ChouJiangView. Each one reads the stored token, starts an
 * ApiStores call through addSubscription and forwards the entity or error text to mvpView. Nothing
 * links the calls, so the view decides their order and whether to reload anything after
 * toChoujiang.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.ChouJiangEndEntity;
import com.hr.zhinengjiaju5G.model.ChouJiangEntity;
import com.hr.zhinengjiaju5G.model.MyJiFenEntity;
import com.hr.zhinengjiaju5G.model.ZhongJiangMsgEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.ChouJiangView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class ChouJiangPresenter extends BasePresenter<ChouJiangView, ApiStores> {

    public ChouJiangPresenter(ChouJiangView choujiangView) {
        super.attachView(choujiangView,ApiStores.class);
    }

    public void getJiangPinList() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The list request is the only one here that also sends MyApplication.getUUID() as a
        // string.
        addSubscription(apiStores.getChoujiangList(token, MyApplication.getUUID() + ""), new ApiCallback<ChouJiangEntity>() {
            @Override
            public void onSuccess(ChouJiangEntity model) {
                mvpView.getChouJiangListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getChouJiangListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getZhongJiangMsgList() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The three numbers after the token are fixed, so every call makes the same request and
        // the caller cannot page; changing them changes what every caller receives.
        addSubscription(apiStores.getZhongJiangMsg(token, 1, 1, 50), new ApiCallback<ZhongJiangMsgEntity>() {
            @Override
            public void onSuccess(ZhongJiangMsgEntity model) {
                mvpView.getZhongJiangMsgSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getZhongJiangMsgFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void toChoujiang() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // toChouJiang takes only the token; its ChouJiangEndEntity goes straight to
        // toChouJiangSuccess.
        addSubscription(apiStores.toChouJiang(token), new ApiCallback<ChouJiangEndEntity>() {
            @Override
            public void onSuccess(ChouJiangEndEntity model) {
                mvpView.toChouJiangSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toChouJiangFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getMyJiFen() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Loaded separately from the draw, so a value shown before toChoujiang stays as it is
        // unless the view calls this again.
        addSubscription(apiStores.getMyJiFen(token), new ApiCallback<MyJiFenEntity>() {
            @Override
            public void onSuccess(MyJiFenEntity model) {
                mvpView.getMyJiFenSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getMyJiFenFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
