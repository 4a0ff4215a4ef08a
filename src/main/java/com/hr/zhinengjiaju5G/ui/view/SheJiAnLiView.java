/*
 * Callbacks for two requests, each reporting either a typed entity on success or a String message
 * on failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.SheJiAnLiInfoEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinInfoEntity;

public interface SheJiAnLiView extends BaseView {
    void getAnLiSuccess(SheJiAnLiInfoEntity info);

    void getAnLiFail(String msg);

    void getZuoPinSuccess(ZuoPinInfoEntity info);

    void getZuoPinFail(String msg);

}
