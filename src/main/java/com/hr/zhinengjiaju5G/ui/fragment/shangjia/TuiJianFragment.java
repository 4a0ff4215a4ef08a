/*
 * Shows a paged two-column staggered grid of ShangPinEntity items for the
 * ShangJiaListBean.DataBean2 passed in the "dataBean" argument, and opens a tapped item's H5 page
 * in AllWebActivity. Pull-to-refresh, load-more and searchTo all go through loadData, which asks
 * DianPuPresenter for the current page with the page size and search text. getShangPinListSuccess
 * then replaces or extends the shared list and advances page. The other DianPuView callbacks are
 * left empty.
 */
package com.hr.zhinengjiaju5G.ui.fragment.shangjia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.DianPuInfoEntity;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.adapter.ShangPinAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.DianPuPresenter;
import com.hr.zhinengjiaju5G.ui.view.DianPuView;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.utils.BackHandlerHelper;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TuiJianFragment extends BaseMvpFragment<DianPuPresenter> implements DianPuView, FragmentBackHandler {

    View rootView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.footer)
    ClassicsFooter footer;

    @BindView(R.id.shangjia_rv)
    RecyclerView shangjiaRv;

    ShangPinAdapter adapter;
    /**
     * Rows handed to the adapter. They are cleared when a page-1 response succeeds and extended on
     * later pages.
     */
    List<ShangPinEntity.DataBean2> list = new ArrayList<>();

    ShangJiaListBean.DataBean2 dataBean;

    String searchName = "";

    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives; num is
     * the page size sent with each request.
     */
    int page = 1;
    int num = 20;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once; later calls return the same view instead of a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shangjia_tuijian, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must carry "dataBean", because loadData reads its id on every request.
        dataBean = (ShangJiaListBean.DataBean2) getArguments().getSerializable("dataBean");

        initView();
    }

    @SuppressLint("NewApi")
    private void initView() {

        initRefresh();

        /*recyclerview框架*/
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items between columns on its own.
        // Invalidating span assignments on each scroll-state change makes it recompute each item's
        // column on the next layout.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        shangjiaRv.setLayoutManager(staggeredGridLayoutManager);

        shangjiaRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                staggeredGridLayoutManager.invalidateSpanAssignments();

            }
        });

        adapter = new ShangPinAdapter(getActivity(), list);
        shangjiaRv.setAdapter(adapter);

        loadData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent2 = new Intent(getActivity(), AllWebActivity.class);
                // The stored login token and the tapped row's id go into the query string. For
                // example, token abc and id 7 give H5_ADDRESS + "product?token=abc&id=7".
                String token = SpStorage.getStringValue(getActivity(), "user", "token");
                intent2.putExtra("url", Api.H5_ADDRESS+"product?token="+token+"&id="+list.get(position).getId());
                intent2.putExtra("hideTitle", 1);
                intent2.putExtra("title", "商品详情");
                startActivity(intent2);
            }
        });
    }

    private void initRefresh()
    {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. The success handler then clears the list and the
                // footer's no-more-data state.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses page as already advanced by the last non-empty response.
                loadData();
            }
        });
    }

    private void loadData() {
        // Every request carries the current page, num, the dataBean id and searchName. The
        // remaining fixed arguments are passed unchanged.
        mvpPresenter.getShangPinList(1, page, num, dataBean.getId(), 0, 0, 0, 0, searchName);
    }


    @Override
    protected DianPuPresenter createPresenter() {
        return new DianPuPresenter(this);
    }

    @Override
    public void getDianPuInfoSuccess(DianPuInfoEntity entity) {

    }

    @Override
    public void getDianPuInfoFail(String msg) {

    }

    @Override
    public void getFenLeiListSuccess(FenLeiEntity entity) {

    }

    @Override
    public void getFenLeiListFail(String msg) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when BackHandlerHelper reports that a child of this fragment consumed
        // the back press.
        if (!BackHandlerHelper.handleBackChildPress(this))
            return false;
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void getShangPinListSuccess(ShangPinEntity entity) {

        // footer is null once unbind has cleared the bindings, so a response arriving then is
        // dropped before any view is touched.
        if ( footer == null) {
            return;
        }

        // Both spinners are stopped, whichever action started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // Status 1 is success. Example: page 1 returns 20 rows, so the list is replaced and page
        // becomes 2. If page 2 then returns none, page stays 2 and the footer shows no more data.
        // An empty page-1 response just leaves an empty list.
        if (entity.getStatus() == 1) {

            if (page == 1) {
                list.clear();
                footer.setNoMoreData(false);
            }

            if (entity.getResponse_data().getLists().size() > 0) {
                list.addAll(entity.getResponse_data().getLists());
                page++;
            } else {
                if (page != 1) {
                    footer.setNoMoreData(true);
                }
            }

            adapter.notifyDataSetChanged();
        } else {
            // Any other status leaves the list and page as they were and shows the server's error
            // message.
            Toast.makeText(getActivity(), "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getShangPinListFail(String msg) {
        // Passing false ends both spinners in their failed state. page is unchanged, so the next
        // load-more asks for the same page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    public void searchTo(String searchName){
        // A new search restarts at page 1, so its first response replaces the previous search's
        // rows rather than adding to them.
        this.searchName = searchName;
        page = 1;
        loadData();
    }

}
