/*
 * Runs the sign-up screen. It checks the phone, code and two password inputs locally, then hands
 * requests to ZhucePresenter, which reports back through the UserZhuceView callbacks. Requesting a
 * code and registering each show a loading state and disable their button until a success or fail
 * callback re-enables it. A successful registration stores the returned token, then requests the
 * user profile; once that arrives with status 1, the profile goes to MyApplication.user and
 * MainActivity opens. The field jishiRunning ties the code button's clickable state to a 60-second
 * resend countdown run by jishiHandler, whose pending posts are cleared in onDestroy.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.ZhuceEntity;
import com.hr.zhinengjiaju5G.ui.presenter.ZhucePresenter;
import com.hr.zhinengjiaju5G.ui.view.UserZhuceView;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.nanchen.compresshelper.StringUtil;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ZhuCeActivity extends BaseMvpActivity<ZhucePresenter> implements UserZhuceView {

    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.zhuce_phone_et)
    EditText phoneEt;

    @BindView(R.id.zhuce_code_et)
    EditText codeEt;

    @BindView(R.id.zhuce_mima_et)
    EditText mimaEt;

    @BindView(R.id.zhuce_querenmima_et)
    EditText querenmimaEt;

    @BindView(R.id.zhuce_bt)
    Button zhuceBt;

    @BindView(R.id.zhuce_send_code_bt)
    TextView sendCodeBt;

    @BindView(R.id.zhuce_xieyi_lin)
    LinearLayout xieyiLin;

    @BindView(R.id.xuanzhong_img)
    ImageView xuanzhongImg;

    @BindView(R.id.yonghuxieyi_bt)
    TextView yonghuxieyiTv;

    @BindView(R.id.yinsizhengce_bt)
    TextView yinsizhengceTv;

    /**
     * Agreement checkbox state. It starts checked, flips on each tap of xieyiLin, and the register
     * button refuses to submit while it is false.
     */
    boolean yueduType = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuce);
        getApplicationContext();
        initView();
    }

    @Override
    protected ZhucePresenter createPresenter() {
        // The presenter receives this activity as its view, so its results come back through the
        // UserZhuceView methods below.
        return new ZhucePresenter(this);
    }

    private void initView(){
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The agreement check runs before any input is read. Each field is then checked in
                // order, and only the first problem is shown.
                if (!yueduType){
                    Snackbar.make(rootView, "请勾选阅读用户协议和隐私政策~", 1000).show();
                    return;
                }

                String phone = phoneEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                String pass = mimaEt.getText().toString().trim();
                String pass2 = querenmimaEt.getText().toString().trim();

                if (StringUtil.isEmpty(phone)){
                    Snackbar.make(rootView, "手机号不能为空", 1000).show();
                    return;
                }

                if (StringUtil.isEmpty(code)){
                    Snackbar.make(rootView, "验证码不能为空", 1000).show();
                    return;
                }

                if (StringUtil.isEmpty(pass)){
                    Snackbar.make(rootView, "密码不能为空", 1000).show();
                    return;
                }

                if (StringUtil.isEmpty(pass2)){
                    Snackbar.make(rootView, "确认密码不能为空", 1000).show();
                    return;
                }

                // Both passwords were trimmed, so values that differ only by surrounding spaces
                // count as equal.
                if (!pass2.equals(pass)){
                    Snackbar.make(rootView, "两次密码不一致", 1000).show();
                    return;
                }

                showLoading();
                // Disabling the button blocks a second submit while the request is pending;
                // ZhuceSuccess and ZhuceFail turn it back on.
                zhuceBt.setClickable(false);
                // Both passwords are sent, even though they are already known to match.
                mvpPresenter.Zhuce(phone, code, pass, pass2);
            }
        });

        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();

                // Only emptiness is checked before asking for a code.
                if (StringUtil.isEmpty(phone)){
                    Snackbar.make(rootView, "手机号不能为空", 1000).show();
                    return;
                }

                showLoading();
                // Stays disabled until getInvlitdCodeSuccess or getInvlitdCodeFail runs, which
                // prevents duplicate code requests.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phone);
            }
        });

        xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the checkbox icon to match the new state.
                if (yueduType){
                    yueduType = false;
                    xuanzhongImg.setImageResource(R.mipmap.icon_weixuanzhong);
                }else {
                    yueduType = true;
                    xuanzhongImg.setImageResource(R.mipmap.icon_xuanzhong);
                }
            }
        });

        yinsizhengceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私政策
                Intent intent = new Intent(ZhuCeActivity.this, XieYiActivity.class);
                // The extra value tells XieYiActivity which document was requested; the other link
                // passes 2.
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });


        yonghuxieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户协议
                Intent intent = new Intent(ZhuCeActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping pending countdown posts keeps the runnable from touching sendCodeBt after the
        // screen is destroyed and lets the activity be released.
        jishiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity entity) {
        hideLoading();
        // Re-enabled first; on status 1, startJishi disables it again at once for the countdown,
        // so only a rejected send leaves it clickable.
        sendCodeBt.setClickable(true);
        if (entity.getStatus() == 1){
            startJishi();
        }else {
            // Concatenating with an empty string turns a null error message into the text "null"
            // instead of passing null to Snackbar.
            Snackbar.make(rootView, ""+entity.getError_msg(), 1000).show();
        }
    }

    @Override
    public void getInvlitdCodeFail(String msg) {
        hideLoading();
        sendCodeBt.setClickable(true);
        Snackbar.make(rootView, "发送失败,请检查网络~", 1000).show();
    }

    @Override
    public void ZhuceSuccess(ZhuceEntity entity) {
        zhuceBt.setClickable(true);
        hideLoading();
        if (entity.getStatus() == 1){
            //保存token
            String token = entity.getResponse_data().getToken();
            // The token is saved before the profile lookup, so it persists even if that lookup
            // fails.
            SpStorage.setStringValue(ZhuCeActivity.this, "user", "token", token);
            //查询用户信息
            mvpPresenter.queryuserInfo(""+entity.getResponse_data().getToken());
        }else {
            // A rejected registration keeps the code button disabled only while a countdown is
            // still running.
            sendCodeBt.setClickable(!jishiRunning);
            Snackbar.make(rootView, ""+entity.getError_msg(), 1000).show();
        }
    }

    @Override
    public void ZhuceFail(String msg) {
        zhuceBt.setClickable(true);
        hideLoading();
        Snackbar.make(rootView, ""+msg, 1000).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity entity) {
        zhuceBt.setClickable(true);
        sendCodeBt.setClickable(!jishiRunning);
        if (entity.getStatus() == 1){
            // The profile becomes app-wide state before MainActivity starts, with formLogin set to
            // 1 in the intent.
            MyApplication.user = entity;
            Intent intent = new Intent(ZhuCeActivity.this, MainActivity.class);
            intent.putExtra("formLogin", 1);
            startActivity(intent);
        }else {
            Snackbar.make(rootView, "获取用户信息失败", 1000).show();
        }
    }

    @Override
    public void queryUserInfoFail(String msg) {
        // No message is shown here; both buttons are just re-enabled, the code button only when no
        // countdown is running.
        zhuceBt.setClickable(true);
        sendCodeBt.setClickable(!jishiRunning);
    }

    /**
     * Accepts exactly 11 characters: a 1 followed by ten digits. For example, "13912345678"
     * passes, while "23912345678" or a 10-digit string fails. Null returns false before any
     * matching.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        if (str == null)
            return false;

        if (str.length() != 11)
            return false;

        String regExp = "^1[0-9]{10}$";
        return Pattern.compile(regExp).matcher(str).matches();
    }

    /**
     * Seconds left in the resend countdown; it is reset to 60 when a countdown ends, so the next
     * one starts full.
     */
    int time = 60;
    /**
     * True from startJishi until the countdown finishes. The registration and profile callbacks
     * read it so they don't re-enable the code button mid-countdown.
     */
    private boolean jishiRunning = false;
    private final Handler jishiHandler = new Handler();
    //验证码重新获取倒计时
    private void startJishi(){
        jishiRunning = true;
        sendCodeBt.setClickable(false);
        sendCodeBt.setText(time+" s");
        // Each call shows the current second and schedules one follow-up a second later, which
        // either decrements and calls startJishi again or ends the countdown. Tracing from 60: the
        // button reads "60 s", then "59 s" one second later, and so on down to "1 s". One second
        // after that, time is 1, so the text resets and time returns to 60, giving 60 seconds in
        // total.
        jishiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time > 1){
                    time --;
                    startJishi();
                }else {
                    sendCodeBt.setText("重新获取");
                    sendCodeBt.setClickable(true);
                    jishiRunning = false;
                    time = 60;
                }
            }
        }, 1000);
    }
}
