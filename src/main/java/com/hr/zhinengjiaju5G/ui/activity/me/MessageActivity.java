/*
 * Lists notifications of one kind, chosen by the "intentType" extra (1, 2 or 3), loaded 20 per
 * page through MessagePresenter with pull-to-refresh and load-more. Tapping a row opens a detail
 * screen for types 1 and 2, or a web page for type 3. For types 2 and 3 the tap also requests the
 * message info, and a status-1 reply is posted as 1 on "MSGRefresh", which this activity's own
 * subscriber turns into marking the tapped row read. page, list, clickIndex and clickBean are
 * shared by the paging callbacks, the click handler and that subscriber.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.MessageEntity;
import com.hr.zhinengjiaju5G.model.MessageInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageSheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.adapter.MessageAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.MessagePresenter;
import com.hr.zhinengjiaju5G.ui.view.MessageView;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.utils.AndroidBug5497Workaround;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：消息通知列表
 */
public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageView {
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

    MessageAdapter adapter;
    /**
     * Held so that onDestroy can unregister this exact subscription.
     */
    Flowable<Integer> flowable;

    List<MessageEntity.DataBean2> list = new ArrayList<>();

    /**
     * The next page to request, starting at 1. It advances after every status-1 response and
     * resets to 1 on pull-to-refresh.
     */
    int page = 1;
    int count = 20;
    int intentType = 1;
    /**
     * Index and object of the last tapped row; the bus subscriber checks both before marking the
     * row read.
     */
    int clickIndex = 0;
    private MessageEntity.DataBean2 clickBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));

        initView();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("MSGRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // An identity check rather than equals. After a refresh refills list from a new
                // response, the row at clickIndex matches only if it is the very object that was
                // tapped.
                if (integer == 1 && clickIndex < list.size() && list.get(clickIndex) == clickBean) {
                    // Only marks the row when clickIndex still holds the row that was opened.
                    list.get(clickIndex).setIs_read(1);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        RxListener();
        intentType = getIntent().getIntExtra("intentType", 1);
        // Values other than 1, 2 or 3 leave the layout's own title text and match no case in the
        // click handler, so taps then do nothing.
        switch (intentType) {
            case 1:
                title.setText("系统通知");
                break;
            case 2:
                title.setText("设计师通知");
                break;
            case 3:
                title.setText("装潢公司通知");
                break;
        }

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares list with this activity and also receives intentType, so every change
        // to list below ends with notifyDataSetChanged.
        adapter = new MessageAdapter(this, list, intentType);
        recyclerView.setAdapter(adapter);

        initRefresh();

        // Requests page 1. The click listener attached next reads list at tap time, not now.
        loadData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (intentType) {
                    case 1:
                        // Type 1 sends no info request here, so its row is marked read only if
                        // some other poster sends 1 on "MSGRefresh".
                        Intent intent = new Intent(MessageActivity.this, MessageInfoActivity.class);
                        intent.putExtra("messageBean", list.get(position));
                        startActivity(intent);
                        clickIndex = position;
                        clickBean = list.get(position);
                        break;
                    case 2:
                        Intent intent2 = new Intent(MessageActivity.this, MessageSJInfoActivity.class);
                        intent2.putExtra("dataBean", list.get(position));
                        startActivity(intent2);
                        clickIndex = position;
                        clickBean = list.get(position);
                        mvpPresenter.getmessageInfo(list.get(position).getId());

                        break;
                    case 3:
                        String token = SpStorage.getStringValue(MessageActivity.this, "user", "token");
                        Intent intent3 = new Intent(MessageActivity.this, AllWebActivity.class);
                        // Both URLs carry the stored user token and the row's project id rather
                        // than its message id. The second is passed as saveUrl, together with the
                        // save label and flag 1, for AllWebActivity.
                        intent3.putExtra("url", Api.H5_ADDRESS + "renDetail?token=" + token + "&id=" + list.get(position).getProject_id());
                        intent3.putExtra("title", "装修进度");
                        String weiXinStr = Api.H5_ADDRESS + "applyRefund?token=" + token + "&id=" + list.get(position).getProject_id();
                        intent3.putExtra("flag", 1);
                        intent3.putExtra("save", "投诉");
                        intent3.putExtra("saveUrl", weiXinStr);
                        startActivity(intent3);
                        clickIndex = position;
                        clickBean = list.get(position);
                        mvpPresenter.getmessageInfo(list.get(position).getId());
                        break;
                }
            }
        });
    }

    private void loadData() {
        mvpPresenter.getmessageList(intentType, page, count);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success replace the list instead of appending to
                // it.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current page, which the last success has already advanced.
                loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("MSGRefresh", flowable);
    }

    @Override
    public void getMassageListSuccess(MessageEntity messageEntity) {
        if (messageEntity.getStatus() == 1) {
            // footer is null once the view bindings are cleared, so a response arriving after that
            // is dropped before it touches any view.
            if (footer == null) {
                return;
            }
            // Example: the first success with page 1 fills the list and moves page to 2. A later
            // load-more that returns no rows sets no-more-data but still moves page to 3.
            if (page == 1) {
                list.clear();
                list.addAll(messageEntity.getResponse_data().getLists());
                if (list.size() == 0) {
                    kongLin.setVisibility(View.VISIBLE);
                } else {
                    kongLin.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
                footer.setNoMoreData(false);
            } else {
                if (messageEntity.getResponse_data().getLists().size() == 0) {
                    footer.setNoMoreData(true);
                } else {
                    list.addAll(messageEntity.getResponse_data().getLists());
                }
                refreshLayout.finishLoadMore();
            }
            page++;
            adapter.notifyDataSetChanged();
        } else {
            // A status other than 1 empties the list and shows the empty view whichever page was
            // requested. It ends both indicators as failed and leaves page unchanged.
            list.clear();
            adapter.notifyDataSetChanged();
            kongLin.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getMassageListFail(String msg) {
        // Guards against a failure that arrives after the bindings are cleared; list and page are
        // not touched.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }


    }

    @Override
    public void getMassageInfoSuccess(MessageInfoEntity messageEntity) {
        if (messageEntity.getStatus() == 1) {
            // Posts 1 on the key this activity subscribes to in RxListener; that subscriber then
            // marks the tapped row read.
            RxFlowableBus.getInstance().post("MSGRefresh", 1);

        }
    }

    /**
     * A failed info request leaves the row unread and shows nothing.
     */
    @Override
    public void getMassageInfoFail(String msg) {

    }

    @Override
    public void getMassageSheJiInfoFail(String msg) {

    }

    @Override
    public void getMassageSheJiInfoSuccess(MessageSheJiShiInfoEntity messageEntity) {

    }

    @Override
    public void queryMessageWeiDuFail(String msg) {

    }

    @Override
    public void queryMessageWeiDuSuccess(MessageWeiDuEntity messageEntity) {

    }

    @Override
    public void toSheJiOverSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toSheJiOverDuFail(String msg) {

    }

}
