/*
 * Callback contract extending BaseView with success/failure pairs for requesting a code, binding a
 * phone and querying user info. Binding succeeds with a LoginEntity rather than a BaseEntity, and
 * every failure carries a message string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.LoginEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface BindPhoneView extends BaseView {
    void getInvlitdCodeSuccess(BaseEntity entity);

    void getInvlitdCodeFail(String msg);

    void bindPhoneSuccess(LoginEntity entity);

    void bindPhoneFail(String msg);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String msg);
}
