/*
 * Drives a sign-in page that uses a phone number and a password, with the same LoginPresenter and
 * UserLoginView callbacks as the code login page. loginGo trims and checks the phone and then the
 * password, disables the activity's login button, shows loading and calls userLogin. A status-1
 * reply saves the token to preferences and to MyApplication.token, then asks for the user profile.
 * The profile reply hides loading, re-enables the button and, on status 1, stores the user and
 * opens MainActivity with formLogin set to 1. A refused or failed login shows a Snackbar and
 * restores the button.
 */
package com.hr.zhinengjiaju5G.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
 * @desc 手机号登录页面
 */
public class PhonLoginFragment extends BaseMvpFragment<LoginPresenter> implements UserLoginView,FragmentBackHandler {



    @BindView(R.id.login_phone_et)
    EditText phoneEt;
    @BindView(R.id.login_mima_et)
    EditText mimaEt;


    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so later onCreateView calls return the same
        // view and the fields keep their text.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_phone_login, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected LoginPresenter createPresenter() {
        // The presenter receives this fragment as its view, which is how login and profile results
        // reach the callbacks below.
        return new LoginPresenter(this);
    }


    /**
     * Has an empty body: onViewCreated calls it, but this page sets no listeners of its own, and
     * login starts from the public loginGo.
     */
    private void initView(){

    }

    @Override
    public void getUserLoginSuccess(LoginEntity loginEntity) {
        // On status 1, loading stays shown and the login button stays disabled until a profile
        // callback arrives.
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

    /**
     * The code-request callbacks have empty bodies, since nothing on this page requests a code.
     */
    @Override
    public void getInvlitdCodeSuccess(BaseEntity baseEntity) {


    }

    @Override
    public void getInvlitdCodeFail(String msg) {

    }

    /**
     * The button and loading state are restored before the status check, so a refused profile
     * still leaves the page usable.
     */
    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        ((LoginActivity)getActivity()).setLoginBtClickable(true);
        hideLoading();
        if (userEntity.getStatus()==1){
            MyApplication.user=userEntity;
            Intent intent=new Intent(getActivity(), MainActivity.class);
            intent.putExtra("formLogin",1);
            startActivity(intent);
        }else {
            Snackbar.make(((LoginActivity)getActivity()).getRootView(),"获取用户信息失败",1000).show();
        }
    }

    /**
     * A failed profile request restores the button and loading state but shows no message.
     */
    @Override
    public void queryUserInfoFail(String msg) {
        ((LoginActivity)getActivity()).setLoginBtClickable(true);
        hideLoading();
    }

    /**
     * This and the other UserLoginView callbacks through the version-update pair at the end have
     * empty bodies here.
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
     * 点击登录按钮
     */
    public  void  loginGo(){
        // Both inputs are trimmed. The phone is checked first, so with both empty only the phone
        // prompt appears, and nothing is sent while either field is empty.
        String phone=phoneEt.getText().toString().trim();
        String password=mimaEt.getText().toString().trim();
        if (TextUtil.isEmpty(phone)){
            Snackbar.make(((LoginActivity)getActivity()).getRootView(),"请输入手机号",1000).show();
            return;
        }
        if (TextUtil.isEmpty(password)){
            Snackbar.make(((LoginActivity)getActivity()).getRootView(),"请输入密码",1000).show();
            return;
        }
        ((LoginActivity)getActivity()).setLoginBtClickable(false);
        // The login button was disabled just before this. A failure callback or a profile callback
        // re-enables it, which blocks repeat submissions.
        showLoading();
        mvpPresenter.userLogin(phone,password);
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
