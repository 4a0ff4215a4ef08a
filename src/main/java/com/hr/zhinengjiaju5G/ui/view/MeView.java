/*
 * Callback contract extending BaseView with three success/failure pairs delivering a UserEntity, a
 * MeShowEntity and a FangWuXinXiListEntity.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.FangWuXinXiListEntity;
import com.hr.zhinengjiaju5G.model.MeShowEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;

public interface MeView extends BaseView {
    void queryUserInfoSuccess(UserEntity entity);

    void queryUserInfoFail(String msg);

    void getMeShowSuccess(MeShowEntity entity);

    /**
     * This is the failure counterpart of getMeShowSuccess even though its name adds "List", so
     * implementers must match on this exact name.
     */
    void getMeShowListFail(String msg);

    void getFangWuListSuccess(FangWuXinXiListEntity entity);

    void getFangWuListFail(String msg);
}
