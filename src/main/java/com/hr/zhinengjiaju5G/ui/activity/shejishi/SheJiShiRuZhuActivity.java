/*
 * Lets a user who is not yet a designer open the three application screens and then submit the
 * entry request. Every application row and the submit button read the is_designer flag on the
 * shared MyApplication.user object, so that object and its response data must already be loaded
 * before any of them is tapped. On start the presenter is asked for user info. The submit button
 * hands off to mvpPresenter.toSheJiShiRuZhu(), and the outcome comes back through toRuZhuSuccess
 * or toRuZhuPinFail, the only ShiMingView callbacks this class fills in. The agreement row opens
 * XieYiActivity with no designer check.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiXinXiEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.ui.activity.XieYiActivity;
import com.hr.zhinengjiaju5G.ui.presenter.ShiMingPresenter;
import com.hr.zhinengjiaju5G.ui.view.ShiMingView;

public class SheJiShiRuZhuActivity extends BaseMvpActivity<ShiMingPresenter> implements ShiMingView {

    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.shejishi_ruzhu_shiming_rel) RelativeLayout shimingRel;
    @BindView(R.id.shejishi_ruzhu_xinxi_rel) RelativeLayout xinxiRel;
    @BindView(R.id.shejishi_ruzhu_zuopin_rel) RelativeLayout zuopinRel;
    @BindView(R.id.shejishi_ruzhu_bt) Button ruzhuBt;
    @BindView(R.id.shejishi_ruzhu_xieyi_lin) LinearLayout xieyiLin;//协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shejishi_ruzhu);
        initView();
    }

    @Override
    protected ShiMingPresenter createPresenter() {
        return new ShiMingPresenter(this);
    }


    /**
     * Starts the user-info request first, then wires the click listeners; the listeners read state
     * only when tapped, so their order here does not matter.
     */
    private void initView() {
        loadData();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shimingRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard repeated on each application row: a value of exactly 1 shows a toast that
                // the user is already a designer, and no screen opens; any other value, including
                // 0, lets the row open its screen.
                if(MyApplication.user.getResponse_data().getIs_designer() == 1) {
                    Toast.makeText(SheJiShiRuZhuActivity.this,"您已经是设计师",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(SheJiShiRuZhuActivity.this, SheJiShiShiMingActivity.class);
                startActivity(intent);
            }
        });
        xinxiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyApplication.user.getResponse_data().getIs_designer() == 1) {
                    Toast.makeText(SheJiShiRuZhuActivity.this,"您已经是设计师",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(SheJiShiRuZhuActivity.this, SheJiShiUpdateXXActivity.class);
                // The extra value 1 goes to SheJiShiUpdateXXActivity under the key intentType; the
                // agreement row below passes 4 under the same key to XieYiActivity.
                intent.putExtra("intentType",1);
                startActivity(intent);
            }
        });
        zuopinRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyApplication.user.getResponse_data().getIs_designer() == 1) {
                    Toast.makeText(SheJiShiRuZhuActivity.this,"您已经是设计师",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(SheJiShiRuZhuActivity.this, ZuoPinUploadActivity.class);
                startActivity(intent);
            }
        });
        ruzhuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same designer check as the rows, but the toast says the entry has already
                // succeeded.
                if(MyApplication.user.getResponse_data().getIs_designer() == 1) {
                    Toast.makeText(SheJiShiRuZhuActivity.this,"您已经成功入驻",Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading();
                // Disabling the button before the request stops a second tap from sending a
                // duplicate submission; both result callbacks must re-enable it and hide the
                // loading view, or the screen stays locked.
                ruzhuBt.setClickable(false);
                mvpPresenter.toSheJiShiRuZhu();
            }
        });
        xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SheJiShiRuZhuActivity.this, XieYiActivity.class);
                intent.putExtra("intentType",4);
                startActivity(intent);
            }
        });

    }


    /**
     * Asks the presenter for the current user info; the queryUserInfo callbacks in this class are
     * empty, so the reply is not handled here.
     */
    private void loadData() {
        mvpPresenter.queryuserInfo();
    }

    @Override
    public void uploadSuccess(UploadEntity object) {

    }

    @Override
    public void uploadFail(String error) {

    }

    @Override
    public void toShiMingSuccess(BaseEntity obj) {

    }

    @Override
    public void toShiMingFail(String error) {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String error) {

    }

    @Override
    public void toRuZhuPinFail(String error) {
        // Failure path: undoes the lock set in the submit listener and shows the error text; the
        // empty-string prefix turns a null error into the text null instead of throwing.
        ruzhuBt.setClickable(true);
        hideLoading();
        Toast.makeText(SheJiShiRuZhuActivity.this,""+error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toRuZhuSuccess(BaseEntity obj) {
        ruzhuBt.setClickable(true);
        hideLoading();
        // A status of 1 counts as accepted; any other status keeps the screen open and shows the
        // server's error_msg so the user can try again.
        if(obj.getStatus() == 1) {
            Toast.makeText(SheJiShiRuZhuActivity.this,"提交成功,等待平台审核",Toast.LENGTH_SHORT).show();
            // Requests fresh user info and then finishes at once, without waiting for that reply.
            mvpPresenter.queryuserInfo();
            finish();
        } else {
            Toast.makeText(SheJiShiRuZhuActivity.this,""+obj.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSheJiXinXiSuccess(SheJiXinXiEntity entity) {

    }

    @Override
    public void getSheJiXinXiFail(String error) {

    }

    @Override
    public void toUploadZuoPinSuccess(BaseEntity obj) {

    }

    @Override
    public void toUploadZuoPinFail(String error) {

    }
}
