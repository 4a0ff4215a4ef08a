/*
 * Callbacks for four requests, two type lists and two item lists, each reporting a typed model on
 * success or a String message on failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.ZhiHuiAnLiShaiEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPin2ListEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPinListEntity;
import com.hr.zhinengjiaju5G.model.ZhuangXiuAnLiBean;

public interface ZhiHuiGuanView extends BaseView {
    void getZhiNengChanPinTypesSuccess(ZhiNengChanPinListEntity model);

    void getZhiNengChanPinTypesFail(String msg);

    void getZhiNengChanPinListSuccess(ZhiNengChanPin2ListEntity model);

    void getZhiNengChanPinListFail(String msg);

    void getZhiHuiAnLiTypsSuccess(ZhiHuiAnLiShaiEntity model);

    void getZhiHuiAnLiTypsFail(String msg);

    /**
     * getZhiHuiAnLiListSuccess receives a ZhuangXiuAnLiBean, while its types counterpart receives
     * ZhiHuiAnLiShaiEntity.
     */
    void getZhiHuiAnLiListSuccess(ZhuangXiuAnLiBean model);

    void getZhiHuiAnLiListFail(String msg);

}
