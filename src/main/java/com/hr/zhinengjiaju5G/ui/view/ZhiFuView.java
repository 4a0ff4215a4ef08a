/*
 * Callbacks for four requests, each reporting a typed model on success or a String message on
 * failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.FenQiNumBean;
import com.hr.zhinengjiaju5G.model.OrderNumberEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;

public interface ZhiFuView extends BaseView {
    void getOrderNumberSuccess(OrderNumberEntity model);

    void getOrderNumberFail(String msg);

    /**
     * toZhifuSuccess receives ZhiFuEntity, the same type UserLoginView.getaliLoginSuccess uses.
     */
    void toZhifuSuccess(ZhiFuEntity model);

    void toZhifuFail(String msg);


    void getQiShuSuccess(FenQiNumBean model);

    void getQiShuFail(String msg);

    void uploadSuccess(UploadEntity model);

    void uploadFail(String msg);

}
