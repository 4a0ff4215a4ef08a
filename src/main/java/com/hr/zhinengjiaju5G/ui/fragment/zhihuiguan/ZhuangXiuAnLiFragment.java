/*
 * Shows renovation cases in a two-column staggered list, fetched page by page through
 * ZhiHuiGuanPresenter and filtered by four category ids. Tapping one of four header tabs fills a
 * three-column grid with that category's options and slides the panel down over a dimming overlay.
 * Picking an option flags it, stores its id, relabels the tab, hides the panel and reloads from
 * page one. The four option lists are filled from the types response, and each is handed to a new
 * filter adapter whenever its tab opens. Pull-to-refresh restarts at page one, load-more continues
 * from the current page, and chongzhi clears every filter and reloads.
 */
package com.hr.zhinengjiaju5G.ui.fragment.zhihuiguan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.FangAnShaiXuanEntity;
import com.hr.zhinengjiaju5G.model.ZhiHuiAnLiShaiEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPin2ListEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPinListEntity;
import com.hr.zhinengjiaju5G.model.ZhuangXiuAnLiBean;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiAnLiActivity;
import com.hr.zhinengjiaju5G.ui.adapter.FangAnShaiXuanAdapter;
import com.hr.zhinengjiaju5G.ui.adapter.ZhuangXiuAnLiListAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.ZhiHuiGuanPresenter;
import com.hr.zhinengjiaju5G.ui.view.ZhiHuiGuanView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuAnLiFragment extends BaseMvpFragment<ZhiHuiGuanPresenter> implements ZhiHuiGuanView, FragmentBackHandler {

    @BindView(R.id.fangan_jushi_tv)
    TextView jushiTv;
    @BindView(R.id.fangan_jushi_img)
    ImageView jushiImg;
    @BindView(R.id.fangan_jushi_lin)
    LinearLayout jushiLin;
    @BindView(R.id.fangan_fengge_tv)
    TextView fenggeTv;
    @BindView(R.id.fangan_fengge_img)
    ImageView fenggeImg;
    @BindView(R.id.fangan_fengge_lin)
    LinearLayout fenggeLin;
    @BindView(R.id.fangan_pingmi_tv)
    TextView pingmiTv;
    @BindView(R.id.fangan_pingmi_img)
    ImageView pingmiImg;
    @BindView(R.id.fangan_pingmi_lin)
    LinearLayout pingmiLin;
    @BindView(R.id.fangan_jiage_tv)
    TextView jiageTv;
    @BindView(R.id.fangan_jiage_img)
    ImageView jiageImg;
    @BindView(R.id.fangan_jiage_lin)
    LinearLayout jiageLin;
    @BindView(R.id.fangan_shaixuan_rv)
    RecyclerView shaixuanRv;
    @BindView(R.id.shaixuan_lin)
    LinearLayout shaixuanLin;
    @BindView(R.id.zhuangxiuanli_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.shaixuan_mengban)
    View mengbanV;
    @BindView(R.id.fangan_title_lin)
    LinearLayout titleLin;
    View rootView;
    ZhuangXiuAnLiListAdapter anliadapter;
    FangAnShaiXuanAdapter fangAnShaiXuanAdapter;
    List<FangAnShaiXuanEntity.DataBean2> jushilist = new ArrayList<>();
    List<FangAnShaiXuanEntity.DataBean2> fenggelist = new ArrayList<>();
    List<FangAnShaiXuanEntity.DataBean2> pingmilist = new ArrayList<>();
    List<FangAnShaiXuanEntity.DataBean2> jiagelist = new ArrayList<>();
    /**
     * Selected option id per category, sent with every list request; 0 is the starting value, and
     * picking an option whose id is 0 restores that tab's default label.
     */
    int jushiId = 0;
    int fenggeId = 0;
    int pingmiId = 0;
    int jiageId = 0;
    /**
     * True from the start of the show animation until the end of the hide animation; it stops a
     * second show and tells chongzhi whether a hide is needed.
     */
    boolean shaishow = false;
    /**
     * Written only in the show animation's end callback and read only by the log line.
     */
    int nowH;
    List<ZhuangXiuAnLiBean.DataBean2> anlilist = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 on refresh, on a filter change and in chongzhi, and
     * is advanced only by a response that has at least one item. For example, after two non-empty
     * pages it is 3, so load-more asks for page 3 with count 20.
     */
    int page = 1;
    int count = 20;
    /**
     * Tab number 1-4 whose panel was last opened, or 0 once a hide animation ends; initShaiXuan
     * compares the tapped tab against it.
     */
    int nowshowType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again when the fragment's view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhuangxiuanli, container, false);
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

    private void initView() {//显示数据
        initRefresh();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // With GAP_HANDLING_NONE, the scroll listener below calls invalidateSpanAssignments on
        // each scroll-state change so span positions are recomputed.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        anliadapter = new ZhuangXiuAnLiListAdapter(getActivity(), anlilist);
        recyclerView.setAdapter(anliadapter);

        // Both requests start here; their results arrive through the ZhiHuiGuanView callbacks in
        // this class.
        mvpPresenter.getZhiHuiAnLiTypes();
        loadData();
        anliadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SheJiAnLiActivity.class);
                // The position indexes anlilist, the same list given to anliadapter, so it matches
                // the tapped card.
                intent.putExtra("id", anlilist.get(position).getId());
                startActivity(intent);
            }
        });

        // Each tab passes its number 1-4; showtab and the option click switch in initShaiXuan use
        // the same numbering.
        jushiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShaiXuan(1);
            }
        });

        fenggeLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShaiXuan(2);
            }
        });

        pingmiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShaiXuan(3);
            }
        });

        jiageLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShaiXuan(4);

            }
        });
        // Tapping the overlay closes the panel without changing any filter.
        mengbanV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDongHua();
            }
        });
    }

    private void loadData() {
        // Sends the current page, the page size and all four category ids; the reply goes to
        // getZhiHuiAnLiListSuccess or getZhiHuiAnLiListFail.
        mvpPresenter.getZhiHuiAnLiList(page, count, jushiId, fenggeId, pingmiId, jiageId);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, while load-more keeps the page already advanced by
                // the last non-empty response.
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

    /**
     * When the tapped tab equals nowshowType a hide animation starts first; the method then goes
     * on to rebuild the layout manager and adapter for the tapped type.
     */
    private void initShaiXuan(final int type) {
        if (nowshowType == type) {
            hideDongHua();
        }
        nowshowType = type;
        shaixuanRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // showtab must run before setAdapter, since it creates fangAnShaiXuanAdapter over this
        // type's list; on the first tap the field is still null.
        showtab(type);
        shaixuanRv.setAdapter(fangAnShaiXuanAdapter);
        // Posting waits for the panel to be laid out, so showDongHua reads a measured height for
        // its start offset.
        shaixuanLin.post(new Runnable() {
            @Override
            public void run() {
                if (!shaishow) {
                    showDongHua();
                }
            }
        });
        // The listener captures type, so a click edits the same list the current adapter was built
        // on.
        fangAnShaiXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (type) {
                    case 1:
                        // All flags are cleared and then one is set, leaving a single flagged
                        // option per category. For example, tapping position 2 gives flags
                        // 0,0,1,0… and jushiId takes that item's id.
                        for (int i = 0; i < jushilist.size(); i++) {
                            jushilist.get(i).setFlag(0);
                        }
                        jushilist.get(position).setFlag(1);
                        jushiId = jushilist.get(position).getId();
                        if (jushilist.get(position).getId() == 0) {
                            jushiTv.setText("居室");
                        } else {
                            jushiTv.setText(jushilist.get(position).getName() + "");
                        }
                        break;
                    case 2:
                        for (int i = 0; i < fenggelist.size(); i++) {
                            fenggelist.get(i).setFlag(0);
                        }
                        fenggelist.get(position).setFlag(1);
                        fenggeId = fenggelist.get(position).getId();
                        if (fenggelist.get(position).getId() == 0) {
                            fenggeTv.setText("风格");
                        } else {
                            fenggeTv.setText(fenggelist.get(position).getName() + "");
                        }
                        break;
                    case 3:
                        for (int i = 0; i < pingmilist.size(); i++) {
                            pingmilist.get(i).setFlag(0);
                        }
                        pingmilist.get(position).setFlag(1);
                        pingmiId = pingmilist.get(position).getId();
                        if (pingmilist.get(position).getId() == 0) {
                            pingmiTv.setText("平米");
                        } else {
                            pingmiTv.setText(pingmilist.get(position).getName() + "");
                        }
                        break;
                    case 4:
                        for (int i = 0; i < jiagelist.size(); i++) {
                            jiagelist.get(i).setFlag(0);
                        }
                        jiagelist.get(position).setFlag(1);
                        jiageId = jiagelist.get(position).getId();
                        if (jiagelist.get(position).getId() == 0) {
                            jiageTv.setText("价格");
                        } else {
                            jiageTv.setText(jiagelist.get(position).getName() + "");
                        }
                        break;
                }
                // Redraws the flags, closes the panel, then reloads from page 1 with the new id.
                fangAnShaiXuanAdapter.notifyDataSetChanged();
                hideDongHua();
                selectSend();

            }
        });
    }


    private void showDongHua() {
        Log.e("dddddddddddddd", nowH + "");
        // Slides the panel from one full height above its place down into place over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -shaixuanLin.getHeight(), 0);
        animation.setDuration(200);
        shaixuanLin.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The panel and overlay become visible as the slide starts, and shaishow turns
                // true at the same moment.
                shaishow = true;
                shaixuanLin.setVisibility(View.VISIBLE);
                mengbanV.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                nowH = -shaixuanLin.getHeight();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    private void hideDongHua() {
        // The reverse slide; all state changes wait for the end callback.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -shaixuanLin.getHeight());
        animation.setDuration(200);
        shaixuanLin.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shaishow = false;
                // clearTab resets every tab's arrow and colour but leaves the labels, so chosen
                // option names stay shown.
                clearTab();
                // INVISIBLE, unlike GONE, keeps the panel in layout, so the next show still reads
                // a nonzero height; the overlay is GONE so it stops taking taps.
                shaixuanLin.setVisibility(View.INVISIBLE);
                mengbanV.setVisibility(View.GONE);
                nowshowType = 0;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Sets all four tabs to the down-arrow icon and the text333333 colour.
     */
    private void clearTab() {
        jushiImg.setImageResource(R.mipmap.icon_xiajian);
        jushiTv.setTextColor(getResources().getColor(R.color.text333333));
        fenggeImg.setImageResource(R.mipmap.icon_xiajian);
        fenggeTv.setTextColor(getResources().getColor(R.color.text333333));
        pingmiImg.setImageResource(R.mipmap.icon_xiajian);
        pingmiTv.setTextColor(getResources().getColor(R.color.text333333));
        jiageImg.setImageResource(R.mipmap.icon_xiajian);
        jiageTv.setTextColor(getResources().getColor(R.color.text333333));
    }

    /**
     * Highlights one tab with the up-arrow icon and blue text, then builds a new adapter over that
     * category's list; any type other than 1-3 falls to the last tab.
     */
    private void showtab(int type) {
        clearTab();
        switch (type) {
            case 1:
                jushiImg.setImageResource(R.mipmap.icon_shangjian);
                jushiTv.setTextColor(Color.parseColor("#3C6DD0"));
                fangAnShaiXuanAdapter = new FangAnShaiXuanAdapter(getActivity(), jushilist);
                break;
            case 2:
                fenggeImg.setImageResource(R.mipmap.icon_shangjian);
                fenggeTv.setTextColor(Color.parseColor("#3C6DD0"));
                fangAnShaiXuanAdapter = new FangAnShaiXuanAdapter(getActivity(), fenggelist);
                break;
            case 3:
                pingmiImg.setImageResource(R.mipmap.icon_shangjian);
                pingmiTv.setTextColor(Color.parseColor("#3C6DD0"));
                fangAnShaiXuanAdapter = new FangAnShaiXuanAdapter(getActivity(), pingmilist);
                break;
            default:
                jiageImg.setImageResource(R.mipmap.icon_shangjian);
                jiageTv.setTextColor(Color.parseColor("#3C6DD0"));
                fangAnShaiXuanAdapter = new FangAnShaiXuanAdapter(getActivity(), jiagelist);
                break;
        }
    }


    /**
     * Called after a filter option is picked: the list restarts at page 1 with the updated ids.
     */
    private void selectSend() {
        page = 1;
        loadData();
    }

    @Override
    public void getZhiHuiAnLiTypsSuccess(ZhiHuiAnLiShaiEntity entity) {
        // On status 1 the four option lists are cleared and refilled in place from the response,
        // and the filter adapter, if one exists, is told to redraw; any other status shows the
        // error message as a toast.
        if (entity.getStatus() == 1) {
            jushilist.clear();
            fenggelist.clear();
            pingmilist.clear();
            jiagelist.clear();
            jushilist.addAll(entity.getResponse_data().getRoom());
            fenggelist.addAll(entity.getResponse_data().getStyle());
            pingmilist.addAll(entity.getResponse_data().getSquare());
            jiagelist.addAll(entity.getResponse_data().getPrice());
            if (fangAnShaiXuanAdapter != null) {
                fangAnShaiXuanAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(getActivity(), "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getZhiHuiAnLiTypsFail(String msg) {

    }

    @Override
    public void getZhiHuiAnLiListSuccess(ZhuangXiuAnLiBean bean) {
        // Returns without touching any view when the bound footer is null.
        if (footer == null) {
            return;
        }
        // Both indicators are finished, because the same callback answers both refresh and
        // load-more requests.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (bean.getStatus() == 1) {
            // A first page replaces the list and turns the no-more-data state back off.
            if (page == 1) {
                anlilist.clear();
                footer.setNoMoreData(false);
            }
            // For example, if page 2 returns 20 items they are appended and page becomes 3; if
            // page 3 then returns none, the footer shows no more data and page stays 3. An empty
            // first page only leaves the list cleared.
            if (bean.getResponse_data().getLists().size() > 0) {
                anlilist.addAll(bean.getResponse_data().getLists());
                page++;
            } else {
                if (page != 1) {
                    footer.setNoMoreData(true);
                }

            }
            anliadapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), "" + bean.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getZhiHuiAnLiListFail(String msg) {
        // Passing false ends both indicators as failed; page is unchanged, so a retry asks for the
        // same page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

    }

    /**
     * The product callbacks of ZhiHuiGuanView are left empty here.
     */
    @Override
    public void getZhiNengChanPinTypesSuccess(ZhiNengChanPinListEntity entity) {

    }

    @Override
    public void getZhiNengChanPinTypesFail(String msg) {

    }

    @Override
    public void getZhiNengChanPinListSuccess(ZhiNengChanPin2ListEntity entity) {

    }

    @Override
    public void getZhiNengChanPinListFail(String msg) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not take the back press for itself.
        return false;
    }

    /**
     * Zeroes all four ids, restores the default tab labels, clears every option flag, closes the
     * panel if it is shown and reloads from page 1.
     */
    public void chongzhi() {
        jushiId = 0;
        fenggeId = 0;
        pingmiId = 0;
        jiageId = 0;
        jushiTv.setText("居室");
        pingmiTv.setText("平米");
        fenggeTv.setText("风格");
        jiageTv.setText("价格");
        for (int i = 0; i < pingmilist.size(); i++) {
            pingmilist.get(i).setFlag(0);
        }
        for (int i = 0; i < fenggelist.size(); i++) {
            fenggelist.get(i).setFlag(0);
        }
        for (int i = 0; i < jiagelist.size(); i++) {
            jiagelist.get(i).setFlag(0);
        }

        for (int i = 0; i < jushilist.size(); i++) {
            jushilist.get(i).setFlag(0);
        }
        // The filter adapter exists only after a filter tab has been opened
        if (fangAnShaiXuanAdapter != null) {
            fangAnShaiXuanAdapter.notifyDataSetChanged();
        }
        // The hide runs only when the panel is showing, so a closed panel is not animated again.
        if (shaishow) {
            hideDongHua();
        }
        page = 1;
        loadData();

    }
}
