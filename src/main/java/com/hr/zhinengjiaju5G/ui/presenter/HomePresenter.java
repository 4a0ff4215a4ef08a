/*
 * Loads the home screen's data for a HomeView through ApiStores. It fetches the banner list, the
 * tab list, the current user's info and a paged recommendation list. Each request sends the token
 * read from the user store on that call and is independent of the others. Each reply goes to its
 * own success or fail method on the view, so the view may issue them in any order and handle each
 * as it arrives.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BannerEntity;
import com.hr.zhinengjiaju5G.model.HomeFangAnEntity;
import com.hr.zhinengjiaju5G.model.HomeTabEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.HomeView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class HomePresenter extends BasePresenter<HomeView, ApiStores> {
    /**
     * attachView binds the view and ApiStores.class through the base class; all four requests
     * below rely on it.
     */
    public HomePresenter(HomeView view){attachView(view, ApiStores.class);}
    //轮播图
    public void getBannerList(){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The token is read fresh for each request, so a token saved after login is used by the
        // next load without recreating the presenter.
        addSubscription(((ApiStores) apiStores).getBannerList(token), new ApiCallback<BannerEntity>() {
            @Override
            public void onSuccess(BannerEntity model) {
                mvpView.getBannerListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getBannerListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //tab列表
    public void getHomeTabList(){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(((ApiStores) apiStores).getHomeTabList(token), new ApiCallback<HomeTabEntity>() {
            @Override
            public void onSuccess(HomeTabEntity model) {
                mvpView.getHomeTabSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getHomeTabFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    //用户信息查询
    public void queryuserInfo(){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Returns the user as a UserEntity to the view; this presenter does not update
        // MyApplication.user itself.
        addSubscription(((ApiStores) apiStores).queryUserInfo(token), new ApiCallback<UserEntity>() {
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

    //首页方案推荐
    public void getHomeFangan(int pagenum,int pagesize){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Calls getHomeTuiJian with the caller's page number and size; paging state lives in the
        // view, which receives each page as a HomeFangAnEntity.
        addSubscription(((ApiStores) apiStores).getHomeTuiJian(token, pagenum,pagesize), new ApiCallback<HomeFangAnEntity>() {
            @Override
            public void onSuccess(HomeFangAnEntity model) {
                mvpView.getHomeTuiJianSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getHomeTuiJianFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
