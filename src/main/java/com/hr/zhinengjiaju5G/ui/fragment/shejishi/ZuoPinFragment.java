/*
 * Shows a paged, pull-to-refresh list of works for the id passed in the fragment arguments.
 * Requests go through SheJiShiInfoPresenter, and results come back through getZuoPinListSuccess
 * and getZuoPinListFail. The adapter shares fanganList, and page tracks the next page to ask for:
 * page 1 clears the list, and each nonempty response appends rows and advances page. Scroll
 * changes tell the hosting SheJiShiInfoActivity, through sethuazhan, whether the first row is
 * fully in view; the fragment sends its last value again when it becomes visible once more.
 * Tapping a row opens ZuoPinInfoActivity, and the list is redrawn on return.
 */
package com.hr.zhinengjiaju5G.ui.fragment.shejishi;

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
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinListEntity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiInfoActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.ZuoPinInfoActivity;
import com.hr.zhinengjiaju5G.ui.adapter.ZuoPinListAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.SheJiShiInfoPresenter;
import com.hr.zhinengjiaju5G.ui.view.SheJiShiInfoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZuoPinFragment extends BaseMvpFragment<SheJiShiInfoPresenter> implements SheJiShiInfoView, FragmentBackHandler {


    @BindView(R.id.zhuangxiuanli_rv)
    RecyclerView fanganRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    ZuoPinListAdapter fangAnAdapter;
    View rootView;
    /**
     * Passed to the adapter in initView, so the adapter reads this same list; every change must be
     * followed by notifyDataSetChanged.
     */
    List<ZuoPinListEntity.DataBean2> fanganList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it rises only after a nonempty successful response and
     * is reset to 1 on refresh.
     */
    int page = 1;
    int count = 20;
    /**
     * Last value sent to sethuazhan: true while the first row is completely visible.
     */
    boolean boozhan = true;
    /**
     * Stays false until the first time the fragment becomes visible, so that first visibility
     * sends nothing to the activity.
     */
    boolean booshow = false;
    int shejishiId = 0;
    /**
     * Set when a detail screen is opened and cleared in onResume, so the list is redrawn once per
     * return.
     */
    boolean zuopinshow = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so the bound fields and the
        // list survive view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shejishiinfo_zuopin, container, false);

        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (zuopinshow) {
            fangAnAdapter.notifyDataSetChanged();
            zuopinshow = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // On a later visibility, if the activity's publiczhankai differs from this fragment's
            // boozhan, the activity is brought back in line. For example, this list was left at
            // its top (true) while another tab set publiczhankai to false, so sethuazhan(true) is
            // sent.
            if (booshow && boozhan != ((SheJiShiInfoActivity) getActivity()).publiczhankai) {
                ((SheJiShiInfoActivity) getActivity()).sethuazhan(boozhan);
            }
            booshow = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null here; getInt returns 0 when "shejishiId" is absent.
        shejishiId = getArguments().getInt("shejishiId");
        initView();
    }

    @Override
    protected SheJiShiInfoPresenter createPresenter() {
        return new SheJiShiInfoPresenter(this);
    }

    private void initView() {
        // Refresh listeners are set before the first request so that its callbacks find them
        // ready.
        initRefresh();
        fanganRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fanganRv.setNestedScrollingEnabled(false);
        fangAnAdapter = new ZuoPinListAdapter(getActivity(), fanganList);
        fanganRv.setAdapter(fangAnAdapter);
        // The first request uses page 1.
        loadData();
        fanganRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ((SheJiShiInfoActivity) getActivity()).setscroll();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();


                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Returns -1 when no row is completely visible, which takes the else branch.
                    int completelyVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (completelyVisiblePosition == 0) {//屏幕中看到的是第一个item
                        // The activity is called only when the value flips, not on every
                        // scroll-state change.
                        if (!boozhan) {
                            boozhan = true;
                            Log.e("lllllllll", "true");
                            ((SheJiShiInfoActivity) getActivity()).sethuazhan(true);
                        }
                    } else if (boozhan) {

                        boozhan = false;
                        Log.e("lllllllll", "false");
                        ((SheJiShiInfoActivity) getActivity()).sethuazhan(false);

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        fangAnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent zuopinIntent = new Intent(getActivity(), ZuoPinInfoActivity.class);
                zuopinIntent.putExtra("id", fanganList.get(position).getId());
                startActivity(zuopinIntent);
                // The flag is set only after the detail screen starts, so the next onResume
                // redraws the list.
                zuopinshow = true;
            }
        });

    }

    private void loadData() {
        mvpPresenter.getZuoPinList(shejishiId, page, count);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page makes the success handler clear the list before adding the fresh
                // rows.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current page, which already points past the last loaded page.
                loadData();
            }
        });
    }

    @Override
    public void getZuoPinListSuccess(ZuoPinListEntity entity) {
        // footer is null once the bindings are cleared, so a response that arrives after the view
        // is gone is dropped.
        if (footer == null) {
            return;
        }
        // Both indicators are stopped whatever the status is.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (entity.getStatus() == 1) {
            // Trace: a refresh sets page to 1, and a response with 20 rows clears the list, adds
            // them and moves page to 2. A later load-more that returns 0 rows leaves page at 2 and
            // marks the footer as having no more data.
            if (page == 1) {
                fanganList.clear();
                footer.setNoMoreData(false);
            }
            if (entity.getResponse_data().getLists().size() > 0) {
                fanganList.addAll(entity.getResponse_data().getLists());
                page++;
            } else {
                // An empty first page does not show the no-more-data footer.
                if (page != 1) {
                    footer.setNoMoreData(true);
                }
            }
            fangAnAdapter.notifyDataSetChanged();
        } else {
            // page is left unchanged, so the next load asks for the same page again.
            Toast.makeText(getActivity(), "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getZuoPinListFail(String msg) {
        // Passing false marks both loads as failed; page is unchanged, so a retry requests the
        // same page.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

    }

    @Override
    public void getSheJiShiInfoSuccess(SheJiShiInfoEntity entity) {

    }

    @Override
    public void getSheJiShiInfoFail(String msg) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void getDongTaiListSuccess(WoAiWoJiaListEntity entity) {

    }

    @Override
    public void getDongTaiListFail(String msg) {

    }

    @Override
    public void toFenXiangSuccess(BaseEntity entity) {

    }

    @Override
    public void toFenXiangFail(String msg) {

    }

    @Override
    public void toDianZanSuccess(BaseEntity entity) {

    }

    @Override
    public void toDianZanFail(String msg) {

    }
}
