/*
 * Runs a paged list screen: at start it asks the presenter for the tag list and for page 1, and
 * the presenter answers through the SheJiShiView callbacks below. Those callbacks fill the shared
 * `list` that the adapter draws. The fields `page` and `shaixuanId` are shared by every request.
 * Pull-to-refresh and the filter popup reset `page` to 1, and each non-empty response moves it
 * forward for load-more. The filter popup shows the tags from `fenggeTags` and picks at most one
 * tag id as the filter. A scroll listener shrinks the header image to 150dp or grows it back to
 * its laid-out height, and moves the apply button to match.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.SheJiJiShiJieShaoListBean;
import com.hr.zhinengjiaju5G.model.SheJiTagBean;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.ui.adapter.SheJiShiAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.SheJiShiPresenter;
import com.hr.zhinengjiaju5G.ui.view.SheJiShiView;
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

public class SheJiShiActivity extends BaseMvpActivity<SheJiShiPresenter> implements SheJiShiView{

    @BindView(R.id.shejishi_rv)
    RecyclerView shejishiRv;

    SheJiShiAdapter sheJiShiAdapter ;
    /**
     * The adapter is given this same list object, so rows change only through changes to this list
     * followed by `notifyDataSetChanged`. Click positions index straight into it.
     */
    List<SheJiJiShiJieShaoListBean.DataBean2> list =new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.shejishi_shenqing_bt)
    Button shenqingBt;
    @BindView(R.id.shejishi_top_img)
    ImageView topImg;

    /**
     * The header image's height in pixels, read once after the first layout. It stays 0 until that
     * posted runnable runs, and both header animations use it as their larger end.
     */
    int expandedHeight ;

    @BindView(R.id.shejishi_shaixuan_lin)
    LinearLayout shaixuanLin;

    /**
     * Filled by `getFenGeTypesSuccess`. Each entry's flag marks it as selected (1) or not (0).
     * `showShaiXuan` returns at once while this list is empty, so the filter popup cannot open
     * before the tags arrive.
     */
    List<SheJiTagBean.DataBean2> fenggeTags =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shejishi);
        initView();
    }

    @Override
    protected SheJiShiPresenter createPresenter() {
        return new SheJiShiPresenter(this);
    }

    /**
     * True while the header is treated as expanded, and it starts true to match the full-size
     * first layout. The scroll listener animates only when this value flips, so repeated scroll
     * stops in the same state start no new animation.
     */
    boolean boozhan =true;
    /**
     * 0 means no filter. Otherwise it holds the id of the one tag chosen in the popup, and
     * `loadData` sends it with every request.
     */
    int shaixuanId=0;
    /**
     * `page` is the next page to request: it is set to 1 by refresh and by the popup's confirm,
     * and it is advanced only when a response brings rows. `num` is the page size.
     */
    int page=1; int num =20;
    private void initView() {
        // `post` defers this until after layout, so `getHeight` returns the measured size. The
        // button's top margin becomes half the header plus 15dp; for example, a 400px header with
        // dp2px(15)=45 gives a margin of 245px, the same formula the animations use.
        topImg.post(new Runnable() {
            @Override
            public void run() {
                expandedHeight =topImg.getHeight();
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)shenqingBt.getLayoutParams();
                relativeParams.setMargins(0, (int) (expandedHeight/2f+ MyApplication.dp2px(15)), 0, 0);
                shenqingBt.setLayoutParams(relativeParams);
            }
        });

        initRefresh();
        shejishiRv.setLayoutManager(new LinearLayoutManager(SheJiShiActivity.this));
        shejishiRv.setNestedScrollingEnabled(false);
        sheJiShiAdapter = new SheJiShiAdapter(SheJiShiActivity.this,list);
        shejishiRv.setAdapter(sheJiShiAdapter);
        // Acts only when the scroll state changes, not on every pixel. If item 0 is fully visible
        // the header expands, otherwise it collapses, and `boozhan` keeps each direction from
        // starting twice in a row.
        shejishiRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 获取整个RecyclerView的LayoutManager
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();// 获取第一个完全可见视图在数据适配器中的位置
                    if(firstVisibleItemPosition ==0){
                        if(!boozhan){
                            boozhan =true;
                            Log.e("lllllllll","true");
                            sethuazhan(true);
                        }
                    }else{
                        if(boozhan){
                            boozhan =false;
                            Log.e("lllllllll","false");
                            sethuazhan(false);
                        }
                    }
                }
            }
        });

        // Both requests go out at start: the tag list feeds the filter popup, and `loadData` asks
        // for page 1 with no filter.
        mvpPresenter.getFengGeTypes();
        loadData();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sheJiShiAdapter.bindToRecyclerView(shejishiRv);
        sheJiShiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SheJiShiActivity.this,SheJiShiInfoActivity.class);
                // Opens the detail screen for the tapped row, passing its id under the key
                // "shejishiId".
                intent.putExtra("shejishiId",list.get(position).getId());
                startActivity(intent);
            }
        });
        sheJiShiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view `item_shejishijieshao_zixun` reacts here. The row's
                // `user_id` is turned into a String by joining it with "" before it is passed on.
                if(view.getId()==R.id.item_shejishijieshao_zixun){
                    MyApplication.CallVideo(SheJiShiActivity.this,list.get(position).getUser_id()+"");
                }
            }
        });
        shenqingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SheJiShiActivity.this,SheJiShiRuZhuActivity.class);
                startActivity(intent);
            }
        });
        shaixuanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShaiXuan();
            }
        });
    }

    /**
     * Every list request goes through here with the current `page`, `num` and `shaixuanId`.
     * Callers that want a fresh list set `page` to 1 first, and `getSheJiShiListSuccess` relies on
     * that to clear old rows.
     */
    private void loadData() {
        mvpPresenter.getSheJiShiList(page,num,shaixuanId);
    }

    /**
     * Refresh restarts from page 1. Load-more sends `page` unchanged because the last response
     * that brought rows has already advanced it.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page =1;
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
    public void getSheJiShiListSuccess(SheJiJiShiJieShaoListBean bean) {
        // `footer` is null once the bindings have been cleared, so a response that comes back
        // after that is dropped before it touches any view.
        if(null == footer){
            return;
        }
        // Both indicators are stopped whichever gesture started the request, including the first
        // load, which started neither.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Only status 1 counts as success. Any other status shows `error_msg` in a toast and
        // leaves the list, `page` and the footer unchanged.
        if(bean.getStatus()==1){
            // Page 1 comes from the first load, a refresh or a filter confirm, so old rows are
            // dropped and load-more is enabled again.
            if(page==1){
                list.clear();
                footer.setNoMoreData(false);
            }
            // An empty page after the first sets no-more-data on the footer. An empty first page
            // just leaves the list empty.
            if(bean.getResponse_data().getLists().size()>0){
                // For example, the first page of 20 rows moves `page` from 1 to 2, so the next
                // load-more asks for page 2. An empty response leaves `page` as it is, so a later
                // load-more asks for the same page again.
                list.addAll(bean.getResponse_data().getLists());
                page++;
            }else{
                if(page!=1){
                    footer.setNoMoreData(true);
                }
            }
            sheJiShiAdapter.notifyDataSetChanged();
        }else{
            Toast.makeText(SheJiShiActivity.this,""+bean.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSheJiShiListFail(String msg) {
        // `false` shows each indicator as failed. `page` is not touched, so the next try requests
        // the same page.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void getFenGeTypesSuccess(SheJiTagBean bean) {
        // The whole tag list is replaced, and each tag's flag is taken as the server sent it, so a
        // flag of 1 shows as already selected in the popup.
        if(bean.getStatus()==1){
            fenggeTags.clear();
            fenggeTags.addAll(bean.getResponse_data().getLists());
        }else{
            Toast.makeText(SheJiShiActivity.this,""+bean.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getFenGeTypesFail(String msg) {

    }

    @Override
    public void uploadSuccess(UploadEntity entity) {

    }

    @Override
    public void uploadFail(String msg) {

    }
    /**
     * With `true` it grows the header from 150dp to `expandedHeight`; with `false` it shrinks it
     * the other way. Either way the animation lasts 100ms, runs linearly, and sets the image
     * height and the button's top margin on every frame.
     */
    public void sethuazhan(boolean bo){
        if(bo){
            final ValueAnimator animator = ValueAnimator.ofInt(MyApplication.dp2px(150),expandedHeight);
            animator.setDuration(100);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)topImg.getLayoutParams();
                    relativeParams.height = (int) animation.getAnimatedValue();
                    topImg.setLayoutParams(relativeParams);

                    RelativeLayout.LayoutParams relativeParams2 = (RelativeLayout.LayoutParams)shenqingBt.getLayoutParams();
                    // The button's margin follows the frame's height with the same formula as at
                    // start: at 300px it is 150px plus dp2px(15).
                    relativeParams2.setMargins(0, (int) ((int) animation.getAnimatedValue()/2f+ MyApplication.dp2px(15)), 0, 0);
                    shenqingBt.setLayoutParams(relativeParams2);
                }
            });
            animator.start();
        }else{

            // Same animation reversed: it always starts from the full laid-out height and ends at
            // 150dp.
            final ValueAnimator animator = ValueAnimator.ofInt(expandedHeight,MyApplication.dp2px(150));
            animator.setDuration(100);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)topImg.getLayoutParams();
                    relativeParams.height = (int) animation.getAnimatedValue();
                    topImg.setLayoutParams(relativeParams);

                    RelativeLayout.LayoutParams relativeParams2 = (RelativeLayout.LayoutParams)shenqingBt.getLayoutParams();
                    relativeParams2.setMargins(0, (int) ((int) animation.getAnimatedValue()/2f+ MyApplication.dp2px(15)), 0, 0);
                    shenqingBt.setLayoutParams(relativeParams2);
                }
            });

            animator.start();
        }
    }



    @SuppressLint("NewApi")
    private void showShaiXuan() {
        // Tag names in the same order as `fenggeTags`, so a position in this local list (which
        // hides the `list` field) also indexes `fenggeTags`.
        final List<String> list=new ArrayList<>();
        for(int i=0;i<fenggeTags.size();i++){
            list.add(""+fenggeTags.get(i).getName());
        }
        if(list.size()==0){
            return;
        }
        View contentView = LayoutInflater.from(SheJiShiActivity.this).inflate(R.layout.layout_shejishishaixuan_dialog, null);
        int[] outLocation = new int[2];
        shaixuanLin.getLocationOnScreen(outLocation);
        // x = the trigger's left edge − `pupWidth` + the trigger's width. For a 1080px screen with
        // dp2px(30)=90, `pupWidth` is 990; a trigger at x=900 that is 150px wide gives x=60. y is
        // the trigger's bottom plus 5dp.
        int pupWidth= MyApplication.screenWidth-MyApplication.dp2px(30);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setElevation(10);
        popupWindow.setAnimationStyle(R.style.pop_animation_right);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup, or the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(shaixuanLin, Gravity.NO_GRAVITY, outLocation[0]-pupWidth+shaixuanLin.getWidth(), outLocation[1]+shaixuanLin.getHeight()+ MyApplication.dp2px(5));



        TagFlowLayout fenggeFL = (TagFlowLayout) contentView.findViewById(R.id.shaixuan_fengge_fl);
        TextView resetTv = (TextView) contentView.findViewById(R.id.shaixuan_tag_chongzhi);
        TextView confirmTv = (TextView) contentView.findViewById(R.id.shaixuan_tag_queding);

        // Each tag is drawn from its own flag in `fenggeTags`: flag 1 gets the green selected
        // style, and anything else gets the grey unselected style.
        final TagAdapter<String> fenggetabadapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView)LayoutInflater.from(SheJiShiActivity.this).inflate(R.layout.tv_shejitag_shaixuan_tv,fenggeFL,false);
                tv.setText(s);
                if(fenggeTags.get(position).getFlag()==1){
                    tv.setBackgroundResource(R.drawable.shape_shaixuantag_true);
                    tv.setTextColor(Color.parseColor("#44CD7C"));
                }else{
                    tv.setBackgroundResource(R.drawable.shape_shaixuantag_false);
                    tv.setTextColor(Color.parseColor("#333333"));
                }
                return tv;
            }

        };
        fenggeFL.setAdapter(fenggetabadapter);
        fenggeFL.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single selection. All flags are cleared first; tapping the tag whose id equals
                // `shaixuanId` sets the filter back to 0 with nothing flagged, and tapping any
                // other tag selects it alone. For example, with `shaixuanId` 3, tapping tag 3
                // leaves it 0, while tapping tag 5 sets it to 5.
                for(int i=0;i<fenggeTags.size();i++){
                    fenggeTags.get(i).setFlag(0);
                }
                if(fenggeTags.get(position).getId()==shaixuanId){
                    shaixuanId =0;
                    fenggeTags.get(position).setFlag(0);
                    fenggetabadapter.notifyDataChanged();
                }else{
                    shaixuanId =fenggeTags.get(position).getId();
                    fenggeTags.get(position).setFlag(1);
                    fenggetabadapter.notifyDataChanged();
                }
                return false;
            }
        });

        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only closes the popup. Whatever tag was tapped stays in `shaixuanId`
                // and in the flags, and nothing is reloaded.
                popupWindow.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back to page 1 makes the success callback clear the old rows, so the list
                // is rebuilt under the chosen filter.
                page = 1;
                loadData();
                popupWindow.dismiss();
            }
        });



    }
}
