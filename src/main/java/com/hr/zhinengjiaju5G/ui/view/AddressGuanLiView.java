/*
 * Callback contract extending BaseView with two success/failure pairs: the list result arrives as
 * an AddressGuanLiEntity, the add result as a BaseEntity, and each failure carries only a message
 * string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.AddressGuanLiEntity;
import com.hr.zhinengjiaju5G.model.BaseEntity;

public interface AddressGuanLiView extends BaseView {
    void getAddressGuanLiListSuccess(AddressGuanLiEntity entity);

    void getAddressGuanLiListFail(String msg);

    void toAddAddressGuanLiSuccess(BaseEntity entity);

    void toAddAddressGuanLiFail(String msg);
}
