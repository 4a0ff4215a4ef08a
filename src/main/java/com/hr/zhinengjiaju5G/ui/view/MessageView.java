/*
 * Callback contract extending BaseView with five success/failure pairs: getMassageList,
 * queryMessageWeiDu, getMassageSheJiInfo, getMassageInfo and toSheJiOver.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.MessageEntity;
import com.hr.zhinengjiaju5G.model.MessageInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageSheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;

public interface MessageView extends BaseView{
    void getMassageListSuccess(MessageEntity entity);

    void getMassageListFail(String msg);

    void queryMessageWeiDuSuccess(MessageWeiDuEntity entity);

    void queryMessageWeiDuFail(String msg);

    /**
     * This result and getMassageInfoSuccess use distinct types, MessageSheJiShiInfoEntity and
     * MessageInfoEntity.
     */
    void getMassageSheJiInfoSuccess(MessageSheJiShiInfoEntity entity);

    void getMassageSheJiInfoFail(String msg);

    void getMassageInfoSuccess(MessageInfoEntity entity);

    void getMassageInfoFail(String msg);

    void toSheJiOverSuccess(BaseEntity entity);

    /**
     * This is the failure counterpart of toSheJiOverSuccess despite the extra "Du" in its name.
     */
    void toSheJiOverDuFail(String msg);
}
