/*
 * Callbacks for three requests, each reporting a typed model on success or a String message on
 * failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.SheJiJiShiJieShaoListBean;
import com.hr.zhinengjiaju5G.model.SheJiTagBean;
import com.hr.zhinengjiaju5G.model.UploadEntity;

public interface SheJiShiView extends BaseView {
    void getFenGeTypesSuccess(SheJiTagBean model);

    void getFenGeTypesFail(String msg);

    void getSheJiShiListSuccess(SheJiJiShiJieShaoListBean model);

    void getSheJiShiListFail(String msg);


    /**
     * The upload outcome has its own pair, separate from the two list requests, and carries an
     * UploadEntity.
     */
    void uploadSuccess(UploadEntity model);

    void uploadFail(String msg);
}
