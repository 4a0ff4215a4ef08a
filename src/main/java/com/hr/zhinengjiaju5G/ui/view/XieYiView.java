/*
 * Single callback pair reporting a WebFuEntity on success or a String message on failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.WebFuEntity;

public interface XieYiView extends BaseView {

    void getFuWebSuccess(WebFuEntity model);

    void getFuWebFail(String msg);

}
