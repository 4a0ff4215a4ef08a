/*
 * Callback contract extending BaseView with seven success/failure pairs covering getSheng, getShi,
 * upload, toAddFangWu, getFangWuInfo and getZhiHuiAnLiTyps. Every failure passes just a message
 * string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.AddressShengBean;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.FangWuInfoEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhiHuiAnLiShaiEntity;

public interface FangWuView extends BaseView{
    void getShengSuccess(AddressShengBean entity);

    void getShengFail(String msg);

    /**
     * Delivers the same AddressShengBean type as getShengSuccess, so the two results are
     * distinguished only by which callback runs.
     */
    void getShiSuccess(AddressShengBean entity);

    void getShiFail(String msg);

    void uploadSuccess(UploadEntity entity);

    void uploadFail(String msg);

    void toAddFangWuSuccess(BaseEntity entity);

    void toAddFangWuFail(String msg);

    void getFangWuInfoSuccess(FangWuInfoEntity entity);

    void getFangWuInfoFail(String msg);

    /**
     * This pair delivers a ZhiHuiAnLiShaiEntity, unlike the other pairs here, which use address,
     * upload, base or info entities.
     */
    void getZhiHuiAnLiTypsSuccess(ZhiHuiAnLiShaiEntity entity);
    void getZhiHuiAnLiTypsFail(String msg);

}
