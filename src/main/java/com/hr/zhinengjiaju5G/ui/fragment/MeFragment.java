/*
 * Drives the user's profile screen. It shows the avatar and name from the app-wide user object,
 * the collection, coupon, cart and points counts, and a horizontal gallery of house cards, and it
 * routes taps to native screens or token-bearing web pages. MePresenter does the loading, and its
 * results return through the MeView callbacks in this class, which update the views and the shared
 * house list. The "meRefresh" bus channel lets other code trigger a header redraw, a list reload
 * or a counts reload by sending 1, 2 or 3. Setup runs from onViewCreated, so it needs the inflated
 * view; onDestroy unregisters the bus subscription created during setup.
 */
package com.hr.zhinengjiaju5G.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.FangWuXinXiListEntity;
import com.hr.zhinengjiaju5G.model.MeShowEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.LiCaiListActivity;
import com.hr.zhinengjiaju5G.ui.activity.SetUp.SetUpActivity;
import com.hr.zhinengjiaju5G.ui.activity.UserActivity;
import com.hr.zhinengjiaju5G.ui.activity.YaoQingActivity;
import com.hr.zhinengjiaju5G.ui.activity.me.AddFangWuActivity;
import com.hr.zhinengjiaju5G.ui.activity.me.MessageTypeActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaShenQingActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiRuZhuActivity;
import com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi.ZhuangXiuShenQingActivity;
import com.hr.zhinengjiaju5G.ui.adapter.FangWuCardsAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.MePresenter;
import com.hr.zhinengjiaju5G.ui.view.MeView;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.ui.webview.CartWebActivity;
import com.hr.zhinengjiaju5G.utils.BackHandlerHelper;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.utils.rvgallery.GalleryRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseMvpFragment<MePresenter> implements MeView, FragmentBackHandler {

    /**
     * Cached inflated layout. onCreateView inflates only while this is null and otherwise returns
     * the same view again.
     */
    View rootView;
    @BindView(R.id.me_fangwuxinxi_rv)
    GalleryRecyclerView fangwuRv;
    @BindView(R.id.me_shezhi_bt)
    ImageView shezhiBt;
    @BindView(R.id.me_msg_weidu)
    TextView weiduTv;
    @BindView(R.id.me_xiaoxi_rel)
    RelativeLayout xiaoxiRel;
    @BindView(R.id.me_head)
    ImageView headImg;
    @BindView(R.id.me_user_lin)
    LinearLayout userLin;
    @BindView(R.id.me_name)
    TextView nameTv;
    @BindView(R.id.me_rukou_tv)
    View rukouTv;
    @BindView(R.id.me_rukou_line)
    View rukouLine;
    @BindView(R.id.me_all_order_lin)
    LinearLayout allOrderLin;
    @BindView(R.id.me_daizhifu_order_lin)
    LinearLayout daizhifuLin;
    @BindView(R.id.me_daifahuo_order_lin)
    LinearLayout daifahuoLin;
    @BindView(R.id.me_daishouhuo_order_lin)
    LinearLayout daishouhuoLin;
    @BindView(R.id.me_daipingjia_order_lin)
    LinearLayout daipingjiaLin;
    @BindView(R.id.me_shouhou_order_lin)
    LinearLayout shouhouLin;
    @BindView(R.id.me_shoucang_lin)
    LinearLayout shoucangLin;
    @BindView(R.id.me_shangjia_rukou_lin)
    LinearLayout shangjiaRKLin;
    @BindView(R.id.me_shejishi_rukou_lin)
    LinearLayout shejiRKLin;
    @BindView(R.id.me_gongsi_rukou_lin)
    LinearLayout gongsiRKLin;
    @BindView(R.id.me_shoucang_num)
    TextView shoucangNum;
    @BindView(R.id.me_youhui_lin)
    LinearLayout youhuiLin;
    @BindView(R.id.me_youhui_num)
    TextView youhuiNum;
    @BindView(R.id.me_gouwuche_lin)
    LinearLayout gouwucheLin;
    @BindView(R.id.me_gouwuche_num)
    TextView gouwucheNum;
    @BindView(R.id.me_jifen_lin)
    LinearLayout jifenLin;
    @BindView(R.id.me_jifen_num)
    TextView jifenNum;
    @BindView(R.id.me_licai_lin)
    LinearLayout licaiLin;
    @BindView(R.id.me_zhineng_lin)
    LinearLayout zhinengLin;
    @BindView(R.id.me_yaoqing_lin)
    LinearLayout yaoqingLin;

    @BindView(R.id.me_tianjiafangwu_rel)
    RelativeLayout tianjiafangwuRel;
    @BindView(R.id.me_fangwuxinxi_lin)
    LinearLayout fangwuLin;
    @BindView(R.id.me_tianjiafangwu_bt)
    Button tianjiaFWBt;

    @BindView(R.id.me_qianbao_lin)
    LinearLayout qianbaoLin;
    @BindView(R.id.me_jifenshangcheng_lin)
    LinearLayout jifenshangchengLin;
    @BindView(R.id.me_wodezhuangxiu_lin)
    LinearLayout wodezhuangxiuLin;
    @BindView(R.id.me_wodeteam_lin)
    LinearLayout wodeteamLin;

    /**
     * Backing list shared with fangWuCardsAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter and the gallery click handler always index the same list.
     */
    List<FangWuXinXiListEntity.DataBean2> fangwulist = new ArrayList<>();
    FangWuCardsAdapter fangWuCardsAdapter;

    /**
     * Each time the fragment becomes visible to the user, it asks the presenter to re-query user
     * info; the result arrives in queryUserInfoSuccess or queryUserInfoFail.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mvpPresenter.queryuserInfo();
        }

    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself. When rootView already exists, the earlier inflation is returned unchanged.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
        }
        return rootView;
    }

    /**
     * The four counters are reloaded on every resume, not just on first creation, so returning
     * from a web page or another screen shows fresh numbers through getMeShowSuccess.
     */
    @Override
    public void onResume() {
        super.onResume();
        mvpPresenter.getMeShow();
    }

    /**
     * initView touches the bound child views, so it runs here, after the layout has been created,
     * rather than in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initView();
    }


    /**
     * Kept in a field so onDestroy can pass the same Flowable back to RxFlowableBus.unregister.
     */
    Flowable<Integer> flowable;

    /**
     * Subscribes to the "meRefresh" channel and maps codes to refreshes: 1 redraws avatar and name
     * from MyApplication.user without a request, 2 reloads the house list, 3 reloads the counters,
     * and any other value is ignored. The subscription handle is not kept, hence the CheckResult
     * suppression; cleanup relies on unregistering in onDestroy.
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("meRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                switch (integer) {
                    case 1:
                        shuaxin();
                        break;
                    case 2:
                        mvpPresenter.getFangWuList();
                        break;
                    case 3:
                        mvpPresenter.getMeShow();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Order matters: the bus listener is registered first, and the gallery is configured with the
     * adapter bound to the still-empty fangwulist. loadData then starts the list request, and
     * shuaxin fills the header from the cached user before any click listener is set.
     */
    private void initView() {
        RxListener();
        fangwuRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        fangWuCardsAdapter = new FangWuCardsAdapter(getActivity(), fangwulist);
        fangwuRv.setAdapter(fangWuCardsAdapter);
        // The first configuration uses page params (0, 10). getFangWuListSuccess re-runs
        // initPageParams with (0, 30) and setUp once more than one house is loaded.
        fangwuRv.initFlingSpeed(6000)
                .initPageParams(0, 10)
                .setAnimFactor(0.1f)
                .setAnimType(0)
                .setOnItemClickListener(new GalleryRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getActivity(), AddFangWuActivity.class);
                        // position indexes fangwulist directly, which holds because the adapter
                        // renders this same list object.
                        intent.putExtra("fangwuId", fangwulist.get(position).getId());
                        intent.putExtra("intentType", 2);
                        startActivity(intent);
                    }
                })
                .autoPlay(false)
                .intervalTime(2000)
                .initPosition(0)
                .setUp();
        loadData();
        shuaxin();
        shezhiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SetUpActivity.class));
            }
        });
        // The panel and the button inside it start the same add-house flow, so a tap on either
        // behaves identically.
        tianjiafangwuRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddFangWuActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
        tianjiaFWBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddFangWuActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
        userLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), UserActivity.class);
                startActivity(intent);

            }
        });
        xiaoxiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MessageTypeActivity.class);
                startActivity(intent);
            }
        });
        yaoqingLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), YaoQingActivity.class);
                startActivity(intent);
            }
        });
        zhinengLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tile has no destination yet and only shows a short not-yet-available toast.
                Toast.makeText(getActivity(), "暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
            }
        });
        licaiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiCaiListActivity.class);
                startActivity(intent);
            }
        });
        // These tiles, and the three entry tiles below, all share webLis, which tells them apart
        // by view id.
        shoucangLin.setOnClickListener(webLis);
        youhuiLin.setOnClickListener(webLis);
        gouwucheLin.setOnClickListener(webLis);
        jifenLin.setOnClickListener(webLis);
        allOrderLin.setOnClickListener(webLis);
        daizhifuLin.setOnClickListener(webLis);
        daifahuoLin.setOnClickListener(webLis);
        daishouhuoLin.setOnClickListener(webLis);
        daipingjiaLin.setOnClickListener(webLis);
        shouhouLin.setOnClickListener(webLis);
        qianbaoLin.setOnClickListener(webLis);
        jifenshangchengLin.setOnClickListener(webLis);
        wodezhuangxiuLin.setOnClickListener(webLis);
        wodeteamLin.setOnClickListener(webLis);

        shejiRKLin.setOnClickListener(webLis);
        shangjiaRKLin.setOnClickListener(webLis);
        gongsiRKLin.setOnClickListener(webLis);

        shuaxinrukou();
    }

    /**
     * Shared click handler for the web and entry tiles. When MyApplication.isclick() reports
     * false, the tap is dropped before any work. Otherwise the token is read from storage "user",
     * key "token", for every tap, and each URL is Api.H5_ADDRESS plus a page path plus "?token="
     * and that token, e.g. "cart?token=abc" for the cart tile.
     */
    private View.OnClickListener webLis = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (MyApplication.isclick() == false) {
                return;
            }
            String token = SpStorage.getStringValue(getActivity(), "user", "token");
            switch (view.getId()) {
                case R.id.me_shoucang_lin://	我的收藏 collection
                    Intent intent1 = new Intent(getActivity(), AllWebActivity.class);
                    intent1.putExtra("url", Api.H5_ADDRESS + "collection?token=" + token);
                    intent1.putExtra("title", "我的收藏");
                    startActivity(intent1);
                    break;
                case R.id.me_youhui_lin://我的优惠卷 coupon
                    Intent intent2 = new Intent(getActivity(), AllWebActivity.class);
                    intent2.putExtra("url", Api.H5_ADDRESS + "coupon?token=" + token);
                    intent2.putExtra("title", "优惠券");
                    startActivity(intent2);
                    break;
                // The cart is the only page opened in CartWebActivity; every other web tile uses
                // AllWebActivity.
                case R.id.me_gouwuche_lin://购物车  cart
                    Intent intent3 = new Intent(getActivity(), CartWebActivity.class);
                    intent3.putExtra("url", Api.H5_ADDRESS + "cart?token=" + token);
                    intent3.putExtra("title", "购物车");
                    startActivity(intent3);
                    break;
                // The points counter and the points-mall tile fall through to the same case. Both
                // open "pmall" with flag 1 and pass a second page, "exchangeRecords" with the same
                // token, as saveUrl together with its label.
                case R.id.me_jifen_lin://积分
                case R.id.me_jifenshangcheng_lin://我的积分商城
                    Intent intent4 = new Intent(getActivity(), AllWebActivity.class);
                    String url = Api.H5_ADDRESS + "pmall?token=" + token;
                    String saveUrl = Api.H5_ADDRESS + "exchangeRecords?token=" + token;
                    intent4.putExtra("url", url);
                    intent4.putExtra("flag", 1);
                    intent4.putExtra("save", "兑换记录");
                    intent4.putExtra("saveUrl", saveUrl);
                    intent4.putExtra("title", "积分商城");
                    startActivity(intent4);
                    break;
                // The four status tiles below reuse this page and change only the type value:
                // empty here for all orders, then 0, 1, 2 and 3. For example, the
                // awaiting-shipment tile builds "myOrder?token=abc&type=1".
                case R.id.me_all_order_lin://全部订单 myOrder
                    Intent intent5 = new Intent(getActivity(), AllWebActivity.class);
                    intent5.putExtra("url", Api.H5_ADDRESS + "myOrder?token=" + token + "&type=");
                    intent5.putExtra("title", "我的订单");
                    startActivity(intent5);
                    break;
                case R.id.me_daizhifu_order_lin://待支付订单
                    Intent intent6 = new Intent(getActivity(), AllWebActivity.class);
                    intent6.putExtra("url", Api.H5_ADDRESS + "myOrder?token=" + token + "&type=0");
                    intent6.putExtra("title", "我的订单");
                    startActivity(intent6);
                    break;
                case R.id.me_daifahuo_order_lin://待发货
                    Intent intent7 = new Intent(getActivity(), AllWebActivity.class);
                    intent7.putExtra("url", Api.H5_ADDRESS + "myOrder?token=" + token + "&type=1");
                    intent7.putExtra("title", "我的订单");
                    startActivity(intent7);
                    break;
                case R.id.me_daishouhuo_order_lin://待收货
                    Intent intent8 = new Intent(getActivity(), AllWebActivity.class);
                    intent8.putExtra("url", Api.H5_ADDRESS + "myOrder?token=" + token + "&type=2");
                    intent8.putExtra("title", "我的订单");
                    startActivity(intent8);
                    break;
                case R.id.me_daipingjia_order_lin://待评价
                    Intent intent9 = new Intent(getActivity(), AllWebActivity.class);
                    intent9.putExtra("url", Api.H5_ADDRESS + "myOrder?token=" + token + "&type=3");
                    intent9.putExtra("title", "我的订单");
                    startActivity(intent9);
                    break;
                // After-sale uses its own "myAfterSale" page rather than a myOrder type value.
                case R.id.me_shouhou_order_lin://退款/售后 myAfterSale
                    Intent intent10 = new Intent(getActivity(), AllWebActivity.class);
                    intent10.putExtra("url", Api.H5_ADDRESS + "myAfterSale?token=" + token);
                    intent10.putExtra("title", "退款/售后");
                    startActivity(intent10);
                    break;

                case R.id.me_qianbao_lin://我的钱包
                    Intent intent12 = new Intent(getActivity(), AllWebActivity.class);
                    intent12.putExtra("url", Api.H5_ADDRESS + "wallet?token=" + token);
                    intent12.putExtra("title", "我的钱包");
                    startActivity(intent12);
                    break;
                case R.id.me_wodezhuangxiu_lin://我的装修
                    Intent intent15 = new Intent(getActivity(), AllWebActivity.class);
                    intent15.putExtra("url", Api.H5_ADDRESS + "renovation?token=" + token);
                    intent15.putExtra("title", "我的装修");
                    startActivity(intent15);
                    break;
                case R.id.me_wodeteam_lin://我的团队
                    Intent intent16 = new Intent(getActivity(), AllWebActivity.class);
                    intent16.putExtra("url", Api.H5_ADDRESS + "team?token=" + token);
                    intent16.putExtra("title", "我的团队");
                    startActivity(intent16);
                    break;

                // The target depends on the cached user's designer flag, read at tap time. With a
                // value of 1, the "designer" web page opens with flag 2, classType 1, a "save"
                // label and an empty title. Any other value opens the native SheJiShiRuZhuActivity
                // with no extras.
                case R.id.me_shejishi_rukou_lin://入驻设计师
                    if(MyApplication.user.getResponse_data().getIs_designer()==1){
                        Intent intent17 = new Intent(getActivity(), AllWebActivity.class);
                        intent17.putExtra("url", Api.H5_ADDRESS + "designer?token=" + token);
                        intent17.putExtra("flag", 2);
                        intent17.putExtra("save", "修改信息");
                        intent17.putExtra("classType", 1);
                        intent17.putExtra("title", "");
                        startActivity(intent17);
                    }else {
                        Intent intent17 = new Intent(getActivity(), SheJiShiRuZhuActivity.class);
                        startActivity(intent17);
                    }
                    break;
                // Same pattern as the designer entry, keyed on Is_shop: the "shop" web page with
                // flag 2 and classType 2, or otherwise ShangJiaShenQingActivity with intentType 1.
                case R.id.me_shangjia_rukou_lin://商家入驻 调到商家后台
                    if(MyApplication.user.getResponse_data().getIs_shop()==1){
                        Intent intent17 = new Intent(getActivity(), AllWebActivity.class);
                        intent17.putExtra("url", Api.H5_ADDRESS + "shop?token=" + token);
                        intent17.putExtra("save", "完善店铺");
                        intent17.putExtra("flag", 2);
                        intent17.putExtra("classType", 2);
                        intent17.putExtra("title", "");
                        startActivity(intent17);
                    }else {
                        Intent intent17 = new Intent(getActivity(), ShangJiaShenQingActivity.class);
                        intent17.putExtra("intentType",1);
                        startActivity(intent17);
                    }
                    break;
                // When the flag is not 1, the decoration company entry opens the company
                // application, ZhuangXiuShenQingActivity with intentType 1.
                case R.id.me_gongsi_rukou_lin://装修公司入驻 调到公司的后台
                    // Keyed on Is_decoration. The value 1 opens the "decorationCompany" web page
                    // with flag 2 and classType 3; unlike the designer and shop entries, it passes
                    // a non-empty title.
                    if(MyApplication.user.getResponse_data().getIs_decoration()==1){
                        Intent intent17 = new Intent(getActivity(), AllWebActivity.class);
                        intent17.putExtra("url", Api.H5_ADDRESS + "decorationCompany?token=" + token);
                        intent17.putExtra("save", "修改信息");
                        intent17.putExtra("flag", 2);
                        intent17.putExtra("classType", 3);
                        intent17.putExtra("title", "装潢公司");
                        startActivity(intent17);
                    }else {
                        Intent intent17 = new Intent(getActivity(), ZhuangXiuShenQingActivity.class);
                        intent17.putExtra("intentType",1);
                        startActivity(intent17);
                    }
                    break;
            }
        }
    };

    /**
     * Redraws only the header from MyApplication.user, with no request. The "" + prefix turns the
     * portrait and name values into strings whatever their type, so a null value becomes the text
     * "null".
     */
    private void shuaxin() {
        //加载头像
        MyApplication.imageUtils.loadCircle("" + MyApplication.user.getResponse_data().getPortrait(), headImg);
        nameTv.setText("" + MyApplication.user.getResponse_data().getName());
    }

    /**
     * Only the house list is requested here. The counters come from onResume, and user info comes
     * from setUserVisibleHint.
     */
    private void loadData() {
        mvpPresenter.getFangWuList();
    }

    /**
     * Gives the presenter this fragment as its MeView, so every presenter result lands in the
     * Success and Fail methods below.
     */
    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    /**
     * Returns true when BackHandlerHelper reports that a child fragment consumed the back press.
     * It returns false otherwise, leaving the press to the host.
     */
    @Override
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackChildPress(this) ? true : false;
    }

    /**
     * Removes the "meRefresh" registration made in RxListener, using the same Flowable instance
     * stored by that call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("meRefresh", flowable);
    }

    /**
     * Acts only when status is 1; any other status leaves the list, the app-wide copy and the
     * panels unchanged. The list is replaced in place and mirrored into MyApplication.FangWuList.
     * With 3 houses, the gallery shows, the add panel hides, and page params reset to (0, 30) at
     * position 0. With 1 house, the gallery shows and keeps its earlier params. With 0 houses, the
     * gallery hides and the add panel shows.
     */
    @Override
    public void getFangWuListSuccess(FangWuXinXiListEntity entity) {
        if (entity.getStatus() == 1) {
            fangwulist.clear();
            fangwulist.addAll(entity.getResponse_data().getLists());
            MyApplication.FangWuList.clear();
            MyApplication.FangWuList.addAll(fangwulist);
            Log.e("fffffffffffff", "" + fangwulist.size());
            if (fangwulist.size() > 0) {
                fangwuLin.setVisibility(View.VISIBLE);
                tianjiafangwuRel.setVisibility(View.GONE);
                if (fangwulist.size() > 1) {
                    fangwuRv.initPageParams(0, 30).initPosition(0).setUp();
                }
                // The adapter is notified only in the non-empty case; when the list is empty, the
                // gallery container is hidden instead.
                fangWuCardsAdapter.notifyDataSetChanged();
            } else {
                fangwuLin.setVisibility(View.GONE);
                tianjiafangwuRel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the four counters only when status is 1; otherwise the previous numbers stay on
     * screen. The "" + prefix converts each value to text for setText.
     */
    @Override
    public void getMeShowSuccess(MeShowEntity entity) {
        if (entity.getStatus() == 1) {
            shoucangNum.setText("" + entity.getResponse_data().getCollection());
            youhuiNum.setText("" + entity.getResponse_data().getCoupon());
            gouwucheNum.setText("" + entity.getResponse_data().getCart());
            jifenNum.setText("" + entity.getResponse_data().getIntegral());
        }

    }

    /**
     * Only a status of 1 leads to shuaxinrukou; other statuses change nothing on screen.
     */
    @Override
    public void queryUserInfoSuccess(UserEntity entity) {
        if (entity.getStatus() == 1) {
            shuaxinrukou();
        }
    }

    private void shuaxinrukou() {
    }


    /**
     * A failed list load leaves the cards and the panel visibility from the last success as they
     * are.
     */
    @Override
    public void getFangWuListFail(String str) {

    }

    @Override
    public void getMeShowListFail(String str) {

    }

    @Override
    public void queryUserInfoFail(String str) {

    }

    /**
     * Public so code outside this fragment can toggle the unread badge: true shows it, false
     * removes it from layout. While weiduTv is still null, such as before the views exist, the
     * call does nothing.
     */
    public void setWeiDu(boolean tff) {
        if (weiduTv == null) {
            return;
        }
        if (tff) {
            weiduTv.setVisibility(View.VISIBLE);
        } else {
            weiduTv.setVisibility(View.GONE);
        }
    }

}
