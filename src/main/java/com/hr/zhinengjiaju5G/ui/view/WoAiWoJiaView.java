/*
 * Callbacks for three requests, each reporting a typed model on success or a String message on
 * failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;

public interface WoAiWoJiaView extends BaseView {
    void getWoAiWoJiaListSuccess(WoAiWoJiaListEntity model);

    void getWoAiWoJiaListFail(String msg);

    /**
     * Both toDianZan and toFenXiang succeed with a plain BaseEntity.
     */
    void toDianZanSuccess(BaseEntity model);

    void toDianZanFail(String msg);

    void toFenXiangSuccess(BaseEntity model);

    void toFenXiangFail(String msg);

}
