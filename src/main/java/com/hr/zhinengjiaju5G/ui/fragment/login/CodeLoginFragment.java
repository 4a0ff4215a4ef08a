/*
 * Drives a sign-in page that uses a phone number and an SMS code. The send button checks the phone
 * number and asks the presenter for a code. When that reply has status 1, it starts a one-second
 * countdown that keeps the button disabled. loginGo checks the phone and the code, disables the
 * activity's login button and shows loading. A status-1 login reply saves the token to preferences
 * and to MyApplication, then requests the user profile; only the profile reply hides loading,
 * re-enables the button and, on status 1, opens MainActivity.
 */
package com.hr.zhinengjiaju5G.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.LoginEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.VersionUpdateEntity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.model.WxLoginEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.login.LoginActivity;
import com.hr.zhinengjiaju5G.ui.presenter.LoginPresenter;
import com.hr.zhinengjiaju5G.ui.view.UserLoginView;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.widget.TextUtil;

/**
 * @desc 验证码登录页面
 */
public class CodeLoginFragment extends BaseMvpFragment<LoginPresenter> implements UserLoginView,FragmentBackHandler {


    @BindView(R.id.send_code_bt)
    TextView sendCodeBt;
    @BindView(R.id.login_phone_et)
    EditText phoneEt;
    @BindView(R.id.login_code_et)
    EditText codeEt;

    View rootView;

