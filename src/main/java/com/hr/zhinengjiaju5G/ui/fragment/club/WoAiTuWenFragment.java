/*
 * Shows a paged list of entries in a RecyclerView with pull-to-refresh and load-more, and handles
 * item taps, likes and shares. Pages of 20 are requested through WoAiWoJiaPresenter, and
 * getWoAiWoJiaListSuccess either replaces or extends `list`, then advances `page`. A like changes
 * the entry on screen at once; `dianZanIndex` remembers which entry, so a failed server call can
 * be undone through the adapter. Integer events on the "tuwenback" bus channel refresh the list or
 * adjust the counters of the entry at `clickIndex`, which is the entry last opened in
 * ClubInfoActivity.
 */
package com.hr.zhinengjiaju5G.ui.fragment.club;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.club.ClubInfoActivity;
import com.hr.zhinengjiaju5G.ui.adapter.ClubTSAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.WoAiWoJiaPresenter;
import com.hr.zhinengjiaju5G.ui.view.WoAiWoJiaView;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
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

public class WoAiTuWenFragment extends BaseMvpFragment<WoAiWoJiaPresenter> implements WoAiWoJiaView, FragmentBackHandler {
    @BindView(R.id.club_tuwen_rv)
    RecyclerView tuwenRv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ClubTSAdapter clubTSAdapter;

