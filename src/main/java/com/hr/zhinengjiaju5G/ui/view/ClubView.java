/*
 * Callback contract extending BaseView with one pair: a WoAiWoJiaListEntity on success, a message
 * string on failure.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;

public interface ClubView extends BaseView {
    void getQuanZiInFoListSuccess(WoAiWoJiaListEntity entity);

    void getQuanZiInFoListFail(String msg);
}
