/*
 * Attaches a ClubView and the ApiStores service but starts no requests of its own.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.ClubView;

public class ClubPresenter extends BasePresenter<ClubView, ApiStores> {

    public ClubPresenter(ClubView clubView) {
        super.attachView(clubView, ApiStores.class);

    }
}
