/*
 * Builds the settings screen: it shows the app version and the current cache size, and wires each
 * row to an action. The night mode, about, change password and change phone number rows open other
 * screens. The cache row clears the cache in place and refreshes the size. The logout button asks
 * for confirmation before clearing the saved token and opening the login screen. All wiring
 * happens once in initView, which runs from onCreate after the layout is set, and the
 * NullPresenter is never called here.
 */
package com.hr.zhinengjiaju5G.ui.activity.SetUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.services.AppUtils;
import com.hr.zhinengjiaju5G.ui.activity.login.ForgetPassActivity;
import com.hr.zhinengjiaju5G.ui.activity.login.LoginActivity;
import com.hr.zhinengjiaju5G.ui.activity.login.UpdatePhoneActivity;
import com.hr.zhinengjiaju5G.ui.activity.me.AboutActivity;
import com.hr.zhinengjiaju5G.ui.presenter.NullPresenter;
import com.hr.zhinengjiaju5G.ui.view.NullView;
import com.hr.zhinengjiaju5G.utils.CacheDataManager;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import io.reactivex.Flowable;

public class SetUpActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.setup_yejian_rel)
    RelativeLayout yejianRel;
    @BindView(R.id.setup_loginout_bt)
    Button loginOutBt;
    @BindView(R.id.setup_huancun_rel)
    RelativeLayout huancunRel;
    @BindView(R.id.setup_huancun_tv)
    TextView huancunTv;
    @BindView(R.id.setup_guanyuwomen_rel)    //关于我们
            RelativeLayout guanyuwomenRel;
    @BindView(R.id.setup_xiugaimima_rel)    //修改密码
            RelativeLayout updatePassRel;
    @BindView(R.id.setup_xiugaishoujihao_rel)    //修改手机号
            RelativeLayout updatePhoneRel;
    @BindView(R.id.setup_banben_tv)
            TextView banbenTv;
    Flowable<Integer> flowable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // initView reads the bound view fields, so it must stay after setContentView, which
        // inflates the layout those fields point into.
        initView();

    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        title.setText("设置");

        // The version text is shown exactly as AppUtils.getCurrentVersionName returns it, with no
        // prefix added.
        String version = AppUtils.getCurrentVersionName(this);
        banbenTv.setText(version);


        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yejianRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetUpActivity.this, YeJianActivity.class);
                startActivity(intent);
            }
        });
        loginOutBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes until the user confirms; selectFalse is empty, so cancelling
                // leaves the token and the current screen as they are.
                RYHDialogUtils.showZhiDaoDialog(SetUpActivity.this, "提示", "您是否要退出登录？下次进入需重新登录。", new RYHDialogUtils.RYHDialogListener() {
                    @Override
                    public void selectTrue() {
                        // Overwrites the "token" entry in the "user" store with an empty string
                        // before the login screen starts, so that screen already sees the cleared
                        // value.
                        SpStorage.setStringValue(MyApplication.getContext(), "user", "token","");
                        Intent intent = new Intent(SetUpActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void selectFalse() {

                    }
                });

            }
        });
        // Reading the size can throw; on failure the label keeps its layout text, and setup still
        // goes on because the listeners below are registered after this block.
        try {
            huancunTv.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        huancunRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and re-measuring run synchronously on the UI thread between showLoading
                // and hideLoading; hideLoading is called on both the success and the failure path,
                // so the indicator is dismissed whichever path runs.
                showLoading();
                try {
                    CacheDataManager.clearAllCache(SetUpActivity.this);
                    // The label is re-read after clearing rather than set to zero, so it shows
                    // whatever size remains.
                    huancunTv.setText(CacheDataManager.getTotalCacheSize(SetUpActivity.this));
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                    // If clearing or the re-read throws, the label keeps its old value and a short
                    // toast reports the failure.
                    Toast.makeText(SetUpActivity.this, "清除缓存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        guanyuwomenRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetUpActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        updatePassRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改密码
                Intent intent = new Intent(SetUpActivity.this, ForgetPassActivity.class);
                // ForgetPassActivity is opened with the int extra "intentType" set to 2; keep this
                // number in step with how that screen reads the extra.
                intent.putExtra("intentType",2);
                startActivity(intent);
            }
        });
        updatePhoneRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改手机号
                Intent intent = new Intent(SetUpActivity.this, UpdatePhoneActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("userRefresh",flowable);
    }
}
