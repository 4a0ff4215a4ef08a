/*
 * Backs the SheJiShiInfo view with five server calls keyed by a record id: its details, two paged
 * lists, and two actions. Every method reads the stored token from SpStorage, hands it and its
 * arguments to an ApiStores call registered with addSubscription, and forwards either the parsed
 * entity or the failure text to the matching success or fail method on mvpView. The methods share
 * no state beyond the attached view and apiStores, so they can be called in any order and
 * repeated, for example to load further pages.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinListEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.SheJiShiInfoView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class SheJiShiInfoPresenter extends BasePresenter<SheJiShiInfoView, ApiStores> {
    public SheJiShiInfoPresenter(SheJiShiInfoView sheJiShiInfoView) {
        attachView(sheJiShiInfoView, ApiStores.class);
    }

    /**
     * Detail request; the result goes to getSheJiShiInfoSuccess and errors go to
     * getSheJiShiInfoFail.
     */
    public void getSheJiShiInfo(int id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getSheJiShiInfo(token, id), new ApiCallback<SheJiShiInfoEntity>() {
            @Override
            public void onSuccess(SheJiShiInfoEntity model) {
                mvpView.getSheJiShiInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getSheJiShiInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Paged list for the given id, answered as a WoAiWoJiaListEntity. currentPage is sent
     * unchanged, so the page numbering is whatever the server expects.
     */
    public void getDongTaiList(int id, int currentPage, int pagesize) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getDongTaiList(token, id, currentPage, pagesize), new ApiCallback<WoAiWoJiaListEntity>() {
            @Override
            public void onSuccess(WoAiWoJiaListEntity model) {
                mvpView.getDongTaiListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getDongTaiListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Takes the same paging arguments as getDongTaiList, but calls getzuopinList and returns a
     * ZuoPinListEntity.
     */
    public void getZuoPinList(int id, int currentPage, int pagesize) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getzuopinList(token, id, currentPage, pagesize), new ApiCallback<ZuoPinListEntity>() {
            @Override
            public void onSuccess(ZuoPinListEntity model) {
                mvpView.getZuoPinListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getZuoPinListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends toDianZan for id and forwards the generic BaseEntity reply. Nothing here tracks
     * earlier calls, so calling it again sends the request again.
     */
    public void toDianZan(int id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.toDianZan(token, id), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toDianZanSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toDianZanFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same shape as toDianZan, using toFenXiang and the FenXiang callbacks.
     */
    public void toFenXiang(int id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.toFenXiang(token, id), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toFenXiangSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toFenXiangFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
