/*
 * Fetches the smart-case and smart-product data for one screen and hands each result to the
 * attached ZhiHuiGuanView. Every request reads the saved token from SpStorage (file "user", key
 * "token") at call time, passes it with the arguments to the matching ApiStores method, and
 * forwards the response to a paired success or failure method on the view. The two type lookups
 * are registered through addSubscription, while the two paged list requests go through
 * addListSubscription. The constructor attaches the view together with ApiStores.class before any
 * request can be made.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.ZhiHuiAnLiShaiEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPin2ListEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPinListEntity;
import com.hr.zhinengjiaju5G.model.ZhuangXiuAnLiBean;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.ZhiHuiGuanView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class ZhiHuiGuanPresenter extends BasePresenter<ZhiHuiGuanView, ApiStores> {


    /**
     * Binds the view and the ApiStores service type; every request method below uses the inherited
     * apiStores and mvpView, so this must run first.
     */
    public ZhiHuiGuanPresenter(ZhiHuiGuanView view) {
        attachView(view, ApiStores.class);
    }

    /**
     * 智惠案例所有类型
     */
    public void getZhiHuiAnLiTypes() {
        // The token is read fresh on every call rather than kept in a field, so a token saved
        // after this presenter was created is still sent.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        addSubscription(apiStores.getZhiHuiAnLiTypes(token), new ApiCallback<ZhiHuiAnLiShaiEntity>() {
            @Override
            public void onSuccess(ZhiHuiAnLiShaiEntity model) {

                mvpView.getZhiHuiAnLiTypsSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getZhiHuiAnLiTypsFail(msg);
            }

            // Nothing runs on finish; the view is updated only from onSuccess or onFailure.
            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 获取智能产品所有类型
     */
    public void getZhiNengChanPinTypes() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        addSubscription(apiStores.getZhiNengChanPinTypes(token), new ApiCallback<ZhiNengChanPinListEntity>() {
            @Override
            public void onSuccess(ZhiNengChanPinListEntity model) {

                mvpView.getZhiNengChanPinTypesSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getZhiNengChanPinTypesFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取智能案例list
     *
     * @param page
     * @param page_size
     * @param id
     * @param area_id
     * @param style_id
     * @param sort_id
     */
    public void getZhiHuiAnLiList(int page, int page_size, int id, int area_id, int style_id, int sort_id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        // Filters are forwarded unchanged in the order token, page, page_size, id, area_id,
        // style_id, sort_id, so callers must pass them in the same order as this method's
        // parameters.
        addListSubscription(apiStores.getZhiHuiAnLiList(token, page, page_size, id, area_id, style_id, sort_id), new ApiCallback<ZhuangXiuAnLiBean>() {
            @Override
            public void onSuccess(ZhuangXiuAnLiBean model) {

                mvpView.getZhiHuiAnLiListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getZhiHuiAnLiListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     *  获取智能产品list
     *  @param id
     *  @param page
     *  @param page_size
     */
    public void getZhiNengChanPinList(int id, int page, int page_size) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        // Here id comes before the paging values, unlike getZhiHuiAnLiList where page comes first,
        // so the two list calls cannot share argument order.
        addListSubscription(apiStores.getZhiNengChanPinList(token, id, page, page_size), new ApiCallback<ZhiNengChanPin2ListEntity>() {
            @Override
            public void onSuccess(ZhiNengChanPin2ListEntity model) {

                mvpView.getZhiNengChanPinListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getZhiNengChanPinListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
