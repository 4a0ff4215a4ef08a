/*
 * Callbacks for six requests, each reporting either a typed model on success or a String message
 * on failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.AddressShengBean;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiTagBean;
import com.hr.zhinengjiaju5G.model.SheJiXinXiEntity;

public interface SheJiShiUpdateView extends BaseView {
    void getSheJiXinXiSuccess(SheJiXinXiEntity model);

    void getSheJiXinXiFail(String msg);

    /**
     * The FenGe and LeiXing success callbacks both receive SheJiTagBean, so only the method that
     * fires shows which request answered.
     */
    void getFenGeTypesSuccess(SheJiTagBean model);

    void getFenGeTypesFail(String msg);

    void getLeiXingTypesSuccess(SheJiTagBean model);

    void getLeiXingTypesFail(String msg);

    /**
     * getShengSuccess and getShiSuccess likewise share AddressShengBean and are told apart only by
     * method.
     */
    void getShengSuccess(AddressShengBean model);

    void getShengFail(String msg);

    void getShiSuccess(AddressShengBean model);

    void getShiFail(String msg);

    void toJiBenXinXiSuccess(BaseEntity model);

    void toJiBenXinXiFail(String msg);

}
