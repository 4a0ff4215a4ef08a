/*
 * Callbacks for seven requests, each reporting a typed model on success or a String message on
 * failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.LoginEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.VersionUpdateEntity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.model.WxLoginEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;

public interface UserLoginView extends BaseView {
    /**
     * getInvlitdCodeSuccess receives only a BaseEntity, with no request-specific payload type.
     */
    void getInvlitdCodeSuccess(BaseEntity model);

    void getInvlitdCodeFail(String msg);

    void getUserLoginSuccess(LoginEntity model);

    void getUserLoginFail(String msg);

    /**
     * The three login outcomes each carry a different entity type: LoginEntity, WxLoginEntity and,
     * for getaliLoginSuccess, ZhiFuEntity.
     */
    void getWxLoginSuccess(WxLoginEntity model);

    void getWxLoginFail(String msg);

    void getaliLoginSuccess(ZhiFuEntity model);

    void getaliLoginFail(String msg);

    void getFuWebSuccess(WebFuEntity model);

    void getFuWebFail(String msg);

    void queryUserInfoSuccess(UserEntity model);

    void queryUserInfoFail(String msg);

    void versionUpdateSuccess(VersionUpdateEntity model);

    void versionUpdateFail(String msg);

}
