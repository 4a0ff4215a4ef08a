/*
 * Backs a house-editing screen and reports each result to a FangWuView. upload either passes a
 * remote image address straight back or compresses and uploads a local file through
 * OssServiceUtil. querysheng and queryshi fetch two levels of the same city list: the first with
 * parent 0, the second with a caller-chosen parent id. The remaining methods send the stored token
 * with the caller's values through ApiStores to add a house, load one house's details, or load a
 * type list. Each result reaches the view through its own success or fail method, and nothing is
 * stored between calls.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.AddressShengBean;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.FangWuInfoEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhiHuiAnLiShaiEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.FangWuView;
import com.hr.zhinengjiaju5G.utils.OssServiceUtil;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import java.io.File;

public class FangWuPresenter  extends BasePresenter<FangWuView, ApiStores> {
    /**
     * attachView binds the view and ApiStores.class through the base class; mvpView and apiStores
     * are used by every method below.
     */
    public FangWuPresenter(FangWuView view){attachView(view, ApiStores.class);}

    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 上传图片
     */
    public void upload(String path){
        if(path.contains("http")){
            UploadEntity bean = new UploadEntity();
            bean.setStatus(1);
            bean.setResponse_data(path);
            mvpView.uploadSuccess(bean);
        }else {
            // A local image is compressed first and only the compressed file is uploaded; the path
            // must not be null, since contains is called on it above.
            File file = MyApplication.imageUtils.compressPic(path);
            OssServiceUtil pic_util = OssServiceUtil.getInstance();
            // Name is user id plus current milliseconds, e.g. id 7 at 1000 ms gives "71000";
            // MyApplication.user must be loaded.
            String name = MyApplication.user.getResponse_data().getId() + ""+System.currentTimeMillis();
            pic_util.asyncPutImage(name, file.getAbsolutePath());
            pic_util.setResultCallBack(new OssServiceUtil.picResultCallback() {
                @Override
                public void getPicData(String bucktName, String ossKey) {
                    UploadEntity bean = new UploadEntity();
                    bean.setStatus(1);
                    // The callback's first argument becomes the response data, so both branches
                    // hand the view a status-1 entity carrying a string.
                    bean.setResponse_data(bucktName);
                    mvpView.uploadSuccess(bean);
                }

                @Override
                public void getPicFail() {
                    // No reason is passed from the upload callback, so the view receives an empty
                    // message.
                    mvpView.uploadFail("");
                }
            });
        }
    }
    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 查询省接口
     */
    public void querysheng(){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The URL is built by hand instead of through query parameters; parent_id 0 with level 1
        // asks for the top level of the list.
        String url= Api.BASE_HOST+"Home/get_city?token="+token+"&parent_id=0&level=1";
        // getAddressSheng takes a complete URL, which lets querysheng and queryshi share it and
        // differ only in the query string.
        addSubscription(((ApiStores) apiStores).getAddressSheng(url), new ApiCallback<AddressShengBean>() {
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
    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 查询市接口
     */
    public void queryshi(String shid){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The chosen id becomes the parent: shid "5" gives "...&parent_id=5&level=2". A null shid
        // would put the text "null" into the URL.
        String url= Api.BASE_HOST+"Home/get_city?token="+token+"&parent_id="+shid+"&level=2";
        addSubscription(((ApiStores) apiStores).getAddressSheng(url), new ApiCallback<AddressShengBean>() {
            @Override
            public void onSuccess(AddressShengBean model) {
                // Replies go to the getShi callbacks so the view can tell them from the top-level
                // replies, though both arrive as AddressShengBean.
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
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 添加我的房屋
     */
    public void toAddFangWu(int shengid,int shiid,String adress,int type,String name,String studentid){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The token comes first, then the caller's values in their declared order; the view only
        // learns success or failure through a BaseEntity.
        addSubscription(((ApiStores) apiStores).toAddFangWu(token, shengid,shiid,adress,type,name,studentid), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toAddFangWuSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toAddFangWuFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * ////////////////////////////////////////////////////////////////////////////////////////
     * 编辑我的房屋的房屋详情
     */
    public void getFangWuInfo(int fangwuid){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Loads one house by id; the view gets the full FangWuInfoEntity on success or the failure
        // message.
        addSubscription(((ApiStores) apiStores).getFangWuInfo(token, fangwuid), new ApiCallback<FangWuInfoEntity>() {
            @Override
            public void onSuccess(FangWuInfoEntity model) {
                mvpView.getFangWuInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getFangWuInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取智慧安利类型
     */
    public void getZhiHuiAnLiTypes(){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Needs only the token; the reply goes to the view's getZhiHuiAnLiTyps callbacks.
        addSubscription(((ApiStores) apiStores).getZhiHuiAnLiTypes(token), new ApiCallback<ZhiHuiAnLiShaiEntity>() {
            @Override
            public void onSuccess(ZhiHuiAnLiShaiEntity model) {
                mvpView.getZhiHuiAnLiTypsSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getZhiHuiAnLiTypsFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
