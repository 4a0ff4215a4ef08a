/*
 * Callback contract extending BaseView with one pair, delivering an AddressShengBean or a failure
 * message.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.AddressShengBean;

public interface DingWeiView extends BaseView {
    void getShiSuccess(AddressShengBean entity);

    void getShiFail(String msg);
}
