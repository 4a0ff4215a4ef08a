/*
 * Callback contract extending BaseView whose success callback receives a BaseEntity together with
 * a separate url string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;

public interface QrCodeView extends BaseView {
    void getCarBarnCodeSuccess(BaseEntity entity,String url);

    void getCarBarnCodeFail(String msg);
}
