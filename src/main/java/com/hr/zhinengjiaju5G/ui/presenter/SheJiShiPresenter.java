/*
 * Serves the SheJiShi view: it uploads a picture file through OssServiceUtil, loads a paged list,
 * and loads tag data. The list and tag methods read the stored token from SpStorage and register
 * ApiStores calls with addSubscription, routing results to paired success and fail view methods.
 * The upload reports through uploadSuccess or uploadFail, wrapping the result as an UploadEntity
 * with status 1.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.SheJiJiShiJieShaoListBean;
import com.hr.zhinengjiaju5G.model.SheJiTagBean;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.SheJiShiView;
import com.hr.zhinengjiaju5G.utils.OssServiceUtil;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import java.io.File;

public class SheJiShiPresenter extends BasePresenter<SheJiShiView, ApiStores> {
    public SheJiShiPresenter(SheJiShiView sheJiShiView) {
        attachView(sheJiShiView, ApiStores.class);
    }

    /**
     * Uploads the given file as it is, without the compression or URL check that
     * ShangJiaPresenter.upload applies. The name is the user id plus the current milliseconds, so
     * MyApplication.user must be set.
     */
    public void upload(File file) {
        OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance();
        String name = MyApplication.user.getResponse_data().getId() + "" + System.currentTimeMillis();
        ossServiceUtil.asyncPutImage(name, file.getAbsolutePath());
        // The callback is attached to the shared instance after asyncPutImage is called. succ
        // becomes response_data, and failures pass an empty message.
        ossServiceUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {

            public void getPicData(String succ, String result) {
                UploadEntity uploadEntity = new UploadEntity();
                uploadEntity.setStatus(1);
                uploadEntity.setResponse_data(succ);
                mvpView.uploadSuccess(uploadEntity);
            }

            public void getPicFail() {
                mvpView.uploadFail("");
            }
        });
    }

    public void getSheJiShiList(int currentPage, int pagesize, int type) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The fourth argument is always 0 here; only type varies from call to call.
        addSubscription(apiStores.getSheJiShiList(token, currentPage, pagesize, 0, type), new ApiCallback<SheJiJiShiJieShaoListBean>() {
            @Override
            public void onSuccess(SheJiJiShiJieShaoListBean model) {
                mvpView.getSheJiShiListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getSheJiShiListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getFengGeTypes() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Calls getFengGeTypes with the fixed value 2; SheJiShiUpdatePresenter uses the same call
        // with 1 for a second tag set.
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
}
