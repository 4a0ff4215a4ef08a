/*
 * Loads lists through one ApiStores endpoint for two panes of a FenLeiView. Both methods send the
 * stored token with a parent id and status. They differ only in which view callbacks receive the
 * FenLeiEntity or the failure message, so replies for the two panes never mix.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.FenLeiView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class FenLeiPresenter  extends BasePresenter<FenLeiView, ApiStores> {
    public FenLeiPresenter(FenLeiView view){attachView(view, ApiStores.class);}

    //获取分类列表
    public void getFenLeiListleft(int parentid,int status){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Same request as getFenLeiListright; only the view callbacks differ, so a left reply
        // can't overwrite the right pane.
        addSubscription(((ApiStores) apiStores).getSpFenLeiList(token,parentid,status), new ApiCallback<FenLeiEntity>() {
            @Override
            public void onSuccess(FenLeiEntity model) {
                mvpView.getSpFenLeiListleftSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getSpFenLeiListleftFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    //获取分类列表
    public void getFenLeiListright(int parentid,int status){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Same endpoint and arguments as the left call; results go to the right-pane callbacks.
        addSubscription(((ApiStores) apiStores).getSpFenLeiList(token,parentid,status), new ApiCallback<FenLeiEntity>() {
            @Override
            public void onSuccess(FenLeiEntity model) {
                mvpView.getSpFenLeiListrightSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getSpFenLeiListrightFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
