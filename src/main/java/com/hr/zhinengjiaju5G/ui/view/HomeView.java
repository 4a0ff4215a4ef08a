/*
 * Callback contract extending BaseView with four success/failure pairs for getBannerList,
 * getHomeTab, getHomeTuiJian and queryUserInfo. Each success takes its own entity type
 * (BannerEntity, HomeTabEntity, HomeFangAnEntity, UserEntity) and each failure a message string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BannerEntity;
import com.hr.zhinengjiaju5G.model.HomeFangAnEntity;
import com.hr.zhinengjiaju5G.model.HomeTabEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface HomeView extends BaseView {
    void getBannerListSuccess(BannerEntity entity);

    void getBannerListFail(String msg);

    void getHomeTabSuccess(HomeTabEntity entity);

    void getHomeTabFail(String msg);

    void getHomeTuiJianSuccess(HomeFangAnEntity entity);

    void getHomeTuiJianFail(String msg);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String msg);

}
