/*
 * Drives phone binding for a third-party login through BindPhonePresenter. The send-code button
 * requests an SMS code and, once the server accepts, starts a 60-second countdown on jishiHandler.
 * The bind button checks the four fields, then calls bindPhone. A status-1 reply stores the token
 * and chains into queryuserInfo, whose success sets MyApplication.user and opens MainActivity. The
 * loading indicator and the disabled bind button span that whole chain and are released in
 * whichever callback ends it.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.LoginEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.ui.presenter.BindPhonePresenter;
import com.hr.zhinengjiaju5G.ui.view.BindPhoneView;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.nanchen.compresshelper.StringUtil;

/**
 * 类描述：第三方登录绑定手机号
 * Reached from LoginActivity when the WeChat / QQ / Alipay account is not bound yet. The user
 * gives a phone, its SMS code and a password twice; after binding, the token is stored and the
 * user fetched, then MainActivity opens as after any login.
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.bindphone_phone_et)
    EditText phoneEt;
    @BindView(R.id.bindphone_code_et)
    EditText codeEt;
    @BindView(R.id.bindphone_send_code_bt)
    TextView sendCodeBt;
    @BindView(R.id.bindphone_mima_et)
    EditText mimaEt;
    @BindView(R.id.bindphone_querenmima_et)
    EditText querenmimaEt;
    @BindView(R.id.bindphone_bt)
    Button bindBt;

    /**
     * The third-party account as LoginActivity got it: open id, nickname and avatar URL.
     */
    String Wxopenid = "";
    String Wxnickname = "";
    String Wxhead = "";
    /**
     * 1 WeChat, 2 QQ, 3 Alipay; sent as the type of the binding.
     */
    int intentType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Missing extras become empty strings, so openid, nickname and avatar are never null when
        // sent.
        Wxopenid = getIntent().getStringExtra("Wxopenid") == null ? "" : getIntent().getStringExtra("Wxopenid");
        Wxnickname = getIntent().getStringExtra("Wxnickname") == null ? "" : getIntent().getStringExtra("Wxnickname");
        Wxhead = getIntent().getStringExtra("Wxhead") == null ? "" : getIntent().getStringExtra("Wxhead");
        // Defaults to 1 when the extra is absent.
        intentType = getIntent().getIntExtra("intentType", 1);
        initView();
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so it cannot touch the views after the activity is
        // gone.
        jishiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        titleTv.setText("绑定手机号");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    Snackbar.make(rootView, "手机号不能为空", 1000).show();
                    return;
                }
                showLoading();
                // Disabled while the request is in flight to stop repeated sends; both code
                // callbacks turn it back on.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phone);
            }
        });

        bindBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                String pass = mimaEt.getText().toString().trim();
                String pass2 = querenmimaEt.getText().toString().trim();

                // Checks run in this order and only the first failing one is shown.
                if (StringUtil.isEmpty(phone)) {
                    Snackbar.make(rootView, "手机号不能为空", 1000).show();
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    Snackbar.make(rootView, "验证码不能为空", 1000).show();
                    return;
                }
                if (StringUtil.isEmpty(pass)) {
                    Snackbar.make(rootView, "密码不能为空", 1000).show();
                    return;
                }
                if (StringUtil.isEmpty(pass2)) {
                    Snackbar.make(rootView, "确认密码不能为空", 1000).show();
                    return;
                }
                if (!pass2.equals(pass)) {
                    Snackbar.make(rootView, "两次密码不一致", 1000).show();
                    return;
                }

                showLoading();
                // Blocks a second submit; it is re-enabled in bindPhoneFail, on a non-1 bind
                // reply, or in either user-info callback.
                bindBt.setClickable(false);
                // The presenter forwards its eight values positionally to ApiStores.bindPhone,
                // whose fields are phone, code, openid, portrait, name, password,
                // confirm_password, type; they are given here in that order.
                mvpPresenter.bindPhone(phone, code, Wxopenid, Wxhead, Wxnickname, pass, pass2, intentType);
            }
        });
    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity entity) {
        hideLoading();
        // Re-enabled here and, on success, disabled again at once by startJishi for the countdown.
        sendCodeBt.setClickable(true);
        if (entity.getStatus() == 1) {
            startJishi();
        } else {
            Snackbar.make(rootView, "" + entity.getError_msg(), 1000).show();
        }
    }

    @Override
    public void getInvlitdCodeFail(String msg) {
        hideLoading();
        sendCodeBt.setClickable(true);
        Snackbar.make(rootView, "发送失败,请检查网络~", 1000).show();
    }

    @Override
    public void bindPhoneSuccess(LoginEntity entity) {
        if (entity.getStatus() == 1) {
            //保存token
            String token = entity.getResponse_data().getToken() + "";
            // The token goes to the "user" store and to MyApplication.token before queryuserInfo
            // is called, so the follow-up request runs after the new token is in place.
            SpStorage.setStringValue(BindPhoneActivity.this, "user", "token", token);
            MyApplication.token = token;
            //查询用户信息
            mvpPresenter.queryuserInfo();
        } else {
            hideLoading();
            bindBt.setClickable(true);
            Snackbar.make(rootView, "" + entity.getError_msg(), 1000).show();
        }
    }

    @Override
    public void bindPhoneFail(String msg) {
        hideLoading();
        bindBt.setClickable(true);
        Snackbar.make(rootView, "" + msg, 1000).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity entity) {
        hideLoading();
        bindBt.setClickable(true);
        if (entity.getStatus() == 1) {
            MyApplication.user = entity;
            Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
            // Marks this start of MainActivity as coming from a login; this activity itself is not
            // finished here.
            intent.putExtra("formLogin", 1);
            startActivity(intent);
        } else {
            Snackbar.make(rootView, "获取用户信息失败", 1000).show();
        }
    }

    @Override
    public void queryUserInfoFail(String msg) {
        // No message is shown here; only the loading state and the button are restored.
        hideLoading();
        bindBt.setClickable(true);
    }

    /**
     * Seconds left in the resend countdown; startJishi lowers it and puts it back to 60 when the
     * countdown ends.
     */
    int time = 60;
    /**
     * Created on the activity's thread, so the countdown ticks run on the main thread and may
     * update the button.
     */
    private final Handler jishiHandler = new Handler();

    //验证码重新获取倒计时
    private void startJishi() {
        // Each call shows the current value and schedules one tick a second later; a tick either
        // lowers time and calls again or ends the countdown. Trace: "60 s", "59 s" … "1 s"; the
        // tick after "1 s" sees time 1, shows "重新获取", re-enables the button and resets time to 60,
        // so the wait is about 60 seconds.
        sendCodeBt.setClickable(false);
        sendCodeBt.setText(time + " s");
        jishiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time > 1) {
                    time--;
                    startJishi();
                } else {
                    sendCodeBt.setText("重新获取");
                    sendCodeBt.setClickable(true);
                    time = 60;
                }
            }
        }, 1000);
    }
}
