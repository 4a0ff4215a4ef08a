/*
 * Loads three kinds of data for a DianPuView: a filtered ShangPinEntity list, a FenLeiEntity list
 * chosen by shop and parent id, and a DianPuInfoEntity. Each method reads the stored token and
 * forwards the entity or error text to mvpView.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.DianPuInfoEntity;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.DianPuView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class DianPuPresenter extends BasePresenter<DianPuView, ApiStores> {

    public DianPuPresenter(DianPuView dianPuView) {
        super.attachView(dianPuView,ApiStores.class);
    }

    /**
     * All nine filters are forwarded in order after the token; apart from sku they are ints, so an
     * argument in the wrong position still compiles.
     */
    public void getShangPinList(int page, int limit, int shop_id, int cate_id,
                                   int brand_id, int style_id, int price_order, int price_section, String sku) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Uses the base class's addListSubscription instead of addSubscription, unlike the other
        // two methods; keep that call if this request changes.
        addListSubscription(apiStores.getShangPinList(token, page, limit, shop_id, cate_id, brand_id,
                style_id, price_order, price_section, sku), new ApiCallback<ShangPinEntity>() {
            @Override
            public void onSuccess(ShangPinEntity model) {
                mvpView.getShangPinListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getShangPinListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取分类列表
     * @param shop_id
     * @param parent_id
     */
    public void getFenLeiList(int shop_id, int parent_id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // shop_id and parent_id choose which categories come back, and both are sent unchanged.
        addSubscription(apiStores.getSpFenLeiList(token, shop_id, parent_id), new ApiCallback<FenLeiEntity>() {
            @Override
            public void onSuccess(FenLeiEntity model) {
                mvpView.getFenLeiListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getFenLeiListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取店铺信息
     */
    public void getDianPuInfo(int shop_id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Only the token and shop_id are sent, and the whole DianPuInfoEntity goes to the view.
        addSubscription(apiStores.getDianPuInfo(token, shop_id), new ApiCallback<DianPuInfoEntity>() {
            @Override
            public void onSuccess(DianPuInfoEntity model) {
                mvpView.getDianPuInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getDianPuInfoFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
