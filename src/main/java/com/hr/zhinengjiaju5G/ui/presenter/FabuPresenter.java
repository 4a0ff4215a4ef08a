/*
 * Runs the publish screen's uploads and requests and reports each outcome to a FabuView. upload
 * and uploadVideo send a local image or video through the OssServiceUtil instance. Each turns that
 * result callback into an UploadEntity with status 1, holding the callback's first argument as
 * response data. toJianQuan and toFaBu post requests through ApiStores with the token from the
 * user store. Every result goes to a matching success or fail method on the view, and no state is
 * kept between calls.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.FabuView;
import com.hr.zhinengjiaju5G.utils.OssServiceUtil;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import java.io.File;

public class FabuPresenter extends BasePresenter<FabuView, ApiStores> {
    /**
     * attachView receives the view and ApiStores.class; every method below then uses mvpView and
     * apiStores from the base class.
     */
    public FabuPresenter(FabuView view){attachView(view, ApiStores.class);}

    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 上传图片
     */
    public void upload(File file){
        OssServiceUtil pic_util = OssServiceUtil.getInstance();
        // The object name is the user id followed by the current time in milliseconds, with no
        // separator: id 42 at 1234 ms gives "421234". MyApplication.user and its response data
        // must be non-null here.
        String name = MyApplication.user.getResponse_data().getId() + ""+System.currentTimeMillis();
        // Starts the upload from the file's absolute path; its outcome reaches this presenter only
        // through the callback registered next.
        pic_util.asyncPutImage(name, file.getAbsolutePath());
        pic_util.setResultCallBack(new OssServiceUtil.picResultCallback() {
            @Override
            public void getPicData(String bucktName, String ossKey) {
                UploadEntity bean = new UploadEntity();
                bean.setStatus(1);
                bean.setResponse_data(bucktName);
                mvpView.uploadSuccess(bean);
            }

            @Override
            public void getPicFail() {
                // The callback carries no failure detail, so the view gets an empty message.
                mvpView.uploadFail("");
            }
        });
    }

    /**
     * 上传视频
     */
    public void uploadVideo(String localvideopath){
        // Same flow as upload, but for a video path and the view's video callbacks. The path is
        // passed as given, not compressed; a null path becomes the text "null" through the string
        // concatenation.
        final OssServiceUtil videopic_util = OssServiceUtil.getInstance();
        String name = MyApplication.user.getResponse_data().getId() +""+System.currentTimeMillis();
        videopic_util.asyncPutVideo(name, ""+localvideopath);
        videopic_util.setResultCallBack(new OssServiceUtil.picResultCallback() {
            @Override
            public void getPicData(String bucktName, String ossKey) {
                UploadEntity bean = new UploadEntity();
                bean.setStatus(1);
                bean.setResponse_data(bucktName);
                mvpView.uploadVideoSuccess(bean);
            }

            @Override
            public void getPicFail() {
                mvpView.uploadVideoFail("");
            }
        });
    }

    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 建圈接口
     */
    public void toJianQuan(String title,String content,String fujianid){
        // The token is read from the user store on every call rather than kept in a field, so a
        // token saved later is used by the next request.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(((ApiStores) apiStores).toJianQuan(token,title,content,fujianid), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toJianQuanSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toJianQuanFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 添加发布接口
     */
    public void toFaBu(int type,int fangwuid,String title,String cont,int fujian1typeid){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The token comes first, then the caller's arguments in their declared order; replies go
        // only to the view's toFaBu callbacks.
        addSubscription(((ApiStores) apiStores).toFaBu(token, type,fangwuid,title,cont,fujian1typeid), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toFaBuSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toFaBuFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
