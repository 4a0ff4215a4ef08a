/*
 * Lets the signed-in user change their phone number by confirming an SMS code. The phone box
 * starts with the number held in MyApplication.user. "Send code" and "submit" each check their
 * input, show loading, disable their button and call AnQuanPresenter. The presenter answers
 * through the AnQuanView callbacks below, which hide loading and re-enable the button. A
 * successful change triggers a user-info query, and only its success replaces MyApplication.user
 * and closes the screen. The send-code button runs a 60-second countdown driven by jishiHandler
 * and the time field.
 */
package com.hr.zhinengjiaju5G.ui.activity.login;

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
import com.hr.zhinengjiaju5G.ui.presenter.AnQuanPresenter;
import com.hr.zhinengjiaju5G.ui.view.AnQuanView;
import com.nanchen.compresshelper.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class UpdatePhoneActivity extends BaseMvpActivity<AnQuanPresenter> implements AnQuanView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.zhuce_phone_et)
    EditText phoneEt;
    @BindView(R.id.zhuce_code_et)
    EditText codeEt;
    @BindView(R.id.zhuce_bt)
    Button zhuceBt;
    @BindView(R.id.zhuce_send_code_bt)
    TextView sendCodeBt;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.title)
    TextView titleTv;

    /**
     * Seconds left on the resend countdown. startJishi lowers it and resets it to 60 once the
     * countdown ends.
     */
    int time = 60;

    /**
     * Created with the activity on the main thread, so the countdown runnables it posts run there
     * and may update views.
     */
    private final Handler jishiHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        initView();
    }

    @Override
    protected AnQuanPresenter createPresenter() {
        return new AnQuanPresenter(this);
    }

    private void initView() {
        titleTv.setText("修改手机号");
        phoneEt.setText(MyApplication.user.getResponse_data().getPhone() + "");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    Snackbar.make(rootView, "手机号不能为空", 1000).show();
                    return;
                }

                if (StringUtil.isEmpty(code)) {
                    Snackbar.make(rootView, "验证码不能为空", 1000).show();
                    return;
                }
                showLoading();
                // Disabled so repeated taps cannot start a second request. Every update and
                // user-info callback sets it clickable again.
                zhuceBt.setClickable(false);
                mvpPresenter.updatePhone(phone, code);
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
                // Re-enabled by both code callbacks. On success, startJishi disables it again for
                // the countdown.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phone);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick, so no runnable touches sendCodeBt after the activity
        // is destroyed.
        jishiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity baseEntity) {
        hideLoading();
        sendCodeBt.setClickable(true);
        // A status of 1 means the server accepted the request. Any other value shows the server's
        // error_msg instead.
        if (baseEntity.getStatus() == 1) {
            startJishi();
        } else {
            Snackbar.make(rootView, "" + baseEntity.getError_msg(), 1000).show();
        }
    }

    @Override
    public void getInvlitdCodeFail(String message) {
        hideLoading();
        sendCodeBt.setClickable(true);
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updatePhoneSuccess(BaseEntity baseEntity) {
        hideLoading();
        zhuceBt.setClickable(true);
        if (baseEntity.getStatus() == 1) {
            // Loading stays hidden during this second request. The new user data and the exit from
            // this screen come only in queryUserInfoSuccess.
            mvpPresenter.queryuserInfo();
        } else {
            zhuceBt.setClickable(true);
            Snackbar.make(rootView, "" + baseEntity.getError_msg(), 1000).show();
        }
    }

    @Override
    public void updatePhoneFail(String message) {
        hideLoading();
        zhuceBt.setClickable(true);
        Snackbar.make(rootView, "" + message, 1000).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        zhuceBt.setClickable(true);
        if (userEntity.getStatus() == 1) {
            MyApplication.user = userEntity;
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Snackbar.make(rootView, "获取用户信息失败", 1000).show();
        }
    }

    /**
     * On failure only the button is re-enabled: the screen stays open, and MyApplication.user
     * keeps its old data.
     */
    @Override
    public void queryUserInfoFail(String message) {
        zhuceBt.setClickable(true);
    }


    /**
     * Each call shows the current count and posts one tick a second later, and that tick calls
     * this method again. This is a repost, not stack recursion. Example: with time = 60 the label
     * reads "60 s", then "59 s" and so on, down to "1 s". The next tick sees time > 1 as false,
     * shows the retry label, re-enables the button and sets time back to 60, for 60 seconds in
     * all.
     */
    private void startJishi() {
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

    /**
     * Returns true only for exactly 11 characters that are all digits, with the first being 1. For
     * example, "13800000000" passes, while "23800000000", a 10-digit number or null return false.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        if (str == null) {
            return false;
        }
        if (str.length() != 11) {
            return false;
        }
        String regExp = "^1[0-9]{10}$";

        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
