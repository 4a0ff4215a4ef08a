/*
 * Lists the user's saved addresses and lets one be picked, edited or added. Each onResume asks the
 * presenter for the list, and getAddressGuanLiListSuccess copies the result into the list the
 * adapter shares. The intentType extra decides what tapping a row does: 1 or 2 posts the chosen
 * entry on the RxFlowableBus and closes the screen, and any other value does nothing. The edit
 * icon and the header button open AddressUpdateActivity in edit or new mode, and because the list
 * reloads on resume, changes saved there show up when the user returns.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.adapter.AddressGuanLiAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.AddressGuanLiPresenter;
import com.hr.zhinengjiaju5G.ui.view.AddressGuanLiView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddressGuanLiActivity extends BaseMvpActivity<AddressGuanLiPresenter> implements AddressGuanLiView {
    AddressGuanLiAdapter adapter;

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.address_guanli_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.save)
    TextView saveTv;
    @BindView(R.id.title)
    TextView title;

    int page = 1;
    int count = 20;
    /**
     * Backing store shared with the adapter; it is refilled in place and never replaced, so the
     * adapter keeps seeing the same object.
     */
    List<AddressGuanLiEntity.DataBean2> list = new ArrayList<>();

    /**
     * Stays 0 when the extra is absent, which leaves row taps without effect.
     */
    int intentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressgaunli);

        intentType = getIntent().getIntExtra("intentType", 0);

        initView();

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected AddressGuanLiPresenter createPresenter() {
        return new AddressGuanLiPresenter(this);
    }

    /**
     * Reloads on every resume, including the first one after onCreate, so entries added or edited
     * in AddressUpdateActivity appear without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void initView() {
        initRefresh();

        saveTv.setText("新增地址");
        saveTv.setTextColor(Color.parseColor("#666666"));
        saveTv.setVisibility(View.VISIBLE);
        title.setText("地址管理");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressGuanLiAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: opened with intentType 2, tapping row 3 posts list.get(3) under
                // "AddressRx" and finishes; the tag decides which listener receives the entry.
                if (intentType == 1) {
                    RxFlowableBus.getInstance().post("WebRx", list.get(position));
                    finish();
                }else if (intentType == 2){
                    RxFlowableBus.getInstance().post("AddressRx", list.get(position));
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon reacts; the entry travels as a Serializable extra, which
                // AddressUpdateActivity reads back with getSerializableExtra.
                if (view.getId() == R.id.item_addressguanli_bianji_img) {
                    Intent intent = new Intent(AddressGuanLiActivity.this, AddressUpdateActivity.class);
                    intent.putExtra("intentType", 2);
                    intent.putExtra("dataBean", list.get(position));
                    startActivity(intent);
                }
            }
        });

        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressGuanLiActivity.this, AddressUpdateActivity.class);
                // intentType 1 puts AddressUpdateActivity into new-address mode, with no dataBean
                // extra.
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        mvpPresenter.getAddressGuanLiList();
    }

    private void initRefresh() {
        // Both gestures are disabled, so the listeners below stay idle unless these flags are
        // switched on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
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
    public void getAddressGuanLiListFail(String msg) {

    }

    @Override
    public void getAddressGuanLiListSuccess(AddressGuanLiEntity data) {
        // unbind sets footer to null, so a reply that arrives after the views were cleared is
        // ignored here instead of touching dead views.
        if (footer == null) return;
        // Status 1 replaces the whole list with the returned lists; any other status keeps the
        // current rows and shows error_msg, and a null message appears as "null" because of the
        // concatenation.
        if (data.getStatus() == 1) {
            list.clear();
            list.addAll(data.getResponse_data().getLists());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "" + data.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toAddAddressGuanLiFail(String msg) {

    }

    @Override
    public void toAddAddressGuanLiSuccess(BaseEntity data) {

    }
}
