/*
 * Callbacks for six requests, each reporting either a typed model on success or a String message
 * on failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiXinXiEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface ShiMingView extends BaseView {

    void toShiMingSuccess(BaseEntity model);

    void toShiMingFail(String msg);

    void toRuZhuSuccess(BaseEntity model);

    /**
     * The failure counterpart of toRuZhuSuccess is named toRuZhuPinFail, so implementers must
     * match it by that name.
     */
    void toRuZhuPinFail(String msg);

    void getSheJiXinXiSuccess(SheJiXinXiEntity model);

    void getSheJiXinXiFail(String msg);

    void toUploadZuoPinSuccess(BaseEntity model);

    void toUploadZuoPinFail(String msg);

    void uploadSuccess(UploadEntity model);

    void uploadFail(String msg);

    void queryUserInfoSuccess(UserEntity model);

    void queryUserInfoFail(String msg);

}
