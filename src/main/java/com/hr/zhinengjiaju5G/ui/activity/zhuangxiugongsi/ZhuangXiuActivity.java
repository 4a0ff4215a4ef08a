/*
 * Shows a paged list of decoration companies fetched through the presenter, with a header image
 * that shrinks when the list scrolls away from its first item and grows back when it returns to
 * it. initView wires up the layout, the refresh and load-more listeners and the click handlers,
 * then starts the first load. The presenter answers through getZhuangHuangListSuccess or
 * getZhuangHuangListFail, which stop the refresh indicators and merge results into the list the
 * adapter shows. The page field is shared state: refresh resets it to 1, and each non-empty
 * successful response advances it, so load-more asks for the next page.
 */
package com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhuangShiListBean;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.adapter.ZhuangShiListAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.ZhuangHuangPresenter;
import com.hr.zhinengjiaju5G.ui.view.ZhuangHuangView;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修公司列表
 */
public class ZhuangXiuActivity extends BaseMvpActivity<ZhuangHuangPresenter> implements ZhuangHuangView {
    /**
     * Bound views are assigned by ZhuangXiuActivity_ViewBinding from these layout ids and set back
     * to null by its unbind.
     */
    @BindView(R.id.shejishi_rv)
    RecyclerView shejishiRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回
    @BindView(R.id.shejishi_shenqing_bt)
    Button shenqingBt;//申请按钮
    @BindView(R.id.shejishi_top_img)
    ImageView topImg;//展开的背景
    /**
     * Also used as a liveness check: getZhuangHuangListSuccess does nothing once this is null
     * after unbind.
     */
    @BindView(R.id.footer)
    ClassicsFooter footer;


    /**
     * Built in initView around the list field, so it must not be used before initView runs.
     */
    ZhuangShiListAdapter adapter;
    /**
     * Passed to the adapter and changed in place by getZhuangHuangListSuccess, followed by
     * notifyDataSetChanged; the item click reads list.get(position), so it must stay in step with
     * the rows shown.
     */
    List<ZhuangShiListBean.DataBean2> list = new ArrayList<>();
    /**
     * Remembers the header's current state so the animation starts only when the state actually
     * flips, not on every scroll-state change.
     */
    boolean boozhan = true;//true 展开，false 收起

