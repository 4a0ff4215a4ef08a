/*
 * Callback contract extending BaseView with success/failure pairs for upload, uploadVideo, toFaBu
 * and toJianQuan, each failure passing a message string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;

public interface FabuView extends BaseView{
    void uploadSuccess(UploadEntity entity);

    void uploadFail(String msg);

    /**
     * Video uploads succeed with the same UploadEntity type as plain uploads, so only the callback
     * invoked tells them apart.
     */
    void uploadVideoSuccess(UploadEntity entity);

    void uploadVideoFail(String msg);

    void toFaBuSuccess(BaseEntity entity);

    void toFaBuFail(String msg);

    void toJianQuanSuccess(BaseEntity entity);

    void toJianQuanFail(String msg);
}
