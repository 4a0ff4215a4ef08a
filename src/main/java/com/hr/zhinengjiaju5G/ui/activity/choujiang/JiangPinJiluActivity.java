/*
 * Shows a paged list of JiangPinJiluEntity records fetched through JiangPinJiluPresenter and lets
 * the user attach an address to one record. Pull-to-refresh resets page to 1, load-more requests
 * the current page, and each status-1 response advances page. The adapter's item-child click
 * stores the tapped record's id in clickId and opens AddressGuanLiActivity. When an address object
 * later arrives on the "AddressRx" bus key, it is uploaded for clickId and copied into the
 * matching rows. list and clickId are shared between these callbacks.
 */
package com.hr.zhinengjiaju5G.ui.activity.choujiang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.AddressGuanLiEntity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.JiangPinJiluEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.me.AddressGuanLiActivity;
import com.hr.zhinengjiaju5G.ui.adapter.JiangPinJiluAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.JiangPinJiluPresenter;
import com.hr.zhinengjiaju5G.ui.view.JiangPinJiluView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class JiangPinJiluActivity extends BaseMvpActivity<JiangPinJiluPresenter> implements JiangPinJiluView {
    //标题返回
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fuxing_order_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.kong_lin)
    LinearLayout kongLin;

    /**
     * Backing rows for the adapter. It is only changed in place, and each change is followed by
     * adapter.notifyDataSetChanged.
     */
    List<JiangPinJiluEntity.DataBean2> list = new ArrayList<>();
    JiangPinJiluAdapter adapter;
    /**
     * Next page to request, with count rows per page. For example, after the first successful load
     * page is 2, so the next load-more asks for page 2 with 20 rows.
     */
    int page = 1;
    int count = 20;

    Flowable<Object> flowable;

    /**
     * Id of the record whose address button was tapped last. The bus callback and
     * uploadAddressSuccess both read it, so it has to stay the same until the upload answers.
     */
    int clickId = 0;
    /**
     * Last address received from the bus, kept so the success callback can copy its fields into
     * the rows.
     */
    AddressGuanLiEntity.DataBean2 dizhiBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiangpin_jilu);
        getApplicationContext();
        initView();
    }

    @Override
    protected JiangPinJiluPresenter createPresenter() {
        return new JiangPinJiluPresenter(this);
    }

    @SuppressLint("CheckResult")
    private void RxListener() {
        // The subscription stays active until onDestroy unregisters it with the same key and this
        // same flowable.
        flowable = RxFlowableBus.getInstance().register("AddressRx");
        flowable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Objects of any other type posted on this key are ignored. showLoading here is
                // matched by hideLoading in both upload callbacks.
                if (o instanceof AddressGuanLiEntity.DataBean2) {
                    dizhiBean = (AddressGuanLiEntity.DataBean2) o;
                    showLoading();
                    // The upload pairs the stored record id with the chosen address id.
                    mvpPresenter.uploadAddress(clickId, dizhiBean.getId());
                }
            }
        });
    }


    private void initView() {
        RxListener();
        title.setText("我的奖品");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //这里用线性显示 类似于listview
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JiangPinJiluAdapter(this, list);
        recyclerView.setAdapter(adapter);

        // The first request goes out with page 1, so its response replaces the list and sets the
        // empty view.
        loadData();

        initRefresh();

        // Whole-row taps do nothing; only the address button inside a row reacts.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_jilu_dizhi_bt:
                        // position indexes list directly, because the adapter was built on this
                        // same list.
                        clickId = list.get(position).getId();
                        Intent intent = new Intent(JiangPinJiluActivity.this, AddressGuanLiActivity.class);
                        intent.putExtra("intentType", 2);
                        // No result is read back from this start. The address arrives only through
                        // the AddressRx subscription set up in RxListener.
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        mvpPresenter.getJiangPinJilu(page, count);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新数据
                page = 1;
                loadData();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and flowable used in RxListener, so this activity no
        // longer receives address objects.
        RxFlowableBus.getInstance().unregister("AddressRx", flowable);
    }

    @Override
    public void getJiangPinjiluSuccess(JiangPinJiluEntity jiangPinJiluEntity) {
        if (jiangPinJiluEntity.getStatus() == 1) {
            // footer becomes null once the view bindings are cleared, so a response that arrives
            // after that is dropped without touching any views.
            if (footer == null) {
                return;
            }
            // The no-more-data flag is cleared on every success, so loading can start again after
            // a refresh.
            footer.setNoMoreData(false);
            if (page == 1) {
                list.clear();
                list.addAll(jiangPinJiluEntity.getResponse_data().getLists());
                if (list.size() == 0) {
                    kongLin.setVisibility(View.VISIBLE);
                } else {
                    kongLin.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
            } else {
                // An empty later page only marks the end of the data. page still advances below:
                // if page 3 comes back empty, page becomes 4.
                if (jiangPinJiluEntity.getResponse_data().getLists().size() == 0) {
                    footer.setNoMoreData(true);
                } else {
                    list.addAll(jiangPinJiluEntity.getResponse_data().getLists());
                }
                refreshLayout.finishLoadMore();
            }
            page++;
            adapter.notifyDataSetChanged();
        } else {

            // Any status other than 1 empties the list, shows the empty view and ends both the
            // refresh and the load-more as failed.
            list.clear();
            adapter.notifyDataSetChanged();
            kongLin.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getJiangPinjiluFail(String error) {
        // refreshLayout is null once the bindings are cleared, so only a live screen has its
        // indicators stopped.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void uploadAddressSuccess(BaseEntity baseEntity) {
        hideLoading();
        if (baseEntity.getStatus() == 1) {
            if (dizhiBean != null) {
                // Every row whose id equals clickId is updated. The shown address is the region
                // text joined directly to the address text.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == clickId) {
                        list.get(i).setAddress_id(dizhiBean.getId());
                        list.get(i).setAddress(dizhiBean.getRegion() + dizhiBean.getAddress());
                        // Joining with "" turns these values into text, so a null value is shown
                        // as the word "null".
                        list.get(i).setConsignee_name("" + dizhiBean.getConsignee_name());
                        list.get(i).setConsignee_phone("" + dizhiBean.getConsignee_phone());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // Any status other than 1 leaves the rows unchanged and shows the server's error text.
            Toast.makeText(this, "" + baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void uploadAddressFail(String error) {
        hideLoading();
        Toast.makeText(this, "" + error, Toast.LENGTH_SHORT).show();
    }
}
