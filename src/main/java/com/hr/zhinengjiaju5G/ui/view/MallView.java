/*
 * Callback contract extending BaseView with two pairs: queryUserInfo delivers a UserEntity and
 * getSearchShangPinList a ShangPinEntity, while failures carry a message string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface MallView extends BaseView {
    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String msg);

    void getSearchShangPinListSuccess(ShangPinEntity entity);

    void getSearchShangPinListFail(String msg);
}
