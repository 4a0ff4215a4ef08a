/*
 * Builds the instalment tab. On view creation it wires the agreement link and the apply button,
 * then asks ZhiFuPresenter for the instalment periods. getQiShuSuccess turns each period into a
 * text row in qishuLin. The other ZhiFuView callbacks are never triggered by this tab and are left
 * empty.
 */
package com.hr.zhinengjiaju5G.ui.fragment.jinrong;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.model.FenQiNumBean;
import com.hr.zhinengjiaju5G.model.OrderNumberEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;
import com.hr.zhinengjiaju5G.ui.activity.XieYiActivity;
import com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi.ZhuangXiuActivity;
import com.hr.zhinengjiaju5G.ui.presenter.ZhiFuPresenter;
import com.hr.zhinengjiaju5G.ui.view.ZhiFuView;

/**
 * 类描述：申请分期
 * JinRongActivity's first tab. The platform's instalments are taken when paying a decoration
 * company's contract (线下分期 on the pay screen), so this tab lists the periods and their monthly
 * rates (home/stages_periods), links the instalment agreement (XieYiActivity 7) and leads to the
 * decoration company list.
 */
public class ShenQingFenQiFragment extends BaseMvpFragment<ZhiFuPresenter> implements ZhiFuView {

    @BindView(R.id.fenqi_qishu_lin)
    LinearLayout qishuLin;
    @BindView(R.id.fenqi_xieyi_tv)
    TextView xieyiTv;
    @BindView(R.id.fenqi_shenqing_bt)
    Button shenqingBt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the fragment host adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_shenqing_fenqi, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super.onViewCreated runs first; initView then uses the bound view fields.
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected ZhiFuPresenter createPresenter() {
        return new ZhiFuPresenter(this);
    }

    private void initView() {
        xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), XieYiActivity.class);
                // The number tells XieYiActivity which agreement to show.
                intent.putExtra("intentType", 7);
                startActivity(intent);
            }
        });
        shenqingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ZhuangXiuActivity.class));
            }
        });
        // The periods arrive in getQiShuSuccess or getQiShuFail.
        mvpPresenter.getFenQiNum();
    }

    @Override
    public void getQiShuSuccess(FenQiNumBean model) {
        // Only status 1 rebuilds the rows; any other status shows the server's error text.
        if (model.getStatus() == 1) {
            // Old rows are removed first, so a repeated response does not double the list.
            qishuLin.removeAllViews();
            // Relies on response_data and its list being present whenever the status is 1; an
            // empty list leaves no rows.
            for (FenQiNumBean.DataBean2 bean : model.getResponse_data().getLists()) {
                TextView tv = new TextView(getActivity());
                // interest is a fraction, so it is multiplied by 100 for the percentage. For
                // example, 0.005 becomes 0.5, which twoD then formats before the % sign.
                tv.setText(bean.getName() + "期    月利率 " + MyApplication.twoD.format(bean.getInterest() * 100) + "%");
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setTextSize(15);
                // 8 dp above and below each row, converted to pixels for the screen's density.
                tv.setPadding(0, MyApplication.dp2px(8), 0, MyApplication.dp2px(8));
                qishuLin.addView(tv);
            }
        } else {
            Toast.makeText(getActivity(), "" + model.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On failure the rows stay as they were, empty on first load, and no message is shown.
     */
    @Override
    public void getQiShuFail(String msg) {

    }

    /**
     * These order, payment and upload callbacks come from ZhiFuView; this tab never requests any
     * of them.
     */
    @Override
    public void getOrderNumberSuccess(OrderNumberEntity model) {

    }

    @Override
    public void getOrderNumberFail(String msg) {

    }

    @Override
    public void toZhifuSuccess(ZhiFuEntity model) {

    }

    @Override
    public void toZhifuFail(String msg) {

    }

    @Override
    public void uploadSuccess(UploadEntity model) {

    }

    @Override
    public void uploadFail(String msg) {

    }
}