    /**
     * Next page to request; 1 means a fresh load that replaces the list.
     */
    int page = 1;//页数
    int num = 20;//条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuangxiugongsi);
        initView();
    }

    @Override
    protected ZhuangHuangPresenter createPresenter() {
        return new ZhuangHuangPresenter(this);
    }

    /**
     * Expanded header height in pixels, measured once the layout has run; it stays 0 until the
     * posted runnable in initView executes.
     */
    int topImgHeight;

    private void initView() {
        // Posting defers the read until after layout, when getHeight returns the measured size;
        // the button's top margin is half that height plus 15dp, e.g. a 400px image with dp2px(15)
        // = 45 gives a margin of 245px.
        topImg.post(new Runnable() {
            @Override
            public void run() {
                topImgHeight = topImg.getHeight();
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) shenqingBt.getLayoutParams();
                param.setMargins(0, (int) (topImgHeight / 2f + MyApplication.dp2px(15)), 0, 0);
                shenqingBt.setLayoutParams(param);
            }
        });
        initRefresh();

        shejishiRv.setLayoutManager(new LinearLayoutManager(this));

        // Stops the RecyclerView from dispatching nested-scroll events to its parents.
        shejishiRv.setNestedScrollingEnabled(false);

        adapter = new ZhuangShiListAdapter(this, list);
        shejishiRv.setAdapter(adapter);
        // Reacts only to scroll-state changes, not to every scrolled pixel. Position 0 fully
        // visible expands the header. Any other result collapses it, including -1 when no item is
        // fully visible.
        shejishiRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstItem_pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();//可见的第一个
                    if (firstItem_pos == 0) {//此时是展开
                        if (boozhan == false) {
                            boozhan = true;
                            Log.e("lllllllll", "true");
                            sethuazhan(true);
                        }
                    } else {//收起
                        if (boozhan == true) {
                            boozhan = false;
                            Log.e("lllllllll", "false");
                            sethuazhan(false);
                        }

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        loadData();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.bindToRecyclerView(shejishiRv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!MyApplication.isclick()) {
                    return;
                }
                String token = SpStorage.getStringValue(ZhuangXiuActivity.this, "user", "token");
                Intent intent = new Intent(ZhuangXiuActivity.this, AllWebActivity.class);
                // The detail page URL is Api.H5_ADDRESS plus decoraDetail, with the saved token
                // from the "user" preferences and the tapped row's id as query parameters.
                intent.putExtra("url", Api.H5_ADDRESS + "decoraDetail?token=" + token + "&id=" + list.get(position).getId());
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });

        shenqingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user's decoration flag is 1, only a toast is shown and the application
                // screen is not opened.
                if (MyApplication.user.getResponse_data().getIs_decoration() == 1) {//已经入驻过
                    Toast.makeText(ZhuangXiuActivity.this, "您已经成功入驻", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(ZhuangXiuActivity.this, ZhuangXiuShenQingActivity.class);
                intent.putExtra("intentType", 1);//申请入驻
                startActivity(intent);
            }
        });
    }

    /**
     * Always requests the current page value with a page size of num (20).
     */
    private void loadData() {
        mvpPresenter.getZhuangHuanList(page, num);
    }

    /**
     * Refresh sets page to 1 so the success handler clears the list. Load-more reuses page, which
     * the previous successful response has already advanced.
     */
    private void initRefresh() {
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

    /**
     * 控制背景展开与收起
     * flag true 展开，false 收起
     */
    public void sethuazhan(boolean flag) {
        if (flag) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(MyApplication.dp2px(150), topImgHeight);
            valueAnimator.setDuration(100);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topImg.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    topImg.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) shenqingBt.getLayoutParams();
                    param.setMargins(0, (int) ((int) animation.getAnimatedValue() / 2f + MyApplication.dp2px(15)), 0, 0);
                    shenqingBt.setLayoutParams(param);
                }
            });
            valueAnimator.start();
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(topImgHeight, MyApplication.dp2px(150));
            valueAnimator.setDuration(100);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topImg.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    topImg.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) shenqingBt.getLayoutParams();
                    param.setMargins(0, (int) ((int) animation.getAnimatedValue() / 2f + MyApplication.dp2px(15)), 0, 0);
                    shenqingBt.setLayoutParams(param);
                }
            });
            valueAnimator.start();
        }

    }


    /**
     * Upload callbacks belong to ZhuangHuangView; this screen starts no uploads, so they do
     * nothing.
     */
    @Override
    public void uploadSuccess(UploadEntity uploadEntity) {

    }

    @Override
    public void uploadFail(String message) {

    }

    @Override
    public void getZhuangHuangListSuccess(ZhuangShiListBean shejishishiListBean) {
        // Guards against a response that arrives after the views were unbound.
        if (footer == null) {
            return;
        }
        // Both are finished because the response may answer either a refresh or a load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (shejishishiListBean.getStatus() == 1) {
            // A first-page response drops the old rows and re-enables load-more on the footer.
            if (page == 1) {
                list.clear();
                footer.setNoMoreData(false);
            }
            // Only a non-empty page advances page. An empty page after the first marks the footer
            // as having no more data; e.g. page 3 returning 0 items sets no-more and leaves page
            // at 3. An empty first page just leaves the list empty.
            if (shejishishiListBean.getResponse_data().getLists().size() > 0) {
                list.addAll(shejishishiListBean.getResponse_data().getLists());
                page++;
            } else if (page != 1) {
                footer.setNoMoreData(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            // When status is not 1, the server's error_msg is shown and the list and page are left
            // unchanged.
            Toast.makeText(ZhuangXiuActivity.this, "" + shejishishiListBean.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getZhuangHuangListFail(String msg) {
        // Passing false marks both operations as failed. page is untouched, so the next attempt
        // asks for the same page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }
}
