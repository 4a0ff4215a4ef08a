/*
 * Callback contract extending BaseView with success/failure pairs for requesting a code, updating
 * the phone and querying user info. The first two succeed with a BaseEntity, the last with a
 * UserEntity.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface AnQuanView extends BaseView{
    void getInvlitdCodeSuccess(BaseEntity entity);

    void getInvlitdCodeFail(String msg);

    void updatePhoneSuccess(BaseEntity entity);

    void updatePhoneFail(String msg);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String msg);
}
