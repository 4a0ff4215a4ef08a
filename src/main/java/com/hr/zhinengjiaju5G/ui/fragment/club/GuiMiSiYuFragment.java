/*
 * Shows two lists of QuanZiListEntity.DataBean2 items: yijiaList, fetched whole, and tuijianList,
 * fetched page by page. loadData asks the presenter for both, and the presenter answers through
 * the success and fail callbacks. These callbacks close the refresh or load-more indicator, update
 * the backing lists and notify the adapters. Tapping the join button on a tuijianList row stores
 * that item's id and opens a password dialog. setMima then sends the id with the entered digits,
 * and a successful toJiaRuQuan reloads from page 1. A QuanZiShuaXin bus event with value 1 also
 * reloads from page 1, and that subscription is removed in onDestroy.
 */
package com.hr.zhinengjiaju5G.ui.fragment.club;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.QuanZiListEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.club.JianQuanActivity;
import com.hr.zhinengjiaju5G.ui.activity.club.MimaBottomSheetDialog;
import com.hr.zhinengjiaju5G.ui.activity.club.QuanZiInfoActivity;
import com.hr.zhinengjiaju5G.ui.adapter.QuanZiTuiJianAdapter;
import com.hr.zhinengjiaju5G.ui.adapter.QuanZiYiJiaAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.GuiMiSiYuPresenter;
import com.hr.zhinengjiaju5G.ui.view.GuiMiSiYuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GuiMiSiYuFragment extends BaseMvpFragment<GuiMiSiYuPresenter> implements GuiMiSiYuView,FragmentBackHandler {
    /**
     * Inflated once and reused, so onCreateView returns the same view tree if the fragment's view
     * is created again.
     */
    View rootView;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.club_quanzi_yijia_rv)
    RecyclerView quanziRv_yj;
    @BindView(R.id.club_quanzi_weijia_rv)
    RecyclerView quanziRv_tj;
    @BindView(R.id.guimisiyu_jianquan_bt)
    Button jianquanBt;
    MimaBottomSheetDialog dialog;
    QuanZiYiJiaAdapter yiJiaAdapter;
    QuanZiTuiJianAdapter tuiJianAdapter;
    /**
     * Backing data for the two adapters. They are handed to the adapters in initView, and each
     * change here is followed by notifyDataSetChanged.
     */
    List<QuanZiListEntity.DataBean2> yijiaList = new ArrayList<>();
    List<QuanZiListEntity.DataBean2> tuijianList = new ArrayList<>();

    /**
     * 1-based number of the next tuijianList page to request. It moves forward only after a
     * non-empty successful page, and is reset to 1 by refresh, by the bus event and by a
     * successful toJiaRuQuan.
     */
    int page = 1;
    /**
     * Page size sent with every tuijianList request.
     */
    int num = 20;

    /**
     * Id of the tuijianList item whose join button was tapped last. setMima sends it, so it stays
     * 0 until such a tap.
     */
    int jiaquanId = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView= inflater.inflate(R.layout.fragment_guimisiyu,container,false);
        }
        return  rootView;
    }

    /**
     * Kept so onDestroy can unregister the same subscription that RxListener creates.
     */
    Flowable<Integer> flowable;
    @SuppressLint("CheckResult")
    private void RxListener(){
        flowable = RxFlowableBus.getInstance().register("QuanZiShuaXin");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer index) throws Exception {
                if (index==1){
                    page = 1;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected GuiMiSiYuPresenter createPresenter() {
        return new GuiMiSiYuPresenter(this);
    }

    /**
     * Adapters are attached before loadData so the response callbacks find them in place.
     */
    private void initView() {
        RxListener();
        initRefresh();
        quanziRv_tj.setLayoutManager(new LinearLayoutManager(getActivity()));
        quanziRv_yj.setLayoutManager(new LinearLayoutManager(getActivity()));

        quanziRv_tj.setNestedScrollingEnabled(false);
        quanziRv_yj.setNestedScrollingEnabled(false);

        yiJiaAdapter = new QuanZiYiJiaAdapter(getActivity(),yijiaList);
        quanziRv_yj.setAdapter(yiJiaAdapter);

        tuiJianAdapter = new QuanZiTuiJianAdapter(getActivity(),tuijianList);
        quanziRv_tj.setAdapter(tuiJianAdapter);

        loadData();

        //已加入圈子
        yiJiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(getActivity(), QuanZiInfoActivity.class);
                it.putExtra("quanziBean", yijiaList.get(position));
                startActivity(it);
            }
        });

        //建圈子
        jianquanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(getActivity(), JianQuanActivity.class);
                startActivity(it);
            }
        });

        //推荐加入
        tuiJianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the join button inside a row reacts. The id is stored before the dialog
                // opens because the password arrives later, in setMima.
                if (view.getId() == R.id.jiaruquanzi_bt) {
                    jiaquanId = tuijianList.get(position).getId();
                    showMimaDialog();
                }
            }
        });
    }

    //密码弹窗
    private void showMimaDialog() {
        // One dialog instance is reused across taps.
        if (dialog==null) {
            dialog=new MimaBottomSheetDialog();
        }
        // The instance is removed from the child manager before show, so an earlier attachment of
        // the same instance does not get in the way of adding it again.
        getChildFragmentManager().beginTransaction().remove(dialog).commit();
        dialog.show(getChildFragmentManager(),"mima");
    }

    //拿到密码
    public void setMima(List<Integer> mimaList) {
        // Joins the digits in order into one string, e.g. [1, 2, 3, 4] becomes "1234"; an empty
        // list gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mimaList.size(); i++) {
            sb.append(mimaList.get(i)+"");
        }
        // The outcome arrives in toJiaRuQuanSuccess or toJiaRuQuanFail.
        mvpPresenter.toJiaRuQuan(jiaquanId,sb.toString());
    }

    /**
     * Every call, load-more included, refetches the whole yijiaList together with one tuijianList
     * page at the current page number.
     */
    private void loadData() {
        mvpPresenter.getYiJiaQuanList();
        mvpPresenter.getTuiJianQuanList(page,num);
    }

    @Override
    public void getYiJiaQuanZiListFail(String error) {
        // Both indicators are closed with a failure flag, since the request may have come from
        // either a refresh or a load-more.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        Toast.makeText(getActivity(), error + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getYiJiaQuanZiListSuccess(QuanZiListEntity quanZiListEntity) {
        // Status 1 is the only success case; any other status shows the server's error_msg and
        // leaves the list unchanged.
        switch (quanZiListEntity.getStatus()) {
            case 1:
                // yijiaList is not paged, so each success replaces it completely.
                yijiaList.clear();
                refreshLayout.finishLoadMore();// 关闭
                refreshLayout.finishRefresh();
                if (quanZiListEntity.getResponse_data().getLists().size()>0) {
                    yijiaList.addAll(quanZiListEntity.getResponse_data().getLists());
                }
                yiJiaAdapter.notifyDataSetChanged();
                break;
            default:
                Toast.makeText(getActivity(), quanZiListEntity.getError_msg() + "", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void getTuiJianQuanZiListFail(String error) {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        Toast.makeText(getActivity(), error + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pull-to-refresh restarts at page 1. Load-more keeps the current page, which already points
     * one past the last loaded page.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void getTuiJianQuanZiListSuccess(QuanZiListEntity quanZiListEntity) {
        // A null footer means unbind has cleared the views, so a response that arrives after the
        // view is gone is dropped.
        if (footer == null) return;
        // The indicators are closed before the status check, so they stop even when the status is
        // an error.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (quanZiListEntity.getStatus()) {
            case 1:
                // On page 1 the old items are discarded and the no-more-data state is reset.
                if (page == 1) {
                    tuijianList.clear();
                    footer.setNoMoreData(false);
                }
                if (quanZiListEntity.getResponse_data().getLists().size()>0) {
                    tuijianList.addAll(quanZiListEntity.getResponse_data().getLists());
                    // page advances only when items came back. E.g. page 1 returns 20 items, page
                    // becomes 2, and the next load-more asks for page 2.
                    page++;
                } else {
                    // An empty page after the first marks the end of the list. An empty first page
                    // just shows an empty list, with load-more still enabled.
                    if (page!=1) {
                        footer.setNoMoreData(true);
                    }
                }
                tuiJianAdapter.notifyDataSetChanged();
                break;
            default:
                Toast.makeText(getActivity(), quanZiListEntity.getError_msg() + "", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void getQuanZiInFoListFail(String error) {

    }

    @Override
    public void getQuanZiInFoListSuccess(WoAiWoJiaListEntity woAiWoJiaListEntity) {

    }


    @Override
    public void toJiaRuQuanFail(String msg) {
        Toast.makeText(getActivity(), msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toJiaRuQuanSuccess(BaseEntity baseEntity) {
        switch (baseEntity.getStatus()) {
            case 1:
                // After a successful join, both lists are reloaded from page 1.
                page=1;
                loadData();
                break;
            default:
                Toast.makeText(getActivity(), baseEntity.getError_msg() + "", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void toTuiChuQuanFail(String msg) {

    }

    @Override
    public void toTuiChuQuanSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toJieSanQuanFail(String msg) {

    }

    @Override
    public void toJieSanQuanSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toDianZanFail(String msg) {

    }

    @Override
    public void toDianZanSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toFenXiangFail(String msg) {

    }

    @Override
    public void toFenXiangSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key and Flowable as RxListener so the bus drops this fragment's
        // subscription.
        RxFlowableBus.getInstance().unregister("QuanZiShuaXin",flowable);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
