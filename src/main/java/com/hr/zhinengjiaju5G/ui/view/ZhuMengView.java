/*
 * Callbacks for three requests, each reporting a typed model on success or a String message on
 * failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.DreamInfoEntity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;

public interface ZhuMengView extends BaseView {
    void getFuWebSuccess(WebFuEntity model);

    void getFuWebFail(String msg);

    void getDreamInfoSuccess(DreamInfoEntity model);

    void getDreamInfoFail(String msg);

    /**
     * The ShenQing outcome carries only a BaseEntity.
     */
    void toZhuMengShenQingSuccess(BaseEntity model);

    void toZhuMengShenQingFail(String msg);

}
