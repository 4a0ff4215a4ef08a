/*
 * Prepares and submits a purchase: it requests an order number, loads the FenQiNum data, submits
 * the payment request and uploads an image file. Every network method reads the saved login token
 * and issues one ApiStores call through addSubscription. Each then reports to a paired success or
 * fail method on ZhiFuView, while upload goes through the OssServiceUtil singleton. The presenter
 * keeps no state, so the order number from getOrderNumber and any FenQiNum choice reach toZhifu
 * only through the caller's arguments.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.FenQiNumBean;
import com.hr.zhinengjiaju5G.model.OrderNumberEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.ZhiFuView;
import com.hr.zhinengjiaju5G.utils.OssServiceUtil;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import java.io.File;

public class ZhiFuPresenter extends BasePresenter<ZhiFuView, ApiStores> {
    public ZhiFuPresenter(ZhiFuView view) {
       attachView(view,ApiStores.class);
    }

    public void getOrderNumber(String goodname,String eqsnnumber,String eqprice,String eqcount){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");
        // goodname, eqsnnumber, eqprice and eqcount go out as the strings given. The
        // MyApplication.getUUID value is appended as a sixth field after conversion to text by
        // string concatenation.
        addSubscription(apiStores.getOrderNumber(token,goodname,eqsnnumber,eqprice,eqcount,""+MyApplication.getUUID()), new ApiCallback<OrderNumberEntity>() {
            @Override
            public void onSuccess(OrderNumberEntity model) {
                mvpView.getOrderNumberSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getOrderNumberFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getFenQiNum(){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");

        // Results go to getQiShuSuccess or getQiShuFail; the view method names differ from this
        // method's name.
        addSubscription(apiStores.getFenQiNum(token), new ApiCallback<FenQiNumBean>() {
            @Override
            public void onSuccess(FenQiNumBean model) {
                mvpView.getQiShuSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getQiShuFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void toZhifu(int eqsnid,int userid,int eqsnnumber,int count,String eqprice,String order_number,int is_staging,int staging_number,
                        String freight, String user_name,String user_phone,String address,String head_url,String remarks){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");

        // All fourteen arguments follow the token to apiStores.toZhiFu in the same order. Ids and
        // counts are ints while eqprice and freight stay strings. is_staging and staging_number
        // are passed exactly as given.
        addSubscription(apiStores.toZhiFu(token,eqsnid,userid,eqsnnumber,count,eqprice,order_number,is_staging,staging_number,freight,user_name,user_phone,address,head_url,remarks),
                new ApiCallback<ZhiFuEntity>() {
                    @Override
                    public void onSuccess(ZhiFuEntity model) {
                        mvpView.toZhifuSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.toZhifuFail(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //图片上传
    public void upload(File file) {
        // This is the same upload as UserPresenter.upload: no compression and no shortcut for an
        // already hosted address.
        OssServiceUtil ossService = OssServiceUtil.getInstance();
        String id = "" + MyApplication.user.getResponse_data().getId();
        // The object key is the user id with the current milliseconds appended, so id 3 at time 99
        // gives "399". MyApplication.user must already hold the signed-in user.
        ossService.asyncPutImage(id + System.currentTimeMillis(), file.getAbsolutePath());
        ossService.setResultCallBack(new OssServiceUtil.picResultCallback() {
            @Override
            public void getPicData(String url, String objectKey) {
                UploadEntity entity = new UploadEntity();
                entity.setStatus(1);
                entity.setResponse_data(url);
                // objectKey from the callback is not passed on; the view receives only url, with
                // status set to 1.
                mvpView.uploadSuccess(entity);
            }

            @Override
            public void getPicFail() {
                // The failure callback has no argument, so the view learns nothing about the
                // cause.
                mvpView.uploadFail("");
            }
        });
    }
}
