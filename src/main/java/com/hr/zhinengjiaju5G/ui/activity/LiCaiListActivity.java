/*
 * Shows a paged product list through LiCaiPresenter and SmartRefreshLayout: pull-to-refresh resets
 * page to 1, load-more asks for the current page, and getLiCaiListSuccess either replaces or
 * appends rows in list before notifying the adapter. A tap on a row requests that product's detail
 * for an AlertDialog. page is the only paging state and moves on only after a status-1 list reply.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.LiCaiInfoEntity;
import com.hr.zhinengjiaju5G.model.LiCaiListEntity;
import com.hr.zhinengjiaju5G.ui.adapter.LicaiAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.LiCaiPresenter;
import com.hr.zhinengjiaju5G.ui.view.LiCaiView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：理财中心
 * Paged list of wealth-management products; tapping one loads its detail and shows it in a
 * dialog.
 */
public class LiCaiListActivity extends BaseMvpActivity<LiCaiPresenter> implements LiCaiView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.licai_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.kong_lin)
    LinearLayout kongLin;

    /**
     * Wraps list itself, so the callbacks change list in place and then call notifyDataSetChanged.
     */
    LicaiAdapter adapter;

    List<LiCaiListEntity.DataBean2> list = new ArrayList<>();

    /**
     * Next page to request, starting at 1; count rows are asked for each time.
     */
    int page = 1;
    int count = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licai_list);
        initView();
    }

    @Override
    protected LiCaiPresenter createPresenter() {
        return new LiCaiPresenter(this);
    }

    private void initView() {
        title.setText("理财中心");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LicaiAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loading indicator is hidden again in both detail callbacks.
                showLoading();
                mvpPresenter.getLicaiInfo(list.get(position).getId());
            }
        });

        initRefresh();
        // The first load runs with page 1, the same request a refresh makes.
        loadData();
    }

    private void loadData() {
        mvpPresenter.getLicaiList(page, count);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears the no-more-data state set by an earlier empty page, so load-more works
                // again after a refresh.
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

    @Override
    public void getLiCaiListSuccess(LiCaiListEntity entity) {
        if (entity.getStatus() == 1) {
            List<LiCaiListEntity.DataBean2> lists = entity.getResponse_data().getLists();
            // page 1 means a first load or a refresh, so old rows are dropped; the empty view
            // shows only when that first page has no rows.
            if (page == 1) {
                list.clear();
                list.addAll(lists);
                kongLin.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                refreshLayout.finishRefresh();
            } else {
                // An empty later page marks the end in the footer instead of appending.
                if (lists.size() == 0) {
                    footer.setNoMoreData(true);
                } else {
                    list.addAll(lists);
                }
                refreshLayout.finishLoadMore();
            }
            // Advances after every status-1 reply, empty pages included. Example: the first load
            // with page 1 returns 20 rows, page becomes 2, and the next load-more asks for page 2
            // with count 20.
            page++;
            adapter.notifyDataSetChanged();
        } else {
            // Which gesture is pending is not tracked, so both are ended as failed.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            Toast.makeText(this, "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getLiCaiListFail(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getLiCaiInfoSuccess(LiCaiInfoEntity entity) {
        hideLoading();
        // No dialog is built for a finishing activity, whose window may already be going away.
        if (isFinishing()) {
            return;
        }
        if (entity.getStatus() == 1) {
            LiCaiInfoEntity.DataBean data = entity.getResponse_data();
            new AlertDialog.Builder(this)
                    .setTitle("" + data.getTitle())
                    .setMessage("" + data.getContent())
                    .setPositiveButton("知道了", null)
                    .show();
        } else {
            Toast.makeText(this, "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getLiCaiInfoFail(String msg) {
        hideLoading();
    }
}
