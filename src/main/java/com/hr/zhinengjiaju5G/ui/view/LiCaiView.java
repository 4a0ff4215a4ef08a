/*
 * Callback contract extending BaseView with list and info pairs, delivering a LiCaiListEntity or a
 * LiCaiInfoEntity on success and a message string on failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.LiCaiInfoEntity;
import com.hr.zhinengjiaju5G.model.LiCaiListEntity;

public interface LiCaiView extends BaseView {
    void getLiCaiListSuccess(LiCaiListEntity entity);

    void getLiCaiListFail(String msg);

    void getLiCaiInfoSuccess(LiCaiInfoEntity entity);

    void getLiCaiInfoFail(String msg);
}
