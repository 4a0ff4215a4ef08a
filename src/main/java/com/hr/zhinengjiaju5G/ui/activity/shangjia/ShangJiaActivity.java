/*
 * Shows a paged list of shops under a header image that shrinks when the list is scrolled away
 * from its top and grows back when the first row is fully visible again. initView wires the
 * pull-to-refresh layout, the list and the buttons, then asks the presenter for page 1. The
 * presenter answers through getShangJiaListSuccess or getShangJiaListFail, which merge rows into
 * the shared list and advance page. The header height measured after layout sets the animation
 * bounds and the apply button's top margin, which stays at half the image height plus 15 dp.
 * Tapping a row opens the detail screen with that row as the "dataBean" extra.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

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
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaInfoEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.ui.adapter.ShangJiaListAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.ShangJiaPresenter;
import com.hr.zhinengjiaju5G.ui.view.ShangJiaView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShangJiaActivity extends BaseMvpActivity<ShangJiaPresenter> implements ShangJiaView {
    ShangJiaListAdapter adapter;
    /**
     * Row clicks index into this list by adapter position, so it must stay in the same order as
     * the rows the adapter shows.
     */
    List<ShangJiaListBean.DataBean2> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.shejishi_rv)
    RecyclerView shejishiRv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.shejishi_shenqing_bt)
    Button shenqingBt;
    @BindView(R.id.shejishi_top_img)
    ImageView topImg;
    /**
     * Full header height in pixels, read once after the first layout and zero until then; it is
     * the expanded size for the header animation.
     */
    int topImgHeight;
    /**
     * True while the header is expanded, so the scroll listener animates only when the state flips
     * and not on every scroll stop.
     */
    boolean boozhan = true;
    /**
     * Next page to request, starting at 1; it rises only when a page returns rows, and
     * pull-to-refresh resets it to 1.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int num = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangjia);
        initView();
    }

    @Override
    protected ShangJiaPresenter createPresenter() {
        return new ShangJiaPresenter(this);
    }
    private void initView(){
        // Posted so it runs after the first layout pass, when getHeight returns the measured
        // height instead of 0; for example a 600 px image puts the button 300 px plus 15 dp below
        // the top.
        topImg.post(new Runnable() {
            @Override
            public void run() {
                topImgHeight=topImg.getHeight();
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) shenqingBt.getLayoutParams();
                layoutParams.setMargins(0, (int)(topImgHeight/2f+MyApplication.dp2px(15)),0,0);
                shenqingBt.setLayoutParams(layoutParams);
            }
        });
        initRefresh();
        shejishiRv.setLayoutManager(new LinearLayoutManager(this));
        shejishiRv.setNestedScrollingEnabled(false);
        adapter=new ShangJiaListAdapter(this,list);
        shejishiRv.setAdapter(adapter);
        shejishiRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {return;}
                int firstCompletelyVisibleItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItem==0){
                    if (boozhan==false){
                        boozhan=true;
                        Log.e("lllllllll","true");
                        sethuazhan(true);
                    }
                }else {
                    if (boozhan==true){
                        boozhan=false;
                        Log.e("lllllllll","false");
                        sethuazhan(false);
                    }
                }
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
                Intent intent=new Intent(ShangJiaActivity.this,ShangJiaInfoActivity.class);
                // The detail screen reads this row back with getSerializableExtra under the same
                // key, so the key must match on both sides.
                intent.putExtra("dataBean",list.get(position));
                startActivity(intent);
            }
        });
        shenqingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An is_shop value of 1 means the user has already settled in, so only a toast is
                // shown; MyApplication.user and its response data must be loaded before this tap,
                // since both are dereferenced here.
                if (MyApplication.user.getResponse_data().getIs_shop()==1){
                    Toast.makeText(ShangJiaActivity.this,"您已经成功入驻",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent=new Intent(ShangJiaActivity.this,ShangJiaShenQingActivity.class);
                intent.putExtra("intentType",1);
                startActivity(intent);
            }
        });
    }
    /**
     * Requests the page held in page with num rows and leaves page unchanged; only the success
     * callback advances it.
     */
    private void loadData(){
        mvpPresenter.getShangJiaList(page,num);
    }
    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear the list and re-enable the
                // no-more-data footer.
                page=1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current page, which already points past the last page that returned
                // rows; a failed load leaves page as it was, so the next pull retries the same
                // page.
                loadData();
            }
        });

    }
    /**
     * Animates the header over 100 ms between 150 dp and topImgHeight, expanding when isOpen is
     * true and collapsing otherwise. Each frame sets the image height and moves the button to half
     * that height plus 15 dp. Assuming 150 dp is 450 px, a collapse from 600 px slides the button
     * from 300 px to 225 px, plus 15 dp each time.
     */
    public void sethuazhan(boolean isOpen){
        if (isOpen){
            final ValueAnimator animator = ValueAnimator.ofInt(MyApplication.dp2px(150), topImgHeight);
            animator.setDuration(100);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) topImg.getLayoutParams();
                    layoutParams.height= (int) animation.getAnimatedValue();
                    topImg.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) shenqingBt.getLayoutParams();
                    layoutParams1.setMargins(0, (int)((int) animation.getAnimatedValue()/2f+MyApplication.dp2px(15)),0,0);
                    shenqingBt.setLayoutParams(layoutParams1);


                }
            });
            animator.start();
        }else {
            final ValueAnimator animator = ValueAnimator.ofInt(topImgHeight, MyApplication.dp2px(150));
            animator.setDuration(100);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) topImg.getLayoutParams();
                    layoutParams.height= (int) animation.getAnimatedValue();
                    topImg.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) shenqingBt.getLayoutParams();
                    layoutParams1.setMargins(0, (int)((int) animation.getAnimatedValue()/2f+MyApplication.dp2px(15)),0,0);
                    shenqingBt.setLayoutParams(layoutParams1);


                }
            });
            animator.start();
        }
    }


    @Override
    public void uploadSuccess(UploadEntity uploadEntity) {

    }

    @Override
    public void uploadFail(String err) {

    }

    @Override
    public void getShangJiaListSuccess(ShangJiaListBean shangJiaListBean) {
        // footer is null once the view bindings are cleared, so a response that arrives after that
        // returns before touching any view.
        if (footer==null){
            return;
        }
        // Both spinners are stopped first, whatever status the server reports.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (shangJiaListBean.getStatus()==1){
            // The first page replaces the list and re-enables loading more.
            if (page==1){
                list.clear();
                footer.setNoMoreData(false);
            }
            // Trace: page 1 returns 20 rows, so list holds 20 and page becomes 2. Page 2 then
            // returns 0 rows, so page stays 2 and the footer shows no more data. An empty page 1
            // only leaves an empty list.
            if (shangJiaListBean.getResponse_data().getLists().size()>0){
                list.addAll(shangJiaListBean.getResponse_data().getLists());
                page++;
            }else {
                if (page!=1){
                    footer.setNoMoreData(true);
                }

            }
            adapter.notifyDataSetChanged();
        }else {
            // A status other than 1 leaves the list and page untouched and shows the server's
            // error_msg.
            Toast.makeText(ShangJiaActivity.this,""+shangJiaListBean.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getShangJiaListFail(String err) {
        // Passing false marks the load and refresh as failed; page and list keep their values.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void getShangJiaInfoSuccess(ShangJiaInfoEntity shangJiaInfoEntity) {

    }

    @Override
    public void getShangJiaInfoFail(String err) {

    }

    @Override
    public void toShangJiaShenQingSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toShangJiaShenQingFail(String err) {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String err) {

    }
}
