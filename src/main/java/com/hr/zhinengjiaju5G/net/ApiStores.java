/*
 * Declares the app's HTTP calls to its backend as a Retrofit service interface. Retrofit builds
 * the implementation and resolves each relative path against the base URL of the Retrofit instance
 * that creates it. Most methods are form-encoded POSTs whose first field is a session token. Most
 * return RxJava Observables, where nothing is sent until subscription and each new subscription
 * sends the request again; toZiXun instead returns a Call, which must be executed or enqueued by
 * hand. Some paths are shared: Login/password_login, home/pay_type, home/winning_list and
 * file/file/upload each back two methods, told apart by the fields sent or the entity the JSON is
 * decoded into.
 */
package com.hr.zhinengjiaju5G.net;

import com.hr.zhinengjiaju5G.model.AddressEntity;
import com.hr.zhinengjiaju5G.model.AddressGuanLiEntity;
import com.hr.zhinengjiaju5G.model.AddressShengBean;
import com.hr.zhinengjiaju5G.model.BannerEntity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.ChouJiangEndEntity;
import com.hr.zhinengjiaju5G.model.ChouJiangEntity;
import com.hr.zhinengjiaju5G.model.DianPuInfoEntity;
import com.hr.zhinengjiaju5G.model.DreamInfoEntity;
import com.hr.zhinengjiaju5G.model.FangWuInfoEntity;
import com.hr.zhinengjiaju5G.model.FangWuXinXiListEntity;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.model.FenQiNumBean;
import com.hr.zhinengjiaju5G.model.GuiDeEntity;
import com.hr.zhinengjiaju5G.model.HomeFangAnEntity;
import com.hr.zhinengjiaju5G.model.HomeTabEntity;
import com.hr.zhinengjiaju5G.model.JiangPinJiluEntity;
import com.hr.zhinengjiaju5G.model.LastVerEntity;
import com.hr.zhinengjiaju5G.model.LiCaiInfoEntity;
import com.hr.zhinengjiaju5G.model.LiCaiListEntity;
import com.hr.zhinengjiaju5G.model.LoginEntity;
import com.hr.zhinengjiaju5G.model.MeShowEntity;
import com.hr.zhinengjiaju5G.model.MessageEntity;
import com.hr.zhinengjiaju5G.model.MessageInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageSheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageTypeEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;
import com.hr.zhinengjiaju5G.model.MyJiFenEntity;
import com.hr.zhinengjiaju5G.model.OrderNumberEntity;
import com.hr.zhinengjiaju5G.model.PingLunListEntity;
import com.hr.zhinengjiaju5G.model.QuanZiListEntity;
import com.hr.zhinengjiaju5G.model.RongYunTokenBean;
import com.hr.zhinengjiaju5G.model.RongYunUserEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaInfoEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;
import com.hr.zhinengjiaju5G.model.SheJiAnLiInfoEntity;
import com.hr.zhinengjiaju5G.model.SheJiJiShiJieShaoListBean;
import com.hr.zhinengjiaju5G.model.SheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.SheJiTagBean;
import com.hr.zhinengjiaju5G.model.SheJiXinXiEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.VersionUpdateEntity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.model.WeihuEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.model.WxLoginEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;
import com.hr.zhinengjiaju5G.model.ZhiHuiAnLiShaiEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPin2ListEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPinListEntity;
import com.hr.zhinengjiaju5G.model.ZhongJiangMsgEntity;
import com.hr.zhinengjiaju5G.model.ZhuangHuangInfoEntity;
import com.hr.zhinengjiaju5G.model.ZhuangShiListBean;
import com.hr.zhinengjiaju5G.model.ZhuangXiuAnLiBean;
import com.hr.zhinengjiaju5G.model.ZhuceEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinInfoEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinListEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiStores {
    //登陆接口
    @FormUrlEncoded
    @POST("Login/password_login")
    Observable<LoginEntity> userLogin(@Field("type")int type,@Field("phone")String phone, @Field("password")String password);

 //验证码登录
    @FormUrlEncoded
    @POST("Login/password_login")
    Observable<LoginEntity> userLoginByCode(@Field("type")int type,@Field("phone")String phone, @Field("code")String code);
    //QQ登录
    @FormUrlEncoded
    @POST("login/qqlogin")
    Observable<WxLoginEntity> userLoginByQQ(@Field("openid")String openid,@Field("uinfo")String phone, @Field("uuid")String uuid);

    //微信登录
    @FormUrlEncoded
    @POST("login/get_user_unique")
    Observable<WxLoginEntity> userLoginByWx(@Field("openid")String openid, @Field("type")int type);

    //第三方登录的绑定手机号
    @FormUrlEncoded
    @POST("login/tripartite_register")
    Observable<LoginEntity> bindPhone(@Field("phone")String phone, @Field("code")String code, @Field("openid")String openid, @Field("portrait")String portrait, @Field("name")String name, @Field("password")String password, @Field("confirm_password")String confirm_password, @Field("type")int type);

    //注册
    @FormUrlEncoded
    @POST("Login/phone_register")
    Observable<ZhuceEntity> userZhuce(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("confirm_password") String confirm_password);

    //发送验证码
    @FormUrlEncoded
    @POST("Login/sms")
    Observable<BaseEntity> getInvlitdCode(@Field("phone") String phone);

    //找回密码
    @FormUrlEncoded
    @POST("Login/forget_password")
    Observable<ZhuceEntity> userzhaohuiPass(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("confirm_password") String confirm_password);

    //上传图片（图片服务器）
    @Multipart
    @POST("file/file/upload")
    Observable<UploadEntity> upload(@Part MultipartBody.Part file);

    //多张图片上传
    @Multipart
    @POST("file/file/upload")
    Observable<UploadEntity> uploadList(@PartMap Map<String, RequestBody> files, @Query("token") String token );

    //获取user信息
    @FormUrlEncoded
    @POST("home/get_user")
    Observable<UserEntity> queryUserInfo(@Field("token") String token);

    //获取首页tab
    @FormUrlEncoded
    @POST("Home/home_type")
    Observable<HomeTabEntity> getHomeTabList(@Field("token")String token);

    //首页 轮播图
    @FormUrlEncoded
    @POST("Home/rotation")
    Observable<BannerEntity> getBannerList(@Field("token")String token);

    //获取引导信息
    @FormUrlEncoded
    @POST("Notice/guide")
    Observable<GuiDeEntity> getGuiDe(@Field("id") String id);

    //获取版本信息
    @FormUrlEncoded
    @POST("user/user/edition")
    Observable<VersionUpdateEntity> versionUpdate(@Field("token") String token,@Field("uuid")String uuid);

    //检测是否最新版本
    @GET("application/getlastver")
    Observable<LastVerEntity> getLastVer(@Query("appid")String appid, @Query("plt")String plt,@Query("uuid")String uuid);

    //获取首页---推荐方案
    @FormUrlEncoded
    @POST("Home/recommend")
    Observable<HomeFangAnEntity> getHomeTuiJian(@Field("token") String token, @Field("page") int page, @Field("limit") int limit);

   //发表评论
    @FormUrlEncoded
    @POST("Home/post_comments")
    Observable<BaseEntity> fabuPingLun( @Field("token") String token, @Field("article_id") int id, @Field("content") String content, @Field("type") int type);

  //首页-推荐方案--获取方案详情
    @FormUrlEncoded
    @POST("Home/recommend_details")
    Observable<SheJiAnLiInfoEntity> getAnLiInfo( @Field("token") String token, @Field("id") int id);

    //获取支付方式
    @POST("home/pay_type")
    Observable<ZhiFuEntity> getAliLogin();

    /**
     * Sends the token and uuid as form fields to user/user/do_login and decodes the reply into the
     * generic BaseEntity, so only the shared base fields come back. Like the other Observable
     * methods, calling it only builds the request. The POST is sent when the Observable is
     * subscribed, and subscribing twice sends it twice, so a caller that retries or has more than
     * one subscriber makes repeated calls. If the token or uuid is null, that key is left out of
     * the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user/user/do_login")
    Observable<BaseEntity>  loginOut(@Field("token") String token,@Field("uuid")String uuid);



                           //设计方案
    //获取设计方案列表数据
    @FormUrlEncoded
    @POST("Home/case_list")
    Observable<ZhuangXiuAnLiBean> getZhiHuiAnLiList(@Field("token") String token, @Field("page") int page,
                                                    @Field("limit") int limit, @Field("room_id") int room_id,
                                                    @Field("style_id") int style_id,
                                                    @Field("square_metre_id") int square_metre_id,
                                                    @Field("price_id") int price_id);

    //获取设计方案筛选类型
    @FormUrlEncoded
    @POST("Home/case_type")
    Observable<ZhiHuiAnLiShaiEntity> getZhiHuiAnLiTypes(@Field("token") String token);

    //推荐圈
    @FormUrlEncoded
    @POST("Home/circle_list")
    Observable<QuanZiListEntity> getTuiJianQuanList(@Field("token") String token,@Field("page")int page,@Field("limit")int limit);

    //已加入的圈  我的圈子
    @FormUrlEncoded
    @POST("Home/my_circle")
    Observable<QuanZiListEntity> getYiJiaQuanList(@Field("token") String token);

    //加入圈子
    @FormUrlEncoded
    @POST("Home/join_circle")
    Observable<BaseEntity> toJiaRUQuan(@Field("token") String token, @Field("id") int id,@Field("password")String pass);

    //退出圈子
    @FormUrlEncoded
    @POST("Home/out_circle")
    Observable<BaseEntity> toTuiChuQuan(@Field("token") String token, @Field("id") int id);

    //创建圈子的接口
    @FormUrlEncoded
    @POST("Home/build_circle")
    Observable<BaseEntity> toJianQuan(@Field("token") String token, @Field("cover") String cover,
                        @Field("title") String title, @Field("password") String password);

    //解散圈子
    @FormUrlEncoded
    @POST("Home/dissolution_circle")
    Observable<BaseEntity> toJieSanQuan(@Field("token") String token, @Field("id") int id);

    //圈子详情 圈子内文章列表
    @FormUrlEncoded
    @POST("Home/circle_article")
    Observable<WoAiWoJiaListEntity> getQuanZiInfoList(@Field("token") String token, @Field("id") int id,
                                                      @Field("page") int page, @Field("limit") int limit);

    //点赞
    @FormUrlEncoded
    @POST("home/fabulous")
    Observable<BaseEntity> toDianZan(@Field("token") String token,@Field("id")int id);

    //分享
    @FormUrlEncoded
    @POST("home/article_share")
    Observable<BaseEntity> toFenXiang(@Field("token") String token,@Field("id")int id);

    //发布中心
    @FormUrlEncoded
    @POST("Home/release_article")
    Observable<BaseEntity> toFaBu(@Field("token") String token,@Field("article_type")int article_type,
                                  @Field("type")int type,@Field("content")String content,
                                  @Field("url")String url,@Field("circle_id")int circle_id);

    //我爱我家列表
    @FormUrlEncoded
    @POST("Home/my_family")
    Observable<WoAiWoJiaListEntity> getWoAiWoJiaList(@Field("token") String token,@Field("type")int type, @Field("page")int page, @Field("limit")int limit);

    //我爱我家 详情--动态内容
    @FormUrlEncoded
    @POST("entry/detailed_dynamic")
    Observable<WoAiWoJiaListEntity> getDongTaiList(@Field("token") String token, @Field("user_id") int user_id, @Field("page") int page, @Field("limit") int limit);

    //我爱我家 详情--作品内容
    @FormUrlEncoded
    @POST("entry/detailed_works")
    Observable<ZuoPinListEntity> getzuopinList(@Field("token") String token, @Field("user_id") int user_id, @Field("page") int page, @Field("limit") int limit);

    //设计师筛选类型
    @FormUrlEncoded
    @POST("entry/screen_design")
    Observable<SheJiTagBean> getFengGeTypes(@Field("token") String token, @Field("type") int type);

    //作品详情
    @FormUrlEncoded
    @POST("home/works_detail")
    Observable<ZuoPinInfoEntity> getZuoPinInfo(@Field("token") String token, @Field("id") int id);


    //商城接口
    @FormUrlEncoded
    @POST("home/recommend_goods")
    Observable<ShangPinEntity> getShangPinList(@Field("token") String token,
                                               @Field("type") int type,
                                               @Field("page") int page,
                                               @Field("limit") int limit,
                                               @Field("shop_id") int shop_id,
                                               @Field("type_id") int type_id,
                                               @Field("price_type") int price_type,
                                               @Field("sold") int sold,
                                               @Field("comprehensive") int comprehensive,
                                               @Field("keywords") String keywords
    );

    //商城接口
    @FormUrlEncoded
    @POST("shop/goods_list")
    Observable<ShangPinEntity> getSearchShangPinList(@Field("token") String token,
                                                     @Field("type_id") int type_id,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit,
                                                     @Field("price_type") int price_type,
                                                     @Field("sold") int sold,
                                                     @Field("comprehensive") int comprehensive,
                                                     @Field("keyword") String keywords
    );

    //获取商品分类
    @FormUrlEncoded
    @POST("shop/goods_type")
    Observable<FenLeiEntity> getSpFenLeiList(@Field("token") String token,
                                             @Field("id") int id,
                                             @Field("shop_id") int shop_id
                                             );

    //店铺详情
    @FormUrlEncoded
    @POST("home/shop_detail")
    Observable<DianPuInfoEntity> getDianPuInfo(@Field("token") String token, @Field("shop_id") int shop_id);

    //智能产品列表
    @FormUrlEncoded
    @POST("home/intelligence_goods")
    Observable<ZhiNengChanPin2ListEntity> getZhiNengChanPinList(@Field("token") String token, @Field("page") int page,
                                                                @Field("limit") int limit, @Field("type_id") int type_id);

    //智能产品分类
    @FormUrlEncoded
    @POST("home/intelligence_goods_type")
    Observable<ZhiNengChanPinListEntity> getZhiNengChanPinTypes(@Field("token") String token);

    //获取地址

    @GET
    Observable<AddressShengBean> getAddressSheng(@Url String url);

    //获取地址列表详情
    @FormUrlEncoded
    @POST("user/user/address_lists")
    Observable<AddressEntity> getAddressList(@Field("token") String token,
                                             @Field("page") int page,
                                             @Field("num") int num,
                                             @Field("uuid") String uuid
    );
    //新增或编辑地址
    @FormUrlEncoded
    @POST("user/user/edit_address")
    Observable<BaseEntity> addAddress(@Field("token") String token,
                                      @Field("address_id") String address_id,
                                      @Field("address") String address,
                                      @Field("uuid") String uuid
    );

    //地址删除
    @FormUrlEncoded
    @POST("user/user/del_address")
    Observable<BaseEntity> deleteAddress(@Field("token") String token,
                                      @Field("address_id") String address_id,
                                      @Field("uuid") String uuid
    );

    //个人中心-收货地址列表
    @FormUrlEncoded
    @POST("Personal/address_list")
    Observable<AddressGuanLiEntity> getAddressGuanLiList(@Field("token") String token);

    //个人中心-新增或编辑收货地址
    @FormUrlEncoded
    @POST("Personal/add_address")
    Observable<BaseEntity> toAddAddressGuanLi(@Field("token") String token, @Field("id") int id,
                                              @Field("consignee_name") String consignee_name,
                                              @Field("consignee_phone") String consignee_phone,
                                              @Field("region") String region,
                                              @Field("address") String address,
                                              @Field("longitude") String longitude,
                                              @Field("latitude") String latitude);

    //更新城市
    @FormUrlEncoded
    @POST("user/user/update_city_id")
    Observable<BaseEntity> setCityCode(@Field("token") String token, @Field("city_id") String city_id, @Field("uuid") String uuid);


    //下单
    @FormUrlEncoded
    @POST("order/order/create")
    Observable<OrderNumberEntity> getOrderNumber(@Field("token") String token, @Field("product_id") String product_id,
                                                 @Field("num") String num,  @Field("username") String username,
                                                 @Field("phone") String phone, @Field("uuid") String uuid);






    //获取设计师基本信息
    @FormUrlEncoded
    @POST("Entry/get_design")
    Observable<SheJiXinXiEntity> getSheJiXinXi(@Field("token") String token);

    //获取装修达人信息
    @FormUrlEncoded
    @POST("Entry/get_decoration")
    Observable<ZhuangHuangInfoEntity> getZhuangHuanInfo(@Field("token") String token);

    //获取商店店铺信息
    @FormUrlEncoded
    @POST("Entry/get_shop")
    Observable<ShangJiaInfoEntity> getShangJiaInfo(@Field("token") String token);

    //设计师--实名认证
    @FormUrlEncoded
    @POST("Entry/add_design_one")
    Observable<BaseEntity> toShiMing(@Field("token") String token,@Field("name") String name,
                                     @Field("photo") String photo,@Field("sex") String sex,
                                     @Field("just_ID_card") String just_ID_card,
                                     @Field("back_ID_card") String back_ID_card,
                                     @Field("certificate") String certificate);

    //设计师--基本资料
    @FormUrlEncoded
    @POST("Entry/add_design_two")
    Observable<BaseEntity> toJiBenXinXi(@Field("token") String token,@Field("type") int type,
                                     @Field("company_name") String company_name,
                                     @Field("experience") String experience,
                                     @Field("desc") String desc,
                                     @Field("service_city") String service_city,
                                     @Field("city") String city,
                                     @Field("minimum_cost") String minimum_cost,
                                     @Field("maximum_cost") String maximum_cost,
                                     @Field("service_type") String service_type,
                                        @Field("good_at_style") String good_at_style

        );

    //设计师--作品集
    @FormUrlEncoded
    @POST("Entry/add_design_three")
    Observable<BaseEntity> uploadZuoPin(@Field("token") String token,@Field("cover_map") String just_ID_card);

    //设计师--入驻完成接口
    @FormUrlEncoded
    @POST("Entry/add_design_end")
    Observable<BaseEntity> toshejishiRuZhu(@Field("token") String token);

    //商家入驻完成接口
    @FormUrlEncoded
    @POST("Entry/add_shop")
    Observable<BaseEntity> toShangJiaShenQing(@Field("token") String token,@Field("type") int type,
                                     @Field("name") String name,
                                     @Field("city") String city,
                                     @Field("address") String address,
                                     @Field("longitude") String longitude,
                                     @Field("latitude") String latitude,
                                     @Field("phone") String phone,
                                     @Field("desc") String desc,
                                     @Field("logo") String logo,
                                     @Field("holding_ID_card") String holding_ID_card,
                                     @Field("just_ID_card") String just_ID_card,
                                     @Field("back_ID_card") String back_ID_card,
                                     @Field("license") String license

    );

    //装修达人入住完成接口
    @FormUrlEncoded
    @POST("Entry/add_decoration")
    Observable<BaseEntity> toZhuangHuangShenQing(@Field("token") String token, @Field("type") int type,
                                                  @Field("name") String name,
                                                  @Field("city") String city,
                                                  @Field("address") String address,
                                                  @Field("longitude") String longitude,
                                                  @Field("latitude") String latitude,
                                                  @Field("phone") String phone,
                                                  @Field("desc") String desc,
                                                  @Field("logo") String logo,
                                                  @Field("holding_ID_card") String holding_ID_card,
                                                  @Field("just_ID_card") String just_ID_card,
                                                  @Field("back_ID_card") String back_ID_card,
                                                  @Field("license") String license,
                                                  @Field("certificate") String certificate,
                                                  @Field("other") String other);

    //获取设计的信息
    @FormUrlEncoded
    @POST("Entry/list_design")
    Observable<SheJiJiShiJieShaoListBean> getSheJiShiList(@Field("token") String token, @Field("page") int page,
                                                          @Field("limit") int limit, @Field("service_type") int service_type,
                                                          @Field("good_at_style") int good_at_style);



    //获取装修设计师的信息
    @FormUrlEncoded
    @POST("Entry/list_decoration")
    Observable<ZhuangShiListBean> getZhuangHuangList(@Field("token") String token, @Field("page") int page,
                                                       @Field("limit") int limit);


    //获取商家的信息
    @FormUrlEncoded
    @POST("Entry/list_shop")
    Observable<ShangJiaListBean> getShangJiaList(@Field("token") String token, @Field("page") int page,
                                                 @Field("limit") int limit);



    //抽奖
    @FormUrlEncoded
    @POST("home/get_gift")
    Observable<ChouJiangEndEntity> toChouJiang(@Field("token") String token);

    //获取首页抽奖礼物的列表
    @FormUrlEncoded
    @POST("home/turntable_gift")
    Observable<ChouJiangEntity> getChoujiangList(@Field("token") String token, @Field("uuid") String uuid);

    //首页中奖信息返回
    @FormUrlEncoded
    @POST("home/winning_list")
    Observable<ZhongJiangMsgEntity> getZhongJiangMsg(@Field("token") String token,@Field("type") int type,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit );

    //筑梦信息
    @FormUrlEncoded
    @POST("home/dream")
    Observable<DreamInfoEntity> getDreamInfo(@Field("token") String token);

    //筑梦申请
    @FormUrlEncoded
    @POST("Home/apply_dream")
    Observable<BaseEntity> toZhuMengShenQing(@Field("token") String token, @Field("name") String name,
                                             @Field("phone") String phone);

    //添加房屋信息
    @FormUrlEncoded
    @POST("Personal/add_house")
    Observable<FangWuXinXiListEntity>  toAddFangWu(@Field("token") String token,@Field("id") int id,
                                                                     @Field("city_id") int city_id,
                                                                     @Field("title") String title,
                                                                     @Field("house_id") int house_id,
                                                                     @Field("measure") String measure,
                                                                     @Field("img") String img
                                                                     );

    //个人中心-房屋管理
    @FormUrlEncoded
    @POST("Personal/house_list")
    Observable<FangWuXinXiListEntity>  getFangWuList(@Field("token") String token);

    //个人中心-导航信息
    @FormUrlEncoded
    @POST("Personal/information_navigation")
    Observable<MeShowEntity> getMeShow(@Field("token") String token);


    //房屋详情
    @FormUrlEncoded
    @POST("Personal/get_house")
    Observable<FangWuInfoEntity> getFangWuInfo(@Field("token") String token, @Field("id") int id);

    //家--家庭详情
    @FormUrlEncoded
    @POST("Home/my_family_detail")
    Observable<PingLunListEntity> getPingLunList(@Field("token") String token, @Field("id") int id, @Field("page") int page, @Field("limit") int limit);

    //个人中心--获奖纪录
    @FormUrlEncoded
    @POST("home/winning_list")
    Observable<JiangPinJiluEntity> getJiangPinjiluList(@Field("token") String token,@Field("type") int type,
                                                       @Field("page") int page,
                                                       @Field("limit") int limit );

    //获取设计师信息
    @FormUrlEncoded
    @POST("entry/detailed_design")
    Observable<SheJiShiInfoEntity> getSheJiShiInfo(@Field("token") String token, @Field("id") int id);


    //获取融云token
    @FormUrlEncoded
    @POST("Rong/video_conversation")
    Observable<RongYunTokenBean> getRYToken(@Field("token") String token);

    //好友详情
    @FormUrlEncoded
    @POST("home/get_user_detail")
    Observable<RongYunUserEntity> getRYUser(@Field("token") String token, @Field("user_id") String user_id);

    //我的积分
    @FormUrlEncoded
    @POST("home/get_integral")
    Observable<MyJiFenEntity> getMyJiFen(@Field("token") String token);

    //分期数
    @FormUrlEncoded
    @POST("home/stages_periods")
    Observable<FenQiNumBean> getFenQiNum(@Field("token") String token);

    //支付
    @FormUrlEncoded
    @POST("home/pay_type")
    Observable<ZhiFuEntity> toZhiFu(@Field("token") String token, @Field("type") int type,
                                    @Field("house_id") int house_id,
                                    @Field("designer_id") int  designer_id,
                                    @Field("decoration_id") int decoration_id,
                                    @Field("order_number") String order_number,
                                    @Field("price") String price,
                                    @Field("pay_status") int periods_id,
                                    @Field("periods")  int periods,
                                    @Field("name")  String name,
                                    @Field("phone") String  phone,
                                    @Field("front_ID_card") String front_ID_card,
                                    @Field("negative_ID_card") String negative_ID_card,
                                    @Field("contract") String contract,
                                    @Field("other") String other);


    //获取理财中心信息
    @FormUrlEncoded
    @POST("Personal/financial_list")
    Observable<LiCaiListEntity> getlicaiList(@Field("token") String token, @Field("page") int page,
                                             @Field("limit") int limit);

    //获取理财详情按钮
    @FormUrlEncoded
    @POST("Personal/financial_details")
    Observable<LiCaiInfoEntity> getlicaiInfo(@Field("token") String token, @Field("id") int id);


     //确认完成
    @FormUrlEncoded
    @POST("Personal/confirm_complete")
    Observable<BaseEntity> toSheJiShiOver( @Field("token") String token,@Field("id") int id,
                                           @Field("type") int type);

                             //消息中心

    //获取消息类型列表
    @FormUrlEncoded
    @POST("user/logs/types")
    Observable<MessageTypeEntity> getmessageTypeList(@Field("token") String token, @Field("page") int page,
                                                      @Field("num") int num, @Field("uuid") String uuid);

    //获取信息列表
    @FormUrlEncoded
    @POST("Personal/news_list")
    Observable<MessageEntity> getmessageList(@Field("token") String token, @Field("type") int type,
                                           @Field("page") int page,
                                           @Field("limit") int limit);
    //获取详情
    @FormUrlEncoded
    @POST("Personal/news_detail")
    Observable<MessageInfoEntity> getmessageinfo(@Field("token") String token, @Field("id") int id);


    //获取是否有未读消息
    @FormUrlEncoded
    @POST("Personal/is_read_news")
    Observable<MessageWeiDuEntity>  queryMessageWeiDu(@Field("token") String token);

    //获取设计师消息详情
    @FormUrlEncoded
    @POST("Personal/designer_detail")
    Observable<MessageSheJiShiInfoEntity> getmessageSheJiInfo(@Field("token") String token, @Field("id") int id,
                                                              @Field("page") int page,
                                                              @Field("limit") int limit);

    //消息维护
    @FormUrlEncoded
    @POST("user/message/info")
    Observable<WeihuEntity> showWeihu(@Field("token") String token, @Field("uuid") String uuid);

    //阅读条款和隐私政策-协议栏
    @FormUrlEncoded
    @POST("notice/privacy")
    Observable<WebFuEntity> showFuWeb(@Field("token") String token, @Field("id") int id);

    //领取
    @FormUrlEncoded
    @POST("user/bag/receive")
    Observable<BaseEntity> toLingFu(@Field("token") String token, @Field("timestamp") String timestamp,
                                    @Field("c") String c, @Field("uuid") String uuid);



    //补签
    @FormUrlEncoded
    @POST("user/fortune/sign_transfer")
    Observable<BaseEntity> toBuqian(@Field("token") String token, @Field("timestamp") String timestamp,
                                   @Field("c") String c, @Field("uuid") String uuid);

    //实名认证结果提交
    @FormUrlEncoded
    @POST("user/user/sub_user_auth")
    Observable<BaseEntity> renzhengTrue(@Field("token") String token, @Field("biz_id") String biz_id,
                                        @Field("verify_status") int verify_status,
                                        @Field("timestamp") String timestamp,
                                        @Field("c") String c, @Field("uuid") String uuid);

    //修改用户名
    @FormUrlEncoded
    @POST("Personal/edit_user")
    Observable<BaseEntity> updateUser(@Field("token") String token, @Field("portrait") String portrait,@Field("sex") String sex,
                                                                    @Field("name") String name);
   //更换手机号
    @FormUrlEncoded
    @POST("Personal/replace_phone")
    Observable<BaseEntity> updatePhone(@Field("token") String token, @Field("phone") String phone,@Field("code") String code);



    //登录密码修改
    @FormUrlEncoded
    @POST("user/user/edit_password")
    Observable<BaseEntity> updatepass(@Field("token") String token, @Field("password") String password, @Field("uuid") String uuid);

    //登录密码找回
    @FormUrlEncoded
    @POST("user/user/forget_password")
    Observable<BaseEntity> wangjipass(@Field("phone") String phone, @Field("code") String code, @Field("password") String password,@Field("timestamp") String timestamp, @Field("c") String c, @Field("uuid") String uuid);


    //咨询
    @FormUrlEncoded
    @POST("home/consulting")
    Call<BaseEntity> toZiXun(@Field("token") String token, @Field("user_id") String user_id);


    //选择地址
    @FormUrlEncoded
    @POST("home/select_address")
    Observable<BaseEntity> uploadAddress(@Field("token") String token,
                                                     @Field("id") int id,
                                                     @Field("address_id") int address_id);


}
