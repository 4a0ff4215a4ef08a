/*
 * Drives a password reset or change form, with the intentType extra choosing which one the same
 * layout shows. Sending a code and submitting the form both go through the presenter, and its
 * callbacks here re-enable the buttons and report errors. A successful send starts a 60-second
 * resend countdown. A successful reset stores the returned token and asks for the user's profile
 * before opening the main screen. The countdown runs on a Handler that is cleared in onDestroy.
 */
package com.hr.zhinengjiaju5G.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.ZhuceEntity;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.presenter.ZhaoHuiPresenter;
import com.hr.zhinengjiaju5G.ui.view.UserZhaoHuiView;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.nanchen.compresshelper.StringUtil;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 找回密码 / 修改密码
 */
public class ForgetPassActivity extends BaseMvpActivity<ZhaoHuiPresenter> implements UserZhaoHuiView {

    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.root_view)
    LinearLayout rootView;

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

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.zhaohui_title)
    TextView zhaohuiTitle;

    int intentType=1;

    /**
     * Seconds left on the resend countdown. startJishi lowers it once per second and sets it back
     * to 60 when the countdown ends.
     */
    int time=60;

    /**
     * Created while the activity is constructed on the UI thread, so its delayed countdown steps
     * run there and can update the views directly.
     */
    private final Handler jishiHandler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangjipass);
        intentType=getIntent().getIntExtra("intentType",1);//1为找回密码  其他为修改密码
        initView();
    }

    @Override
    protected ZhaoHuiPresenter createPresenter() {
        return new ZhaoHuiPresenter(this);
    }

    private void initView() {
        if (intentType==1){
            titleTv.setText("找回密码");
            zhaohuiTitle.setText("请填写你要找回密码的账号");
        }else {
            titleTv.setText("修改密码");
            // Change mode pre-fills the phone number from the logged-in user, so
            // MyApplication.user and its response data must already be set.
            phoneEt.setText(""+ MyApplication.user.getResponse_data().getPhone());
            zhaohuiTitle.setText("请填写你要修改密码的账号");
        }

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=phoneEt.getText().toString().trim();
                String code=codeEt.getText().toString().trim();
                String pass=mimaEt.getText().toString().trim();
                String querenPass=querenmimaEt.getText().toString().trim();
                // The checks run in order and stop at the first failure, so only one Snackbar
                // appears per tap.
                if (StringUtil.isEmpty(phone)){
                    Snackbar.make(rootView,"手机号不能为空",1000).show();
                    return;
                }

                if (StringUtil.isEmpty(code)){
                    Snackbar.make(rootView,"验证码不能为空",1000).show();
                    return;
                }

                if (StringUtil.isEmpty(pass)){
                    Snackbar.make(rootView,"密码不能为空",1000).show();
                    return;
                }

                if (StringUtil.isEmpty(querenPass)){
                    Snackbar.make(rootView,"确认密码不能为空",1000).show();
                    return;
                }

                // Both strings are already trimmed, so leading or trailing spaces alone do not
                // cause a mismatch.
                if (!querenPass.equals(pass)){
                    Snackbar.make(rootView,"两次密码不一致",1000).show();
                    return;
                }
                showLoading();
                // The button stays unclickable until a presenter callback turns it back on, which
                // blocks duplicate submits while the request is running.
                zhuceBt.setClickable(false);
                mvpPresenter.zhaohuiPass(phone,code,pass,querenPass);
            }
        });

        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=phoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)){
                    Snackbar.make(rootView,"手机号不能为空",1000).show();
                    return;
                }
                showLoading();
                // Disabled until getInvlitdCodeSuccess or getInvlitdCodeFail runs, so repeated
                // taps do not request several codes.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phone);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown step so that it cannot run against this activity's views
        // after it is gone.
        jishiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity baseEntity) {
        hideLoading();
        // Re-enabled before the status check. On status 1, startJishi disables it again for the
        // countdown.
        sendCodeBt.setClickable(true);
        if (baseEntity.getStatus()==1){
            startJishi();
        }else {
            Snackbar.make(rootView,""+baseEntity.getError_msg(),1000).show();
        }
    }

    @Override
    public void getInvlitdCodeFail(String errorMessage) {
        hideLoading();
        sendCodeBt.setClickable(true);
        Toast.makeText(this,"发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ZhaoHuiPassSuccess(ZhuceEntity zhuceEntity) {
        hideLoading();
        zhuceBt.setClickable(true);
        if (zhuceEntity.getStatus()==1){
            // The token is stored under the "user" key first and then passed on as the argument of
            // the profile query.
            SpStorage.setStringValue(ForgetPassActivity.this,"user","token",zhuceEntity.getResponse_data().getToken());
            mvpPresenter.queryuserInfo(""+zhuceEntity.getResponse_data().getToken());
        }else {
            zhuceBt.setClickable(true);
            Snackbar.make(rootView,""+zhuceEntity.getError_msg(),1000).show();
        }
    }

    @Override
    public void ZhaoHuiPassFail(String errorMessage) {
        hideLoading();
        zhuceBt.setClickable(true);
        Snackbar.make(rootView,""+errorMessage,1000).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        zhuceBt.setClickable(true);
        if (userEntity.getStatus()==1){
            // Replaces the global user with the fresh profile and then opens the main screen with
            // formLogin=1. This activity is not finished here.
            MyApplication.user=userEntity;
            Intent intent=new Intent(ForgetPassActivity.this, MainActivity.class);
            intent.putExtra("formLogin",1);
            startActivity(intent);
        }else {
            Snackbar.make(rootView,"获取用户信息失败",1000).show();
        }
    }

    @Override
    public void queryUserInfoFail(String errorMessage) {
        zhuceBt.setClickable(true);
    }

    /**
     * Each step shows the current value, then posts the next step one second later. The chain
     * continues only through the Handler, so clearing it in onDestroy stops the countdown.
     */
    private void startJishi() {
        sendCodeBt.setClickable(false);
        sendCodeBt.setText(time+" s");
        jishiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace from 60: the button shows "60 s", and a second later time becomes 59 and
                // shows "59 s". After "1 s" the next tick takes the else branch, so the user sees
                // 60 down to 1 and then the retry text.
                if (time>1){
                    time--;
                    startJishi();
                }else {
                    sendCodeBt.setText("重新获取");
                    sendCodeBt.setClickable(true);
                    // Reset so that the next successful send starts again from 60.
                    time=60;
                }
            }
        },1000);

    }

    /**
     * 验证手机格式
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp;
        //返回值，如果手机为11位且符合规则则返回true，否则返回false
        if (str==null){
            // A null input returns false instead of throwing.
            return false;
        }
        // The length check runs before the regex. The pattern then requires a leading 1 followed
        // by ten digits, so 13800000000 passes while 23800000000 or any 10-digit string fails.
        if(str.length()!=11){
            return false;
        }
        // ^ 匹配输入字符串开始的位置
        // $ 匹配输入字符串结尾的位置
        regExp = "^1[0-9]{10}$";
        return Pattern.compile(regExp).matcher(str).matches();
    }
}
