/*
 * Callback contract extending BaseView with five success/failure pairs: getShangJiaList, upload,
 * toShangJiaShenQing, queryUserInfo and getShangJiaInfo.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaInfoEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface ShangJiaView extends BaseView{
    /**
     * The list arrives as a ShangJiaListBean, whereas single details arrive later as a
     * ShangJiaInfoEntity.
     */
    void getShangJiaListSuccess(ShangJiaListBean entity);

    void getShangJiaListFail(String msg);

    void uploadSuccess(UploadEntity entity);

    void uploadFail(String msg);

    /**
     * A submission succeeds with a plain BaseEntity carrying no payload type of its own.
     */
    void toShangJiaShenQingSuccess(BaseEntity entity);

    void toShangJiaShenQingFail(String msg);

    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String msg);

    void getShangJiaInfoSuccess(ShangJiaInfoEntity entity);

    void getShangJiaInfoFail(String msg);
}
