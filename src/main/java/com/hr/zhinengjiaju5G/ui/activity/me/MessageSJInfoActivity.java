/*
 * Shows a design-project message: the sender's photo and name from the Intent's DataBean2, the
 * designer and house ids, the house details, and a paged list of plan entries requested by project
 * id. Pull-to-refresh resets page to 1 and load-more reuses the current page;
 * getMassageSheJiInfoSuccess either replaces the list or appends to it, then advances page. When
 * the plan has status 4, a finish button appears; after a confirmed tap, toSheJiOver runs, and its
 * success reloads page 1. The designer and house buttons open their detail screens once a
 * successful reply has supplied the ids.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.hr.zhinengjiaju5G.model.MessageEntity;
import com.hr.zhinengjiaju5G.model.MessageInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageSheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiInfoActivity;
import com.hr.zhinengjiaju5G.ui.adapter.MessageSJFAAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.MessagePresenter;
import com.hr.zhinengjiaju5G.ui.view.MessageView;
import com.hr.zhinengjiaju5G.utils.AndroidBug5497Workaround;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageSJInfoActivity extends BaseMvpActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message_shejishiinfo_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.message_shejishi_head)
    ImageView headImg;
    @BindView(R.id.message_shejishi_sjbt)
    Button shejiBt;
    @BindView(R.id.message_shejishi_fwbt)
    Button fangwuBt;
    @BindView(R.id.message_shejishi_name)
    TextView shejiNameTv;
    @BindView(R.id.message_shejishi_fangwu_name)
    TextView fangwuName;
    @BindView(R.id.message_shejishi_fanwu_type)
    TextView fangwuType;
    @BindView(R.id.message_shejishi_fangan_over_bt)
    Button overBt;

    /**
     * The backing list shared with MessageSJFAAdapter. It is cleared or appended in place and then
     * followed by notifyDataSetChanged, so the adapter always sees this same instance.
     */
    List<MessageSheJiShiInfoEntity.DataBean2> list = new ArrayList<>();
    MessageSJFAAdapter adapter;

    MessageEntity.DataBean2 dataBean;
    /**
     * page is the next page to request: it starts at 1 and rises after each successful load. count
     * is the page size.
     */
    int page = 1,count = 20;
    /**
     * -1 means not loaded yet; the designer and house buttons ignore taps until
     * getMassageSheJiInfoSuccess fills these ids.
     */
    int shejiid = -1,fangwuid = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_shejishi_info);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // The caller must put the message under the extra "dataBean". initView reads its photo,
        // name and project id directly.
        dataBean = (MessageEntity.DataBean2) getIntent().getSerializableExtra("dataBean");
        initView();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    private void initView(){
        MyApplication.imageUtils.loadCircle(""+dataBean.getUser_photo(),headImg);
        shejiNameTv.setText(""+dataBean.getUser_name());
        title.setText(""+"详情");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageSJFAAdapter(this,list);
        recyclerView.setAdapter(adapter);

        initRefresh();
        loadData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        shejiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shejiid == -1)return;
                Intent intent = new Intent(MessageSJInfoActivity.this,SheJiShiInfoActivity.class);
                intent.putExtra("shejishiId",shejiid);
                startActivity(intent);
            }
        });

        fangwuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fangwuid == -1)return;
                Intent intent = new Intent(MessageSJInfoActivity.this,AddFangWuActivity.class);
                intent.putExtra("fangwuId",fangwuid);
                intent.putExtra("intentType",3);
                startActivity(intent);
            }
        });
    }

    /**
     * Both refresh and load-more call this; only page differs, since refresh sets it back to 1
     * first.
     */
    private void loadData(){
        mvpPresenter.getmessageSJInfo(dataBean.getProject_id(),page,count);
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getMassageInfoSuccess(MessageInfoEntity messageInfoEntity) {

    }

    @Override
    public void getMassageInfoFail(String error) {

    }

    @Override
    public void getMassageSheJiInfoSuccess(final MessageSheJiShiInfoEntity messageSheJiShiInfoEntity) {
        if (messageSheJiShiInfoEntity.getStatus() == 1){
            // footer is null once unbind has cleared the bindings, so a reply arriving after that
            // returns before any view is touched.
            if (footer == null)return;
            shejiid = messageSheJiShiInfoEntity.getResponse_data().getDesigner_id();
            fangwuid = messageSheJiShiInfoEntity.getResponse_data().getHouse_id();
            fangwuName.setText(""+messageSheJiShiInfoEntity.getResponse_data().getHouse_title());
            // The type name and area are joined with a space and the 平米 unit, so type "A" with
            // measure 120 reads "A 120平米".
            fangwuType.setText(messageSheJiShiInfoEntity.getResponse_data().getHouse_type_name()
                    +" "+messageSheJiShiInfoEntity.getResponse_data().getHouse_measure() +"平米");
            // The finish button shows only for plan status 4. A confirmed tap sends the plan id to
            // toSheJiOver, whose result lands in toSheJiOverSuccess.
            if (messageSheJiShiInfoEntity.getResponse_data().getStatus() == 4){
                overBt.setVisibility(View.VISIBLE);
                overBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RYHDialogUtils.showZhiDaoDialog(MessageSJInfoActivity.this, "提示"
                                , "您是否要确定该方案已经完成？", new RYHDialogUtils.RYHDialogListener() {
                                    @Override
                                    public void selectTrue() {
                                        mvpPresenter.toSheJiOver(messageSheJiShiInfoEntity.getResponse_data().getId());
                                    }

                                    @Override
                                    public void selectFalse() {

                                    }
                                });
                    }
                });
            }else{
                overBt.setVisibility(View.GONE);
            }
            // Page 1 replaces the list and re-enables loading more. Later pages append, and an
            // empty page marks that there is no more data. page rises in every case: after page 1
            // the next load asks for 2, and an empty page 2 leaves page at 3.
            if (page == 1){
                list.clear();
                footer.setNoMoreData(false);
                list.addAll(messageSheJiShiInfoEntity.getResponse_data().getLists());
                refreshLayout.finishRefresh();
            }else{
                if (messageSheJiShiInfoEntity.getResponse_data().getLists().size() == 0){
                    footer.setNoMoreData(true);
                }else{
                    list.addAll(messageSheJiShiInfoEntity.getResponse_data().getLists());
                }
                refreshLayout.finishLoadMore();
            }
            page ++;
            adapter.notifyDataSetChanged();
        }else{
            // A non-success status empties the list and ends both the refresh and load-more
            // animations as failed.
            list.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getMassageSheJiInfoFail(String error) {
        // Only ends the spinners as failed; the current list and page stay as they were. The null
        // check covers a reply that arrives after the bindings are cleared.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void queryMessageWeiDuSuccess(MessageWeiDuEntity messageWeiDuEntity) {

    }

    @Override
    public void queryMessageWeiDuFail(String error) {

    }

    @Override
    public void toSheJiOverSuccess(BaseEntity baseEntity) {
        // After the plan is marked finished, page 1 is reloaded so that the status, the finish
        // button and the list all reflect the change.
        if (baseEntity.getStatus() == 1){
            page = 1;
            loadData();
        }else{
            Toast.makeText(this,""+baseEntity.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toSheJiOverDuFail(String error) {

    }

    @Override
    public void getMassageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void getMassageListFail(String error) {

    }
}
