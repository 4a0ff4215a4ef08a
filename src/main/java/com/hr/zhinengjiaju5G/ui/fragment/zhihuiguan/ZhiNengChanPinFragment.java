/*
 * Shows a two-column staggered grid of products, filtered by a row of category tags that can be
 * expanded and collapsed. initView wires the grid, the refresh layout and the tags, then asks the
 * presenter for the categories and the first page. The presenter answers through the Success and
 * Fail callbacks, which fill tablist/strings and list. setupShuaXin then measures the tag area to
 * set hh1/hh2, which zhankai animates between. page, tabId and list are shared by the tag click,
 * the refresh listeners and the list callbacks.
 */
package com.hr.zhinengjiaju5G.ui.fragment.zhihuiguan;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.ZhiHuiAnLiShaiEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPin2ListEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPinListEntity;
import com.hr.zhinengjiaju5G.model.ZhuangXiuAnLiBean;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.adapter.ZhiNengChanPinListAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.ZhiHuiGuanPresenter;
import com.hr.zhinengjiaju5G.ui.view.ZhiHuiGuanView;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 智能产品列表
 */
public class ZhiNengChanPinFragment extends BaseMvpFragment<ZhiHuiGuanPresenter> implements ZhiHuiGuanView, FragmentBackHandler {

    @BindView(R.id.zhinengchanpin_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.item_shaixuan_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.zhineng_zhankai_rel)
    RelativeLayout zhankaiRel;
    @BindView(R.id.zhineng_zhankai_rel2)
    RelativeLayout zhankaiRel2;
    @BindView(R.id.zhineng_tab_scroll)
    ScrollView tabScroll;
    @BindView(R.id.tab_yinying)
    View yinyingView;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * Inflated once and kept, so a recreated fragment view gets back the same hierarchy instead of
     * inflating a new one.
     */
    View rootView;
    ZhiNengChanPinListAdapter chanpinAdapter;

    /**
     * strings and tablist are parallel: strings[i] is the name of tablist[i], and the tag getView
     * reads tablist.get(position), so both must keep the same size.
     */
    List<String> strings = new ArrayList<>();
    List<ZhiNengChanPinListEntity.DataBean2> tablist = new ArrayList<>();
    TagAdapter tabadapter;
    /**
     * The same list instance backs chanpinAdapter, so it is mutated in place and followed by a
     * notify call, never replaced.
     */
    List<ZhiNengChanPin2ListEntity.DataBean2> list = new ArrayList<>();
    /**
     * The next page to request. It advances only after a non-empty page arrives, and is reset to 1
     * by pull-to-refresh or a tag change.
     */
    int page = 1;
    int num = 20;
    /**
     * Defaults to 0, the id given to the "不限" entry, so the first load is unfiltered.
     */
    int tabId;
    /**
     * Records the last requested expand state, even when xiaoxiaode makes zhankai skip the
     * animation.
     */
    boolean zhankaiBoo = false;
    /**
     * True when the tags fit on one row; zhankai then returns without animating.
     */
    boolean xiaoxiaode = false;

    /**
     * hh1 is the collapsed height (80dp) and hh2 the expanded height (tag height + 25dp). Both
     * stay 0 until setupShuaXin runs, so an expand before categories arrive animates from 0 to 0.
     */
    int hh1 = 0;
    int hh2 = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhinengchanpin, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected ZhiHuiGuanPresenter createPresenter() {
        return new ZhiHuiGuanPresenter(this);
    }

