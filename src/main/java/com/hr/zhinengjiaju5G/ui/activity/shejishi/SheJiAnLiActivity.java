/*
 * Shows the detail of one design scheme or case, which the presenter fetches by the id passed in
 * the intent. initView builds an image list backed by the shared imgs list and then starts the
 * request. getAnLiSuccess fills the cover, title and description and refills imgs in place, so the
 * adapter and the full-screen viewer both read the same data. Tapping an image opens all of imgs
 * at that position.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 类描述：方案 / 案例详情
 * Loads one design scheme or decoration case by the "id" extra: cover, title, description and its
 * images (tap one to view them full screen).
 */
public class SheJiAnLiActivity extends BaseMvpActivity<SheJiAnliPresenter> implements SheJiAnLiView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shejianli_img)
    ImageView anliImg;
    @BindView(R.id.shejianli_title)
    TextView anLiTitle;
    @BindView(R.id.shejianli_info)
    TextView anLiInfo;
    @BindView(R.id.shejianli_rv)
    RecyclerView imgsRv;

    /**
     * The adapter is given the imgs list itself, so changes to imgs show up after
     * notifyDataSetChanged.
     */
    ZuoPinInfoImgsAdapter imgsAdapter;
    /**
     * This list is never replaced, only cleared and refilled, so the adapter's reference to it
     * stays valid.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * 0 when the extra is missing; the request is still sent with 0.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shejianli);
        id = getIntent().getIntExtra("id", 0);
        initView();
    }

    @Override
    protected SheJiAnliPresenter createPresenter() {
        return new SheJiAnliPresenter(this);
    }

    private void initView() {
        title.setText("案例详情");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgsRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list does not scroll on its own inside the page.
        imgsRv.setNestedScrollingEnabled(false);
        imgsAdapter = new ZuoPinInfoImgsAdapter(this, imgs);
        imgsRv.setAdapter(imgsAdapter);
        imgsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes straight into imgs, because the adapter shows imgs in the same
                // order.
                MyApplication.showimages(SheJiAnLiActivity.this, imgs, position);
            }
        });
        // The result arrives in getAnLiSuccess or getAnLiFail.
        mvpPresenter.getAnLiInfo(id);
    }

    @Override
    public void getAnLiSuccess(SheJiAnLiInfoEntity entity) {
        // Only status 1 updates the page; any other status shows the server's error message as a
        // toast.
        if (entity.getStatus() == 1) {
            SheJiAnLiInfoEntity.DataBean data = entity.getResponse_data();
            // "" + turns a null cover into the text "null" before it reaches the loader.
            MyApplication.imageUtils.load("" + data.getImg(), anliImg);
            anLiTitle.setText("" + data.getTitle());
            anLiInfo.setText(data.getDesc() == null ? "" : data.getDesc());
            // Clearing first stops a repeated load from appending duplicates; null imgs leave the
            // list empty.
            imgs.clear();
            if (data.getImgs() != null) {
                imgs.addAll(data.getImgs());
            }
            imgsAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed load leaves the page blank, with no message.
     */
    @Override
    public void getAnLiFail(String msg) {

    }

    /**
     * This screen requests only a case, never a work, so these callbacks are empty.
     */
    @Override
    public void getZuoPinSuccess(ZuoPinInfoEntity entity) {

    }

    @Override
    public void getZuoPinFail(String msg) {

    }
}