    /**
     * Seconds left on the countdown. startJishi counts it down to 1 and then sets it back to 60,
     * so each new countdown starts from 60.
     */
    int time=60;//验证码发送计时器
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment. That must be the main thread, because its runnables change sendCodeBt.
     */
    private final Handler jishiHandler=new Handler();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept in rootView, so a later onCreateView returns the same
        // view, with its typed text and countdown label intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_code_login, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView sets a listener on sendCodeBt, so the @BindView fields must already be bound
        // when this runs.
        initView();
    }

    @Override
    protected LoginPresenter createPresenter() {
        // The presenter gets this fragment as its UserLoginView, which is how its results reach
        // the callbacks below.
        return new LoginPresenter(this);
    }

    private void initView(){
        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=phoneEt.getText().toString().trim();
                if (TextUtil.isEmpty(phone)){
                    Snackbar.make(((LoginActivity)getActivity()).getRootView(),"请输入手机号",1000).show();
                    return;
                }
                showLoading();
                // The button stays unclickable until getInvlitdCodeSuccess or getInvlitdCodeFail
                // re-enables it, so a second code request cannot start while one is pending.
                sendCodeBt.setClickable(false);
                mvpPresenter.getInvlitdCode(phone);
            }
        });
    }



    @Override
    public void getUserLoginSuccess(LoginEntity loginEntity) {
        // On status 1, loading stays shown and the login button stays disabled.
        // queryUserInfoSuccess or queryUserInfoFail restores them once the profile call returns.
        if (loginEntity.getStatus()==1){
            SpStorage.setStringValue(getActivity(),"user","token",""+loginEntity.getResponse_data().getToken());
            MyApplication.token=loginEntity.getResponse_data().getToken();
            mvpPresenter.queryuserInfo();

        }else {
            ((LoginActivity)getActivity()).setLoginBtClickable(true);
            hideLoading();
            Snackbar.make(((LoginActivity)getActivity()).getRootView(),loginEntity.getError_msg(),1000).show();
        }
    }

    @Override
    public void getUserLoginFail(String msg) {
        ((LoginActivity)getActivity()).setLoginBtClickable(true);
        hideLoading();
        Snackbar.make(((LoginActivity)getActivity()).getRootView(),""+msg,1000).show();
    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity baseEntity) {
        hideLoading();
        // The button is re-enabled before the status check, so a refused request leaves it usable.
        // On status 1, startJishi disables it again at once.
        sendCodeBt.setClickable(true);
       if (baseEntity.getStatus()==1){
           startJishi();
       }else {
           Snackbar.make(rootView,""+baseEntity.getError_msg(),1000).show();
       }
    }

    @Override
    public void getInvlitdCodeFail(String msg) {
        hideLoading();
        sendCodeBt.setClickable(true);
        Snackbar.make(rootView,"发送失败,请检查网络~",1000).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        ((LoginActivity)getActivity()).setLoginBtClickable(true);
        hideLoading();
        // The button and loading state are restored before the status check, so both outcomes
        // leave the page ready for another attempt.
        if (userEntity.getStatus()==1){
            MyApplication.user=userEntity;
            Intent intent=new Intent(getActivity(), MainActivity.class);
            // MainActivity receives formLogin = 1. This fragment does not finish its activity
            // after starting it.
            intent.putExtra("formLogin",1);
            startActivity(intent);
        }else {
            Snackbar.make(((LoginActivity)getActivity()).getRootView(),"获取用户信息失败",1000).show();
        }
    }

    /**
     * A failed profile request only restores the button and loading state. Unlike
     * getUserLoginFail, it shows no message.
     */
    @Override
    public void queryUserInfoFail(String msg) {
        ((LoginActivity)getActivity()).setLoginBtClickable(true);
        hideLoading();
    }

    /**
     * The remaining UserLoginView callbacks, from here through getFuWebFail and the version-update
     * pair at the end, have empty bodies on this page.
     */
    @Override
    public void getWxLoginSuccess(WxLoginEntity wxLoginEntity) {

    }

    @Override
    public void getWxLoginFail(String msg) {

    }

    @Override
    public void getaliLoginSuccess(ZhiFuEntity bean) {

    }

    @Override
    public void getaliLoginFail(String msg) {

    }

    @Override
    public void getFuWebSuccess(WebFuEntity webFuEntity) {

    }

    @Override
    public void getFuWebFail(String msg) {

    }

    /**
     * 开始倒计时
     */
    private  void  startJishi(){
        // Each call shows the current value and schedules one more tick a second later on
        // jishiHandler, which onDestroy clears. From 60 the label goes "60 s" … "1 s", and
        // about 60 s after the first call the retry text and clickability return.
        sendCodeBt.setClickable(false);//不可点击
        sendCodeBt.setText(time+" s");
        jishiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
             // Decrementing only while time > 1 makes 1 s the last value shown. The else branch
             // then restores the button and resets time to 60 for the next send.
             if (time>1){
                 time--;
                 startJishi();
             }else {
                 sendCodeBt.setText("重新获取");
                 sendCodeBt.setClickable(true);//可点击状态
                 time=60;
             }
            }
        },1000);
    }

    /**
     * 点击登录按钮
     */
    public  void  loginGo(){
        // Both inputs are trimmed and read again on every call. The phone is checked before the
        // code, so with both empty only the phone prompt appears and nothing is sent.
        String phone=phoneEt.getText().toString().trim();
        String code=codeEt.getText().toString().trim();
        if (TextUtil.isEmpty(phone)){
            Snackbar.make(((LoginActivity)getActivity()).getRootView(),"请输入手机号",1000).show();
            return;
        }
        if (TextUtil.isEmpty(code)){
            Snackbar.make(((LoginActivity)getActivity()).getRootView(),"请输入验证码",1000).show();
            return;
        }
        ((LoginActivity)getActivity()).setLoginBtClickable(false);
        // The login button was disabled just above. Only a failure callback or a profile callback
        // re-enables it, which blocks duplicate submissions.
        showLoading();
        mvpPresenter.userLoginByCode(phone,code);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending countdown runnable, so no tick touches sendCodeBt
        // after the fragment is destroyed.
        jishiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void versionUpdateSuccess(VersionUpdateEntity versionUpdateMessage) {

    }

    @Override
    public void versionUpdateFail(String msg) {

    }

}
