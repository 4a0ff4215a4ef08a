/*
 * Shows a paged product list that can be sorted, searched and narrowed by an optional category
 * passed in the intent, and opens a product's web page on tap. Sort flags, search text and page
 * number are fields that loadData reads on every request. Tab taps, search submit and
 * pull-to-refresh set page to 1 before loading, while load-more keeps the current page.
 * getSearchShangPinListSuccess replaces the list on page 1 and appends otherwise, moving page
 * forward only when items arrive. The back button first hides an open keyboard and only closes the
 * screen when no keyboard is showing.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.ShaiJieGuo;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.adapter.MallAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.MallPresenter;
import com.hr.zhinengjiaju5G.ui.view.MallView;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.utils.AndroidBug5497Workaround;
import com.hr.zhinengjiaju5G.utils.SoftKeyBoardListener;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseMvpActivity<MallPresenter> implements MallView {
    /**
     * Built on the same list instance as the field below, so notifyDataSetChanged is enough after
     * that list changes in place.
     */
    MallAdapter adapter;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.fuxing_order_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.kong_lin)
    LinearLayout kongLin;

    @BindView(R.id.xinpin_tv)
    TextView xinpinTv;
    @BindView(R.id.xiaoliang_tv)
    TextView xiaoliangTv;
    @BindView(R.id.jiage_lin)
    LinearLayout jiageLin;
    @BindView(R.id.jiage_tv)
    TextView jiageTv;
    @BindView(R.id.jiage_ra)
    RadioButton jiageRa;

    @BindView(R.id.shangjia_sousuo_et)
    EditText sousuoEt;

    /**
     * Mutated in place (clear/addAll) and never reassigned, because the adapter holds this
     * reference.
     */
    List<ShangPinEntity.DataBean2> list = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and only goes up after a response that contains items.
     */
    int page = 1;
    int count = 20;
    int jiageType = 0;//价格排序 0-无排序，1、2-两种排序方向
    int zongheType = 1;//是否按综合排序 1-是 0-不是
    int xiaoliangType = 0;//是否按销量排序 1-是 0-不是
    /**
     * Trimmed search-box text from the last search submit, sent with every later request, tab
     * change and refresh.
     */
    String searchName = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // Null when the extra is absent, in which case loadData sends category 0.
        shaiJieGuo = (ShaiJieGuo) getIntent().getSerializableExtra("shaiJieGuo");
        initView();
    }

    @Override
    protected MallPresenter createPresenter() {
       return new MallPresenter(this);
    }

    /**
     * Only its cid is read, in loadData.
     */
    ShaiJieGuo shaiJieGuo;

    /**
     * Kept current by the keyboard listener and read by the back button.
     */
    boolean jianpanboo = false;

    private void initView(){

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                jianpanboo = true;
            }

            @Override
            public void keyBoardHide(int height) {
                jianpanboo = false;
            }
        });

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // With the keyboard open, the first back tap only hides it and clears focus, and a
                // later tap finishes.
                if(jianpanboo){
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    sousuoEt.clearFocus();
                }else{
                    finish();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MallAdapter(this,list);
        recyclerView.setAdapter(adapter);
        initRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in = new Intent(MallActivity.this, AllWebActivity.class);
                String token = SpStorage.getStringValue(MallActivity.this, "user", "token");
                // The position indexes the same list the adapter shows. The stored user token and
                // the product id go into the query string.
                in.putExtra("url", Api.H5_ADDRESS+"product?token="+token+"&id="+list.get(position).getId());
                in.putExtra("hideTitle",1);
                in.putExtra("title", "商品详情");
                startActivity(in);
            }
        });
        if(shaiJieGuo!= null){

        }
        // First load: page 1, combined sort (zongheType 1), no search text.
        loadData();

        xinpinTv.setOnClickListener(tabClickListener);
        xiaoliangTv.setOnClickListener(tabClickListener);
        jiageLin.setOnClickListener(tabClickListener);

        sousuoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    sousuoEt.clearFocus();
                    searchName = sousuoEt.getText().toString().trim();
                    // Reset so the new search results replace the old list instead of being
                    // appended.
                    page = 1;
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }


    private void loadData(){
        // Example: with no filter passed and defaults, this requests (0, 1, 20, 0, 0, 1, "").
        int cid = 0;
        if(shaiJieGuo != null){
            cid = shaiJieGuo.cid;
        }
        mvpPresenter.getSearchShangPinList(cid,page,count,jiageType,xiaoliangType,zongheType,searchName);
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which makes the success handler clear the
                // list.
                page = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points past the last page loaded, so this fetches the next one.
                loadData();
            }
        });
    }




    @Override
    public void getSearchShangPinListSuccess(ShangPinEntity entity) {
        // footer becomes null once the view binding is cleared, so a response that arrives after
        // that is dropped here before any view is touched.
        if(footer==null){
            return;
        }
        // Both spinners are stopped because the request may have come from either gesture.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if(entity.getStatus() == 1){
            // A fresh first page empties the list and re-enables load-more that an earlier
            // end-of-data had switched off.
            if(page == 1){
                list.clear();
                footer.setNoMoreData(false);
            }
            // Example: page 1 returns 20 items, so the list holds 20 and page becomes 2. Load-more
            // then gets 0 items, so no-more-data is shown and page stays 2.
            if(entity.getResponse_data().getLists().size() > 0){
                list.addAll(entity.getResponse_data().getLists());
                page++;
            }else{
                // An empty first page only leaves the list cleared. The end-of-data footer is
                // shown only after a later page comes back empty.
                if(page != 1){
                    footer.setNoMoreData(true);
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            Toast.makeText(this, ""+entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getSearchShangPinListFail(String msg) {
        // Marks both gestures as failed. page is unchanged, so a retry asks for the same page.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void queryUserInfoFail(String msg) {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity entity) {

    }

    /**
     * Each branch sets the sort flags, restyles the tabs, and reloads from page 1.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.xinpin_tv:

                    zongheType = 1;

                    xiaoliangType = 0;
                    // Picking combined or sales sort drops any price ordering.
                    jiageType = 0;
                    selectTab(1);
                    page = 1;
                    loadData();
                    break;
                case R.id.xiaoliang_tv:

                    zongheType = 0;
                    xiaoliangType = 1;

                    jiageType = 0;
                    selectTab(2);
                    page = 1;
                    loadData();
                    break;
                case R.id.jiage_lin:

                    zongheType = 0;
                    xiaoliangType = 0;
                    // jiageType is not set here because selectTab(3) sets it, and it must run
                    // before loadData.
                    selectTab(3);
                    page = 1;
                    loadData();
                    break;
            }
        }
    };

    /**
     * Changes only the tab styling for indexes 1 and 2. For 3 it also decides the price direction
     * stored in jiageType.
     */
    private void selectTab(int index){
        switch (index){
            case 1:
                xinpinTv.setBackgroundResource(R.drawable.shape_bt_red);
                xinpinTv.setTextColor(Color.parseColor("#FFFFFF"));

                xiaoliangTv.setTextColor(Color.parseColor("#333333"));
                xiaoliangTv.setBackgroundColor(Color.TRANSPARENT);

                // Unchecking the price button means the next price tap starts again from direction
                // 2.
                jiageRa.setChecked(false);
                jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt0);
                jiageTv.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                xinpinTv.setBackgroundColor(Color.TRANSPARENT);
                xinpinTv.setTextColor(Color.parseColor("#333333"));

                xiaoliangTv.setTextColor(Color.parseColor("#FFFFFF"));
                xiaoliangTv.setBackgroundResource(R.drawable.shape_bt_red);

                jiageRa.setChecked(false);
                jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt0);
                jiageTv.setTextColor(Color.parseColor("#333333"));
                break;
            case 3:
                xinpinTv.setBackgroundColor(Color.TRANSPARENT);
                xinpinTv.setTextColor(Color.parseColor("#333333"));

                xiaoliangTv.setTextColor(Color.parseColor("#333333"));
                jiageTv.setTextColor(Color.parseColor("#FF474A"));
                xiaoliangTv.setBackgroundColor(Color.TRANSPARENT);

                // If price was already the active tab, each tap swaps direction: 2 becomes 1 (icon
                // bt1), and 1 becomes 2 (icon bt2).
                if(jiageRa.isChecked()) {
                    if(jiageType == 1){
                        jiageType = 2;
                        jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    }else{
                        jiageType = 1;
                        jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    }
                }else{
                    // The first tap on the price tab always starts with direction 2 and checks the
                    // button, so the next tap toggles.
                    jiageType = 2;
                    jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    jiageRa.setChecked(true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
