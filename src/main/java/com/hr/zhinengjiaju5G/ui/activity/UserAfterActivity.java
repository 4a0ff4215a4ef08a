/*
 * Lets the user edit their nickname. The field starts with the name held in MyApplication.user.
 * The save button trims the input and rejects it if empty. Otherwise it writes the new name into
 * that shared user object, posts a "userRefresh" event on RxFlowableBus and closes the screen, all
 * without calling the presenter. The UserView callbacks handle presenter results: a successful
 * update (status 1) leads to a new user-info query, and each failure path hides the loading
 * indicator.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.presenter.UserPresenter;
import com.hr.zhinengjiaju5G.ui.view.UserView;
import com.hr.zhinengjiaju5G.widget.TextUtil;

/**
 * createPresenter hands the base class a UserPresenter built with this activity as its UserView,
 * so presenter results come back through the callbacks below.
 */
public class UserAfterActivity extends BaseMvpActivity<UserPresenter> implements UserView {


    /**
     * These view fields stay null until UserAfterActivity_ViewBinding assigns them and are set
     * back to null by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView titleSave;

    @BindView(R.id.user_bianji_et)
    EditText bianjiEt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, because initView uses the bound views
        // straight away.
        setContentView(R.layout.activity_user_after);
        initView();
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    private void initView() {
        title.setText("编辑昵称");
        titleSave.setText(getString(R.string.baocun));
        titleSave.setVisibility(View.VISIBLE);
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This needs MyApplication.user and its response data to be non-null, because unlike
        // YaoQingActivity there is no null check here.
        if(!TextUtil.isEmpty(MyApplication.user.getResponse_data().getName()))
        {
            bianjiEt.setText(""+MyApplication.user.getResponse_data().getName());
        }

        titleSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns input such as "   " into "", so text made only of whitespace is
                // rejected as an empty nickname.
                String strName = bianjiEt.getText().toString().trim();

                if(TextUtil.isEmpty(strName))
                {
                    Toast.makeText(UserAfterActivity.this,"昵称不能为空~",Toast.LENGTH_SHORT).show();
                }else
                {

                    // The name changes only on the shared in-memory user object, so other screens
                    // that read MyApplication.user see it at once.
                    MyApplication.user.getResponse_data().setName(strName);

                    // The event is posted before finish() so that subscribers to "userRefresh" can
                    // redraw with the new name.
                    RxFlowableBus.getInstance().post("userRefresh", 1);
                    finish();
                }


            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void updateUserSuccess(BaseEntity baseEntity) {

        // Status 1 counts as success and chains into a fresh user-info query. Any other status
        // hides the loading indicator and shows the server's error text.
        if(baseEntity.getStatus()==1)
        {
            mvpPresenter.queryuserInfo();
        }else
        {
            hideLoading();
            Toast.makeText(this,baseEntity.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateUserFail(String BaseEntity) {

        hideLoading();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {



    }

    @Override
    public void queryUserInfoFail(String UserEntity) {

        hideLoading();

    }

    @Override
    public void uploadSuccess(UploadEntity baseEntity) {

    }

    @Override
    public void uploadFail(String BaseEntity) {

    }


}
