/*
 * Callbacks for three requests, each reporting a typed model on success or a String message on
 * failure; the ZhaoHuiPass result carries a ZhuceEntity.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.ZhuceEntity;

public interface UserZhaoHuiView extends BaseView {
    void getInvlitdCodeSuccess(BaseEntity model);

    void getInvlitdCodeFail(String msg);

    void ZhaoHuiPassSuccess(ZhuceEntity model);

    void ZhaoHuiPassFail(String msg);

    void queryUserInfoSuccess(UserEntity model);

    void queryUserInfoFail(String msg);

}
