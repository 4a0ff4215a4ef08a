/*
 * Binds a QrCodeView to ApiStores through attachView. getCarbarnCode ignores its code argument and
 * never calls back into the view, so the view receives no result from it.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.QrCodeView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class QrCodePresenter extends BasePresenter<QrCodeView, ApiStores> {

    public QrCodePresenter(QrCodeView mvpView) {
        attachView(mvpView, ApiStores.class);
    }

    // Reads the stored token but sends no request.
    public void getCarbarnCode(String code) {

        SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
    }
}
