/*
 * Attaches a NullView and ApiStores through attachView and defines no request methods of its own.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.NullView;

public class NullPresenter extends BasePresenter<NullView, ApiStores> {

    public NullPresenter(NullView mvpView) {
        attachView(mvpView, ApiStores.class);
    }
}
