/*
 * Shows a paged vertical list of WoAiWoJiaListEntity posts for the id in the "shejishiId"
 * argument, loaded through SheJiShiInfoPresenter. Like and share actions change the row on screen
 * before or alongside the presenter calls. Tapping a row opens ClubInfoActivity and records it in
 * clickIndex; integer codes arriving on the "dongtaiback" RxFlowableBus channel then adjust that
 * row's counts. Scrolling tracks in boozhan whether the first row is fully visible and pushes each
 * change to the host SheJiShiInfoActivity through sethuazhan, and setUserVisibleHint resends it.
 * The bus registration made in initView is released in onDestroy.
 */
package com.hr.zhinengjiaju5G.ui.fragment.shejishi;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinListEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.club.ClubInfoActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiInfoActivity;
import com.hr.zhinengjiaju5G.ui.adapter.ClubTSAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.SheJiShiInfoPresenter;
import com.hr.zhinengjiaju5G.ui.view.SheJiShiInfoView;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
import com.hr.zhinengjiaju5G.widget.RoundLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DongTaiFragment extends BaseMvpFragment<SheJiShiInfoPresenter> implements SheJiShiInfoView, FragmentBackHandler {

    @BindView(R.id.club_shipin_rv)
    RecyclerView tuwenRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.footer)
    ClassicsFooter footer;

    ClubTSAdapter clubTSAdapter;

    List<WoAiWoJiaListEntity.DataBean2> list = new ArrayList<>();

    /**
     * Source for "dongtaiback" events, kept so that onDestroy can unregister the same instance.
     */
    Flowable<Integer> flowable;

    View rootView;

    /**
     * True while the first row was fully visible at the last scroll-state change. It starts true
     * because the list opens at the top.
     */
    boolean boozhan = true;

    int page = 1;
    int num = 20;
    /**
     * Row last opened by an item click; every bus event is applied to this row.
     */
    int clickIndex = 0;
    /**
     * Row of the latest like tap, used to revert it after a refused or failed request. It is -1
     * until the first tap, and a second tap before the reply replaces it.
     */
    int dianZanIndex = -1;

    int shejishiId = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once; later calls return the same view instead of a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_woaishipin, container, false);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {

            // The host is cast to SheJiShiInfoActivity, so any other host throws
            // ClassCastException. When this page becomes visible, the activity is set to this
            // list's own boozhan if its publiczhankai differs.
            if (boozhan != ((SheJiShiInfoActivity)getActivity()).publiczhankai) {
                ((SheJiShiInfoActivity)getActivity()).sethuazhan(boozhan);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every list request sends this id; getInt yields 0 if the argument is absent.
        shejishiId = getArguments().getInt("shejishiId");

        initView();
    }

    @Override
    protected SheJiShiInfoPresenter createPresenter() {
        return new SheJiShiInfoPresenter(this);
    }

    @SuppressLint("NewApi")
    private void initView() {

        RxListener();

        initRefresh();

        tuwenRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        clubTSAdapter = new ClubTSAdapter(getActivity(), list, false);
        tuwenRv.setAdapter(clubTSAdapter);
        loadData();

        // Binding the adapter to the RecyclerView lets getViewByPosition in the click handler find
        // the item's video layout.
        clubTSAdapter.bindToRecyclerView(tuwenRv);

        clubTSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Remembered so that later bus events change this row's counts.
                clickIndex = position;

                Intent intent2 = new Intent(getActivity(), ClubInfoActivity.class);
                intent2.putExtra("clubInfoBean", list.get(position));
                intent2.putExtra("intentType", 4);

                // Type 1 rows open without animation. Other rows animate from the item's video
                // layout as a shared element named "share", and the opened screen must use the
                // same name for the transition to connect.
                if (list.get(position).getType() == 1) {
                    startActivity(intent2);
                } else {
                    RoundLayout videoLayout = (RoundLayout)adapter.getViewByPosition(position, R.id.item_club_video_layout);
                    startActivity(intent2, ActivityOptions.makeSceneTransitionAnimation(getActivity(), videoLayout,"share").toBundle());
                }
            }
        });

        clubTSAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_club_dianzan_lin:

                        // The like state and count are toggled locally before the request.
                        // A refused or failed request flips them back.
                        if (list.get(position).getIs_fabulous() == 1) {
                            list.get(position).setIs_fabulous(0);
                            list.get(position).setFabulous_num(list.get(position).getFabulous_num() - 1);
                            clubTSAdapter.notifyDataSetChanged();
                        } else {
                            list.get(position).setIs_fabulous(1);
                            list.get(position).setFabulous_num(list.get(position).getFabulous_num() + 1);
                            clubTSAdapter.notifyDataSetChanged();
                        }
                        dianZanIndex = position;
                        mvpPresenter.toDianZan(list.get(position).getId());

                        break;

                    case R.id.item_club_fenxiang_lin:
                        String mimg = "";
                        // Type 1 items share the first entry of url (none for a text-only item,
                        // which then shares the app icon); other types share img_url.
                        if (list.get(position).getType() == 1) {
                            mimg = mimg + (list.get(position).getUrl().isEmpty() ? "" : list.get(position).getUrl().get(0));
                        } else {
                            mimg = mimg + list.get(position).getImg_url();
                        }

                        // The shared link is the registration page carrying the signed-in user's
                        // invitation code from MyApplication.user, not a link to the post itself.
                        String murl = Api.H5_ADDRESS+"register?invitation_code="+MyApplication.user.getResponse_data().getCode();

                        RYHDialogUtils.showFenxiang(getActivity(), mimg, list.get(position).getUser_name()+"的文章", ""+list.get(position).getContent(), ""+murl, new RYHDialogUtils.FenXiangCall() {
                            @Override
                            public void FenxiangSuccess() {

                                // Runs only after the dialog reports a successful share. The share
                                // count rises locally without waiting for the request, and neither
                                // toFenXiang callback changes it back.
                                mvpPresenter.toFenXiang(list.get(position).getId());

                                list.get(position).setShare_num(list.get(position).getShare_num() + 1);
                                clubTSAdapter.notifyDataSetChanged();
                            }
                        });

                        break;
                }
            }
        });

        tuwenRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ((SheJiShiInfoActivity)getActivity()).setscroll();

                // Every scroll-state change first calls setscroll on the host, then checks whether
                // the list is at its top.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if(layoutManager instanceof LinearLayoutManager)
                {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;

                    //获取第一个完全显示的itemPosition
                    int findFirstCompletelyVisibleItemPosition = linearManager.findFirstCompletelyVisibleItemPosition();

                    // sethuazhan is called only when boozhan flips. Example: scrolling until row 3
                    // is the first fully visible sets boozhan false and calls sethuazhan(false)
                    // once; coming back until row 0 is fully visible calls sethuazhan(true). A
                    // partly visible row 0 does not count, since the lookup then returns a later
                    // index or -1.
                    if (findFirstCompletelyVisibleItemPosition == 0) {
                        if (boozhan != true) {
                            boozhan = true;
                            Log.e("lllllllll", "true");
                            ((SheJiShiInfoActivity)getActivity()).sethuazhan(true);
                        }
                    } else {
                        if (boozhan == true) {
                            boozhan = false;
                            Log.e("lllllllll", "false");
                            ((SheJiShiInfoActivity)getActivity()).sethuazhan(false);
                        }
                    }
                }
            }
        });
    }


    private void loadData(){
        // Requests page number page with num rows for shejishiId. The reply arrives in
        // getDongTaiListSuccess or getDongTaiListFail.
        mvpPresenter.getDongTaiList(shejishiId, page, num);
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike load-more, refresh clears the footer's no-more-data flag before the
                // request, which enables load-more again.
                page = 1;
                footer.setNoMoreData(false);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void RxListener(){

        // register returns the Flowable for this key, and the same instance is later passed to
        // unregister.
        flowable = RxFlowableBus.getInstance().register("dongtaiback");

        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                // Code 1 marks the row liked and adds one like, and 2 unlikes it and removes one.
                // Codes 3 and 4 change evaluate_num by +1 and -1, and 5 adds a share. Any other
                // value is ignored.
                switch (integer) {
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
                        list.get(clickIndex).setEvaluate_num(list.get(clickIndex).getEvaluate_num() + 1);
                        clubTSAdapter.notifyDataSetChanged();
                        break;

                    case 4:
                        list.get(clickIndex).setEvaluate_num(list.get(clickIndex).getEvaluate_num() - 1);
                        clubTSAdapter.notifyDataSetChanged();
                        break;

                    case 5:
                        list.get(clickIndex).setShare_num(list.get(clickIndex).getShare_num() + 1);
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in RxListener, using the same key and Flowable instance.
        RxFlowableBus.getInstance().unregister("dongtaiback", flowable);
    }

    @Override
    public void getSheJiShiInfoSuccess(SheJiShiInfoEntity entity) {

    }

    @Override
    public void getSheJiShiInfoFail(String msg) {

    }

    @Override
    public void getDongTaiListSuccess(WoAiWoJiaListEntity entity) {

        // footer is null once unbind has cleared the bindings, so a late response is dropped
        // before any view is touched.
        if ( footer == null) {
            return;
        }

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // Status 1 is success: page 1 replaces the list, later pages add to it, and page advances
        // only on a non-empty page. Example: with num 20, a refresh returning 20 rows leaves page
        // 2, and a load-more returning 0 keeps page 2 and marks no more data. Only the refresh
        // listener clears that flag.
        if (entity.getStatus() == 1) {

            if (page == 1) {
                list.clear();
            }

            if (entity.getResponse_data().getLists().size() > 0) {
                list.addAll(entity.getResponse_data().getLists());
                page++;
            } else {
                if (page != 1) {
                    footer.setNoMoreData(true);
                }
            }

            clubTSAdapter.notifyDataSetChanged();
        } else {
            // Any other status leaves the list and page untouched and shows the server's error
            // message.
            Toast.makeText(getActivity(), "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getDongTaiListFail(String msg) {

        // Both spinners end in their failed state. page is unchanged, so the next load-more asks
        // for the same page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

    }

    @Override
    public void getZuoPinListSuccess(ZuoPinListEntity entity) {

    }

    @Override
    public void getZuoPinListFail(String msg) {

    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press, so it is left to the host.
        return false;
    }

    @Override
    public void toDianZanSuccess(BaseEntity entity) {
        // Any status other than 1 counts as refused, and the row at dianZanIndex is reverted just
        // as after a failure.
        if (entity.getStatus() != 1) {
            clubTSAdapter.revertDianZan(dianZanIndex);
        }
    }

    @Override
    public void toDianZanFail(String msg) {
        clubTSAdapter.revertDianZan(dianZanIndex);
    }

    @Override
    public void toFenXiangSuccess(BaseEntity entity) {

    }

    @Override
    public void toFenXiangFail(String msg) {

    }
}
