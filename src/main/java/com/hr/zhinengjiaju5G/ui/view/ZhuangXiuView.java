/*
 * Callbacks for six requests, each reporting a typed model on success or a String message on
 * failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.ZhuangHuangInfoEntity;

public interface ZhuangXiuView extends BaseView {
    void getZhuangHuangInfoSuccess(ZhuangHuangInfoEntity model);

    void getZhuangHuangInfoFail(String msg);

    void toZhuangHuangShenQingSuccess(BaseEntity model);

    void toZhuangHuangShenQingFail(String msg);

    void queryUserInfoSuccess(UserEntity model);

    void queryUserInfoFail(String msg);

    /**
     * Three numbered upload pairs share UploadEntity, so the number in the method name is the only
     * way an implementer tells the three uploads apart.
     */
    void upload1Success(UploadEntity model);

    void upload1Fail(String msg);

    void upload2Success(UploadEntity model);

    void upload2Fail(String msg);

    void upload3Success(UploadEntity model);

    void upload3Fail(String msg);


}
