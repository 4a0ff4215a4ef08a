/*
 * Callbacks for four requests, each reporting a typed model on success or a String message on
 * failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.PingLunListEntity;

public interface WenZhangInfoView extends BaseView {
    void getClubPingLunSuccess(PingLunListEntity model);

    void getClubPingLunFail(String msg);

    /**
     * Only getClubPingLunSuccess receives a specific type; the other three success callbacks
     * receive BaseEntity.
     */
    void toDianZanSuccess(BaseEntity model);

    void toDianZanFail(String msg);

    void fabuPingLunSuccess(BaseEntity model);

    void fabuPingLunFail(String msg);

    void toFenXiangSuccess(BaseEntity model);

    void toFenXiangFail(String msg);

}
