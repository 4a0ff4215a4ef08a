/*
 * Callbacks for three requests, each reporting a typed model on success or a String message on
 * failure, with the same code and user-info pairs as UserZhaoHuiView.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.ZhuceEntity;

public interface UserZhuceView extends BaseView {
    void getInvlitdCodeSuccess(BaseEntity model);

    void getInvlitdCodeFail(String msg);

    void ZhuceSuccess(ZhuceEntity model);

    void ZhuceFail(String msg);

    void queryUserInfoSuccess(UserEntity model);

    void queryUserInfoFail(String msg);

}
