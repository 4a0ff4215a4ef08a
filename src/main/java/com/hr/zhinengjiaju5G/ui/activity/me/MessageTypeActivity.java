/*
 * Shows the three message categories. A tap on a row goes through toMessage, and each onResume
 * asks MessagePresenter for the unread counts. queryMessageWeiDuSuccess then spreads those counts
 * over the three dots via setWeiDu. Only the unread-count request is made here, so the other
 * MessageView callbacks are left empty. A failed or non-1 reply leaves the dots as they were.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.MessageEntity;
import com.hr.zhinengjiaju5G.model.MessageInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageSheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;
import com.hr.zhinengjiaju5G.ui.presenter.MessagePresenter;
import com.hr.zhinengjiaju5G.ui.view.MessageView;

/**
 * 类描述：消息中心
 * The three message kinds with their unread counts; each row opens MessageActivity with
 * intentType 1 (系统消息), 2 (设计师消息) or 3 (装修消息). The counts reload on every resume.
 */
public class MessageTypeActivity extends BaseMvpActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.messagetype_xitong_rel)
    RelativeLayout xitongRel;
    @BindView(R.id.messagetype_xitong_weidu)
    TextView xitongWeiDu;
    @BindView(R.id.messagetype_shejishi_rel)
    RelativeLayout shejishiRel;
    @BindView(R.id.messagetype_shejishi_weidu)
    TextView shejishiWeiDu;
    @BindView(R.id.messagetype_zhuangxiu_rel)
    RelativeLayout zhuangxiuRel;
    @BindView(R.id.messagetype_zhuangxiu_weidu)
    TextView zhuangxiuWeiDu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_type);
        initView();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    private void initView() {
        title.setText("消息中心");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each row passes its own kind number; the three listeners differ only in that value.
        xitongRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMessage(1);
            }
        });
        shejishiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMessage(2);
            }
        });
        zhuangxiuRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMessage(3);
            }
        });
    }

    /**
     * The kind is handed over as the intentType extra.
     */
    private void toMessage(int type) {
        Intent intent = new Intent(MessageTypeActivity.this, MessageActivity.class);
        intent.putExtra("intentType", type);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvpPresenter.queryMessageWeiDu();
    }

    /**
     * Shows the count in the row's dot, or hides the dot when there is nothing unread.
     */
    private void setWeiDu(TextView weiduTv, int num) {
        // Worked values: 5 shows "5", 150 shows "99+", and 0 or a negative count hides the dot.
        if (num > 0) {
            weiduTv.setVisibility(View.VISIBLE);
            weiduTv.setText(num > 99 ? "99+" : "" + num);
        } else {
            weiduTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryMessageWeiDuSuccess(MessageWeiDuEntity entity) {
        // Without data the method returns without touching the dots; each field feeds the row of
        // the same kind: system, designer and decoration.
        if (entity.getStatus() == 1 && entity.getResponse_data() != null) {
            setWeiDu(xitongWeiDu, entity.getResponse_data().getSystem_news());
            setWeiDu(shejishiWeiDu, entity.getResponse_data().getDesigner_news());
            setWeiDu(zhuangxiuWeiDu, entity.getResponse_data().getDecoration_news());
        }
    }

    /**
     * A failed request keeps the last shown counts.
     */
    @Override
    public void queryMessageWeiDuFail(String msg) {

    }

    /**
     * Callbacks for message lists, details and the designer action; this screen only requests
     * unread counts, so these do nothing.
     */
    @Override
    public void getMassageListSuccess(MessageEntity entity) {

    }

    @Override
    public void getMassageListFail(String msg) {

    }

    @Override
    public void getMassageSheJiInfoSuccess(MessageSheJiShiInfoEntity entity) {

    }

    @Override
    public void getMassageSheJiInfoFail(String msg) {

    }

    @Override
    public void getMassageInfoSuccess(MessageInfoEntity entity) {

    }

    @Override
    public void getMassageInfoFail(String msg) {

    }

    @Override
    public void toSheJiOverSuccess(BaseEntity entity) {

    }

    @Override
    public void toSheJiOverDuFail(String msg) {

    }
}
