/*
 * Callback contract extending BaseView with three independent success/failure pairs, delivering a
 * ShangPinEntity, a DianPuInfoEntity and a FenLeiEntity. Each failure receives only a message
 * string, never a partial entity.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.DianPuInfoEntity;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;

public interface DianPuView extends BaseView {
    void getShangPinListSuccess(ShangPinEntity entity);

    void getShangPinListFail(String msg);

    void getDianPuInfoSuccess(DianPuInfoEntity entity);

    void getDianPuInfoFail(String msg);

    void getFenLeiListSuccess(FenLeiEntity entity);

    void getFenLeiListFail(String msg);
}
