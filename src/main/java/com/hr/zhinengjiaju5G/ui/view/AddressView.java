/*
 * Callback contract extending BaseView for three address operations (list, delete and add). Each
 * has a success method taking the result entity and a failure method taking a message string.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.AddressEntity;
import com.hr.zhinengjiaju5G.model.BaseEntity;

public interface AddressView extends BaseView{
    void getAddressListSuccess(AddressEntity entity);

    void getAddressListFail(String msg);

    void deleteAddressSuccess(BaseEntity entity);

    void deleteAddressFail(String msg);

    void addAddressSuccess(BaseEntity entity);

    void addAddressFail(String msg);
}
