/*
 * Callback contract extending BaseView with five success/failure pairs: queryMessageWeiDu,
 * queryUserInfo, getGuiDe, getRYToken and getRYUser. Each failure passes only a message string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.GuiDeEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;
import com.hr.zhinengjiaju5G.model.RongYunTokenBean;
import com.hr.zhinengjiaju5G.model.RongYunUserEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface MainView extends BaseView {
    void queryMessageWeiDuSuccess(MessageWeiDuEntity entity);

    void queryMessageWeiDuFail(String msg);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String msg);

    void getGuiDeSuccess(GuiDeEntity entity);

    void getGuiDeFail(String msg);

    /**
     * The token arrives as a RongYunTokenBean, while the getRYUser result arrives as a separate
     * RongYunUserEntity.
     */
    void getRYTokenSuccess(RongYunTokenBean entity);

    void getRYTokenFail(String msg);

    void getRYUserSuccess(RongYunUserEntity entity);

    void getRYUserFail(String msg);
}