    @SuppressLint("NewApi")
    private void initView() {
        tabScroll.setNestedScrollingEnabled(false);

        initRefresh();//刷新控件
        StaggeredGridLayoutManager stgm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not rebalance columns itself, so spans are
        // invalidated on every scroll-state change.
        stgm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(stgm);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                stgm.invalidateSpanAssignments();//防止第一行到顶部有空白区域
            }
        });
        chanpinAdapter = new ZhiNengChanPinListAdapter(getActivity(), list);
        recyclerView.setAdapter(chanpinAdapter);
        chanpinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AllWebActivity.class);
                String token = SpStorage.getStringValue(getActivity(), "user", "token");
                // Opens the product page with the stored token and the clicked item's id. position
                // indexes list directly, which is valid because the adapter shows list unchanged.
                intent.putExtra("url", Api.H5_ADDRESS + "product?token=" + token + "&id=" + list.get(position).getId());
                intent.putExtra("hideTitle", 1);
                intent.putExtra("title", "商品详情");
                startActivity(intent);
            }
        });
        tabadapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.zhinengchanpin_tab_tv, tagFlowLayout, false);
                tv.setText(o);
                // A flag of 1 marks the selected tag. Exactly one entry has it, set by the click
                // handler or by the "不限" entry inserted on load.
                if (tablist.get(position).getFlag() == 1) {
                    tv.setBackgroundResource(R.drawable.shape_zhinengchanpin_tab);
                } else {
                    tv.setBackgroundResource(R.drawable.shape_zhinengchanpin_tab_false);
                }
                return tv;

            }
        };
        tagFlowLayout.setAdapter(tabadapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single selection: clear every flag, then set the clicked one. Resetting page to
                // 1 makes the list callback clear the old items before adding the filtered ones.
                for (int i = 0; i < tablist.size(); i++) {
                    tablist.get(i).setFlag(0);
                }
                tablist.get(position).setFlag(1);
                tabadapter.notifyDataChanged();
                tabId = tablist.get(position).getId();
                if (zhankaiBoo) {
                    zhankai(false);
                }
                page = 1;
                loadData();
                return true;
            }
        });

        // The categories and the first unfiltered page are requested together; their callbacks can
        // arrive in either order.
        srtTabData();//加载分类数据
        loadData();
        zhankaiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhankai(true);
            }
        });
        zhankaiRel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhankai(false);
            }
        });
    }

    private void srtTabData() {
        mvpPresenter.getZhiNengChanPinTypes();
    }

    //加载数据
    private void loadData() {
        mvpPresenter.getZhiNengChanPinList(page, num, tabId);
    }

    //初始化刷新
    private void initRefresh() {
        final RefreshLayout smartRefreshLayout = refreshLayout;
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. Load-more below reuses page as it stands, already
                // advanced past the last page received.
                page = 1;
                loadData();
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    //加载数据后重新设置伸缩控件
    private void setupShuaXin() {
        // Posted so the height is read after the layout pass that follows notifyDataChanged;
        // reading it earlier could give the old or a zero height.
        tagFlowLayout.post(new Runnable() {
            @Override
            public void run() {
                int th = tagFlowLayout.getHeight();
                hh2 = tagFlowLayout.getHeight() + MyApplication.dp2px(25);
                hh1 = MyApplication.dp2px(80);//80未伸缩前加阴影的高度
                // Below 55dp the tags fit one row. The shadow and the list then sit at th + 25dp,
                // the expand button sits at th, and the collapse button is hidden.
                if (th < MyApplication.dp2px(55)) {
                    //如果tab只有一行，伸缩表现不同
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) yinyingView.getLayoutParams();
                    params.setMargins(0, th + MyApplication.dp2px(25), 0, 0);
                    yinyingView.setLayoutParams(params);

                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
                    params1.setMargins(0, th + MyApplication.dp2px(25), 0, 0);
                    refreshLayout.setLayoutParams(params1);

                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) zhankaiRel.getLayoutParams();
                    params2.setMargins(0, th, 0, 0);
                    zhankaiRel.setLayoutParams(params2);
                    zhankaiRel2.setVisibility(View.GONE);
                    xiaoxiaode = true;
                } else {
                    // With several rows the tag scroll is clipped to 55dp, and the list and shadow
                    // start at 80dp, the collapsed height hh1.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabScroll.getLayoutParams();
                    params.height = MyApplication.dp2px(55);
                    tabScroll.setLayoutParams(params);
                    zhankaiRel.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
                    params1.setMargins(0, MyApplication.dp2px(80), 0, 0);
                    refreshLayout.setLayoutParams(params1);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) yinyingView.getLayoutParams();
                    params2.setMargins(0, MyApplication.dp2px(80), 0, 0);
                    yinyingView.setLayoutParams(params2);
                    xiaoxiaode = false;
                }

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void zhankai(boolean b) {
        zhankaiBoo = b;
        // zhankaiBoo is stored before this early return, so the tag click still sees the requested
        // state.
        if (xiaoxiaode) return;
        if (b) {
            // Returning false lets the ScrollView handle its own touches, so the expanded tags can
            // scroll. The collapsed branch returns true, which consumes them.
            tabScroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            startDong(hh1, hh2);
        } else {
            tabScroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            startDong(hh2, hh1);
        }
    }

    private void startDong(int start, int end) {
        // Over 200ms, linearly, each frame sets the tag area height and the shadow's top margin to
        // the same value.
        final ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabScroll.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                tabScroll.setLayoutParams(params);

                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) yinyingView.getLayoutParams();
                params1.setMargins(0, (Integer) animation.getAnimatedValue(), 0, 0);
                yinyingView.setLayoutParams(params1);
                // When collapsing, the buttons swap only once the value is within 5px of the end,
                // e.g. at 84 or below for hh1 = 80px. When expanding, they swap on the first
                // frame.
                if (start > end) {
                    int v = (Integer) animation.getAnimatedValue();
                    if ((v - end) < 5) {
                        zhankaiRel.setVisibility(View.VISIBLE);
                        zhankaiRel2.setVisibility(View.GONE);
                    }
                } else {
                    zhankaiRel2.setVisibility(View.VISIBLE);
                    zhankaiRel.setVisibility(View.GONE);

                }

            }
        });
        animator.start();
    }

    @Override
    public boolean onBackPressed() {
        // Not consuming back leaves back navigation to the host.
        return false;
    }



    @Override
    public void getZhiNengChanPinTypesSuccess(ZhiNengChanPinListEntity body) {
        // Status 1 means success. A "不限" entry with id 0, pre-selected, is put first, and the
        // server categories follow it in tablist and strings.
        if (body.getStatus() == 1) {
            tablist.clear();
            strings.clear();
            ZhiNengChanPinListEntity.DataBean2 bean2 = new ZhiNengChanPinListEntity.DataBean2();
            bean2.setId(0);
            bean2.setFlag(1);
            bean2.setName("不限");
            tablist.add(bean2);
            tablist.addAll(body.getResponse_data().getLists());
            for (int i = 0; i < tablist.size(); i++) {
                strings.add("" + tablist.get(i).getName());
            }
            tabadapter.notifyDataChanged();
            setupShuaXin();
        } else {
            Toast.makeText(getActivity(), "" + body.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getZhiNengChanPinTypesFail(String msg) {

    }

    @Override
    public void getZhiNengChanPinListSuccess(ZhiNengChanPin2ListEntity body) {
        // The list is cleared for page 1 before the status is checked, so a failed first page
        // leaves an empty grid; the else branch notifies for that case.
        if (page == 1) list.clear();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (body.getStatus() == 1) {
            // Stops once the bindings are cleared, since unbind sets footer to null.
            if (footer == null) return;
            if (page == 1) footer.setNoMoreData(false);
            // Example: page 1 returns 20 items, so page becomes 2. If page 2 returns none, page
            // stays 2 and the footer shows no more data. An empty first page does not set that
            // flag.
            if (body.getResponse_data().getLists().size() > 0) {
                list.addAll(body.getResponse_data().getLists());
                page++;
            } else {
                if (page != 1) footer.setNoMoreData(true);
            }
            chanpinAdapter.notifyDataSetChanged();
        } else {
            if (page == 1) chanpinAdapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), "" + body.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getZhiNengChanPinListFail(String msg) {
        // page is left unchanged on failure, so the next refresh or load-more asks for the same
        // page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * The case-list callbacks are left empty; this screen issues only the product requests.
     */
    @Override
    public void getZhiHuiAnLiListSuccess(ZhuangXiuAnLiBean body) {
    }

    @Override
    public void getZhiHuiAnLiListFail(String msg) {
    }

    @Override
    public void getZhiHuiAnLiTypsSuccess(ZhiHuiAnLiShaiEntity body) {
    }

    @Override
    public void getZhiHuiAnLiTypsFail(String msg) {

    }

}
