/*
 * Backs an item-detail screen. It pages through comments on an item, posts comments, and sends
 * like and share actions. Every method reads the saved login token and issues one ApiStores call
 * through addSubscription. Each then reports to a paired success or fail method on
 * WenZhangInfoView. No state is kept between calls, so the paging position and the chosen item id
 * live with the caller.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.PingLunListEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.WenZhangInfoView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class WenZhangInfoPresenter extends BasePresenter<WenZhangInfoView, ApiStores> {
    public WenZhangInfoPresenter(WenZhangInfoView view) {
     attachView(view, ApiStores.class);
    }

    /**
     * start and limit go to the server unchanged. Whether start counts rows or pages is therefore
     * decided there, and the next page needs a new start from the caller.
     */
    public void getpinglunList(int factionId,int start,int limit){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");
        addSubscription(apiStores.getPingLunList(token,factionId,start,limit), new ApiCallback<PingLunListEntity>() {
            @Override
            public void onSuccess(PingLunListEntity model) {
                mvpView.getClubPingLunSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getClubPingLunFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * parent_id is forwarded as given alongside factionId and content; this presenter does not
     * itself choose between a top-level comment and a reply.
     */
    public void fabuPingLun(int factionId,String content,int parent_id){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");
        addSubscription(apiStores.fabuPingLun(token,factionId,content,parent_id), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.fabuPingLunSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.fabuPingLunFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * This calls the same apiStores.toDianZan endpoint as WoAiWoJiaPresenter.toDianZan, here with
     * factionId as the id.
     */
    public void toDianZan(int factionId){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");
        addSubscription(apiStores.toDianZan(token,factionId), new ApiCallback<BaseEntity>() {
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
     * Share uses the same apiStores.toFenXiang endpoint as WoAiWoJiaPresenter, and only the id
     * travels with the token.
     */
    public void toFenXiang(int id){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");
        addSubscription(apiStores.toFenXiang(token,id), new ApiCallback<BaseEntity>() {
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
