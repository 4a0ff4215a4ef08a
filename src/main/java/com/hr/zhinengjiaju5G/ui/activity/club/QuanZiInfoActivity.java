/*
 * Shows one circle's detail page: a header with the circle's cover, title and member and article
 * counts, then a paged, pull-to-refresh list of its posts loaded through GuiMiSiYuPresenter. The
 * circle arrives as a serialized QuanZiListEntity.DataBean2 under the "quanziBean" extra, and
 * initView reads it at once. Actions on posts (open, video call, share, like) and on the circle
 * (publish, dissolve, quit) go out through the presenter or by starting activities, and their
 * results return through the GuiMiSiYuView callbacks. Those callbacks and the "quanziback" bus
 * subscriber all work on the same list, page counter and the clickIndex and dianZanIndex
 * positions.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.QuanZiListEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.adapter.ClubTSAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.GuiMiSiYuPresenter;
import com.hr.zhinengjiaju5G.ui.view.GuiMiSiYuView;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.widget.RoundLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class QuanZiInfoActivity extends BaseMvpActivity<GuiMiSiYuPresenter> implements GuiMiSiYuView {
    /**
     * Backing list shared by reference with ClubTSAdapter; every change made here is followed by
     * notifyDataSetChanged so the rows redraw.
     */
    List<WoAiWoJiaListEntity.DataBean2> list = new ArrayList<>();
    @BindView(R.id.quanzi_info_rv)
    RecyclerView quanziInfoRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.quanzi_info_title)
    TextView titleTv;
    @BindView(R.id.quanzi_info_fabu_lin)
    LinearLayout fabuLin;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    QuanZiListEntity.DataBean2 dataBean;

    ClubTSAdapter clubTSAdapter;
    /**
     * Next page to request: reset to 1 on refresh and incremented only after a non-empty page
     * arrives, so a load-more asks for the page after the last one received.
     */
    int page = 1;
    int num = 20;
    /**
     * Kept so onDestroy can unregister the same instance that RxListener registered under
     * "quanziback".
     */
    Flowable<Integer> flowable;
    /**
     * Position of the post last opened in detail; the bus codes in RxListener update the row at
     * this position.
     */
    int clickIndex=0;
    /**
     * Position of the last like toggle, -1 before any; the like callbacks hand it to the adapter
     * to undo the local change.
     */
    int dianZanIndex = -1;

    @BindView(R.id.item_quanzi_yijia_img)
    ImageView quanziImg;
    @BindView(R.id.item_quanzi_yijia_name)
    TextView quanziName;
    @BindView(R.id.item_quanzi_yijia_chengyuan)
    TextView quanziChengYuan;
    @BindView(R.id.item_quanzi_yijia_wenzhang)
    TextView quanziWenZhang;

    @BindView(R.id.jiesan_quanzi_bt)
    Button jiesanBt;
    @BindView(R.id.tuichu_quanzi_bt)
    Button tuichuBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi_info);
        // initView dereferences dataBean right away, so this extra must be present.
        dataBean = (QuanZiListEntity.DataBean2) getIntent().getSerializableExtra("quanziBean");
        initView();
    }


    @Override
    protected GuiMiSiYuPresenter createPresenter() {
        return new GuiMiSiYuPresenter(this);
    }

    private void initView() {

        // The bus subscription is set up before the first load so reload requests are not missed
        // while the screen starts.
        RxListener();
        initRefresh();
        MyApplication.imageUtils.load(dataBean.getCover()+"", quanziImg);
        quanziName.setText(dataBean.getTitle() + "");
        quanziChengYuan.setText(dataBean.getUser_num() + "个成员");
        quanziWenZhang.setText(dataBean.getArticle_num() + "篇文章");

        // Only one of the two buttons is made visible: the dissolve button when the circle's
        // user_id matches the logged-in user's id, otherwise the quit button.
        if (dataBean.getUser_id() == MyApplication.user.getResponse_data().getId()) {
            jiesanBt.setVisibility(View.VISIBLE);
        }else{
            tuichuBt.setVisibility(View.VISIBLE);

        }

        quanziInfoRv.setLayoutManager(new LinearLayoutManager(this));
        quanziInfoRv.setNestedScrollingEnabled(false);
        clubTSAdapter = new ClubTSAdapter(this, list);
        quanziInfoRv.setAdapter(clubTSAdapter);

        // The first request uses page 1 with num items per page.
        loadData();

        titleTv.setText(dataBean.getTitle() + "");


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Binding the adapter to the RecyclerView lets getViewByPosition find a row's child views,
        // which the video transition below needs.
        clubTSAdapter.bindToRecyclerView(quanziInfoRv);

        clubTSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // NewApi is suppressed because makeSceneTransitionAnimation requires API level 21.
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so later bus events from the detail screen update this row.
                clickIndex=position;
                Intent intent = new Intent(QuanZiInfoActivity.this, ClubInfoActivity.class);
                //1图文，2视频
                intent.putExtra("clubInfoBean", list.get(position));
                intent.putExtra("intentType", 3);

                //共享动画
                if (list.get(position).getType() == 1) {
                    startActivity(intent);
                } else {
                    // For non-type-1 posts the row's video layout is the shared element, animated
                    // under the transition name "share".
                    RoundLayout ivGirlTwo = (RoundLayout) adapter.getViewByPosition(position, R.id.item_club_video_layout);
                    startActivity(intent,
                            ActivityOptions.makeSceneTransitionAnimation(QuanZiInfoActivity.this, ivGirlTwo, "share").toBundle());
                }
            }
        });

        clubTSAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.item_club_shipinbt:
                        MyApplication.CallVideo(QuanZiInfoActivity.this, list.get(position).getUser_id() + "");
                        break;

                    case R.id.item_club_fenxiang_lin:
                        // The share image is the first entry of the url list for type 1 (none for
                        // a text-only post, which then shares the app icon) and img_url otherwise.
                        String fenxiangImg = "";
                        if (list.get(position).getType() == 1) {
                            fenxiangImg = (list.get(position).getUrl().isEmpty() ? "" : list.get(position).getUrl().get(0)) + "";
                        } else {

                            fenxiangImg = list.get(position).getImg_url() + "";
                        }
                        // The shared link is the registration page carrying the current user's
                        // invitation code.
                        String url= Api.H5_ADDRESS+"register?invitation_code="+MyApplication.user.getResponse_data().getCode();

                        RYHDialogUtils.showFenxiang(QuanZiInfoActivity.this, fenxiangImg, list.get(position).getUser_name() + "的文章", list.get(position).getContent()+"", url + "", new RYHDialogUtils.FenXiangCall() {
                            @Override
                            public void FenxiangSuccess() {
                                // The share count goes up locally as soon as the dialog reports
                                // success, without waiting for the toFenXiang result.
                                mvpPresenter.toFenXiang(list.get(position).getId());
                                list.get(position).setShare_num(list.get(position).getShare_num() + 1);
                                clubTSAdapter.notifyDataSetChanged();
                            }
                        });

                        break;
                    case R.id.item_club_dianzan_lin:


                        // Like toggle is applied locally first: is_fabulous flips between 1 and 0
                        // and the count moves by one, e.g. liked with 5 becomes 0 with 4; the
                        // request is sent afterwards.
                        if (list.get(position).getIs_fabulous() == 1) {
                            list.get(position).setIs_fabulous(0);
                            list.get(position).setFabulous_num(list.get(position).getFabulous_num() - 1);
                            clubTSAdapter.notifyDataSetChanged();
                        } else {
                            list.get(position).setIs_fabulous(1);
                            list.get(position).setFabulous_num(list.get(position).getFabulous_num() + 1);
                            clubTSAdapter.notifyDataSetChanged();
                        }


                        // Recorded before the request so toDianZanSuccess and toDianZanFail know
                        // which row to undo.
                        dianZanIndex = position;
                        mvpPresenter.toDianZan(list.get(position).getId());
                        break;
                }

            }
        });


        fabuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuanZiInfoActivity.this, FaBuInfoActivity.class);
                // intentType 2 with quanziId opens the publish screen for posting into this
                // circle.
                intent.putExtra("intentType", 2);
                intent.putExtra("quanziId", dataBean.getId());
                startActivity(intent);
            }
        });


        jiesanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mvpPresenter.toJieSanQuan(dataBean.getId());
            }
        });

        tuichuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpPresenter.toTuiChuQuan(dataBean.getId());
            }
        });

    }


    private void loadData() {
        mvpPresenter.getQuanZiInfoList(dataBean.getId(), page, num);
    }


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page makes the success handler clear the list before adding the new
                // results.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page change here: load-more reuses page as last advanced by a successful,
                // non-empty response.
                loadData();
            }
        });
    }

    @Override
    public void getTuiJianQuanZiListSuccess(QuanZiListEntity quanZiListEntity) {

    }

    @Override
    public void getTuiJianQuanZiListFail(String error_code) {

    }

    @Override
    public void getYiJiaQuanZiListSuccess(QuanZiListEntity quanZiListEntity) {

    }

    @Override
    public void getYiJiaQuanZiListFail(String error_code) {

    }

    @Override
    public void getQuanZiInFoListSuccess(WoAiWoJiaListEntity quanZiInfoListEntity) {
        // footer becomes null once unbind clears the bindings, so a response arriving after that
        // returns before touching any view.
        if (footer == null) return;
        // Both indicators are finished whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (quanZiInfoListEntity.getStatus() == 1) {
            // A first page replaces the list and re-enables load-more that an earlier end-of-data
            // may have disabled.
            if (page == 1) {
                list.clear();
                footer.setNoMoreData(false);
            }

            // The header's article count is refreshed from the server's total on every successful
            // page.
            quanziWenZhang.setText(quanZiInfoListEntity.getResponse_data().getCount() + "篇文章");

            // Trace: page 1 returns 20 items, they are appended and page becomes 2; page 2 returns
            // 0 items, so the footer shows no more data and page stays 2. An empty page 1 just
            // leaves an empty list with load-more still enabled.
            if (quanZiInfoListEntity.getResponse_data().getLists().size() > 0) {
                list.addAll(quanZiInfoListEntity.getResponse_data().getLists());
                page++;
            } else if (page != 1) {
                footer.setNoMoreData(true);
            }
            clubTSAdapter.notifyDataSetChanged();

        } else {
            // On a non-1 status the server message is shown and the list and page stay as they
            // were.
            Toast.makeText(this, quanZiInfoListEntity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getQuanZiInFoListFail(String error_code) {
        // false marks the refresh or load as failed; page is unchanged, so retrying requests the
        // same page.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void toFenXiangSuccess(BaseEntity baseEntity) {


    }

    @Override
    public void toFenXiangFail(String error_code) {

    }

    @Override
    public void toDianZanSuccess(BaseEntity baseEntity) {
        // A status other than 1 means the server rejected the like, so the local toggle is undone
        // for dianZanIndex.
        if (baseEntity.getStatus() != 1) {
            clubTSAdapter.revertDianZan(dianZanIndex);
        }
    }

    @Override
    public void toDianZanFail(String error_code) {
        clubTSAdapter.revertDianZan(dianZanIndex);
    }

    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("quanziback");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                // Codes: 0 reloads from page 1; 1 and 2 set liked or unliked on the clickIndex row
                // and move its count by one; 3 and 4 move its comment count up or down by one; 5
                // adds one share. Other values are ignored.
                switch (integer) {
                    case 0:
                        page = 1;
                        loadData();
                        break;

                    case 1:
                        list.get(clickIndex).setIs_fabulous(1);
                        list.get(clickIndex).setFabulous_num(list.get(clickIndex).getFabulous_num() + 1);
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        list.get(clickIndex).setIs_fabulous(0);
                        list.get(clickIndex).setFabulous_num(list.get(clickIndex).getFabulous_num() - 1);
                        clubTSAdapter.notifyDataSetChanged();
                        break;

                    case 3:
                        list.get(clickIndex).setEvaluate_num(list.get(clickIndex).getEvaluate_num()+1);
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        list.get(clickIndex).setEvaluate_num(list.get(clickIndex).getEvaluate_num()-1);
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        list.get(clickIndex).setShare_num(list.get(clickIndex).getShare_num()+1);
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the registration made in RxListener, using the same key and flowable.
        RxFlowableBus.getInstance().unregister("quanziback", flowable);
    }

    @Override
    public void toJiaRuQuanSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toJiaRuQuanFail(String error_code) {

    }

    @Override
    public void toJieSanQuanSuccess(BaseEntity baseEntity) {
        if (baseEntity.getStatus() == 1) {
            Toast.makeText(this, "已解散", Toast.LENGTH_SHORT).show();
            // Posts 1 on "QuanZiShuaXin" before finishing so subscribers of that key can refresh
            // their circle lists; quitting does the same.
            RxFlowableBus.getInstance().post("QuanZiShuaXin",1);
            finish();
        } else {
            Toast.makeText(this, baseEntity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toJieSanQuanFail(String error_code) {

    }

    @Override
    public void toTuiChuQuanSuccess(BaseEntity baseEntity) {
        if (baseEntity.getStatus() == 1) {
            Toast.makeText(this, "已退出", Toast.LENGTH_SHORT).show();
            RxFlowableBus.getInstance().post("QuanZiShuaXin",1);
            finish();
        } else {
            Toast.makeText(this, baseEntity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toTuiChuQuanFail(String error_code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so the share SDK can finish the callbacks for screens it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
