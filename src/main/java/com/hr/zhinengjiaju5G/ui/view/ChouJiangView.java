/*
 * Callback contract extending BaseView with four success/failure pairs. Each success receives its
 * own entity type (ChouJiangEntity, ChouJiangEndEntity, ZhongJiangMsgEntity, MyJiFenEntity), and
 * each failure a message string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.ChouJiangEndEntity;
import com.hr.zhinengjiaju5G.model.ChouJiangEntity;
import com.hr.zhinengjiaju5G.model.MyJiFenEntity;
import com.hr.zhinengjiaju5G.model.ZhongJiangMsgEntity;

public interface ChouJiangView extends BaseView {
    void getChouJiangListSuccess(ChouJiangEntity entity);

    void getChouJiangListFail(String msg);

    /**
     * The outcome of toChouJiang arrives as a ChouJiangEndEntity, a different type from the list
     * entity given to getChouJiangListSuccess.
     */
    void toChouJiangSuccess(ChouJiangEndEntity entity);

    void toChouJiangFail(String msg);

    void getZhongJiangMsgSuccess(ZhongJiangMsgEntity entity);

    void getZhongJiangMsgFail(String msg);

    void getMyJiFenSuccess(MyJiFenEntity entity);

    void getMyJiFenFail(String msg);
}
