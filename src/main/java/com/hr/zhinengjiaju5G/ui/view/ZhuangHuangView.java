/*
 * Callbacks for two requests, a list fetch and an upload, each reporting a typed model on success
 * or a String message on failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhuangShiListBean;

public interface ZhuangHuangView extends BaseView {
    void getZhuangHuangListSuccess(ZhuangShiListBean model);

    void getZhuangHuangListFail(String msg);

    void uploadSuccess(UploadEntity model);

    void uploadFail(String msg);

}
