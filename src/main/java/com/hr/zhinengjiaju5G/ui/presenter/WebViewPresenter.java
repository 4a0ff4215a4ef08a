/*
 * Fetches the signed-in user's details for a web-page screen, using the token saved under
 * "user"/"token" and passing the result or the failure message to WebActivityView.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.WebActivityView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class WebViewPresenter extends BasePresenter<WebActivityView, ApiStores> {
    public WebViewPresenter(WebActivityView view) {
      // attachView supplies the view and apiStores used by queryuserInfo.
      attachView(view,ApiStores.class);
    }

    public void queryuserInfo(){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");

        // onFinish is empty, so queryUserInfoSuccess or queryUserInfoFail is the view's only
        // signal that the request ended.
        addSubscription(apiStores.queryUserInfo(token), new ApiCallback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity model) {
                mvpView.queryUserInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.queryUserInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
