/*
 * Callbacks for five requests, each split into a success method receiving a typed model and a fail
 * method receiving a String message.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinListEntity;

public interface SheJiShiInfoView extends BaseView {
    void getSheJiShiInfoSuccess(SheJiShiInfoEntity model);

    void getSheJiShiInfoFail(String msg);

    void getDongTaiListSuccess(WoAiWoJiaListEntity model);

    void getDongTaiListFail(String msg);

    /**
     * toDianZanSuccess and toFenXiangSuccess both receive a plain BaseEntity, so only which method
     * is called tells the two outcomes apart.
     */
    void toDianZanSuccess(BaseEntity model);

    void toDianZanFail(String msg);

    void toFenXiangSuccess(BaseEntity model);

    void toFenXiangFail(String msg);

    void getZuoPinListSuccess(ZuoPinListEntity model);

    void getZuoPinListFail(String msg);

}
