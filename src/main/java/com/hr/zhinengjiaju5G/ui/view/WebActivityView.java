/*
 * Single callback pair reporting a UserEntity on success or a String message on failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface WebActivityView extends BaseView {
    void queryUserInfoSuccess(UserEntity model);

    void queryUserInfoFail(String msg);

}
