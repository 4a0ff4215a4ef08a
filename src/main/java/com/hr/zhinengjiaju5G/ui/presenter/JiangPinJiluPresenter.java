/*
 * Serves a JiangPinJiluView with two ApiStores requests, each sending the token read from the user
 * store on that call. getJiangPinJilu loads a page of records for a given status, and
 * uploadAddress sends two integer ids. Results go to the matching success or fail method on the
 * view.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.JiangPinJiluEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.JiangPinJiluView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class JiangPinJiluPresenter extends BasePresenter<JiangPinJiluView, ApiStores> {
    public JiangPinJiluPresenter(JiangPinJiluView view){attachView(view, ApiStores.class);}
    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 奖品记录
     */
    public void getJiangPinJilu(int status,int pagenum){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The second argument is always the constant 2; callers choose only status and page
        // number, which are forwarded after it in that order.
        addSubscription(((ApiStores) apiStores).getJiangPinjiluList(token,2, status, pagenum), new ApiCallback<JiangPinJiluEntity>() {
            @Override
            public void onSuccess(JiangPinJiluEntity model) {
                mvpView.getJiangPinjiluSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getJiangPinjiluFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 上传地址
     */
    public void uploadAddress(int addrmsg,int id){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Both values are ints and are forwarded as given after the token; the view learns the
        // outcome only through a BaseEntity or the failure message.
        addSubscription(((ApiStores) apiStores).uploadAddress(token,addrmsg, id), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.uploadAddressSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.uploadAddressFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
