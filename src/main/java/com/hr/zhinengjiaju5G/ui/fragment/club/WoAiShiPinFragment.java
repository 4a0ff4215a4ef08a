/*
 * Shows a paged, pull-to-refresh list of club posts requested with type 2, and handles likes,
 * shares, video calls and opening a post's detail screen. The presenter fetches pages and answers
 * through the view callbacks below, which fill the same list the adapter draws from. Like taps
 * change the list at once and are undone if the request fails or is refused. Messages on the bus
 * channel "shipinback" update counts on the last opened item. The subscription made in initView is
 * removed in onDestroy.
 */
package com.hr.zhinengjiaju5G.ui.fragment.club;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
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

public class WoAiShiPinFragment extends BaseMvpFragment<WoAiWoJiaPresenter> implements WoAiWoJiaView, FragmentBackHandler {
    @BindView(R.id.club_shipin_rv)
    RecyclerView tuwenRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    /**
     * Kept across view recreation so the layout is inflated only once per fragment instance.
     */
    View rootView;
    /**
     * The adapter is built on this same list and it is never reassigned, so changing it and
     * calling notifyDataSetChanged is enough to redraw.
     */
    List<WoAiWoJiaListEntity.DataBean2> list=new ArrayList<>();
    ClubTSAdapter clubTSAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    int page=1;
    int num=20;
    /**
     * Position of the last opened item; every bus message changes this entry.
     */
    int clickIndex=0;
    /**
     * Position of the last like tap, -1 until the first tap; the like callbacks revert this entry.
     */
    int dianZanIndex = -1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the view already inflated instead of inflating again.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_woaishipin,container,false);
        }
        return rootView;
    }
    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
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
        tuwenRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        clubTSAdapter=new ClubTSAdapter(getActivity(),list);
        tuwenRv.setAdapter(clubTSAdapter);
        // page is still 1 here, so this asks for the first page.
        loadData();
        // Binding lets adapter.getViewByPosition find item views, which the click handler needs
        // for the shared-element transition.
        clubTSAdapter.bindToRecyclerView(tuwenRv);
        clubTSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so that later bus messages from the detail screen update this item.
                clickIndex=position;
                Intent intent=new Intent(getActivity(), ClubInfoActivity.class);
                intent.putExtra("clubInfoBean",list.get(position));
                intent.putExtra("intentType",2);
                // The item's video layout is the shared element, matched by the transition name
                // "share"; the lint suppression covers this call's API level.
                RoundLayout roundLayout = (RoundLayout) adapter.getViewByPosition(position, R.id.item_club_video_layout);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), roundLayout, "share").toBundle());
            }
        });
        clubTSAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_club_dianzan_lin:
                        // The like state and count flip locally before the request is sent. A
                        // refused or failed request flips them back.
                        if(list.get(position).getIs_fabulous()==1){
                            list.get(position).setIs_fabulous(0);
                            list.get(position).setFabulous_num(list.get(position).getFabulous_num()-1);
                            clubTSAdapter.notifyDataSetChanged();
                        }else{
                            list.get(position).setIs_fabulous(1);
                            list.get(position).setFabulous_num(list.get(position).getFabulous_num()+1);
                            clubTSAdapter.notifyDataSetChanged();
                        }
                        // Stored before sending so the like callbacks know which item to revert.
                        dianZanIndex = position;
                        mvpPresenter.toDianZan(list.get(position).getId());
                        break;
                    case R.id.item_club_fenxiang_lin:
                        // Cover image for the share: type 1 posts use the first entry of their url
                        // list, others use img_url.
                        String fengmian="";
                        if (list.get(position).getType()==1){
                            fengmian=fengmian+list.get(position).getUrl().get(0);
                        }else{
                            fengmian=fengmian+list.get(position).getImg_url();
                        }
                        // The shared link opens the web register page carrying the current user's
                        // invitation code.
                        String url= Api.H5_ADDRESS +"register?invitation_code="+ (MyApplication.user.getResponse_data().getCode());
                        RYHDialogUtils.showFenxiang(getActivity(), fengmian, list.get(position).getUser_name() + "的文章", list.get(position).getContent() + "", url+"", new RYHDialogUtils.FenXiangCall() {
                            @Override
                            public void FenxiangSuccess() {
                                // The server is told and the local share count goes up only after
                                // the dialog reports success; the share callbacks ignore the
                                // reply.
                                mvpPresenter.toFenXiang(list.get(position).getId());
                                list.get(position).setShare_num(list.get(position).getShare_num()+1);
                                clubTSAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_club_shipinbt:
                        // Starts a video call to the post's author, passing the user id as a
                        // string.
                        MyApplication.CallVideo(getActivity(),list.get(position).getUser_id()+"");
                        break;
                }
            }
        });
    }
    private void loadData() {
        mvpPresenter.getWoAiWoJiaList(2,page,num);
    }
    private void initRefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success handler clear the list before adding the
                // new page.
                page=1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current value of page, which the last successful load already
                // advanced.
                loadData();
            }
        });
    }
    @Override
    public void getWoAiWoJiaListSuccess(WoAiWoJiaListEntity data) {
        // The binding's unbind sets footer to null, so a reply that arrives after the views are
        // cleared is dropped here.
        if(footer==null){
            return;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Status 1 is success; any other status only shows the server's error message.
        if(data.getStatus()==1){
            // A first-page reply replaces the contents and turns load-more back on.
            if(page==1){
                list.clear();
                footer.setNoMoreData(false);
            }
            // Example: the first load returns 20 posts, so page becomes 2; if load-more then
            // returns none, page stays 2 and the footer shows no more data. An empty first page
            // does not set that flag.
            if(data.getResponse_data().getLists().size()>0) {
                list.addAll(data.getResponse_data().getLists());
                page++;
            }else{
                if(page!=1) {
                    footer.setNoMoreData(true);
                }
            }
            clubTSAdapter.notifyDataSetChanged();
        }else{
            Toast.makeText(getActivity(),""+data.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getWoAiWoJiaListFail(String error) {
        // Passing false marks both loads as failed; page is unchanged, so the next try asks for
        // the same page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void toDianZanSuccess(BaseEntity data) {
        // A refused like undoes the local change made when the item was tapped.
        if (data.getStatus() != 1) {
            clubTSAdapter.revertDianZan(dianZanIndex);
        }
    }

    @Override
    public void toDianZanFail(String error) {
        clubTSAdapter.revertDianZan(dianZanIndex);
    }

    /**
     * The share count was already raised when the dialog reported success, so both share callbacks
     * do nothing.
     */
    @Override
    public void toFenXiangSuccess(BaseEntity data) {}

    @Override
    public void toFenXiangFail(String error) {}

    /**
     * Kept so onDestroy can unregister this same instance.
     */
    Flowable<Integer> flowable;
    @SuppressLint("CheckResult")
    private void RxListener(){
        flowable = RxFlowableBus.getInstance().register("shipinback");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer o) throws Exception {
                // All cases act on clickIndex: 0 reloads from page 1, 1 and 2 set the like on or
                // off and move its count, 3 and 4 add or remove a comment, 5 adds a share; other
                // codes are ignored.
                switch (o){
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
    public void onDestroy() {
        super.onDestroy();
        // Removes the bus subscription so messages stop reaching this fragment once it is
        // destroyed.
        RxFlowableBus.getInstance().unregister("shipinback", flowable);
    }
    @Override
    public boolean onBackPressed() {
        // Returning false means the fragment does not take the back press.
        return false;
    }
}
