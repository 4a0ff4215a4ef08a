/*
 * Callback contract extending BaseView with separate left and right pairs. Both deliver a
 * FenLeiEntity, so the callback invoked is what routes each result to its side.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;

public interface FenLeiView extends BaseView {
    void getSpFenLeiListleftSuccess(FenLeiEntity entity);

    void getSpFenLeiListleftFail(String msg);

    void getSpFenLeiListrightSuccess(FenLeiEntity entity);

    void getSpFenLeiListrightFail(String msg);
}