    View rootView;
    /**
     * This same list object is handed to ClubTSAdapter, and click positions index straight into
     * it, so positions and entries must stay aligned.
     */
    List<WoAiWoJiaListEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, rises only after a non-empty page arrives, and goes
     * back to 1 on refresh or on bus event 0.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int num = 20;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same view instead of
        // inflating again.
        if (rootView == null) {
            rootView =inflater.inflate(R.layout.fragment_woaituwen, container, false);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected WoAiWoJiaPresenter createPresenter() {
        return new WoAiWoJiaPresenter(this);
    }

    private void initView() {
        RxListener();

        initRefresh();
        // The adapter is created before loadData() because the success callback calls
        // notifyDataSetChanged on clubTSAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        tuwenRv.setLayoutManager(layoutManager);
        clubTSAdapter = new ClubTSAdapter(getActivity(), list);
        tuwenRv.setAdapter(clubTSAdapter);
        loadData();

        clubTSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that bus events sent after returning from the detail screen update
                // this entry.
                clickIndex=position;
                Intent intent =new Intent(getActivity(), ClubInfoActivity.class);
                // The entry itself goes into the Intent as an extra, so DataBean2 has to fit one
                // of Intent's putExtra overloads.
                intent.putExtra("clubInfoBean",list.get(position));
                intent.putExtra("intentType",1);
                startActivity(intent);
            }
        });

        clubTSAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.item_club_shipinbt: //拨打电话
                        // The user id is turned into a String by concatenating it with an empty
                        // string.
                        MyApplication.CallVideo(getActivity(),""+list.get(position).getUser_id());
                        break;
                    case R.id.item_club_dianzan_lin: //点赞
                        // The like is toggled on screen before the server answers. For example, an
                        // entry with is_fabulous 1 and fabulous_num 5 becomes 0 and 4.
                        if (list.get(position).getIs_fabulous()==1){
                            list.get(position).setIs_fabulous(0);
                            list.get(position).setFabulous_num(list.get(position).getFabulous_num()-1);
                            clubTSAdapter.notifyDataSetChanged();
                        }else {
                            list.get(position).setIs_fabulous(1);
                            list.get(position).setFabulous_num(list.get(position).getFabulous_num()+1);
                            clubTSAdapter.notifyDataSetChanged();
                        }
                        // Saved so that toDianZanSuccess and toDianZanFail know which entry to
                        // revert.
                        dianZanIndex = position;
                        mvpPresenter.toDianZan(list.get(position).getId());
                        break;
                    case R.id.item_club_fenxiang_lin: //分享
                        String url="";
                        // Type 1 posts share the first entry of getUrl() (none for a text-only
                        // post, which then shares the app icon); other posts share img_url.
                        if (list.get(position).getType()==1){
                            url=url+(list.get(position).getUrl().isEmpty() ? "" : list.get(position).getUrl().get(0));
                        }else {
                            url=url+list.get(position).getImg_url();
                        }

                        // The shared link is the H5 register page carrying the current user's
                        // invitation code, so MyApplication.user must already be loaded.
                        String shareUrl=Api.H5_ADDRESS+"register?invitation_code="+MyApplication.user.getResponse_data().getCode();
                        RYHDialogUtils.showFenxiang(getActivity(),  url, list.get(position).getUser_name()+"的文章",
                                ""+list.get(position).getContent(), ""+shareUrl, new RYHDialogUtils.FenXiangCall() {
                                    @Override
                                    public void FenxiangSuccess() {
                                        // The share count goes up only when the dialog reports
                                        // success, and it is not rolled back if toFenXiang fails.
                                        mvpPresenter.toFenXiang(list.get(position).getId());
                                        list.get(position).setShare_num(list.get(position).getShare_num()+1);
                                        clubTSAdapter.notifyDataSetChanged();
                                    }
                                });
                        break;
                }
            }
        });
    }

    private void loadData() {
        // Every request passes 1 as the first argument, along with the current page and num.
        mvpPresenter.getWoAiWoJiaList(1,page,num);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the success callback clear the list. Load-more keeps
                // page as it is, so the next page is appended.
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
    public void getWoAiWoJiaListSuccess(WoAiWoJiaListEntity result) {
        // ButterKnife's unbind sets footer to null, so a response that arrives after the views are
        // gone is ignored.
        if (footer==null){return;}
        // Both indicators are stopped, whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (result.getStatus()==1) {
            // For a first page, old entries are dropped and any earlier "no more data" state on
            // the footer is cleared.
            if (page == 1) {
                list.clear();
                footer.setNoMoreData(false);
            }
            // Example: a 20-item reply to page 2 is appended and page becomes 3. An empty reply to
            // page 3 marks no more data and leaves page at 3. An empty first page leaves an empty
            // list without that mark.
            if (result.getResponse_data().getLists().size() > 0) {
                list.addAll(result.getResponse_data().getLists());
                page++;
            } else {
                if (page!=1){
                    footer.setNoMoreData(true);
                }
            }
            clubTSAdapter.notifyDataSetChanged();
        }else {
            // When status is not 1, the list and page stay unchanged, and only the server's
            // message is shown.
            Toast.makeText(getActivity(),""+result.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    Flowable<Integer> flowable ;
    /**
     * Starts at 0, so bus events before any tap act on the first entry.
     */
    int clickIndex =0; //更新的index
    /**
     * Stays -1 until the first like tap.
     */
    int dianZanIndex = -1;
    @SuppressLint("CheckResult")
    private void RxListener() {
        // The channel key must match the one passed to unregister in onDestroy.
        flowable = RxFlowableBus.getInstance().register("tuwenback");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Event codes: 0 reloads from page 1; 1 and 2 set or clear the like on clickIndex
                // and adjust its count by one; 3 and 4 add or remove one from evaluate_num; 5 adds
                // one share. Any other value is ignored.
                switch (integer){
                    case 0:
                        page=1;
                        loadData();
                        break;
                    case 1:
                        list.get(clickIndex).setIs_fabulous(1);
                        list.get(clickIndex).setFabulous_num(list.get(clickIndex).getFabulous_num()+1);
                        clubTSAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        list.get(clickIndex).setIs_fabulous(0);
                        list.get(clickIndex).setFabulous_num(list.get(clickIndex).getFabulous_num()-1);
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
    public void getWoAiWoJiaListFail(String error) {
        // Passing false marks the load as failed. Page is unchanged, so the next load-more asks
        // for the same page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        Toast.makeText(getActivity(),""+error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toDianZanSuccess(BaseEntity result) {
        // A reply with a status other than 1 is treated like a failure, and the on-screen toggle
        // is undone.
        if (result.getStatus() != 1) {
            clubTSAdapter.revertDianZan(dianZanIndex);
        }
    }

    @Override
    public void toDianZanFail(String error) {
        clubTSAdapter.revertDianZan(dianZanIndex);
    }

    @Override
    public void toFenXiangSuccess(BaseEntity result) {

    }

    @Override
    public void toFenXiangFail(String error) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription lives until onDestroy, not onDestroyView.
        RxFlowableBus.getInstance().unregister("tuwenback",flowable);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false reports the back press as not handled by this fragment.
        return false;
    }

}
