/*
 * Shows one category's sub-items in a three-column grid, fetching them from the presenter by the
 * LeftId and shop_id passed in the arguments. The page at index 0 loads as soon as its view
 * exists. Other pages load the first time they become visible, tracked by showLoad, and later
 * visits only scroll back to the top. A successful result replaces rightList in place and
 * refreshes the adapter, while a failure clears showLoad so that a page other than index 0 retries
 * on its next visibility. A tap either opens MallActivity with a ShaiJieGuo filter (type 1) or
 * posts that filter on the bus under "DianPuShai" (type 2).
 */
package com.hr.zhinengjiaju5G.ui.fragment.shangcheng;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.model.ShaiJieGuo;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.MallActivity;
import com.hr.zhinengjiaju5G.ui.adapter.SPFenLeiItemAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.FenLeiPresenter;
import com.hr.zhinengjiaju5G.ui.view.FenLeiView;

import java.util.ArrayList;
import java.util.List;

public class FenLeiItemFragment extends BaseMvpFragment<FenLeiPresenter> implements FenLeiView {
    @BindView(R.id.shangpin_fenlei_rv)
    RecyclerView recview;
    SPFenLeiItemAdapter adapter;

    LinearLayoutManager rightManager;

    List<FenLeiEntity.DataBean2> rightList = new ArrayList<>();

    private int LeftId;

    private int shop_id = 0;

    View rootView;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        if (rootView == null) {//优化视图，这样可以保证Fragment中的视图不会被重复加载
            rootView = inflater.inflate(R.layout.fragment_fenlei_item, container, false);//指定Fragment对应的视图布局
        }
        return rootView;
    }

    boolean showLoad = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Index 0 is excluded here because onViewCreated always loads that page itself.
        if (isVisibleToUser) {
            if (showLoad == false) {
                Log.i("kkkkkkkkkkkkkkkk1", "222222222222222");
                if (index != 0) {
                    initView();
                    showLoad = true;
                }

            } else {
                // Already loaded, so a repeat visit only returns to the first item without
                // fetching again.
                recview.scrollToPosition(0);
            }

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private int index = 0;

    private int type = 1;

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        LeftId = bundle.getInt("LeftId");
        type = bundle.getInt("type");
        index = bundle.getInt("index");
        shop_id = bundle.getInt("shop_id");
        // A non-zero page loads here only if it is already visible and not yet loaded; otherwise
        // setUserVisibleHint does it later.
        if (index == 0) {
            initView();
        } else if (getUserVisibleHint() && !showLoad) {
            initView();
            showLoad = true;
        }

    }

    private void initView() {
        // rightManager is declared as LinearLayoutManager, which GridLayoutManager extends, so
        // three columns are used.
        rightManager = new GridLayoutManager(getActivity(), 3);
        recview.setLayoutManager(rightManager);
        recview.setNestedScrollingEnabled(false);
        // The adapter keeps this same list, so results must be written into rightList with
        // clear/addAll rather than by assigning a new list.
        adapter = new SPFenLeiItemAdapter(getActivity(), rightList);
        recview.setAdapter(adapter);
        loadData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getInt returns 0 when "type" is missing from the arguments, and any value other
                // than 1 or 2 makes a tap do nothing.
                switch (type) {
                    case 1:
                        ShaiJieGuo shaiJieGuo = new ShaiJieGuo();
                        shaiJieGuo.cid = rightList.get(position).getId();
                        shaiJieGuo.pid = LeftId;
                        // Concatenating with "" turns a null name into the text "null" instead of
                        // storing null.
                        shaiJieGuo.cname = rightList.get(position).getName() + "";
                        Intent intent = new Intent(getActivity(), MallActivity.class);
                        intent.putExtra("shaiJieGuo", shaiJieGuo);
                        startActivity(intent);
                        break;
                    case 2:
                        ShaiJieGuo shaiJieGuo2 = new ShaiJieGuo();
                        shaiJieGuo2.cid = rightList.get(position).getId();
                        shaiJieGuo2.pid = LeftId;
                        shaiJieGuo2.cname = rightList.get(position).getName() + "";
                        RxFlowableBus.getInstance().post("DianPuShai", shaiJieGuo2);
                        break;
                }

            }
        });

    }

    private void loadData() {
        mvpPresenter.getFenLeiListright(LeftId, shop_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected FenLeiPresenter createPresenter() {
        return new FenLeiPresenter(this);
    }

    @Override
    public void getSpFenLeiListrightSuccess(FenLeiEntity spFenLeiEntity) {
        hideLoading();
        // Any status other than 1 leaves the list unchanged and keeps showLoad true, so no retry
        // happens.
        if (spFenLeiEntity.getStatus() == 1) {
            recview.scrollTo(0, 0);
            rightList.clear();
            rightList.addAll(spFenLeiEntity.getResponse_data().getLists());
            Log.i("eeeeeeeeeeeeeeeeee", rightList.size() + "");
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void getSpFenLeiListrightFail(String error) {
        hideLoading();
        // Resetting the flag lets the next visible hint call initView again.
        showLoad = false;

    }

    @Override
    public void getSpFenLeiListleftSuccess(FenLeiEntity spFenLeiEntity) {

    }

    @Override
    public void getSpFenLeiListleftFail(String error) {

    }
}
