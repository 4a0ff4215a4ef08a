/*
 * Callback contract extending BaseView with eight success/failure pairs. Two list fetches deliver
 * a QuanZiListEntity, getQuanZiInFoList delivers a WoAiWoJiaListEntity, and five actions deliver a
 * BaseEntity; every failure receives only a message string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.QuanZiListEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;

public interface GuiMiSiYuView extends BaseView {
    /**
     * Shares QuanZiListEntity with getYiJiaQuanZiListSuccess, so the result type alone does not
     * say which list arrived.
     */
    void getTuiJianQuanZiListSuccess(QuanZiListEntity entity);

    void getTuiJianQuanZiListFail(String msg);

    void getQuanZiInFoListSuccess(WoAiWoJiaListEntity entity);

    void getQuanZiInFoListFail(String msg);

    void getYiJiaQuanZiListSuccess(QuanZiListEntity entity);

    void getYiJiaQuanZiListFail(String msg);

    /**
     * The five to… pairs from here on all succeed with a plain BaseEntity.
     */
    void toTuiChuQuanSuccess(BaseEntity entity);

    void toTuiChuQuanFail(String msg);

    void toJiaRuQuanSuccess(BaseEntity entity);

    void toJiaRuQuanFail(String msg);

    void toJieSanQuanSuccess(BaseEntity entity);

    void toJieSanQuanFail(String msg);

    void toDianZanSuccess(BaseEntity entity);

    void toDianZanFail(String msg);

    void toFenXiangSuccess(BaseEntity entity);

    void toFenXiangFail(String msg);
}
