/*
 * Callback contract extending BaseView with two pairs: getJiangPinjilu delivers a
 * JiangPinJiluEntity and uploadAddress a BaseEntity, while both failures deliver a message string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.JiangPinJiluEntity;

public interface JiangPinJiluView extends BaseView {
    void getJiangPinjiluSuccess(JiangPinJiluEntity entity);

    void getJiangPinjiluFail(String msg);

    void uploadAddressSuccess(BaseEntity entity);

    void uploadAddressFail(String msg);
}
