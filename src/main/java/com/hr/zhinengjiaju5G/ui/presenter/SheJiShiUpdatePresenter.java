/*
 * Supplies data for the SheJiShiUpdate view: region lists at two levels, two tag sets, the current
 * record, and a save call for basic fields. Most methods send the stored SpStorage token as an
 * ApiStores argument. The two region methods instead build the whole request URL by hand and pass
 * it to getAddressSheng. queryshi uses its argument as parent_id, so it lists entries below an id
 * the caller already has, such as one taken from a querysheng result. Each request is registered
 * with addSubscription and answered through its own success and fail pair on mvpView.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.AddressShengBean;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiTagBean;
import com.hr.zhinengjiaju5G.model.SheJiXinXiEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.SheJiShiUpdateView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class SheJiShiUpdatePresenter extends BasePresenter<SheJiShiUpdateView, ApiStores> {
    public SheJiShiUpdatePresenter(SheJiShiUpdateView sheJiShiUpdateView) {
        attachView(sheJiShiUpdateView, ApiStores.class);
    }

    public void querysheng() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Top-level request with parent_id=0 and level=1. The query string is built by plain
        // concatenation onto Api.BASE_HOST, so the token is sent exactly as stored.
        String url = Api.BASE_HOST + "Home/get_city?token=" + token + "&parent_id=0&level=1";
        addSubscription(apiStores.getAddressSheng(url), new ApiCallback<AddressShengBean>() {
            @Override
            public void onSuccess(AddressShengBean model) {
                mvpView.getShengSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getShengFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void queryshi(String shengid) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Second-level request: for shengid "11" the URL ends in
        // "Home/get_city?token=<token>&parent_id=11&level=2". Both region methods share
        // getAddressSheng and AddressShengBean and differ only in these parameters and in which
        // view callbacks they use.
        String url = Api.BASE_HOST + "Home/get_city?token=" + token + "&parent_id=" + shengid + "&level=2";
        addSubscription(apiStores.getAddressSheng(url), new ApiCallback<AddressShengBean>() {
            @Override
            public void onSuccess(AddressShengBean model) {
                mvpView.getShiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getShiFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the ids and the display texts for province, city and area side by side; nothing here
     * checks that they match.
     */
    public void toUpdateJiBenXinXi(int user_id, String name, String cardid, String mobile, String province, String city, String area, String province_txt, String city_txt, String area_txt) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.toJiBenXinXi(token, user_id, name, cardid, mobile, province, city, area, province_txt, city_txt, area_txt), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toJiBenXinXiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toJiBenXinXiFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getFengGeTypes() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Uses 2 as the second argument, while getLeiXingTypes calls the same endpoint with 1.
        // Each reply has its own callback object and view methods, so both requests can be in
        // flight at once without their results mixing.
        addSubscription(apiStores.getFengGeTypes(token, 2), new ApiCallback<SheJiTagBean>() {
            @Override
            public void onSuccess(SheJiTagBean model) {
                mvpView.getFenGeTypesSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getFenGeTypesFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getLeiXingTypes() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getFengGeTypes(token, 1), new ApiCallback<SheJiTagBean>() {
            @Override
            public void onSuccess(SheJiTagBean model) {
                mvpView.getLeiXingTypesSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getLeiXingTypesFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches the SheJiXinXiEntity using only the token, with no id argument.
     */
    public void getSheJiXinXi() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getSheJiXinXi(token), new ApiCallback<SheJiXinXiEntity>() {

            @Override
            public void onSuccess(SheJiXinXiEntity model) {
                mvpView.getSheJiXinXiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getSheJiXinXiFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
