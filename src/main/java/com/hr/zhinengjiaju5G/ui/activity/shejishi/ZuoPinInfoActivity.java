/*
 * Shows one design work: its cover image, title, creation time and a vertical list of work images,
 * fetched by id through SheJiAnliPresenter. onCreate reads the id from the intent and calls
 * initView. initView requests the data, wires the back button, sets up the list and the image
 * preview, and fades the title bar as the page scrolls. The presenter answers through the
 * SheJiAnLiView callbacks. getZuoPinSuccess is the only callback that acts on a result: it copies
 * the image URLs into the list that the adapter also holds, then refreshes the list.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.SheJiAnLiInfoEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinInfoEntity;
import com.hr.zhinengjiaju5G.ui.adapter.ZuoPinInfoImgsAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.SheJiAnliPresenter;
import com.hr.zhinengjiaju5G.ui.view.SheJiAnLiView;

import java.util.ArrayList;
import java.util.List;

public class ZuoPinInfoActivity extends BaseMvpActivity<SheJiAnliPresenter> implements SheJiAnLiView {
     @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title2)
    RelativeLayout titleRel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choujiang_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.zuopin_info_rv)
    RecyclerView zuopinRv;
    ZuoPinInfoImgsAdapter imgsAdapter;
    /**
     * The same list instance is given to the adapter and to the image preview. It must be changed
     * in place, never replaced, or the adapter would keep showing the old list.
     */
    List<String> imgs=new ArrayList<>();
    @BindView(R.id.shejianli_img)
    ImageView anliImg;
    @BindView(R.id.shejianli_title)
    TextView anLiTitle;
    @BindView(R.id.shejianli_lable)
    TextView anLiLable;
    /**
     * Work id from the intent extra "id"; it is 0 if the extra is missing.
     */
    int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shejizuopin);
        id=getIntent().getIntExtra("id",0);
        initView();
    }

    @Override
    protected SheJiAnliPresenter createPresenter() {
        return new SheJiAnliPresenter(this);
    }

    @SuppressLint({"JavascriptInterface", "NewApi"})
    private void initView() {
        title.setText("作品详情");
        // The request starts before the adapter exists. The results reach the activity later
        // through getZuoPinSuccess or getZuoPinFail.
        mvpPresenter.getZuoPinInfo(id);
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zuopinRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the RecyclerView scrolls together with the outer
        // NestedScrollView.
        zuopinRv.setNestedScrollingEnabled(false);
        imgsAdapter=new ZuoPinInfoImgsAdapter(this,imgs);
        zuopinRv.setAdapter(imgsAdapter);
        // Fade the title bar in as the page scrolls past the cover image
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("zzzzzzzzzzzzzzzzz",scrollY+"");
                // Alpha grows linearly over the band above dp2px(120) up to end. For example, if
                // dp2px(200) gives 600 and scrollY is 450, alpha is 0.75. That is at least 0.5, so
                // the back button also gets alpha 0.75 and the title turns dark grey.
                int height=Math.abs(scrollY);
                int end=MyApplication.dp2px(200);
                if (height>MyApplication.dp2px(120)&&height<=end){
                    float aph=height;
                    float alph= aph/end;

                    titleRel.setAlpha(alph);

                    title.setAlpha(alph);
                    if (alph<0.5){
                        backBt.setAlpha(1-alph);
                        backBt.setImageResource(R.mipmap.iv_back_blod);
                    }else {

                        backBt.setAlpha(alph);
                        title.setTextColor(Color.parseColor("#333333"));
                        backBt.setImageResource(R.mipmap.iv_back_blod);
                    }

                }else if (height<=MyApplication.dp2px(200)){
                    titleRel.setAlpha(0);
                    title.setAlpha(0);
                    title.setTextColor(Color.parseColor("#FFFFFF"));
                    backBt.setAlpha(1);
                    backBt.setImageResource(R.mipmap.iv_back_blod);
                }else if (height>end){
                    titleRel.setAlpha(1);
                    title.setAlpha(1);
                    title.setTextColor(Color.parseColor("#333333"));
                    backBt.setAlpha(1);
                    backBt.setImageResource(R.mipmap.iv_back_blod);
                }
            }
        });
        imgsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview with the full URL list, starting at the tapped position. This
                // works because the adapter's positions index into the same imgs list.
                MyApplication.showimages(ZuoPinInfoActivity.this,imgs,position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getAnLiSuccess(SheJiAnLiInfoEntity entity) {

    }

    @Override
    public void getAnLiFail(String msg) {

    }

    @Override
    public void getZuoPinSuccess(ZuoPinInfoEntity entity) {
        // Status 1 marks success. Any other status shows the server's error_msg as a toast and
        // leaves the page unchanged.
        if (entity.getStatus()==1){
            // Concatenating with "" turns a null cover, title or time into the text "null" rather
            // than throwing.
            MyApplication.imageUtils.load(""+entity.getResponse_data().getCover_map(),anliImg);
            anLiTitle.setText(""+entity.getResponse_data().getTitle());
            anLiLable.setText(""+entity.getResponse_data().getCtime());
            // Clearing before adding replaces the old images rather than appending to them.
            // notifyDataSetChanged then redraws the whole list from the shared instance.
            imgs.clear();
            imgs.addAll(entity.getResponse_data().getWorks());
            imgsAdapter.notifyDataSetChanged();
        }else {
            Toast.makeText(this,entity.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getZuoPinFail(String msg) {

    }
}
