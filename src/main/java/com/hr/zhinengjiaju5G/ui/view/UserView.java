/*
 * Callbacks for three requests, querying the user, updating the user and uploading, each reporting
 * a typed model or a String failure message.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface UserView extends BaseView {
    void queryUserInfoSuccess(UserEntity model);

    void queryUserInfoFail(String msg);


    void updateUserSuccess(BaseEntity model);

    void updateUserFail(String msg);

    void uploadSuccess(UploadEntity model);

    void uploadFail(String msg);

}
