/*
 * Loads content for a XieYi screen by sending the saved token and a type code to ApiStores, then
 * handing the WebFuEntity or the failure message to XieYiView.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.XieYiView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class XieYiPresenter extends BasePresenter<XieYiView, ApiStores> {
    public XieYiPresenter(XieYiView view) {
      attachView(view,ApiStores.class);
    }

    /**
     * type goes to the server unchanged, so which content each value selects is decided there, not
     * here.
     */
    public void showFuWeb(int type){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");

        // onFinish is empty, so getFuWebSuccess or getFuWebFail is the only signal the view gets.
        addSubscription(apiStores.showFuWeb(token,type), new ApiCallback<WebFuEntity>() {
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
