/*
 * Lets the user turn night mode on or off with a switch and then rebuilds the open screens. On
 * start the switch reflects the "yejianOpen2" entry of the "yejian" store. Each toggle writes "11"
 * for on or an empty string for off, then calls shuaxin. After an 800 ms delay, shuaxin calls
 * MyApplication.shuaxinYejian, sets the "qiehuan" flag to "1" and calls recreate on every activity
 * listed in BaseActivity.mActivities.
 */
package com.hr.zhinengjiaju5G.ui.activity.SetUp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseActivity;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.ui.presenter.NullPresenter;
import com.hr.zhinengjiaju5G.ui.view.NullView;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.widget.MySwitchView;
import com.hr.zhinengjiaju5G.widget.TextUtil;

import io.reactivex.Flowable;

public class YeJianActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yejian_yejian_anniu)
    MySwitchView yejianAnniu;

    Flowable<Integer> flowable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yejian);
        initView();

    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        title.setText("夜间模式");


        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //非空表示夜间模式已开启
        String yejianOpen = SpStorage.getStringValue(this, "yejian", "yejianOpen2");
        if (!TextUtil.isEmpty(yejianOpen)) {
            yejianAnniu.setCheck(true);
        } else {
            yejianAnniu.setCheck(false);
        }
        yejianAnniu.setOnCheckedChangeListener(new MySwitchView.OnCheckedChange() {
            @Override
            public void onCheckChange(boolean state) {
                if (state) {
                    // Any non-empty value counts as on when read back, so "11" is just a marker;
                    // off must be written as empty for the start-up check to see it.
                    SpStorage.setStringValue(YeJianActivity.this, "yejian", "yejianOpen2", "11");
                } else {
                    SpStorage.setStringValue(YeJianActivity.this, "yejian", "yejianOpen2", "");
                }
                shuaxin();
            }

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void shuaxin() {
        // new Handler() binds to the looper of the calling thread, here the UI thread of the
        // switch callback, so the delayed run also happens on the UI thread and may call recreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApplication.shuaxinYejian();
                SpStorage.setStringValue(YeJianActivity.this, "qiehuan", "qiehuan", "1");
                //重建所有已打开的页面以应用新主题
                for (int i = 0; i < BaseActivity.mActivities.size(); i++) {
                    BaseActivity.mActivities.get(i).recreate();
                }
            }
        }, 800);
    }
}
