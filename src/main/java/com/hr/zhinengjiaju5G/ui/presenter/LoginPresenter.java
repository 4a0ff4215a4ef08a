/*
 * Drives the login screen's server calls: password login, code login, wxLogin and qqLogin, a
 * verification-code request, user info, a version check, an Ali login request and a web page
 * lookup. Each public method builds one ApiStores call, registers it with addSubscription together
 * with an anonymous ApiCallback, and forwards the result or error message to a paired
 * UserLoginView method; none returns a value. Some methods share view callbacks: both password
 * logins report through one pair, and wxLogin and qqLogin report through another. Calls that carry
 * a token read it from SpStorage at the moment they are made.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.LoginEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.VersionUpdateEntity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.model.WxLoginEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.UserLoginView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class LoginPresenter extends BasePresenter<UserLoginView, ApiStores> {
    /**
     * Every request method below relies on apiStores and mvpView, so this attachView call has to
     * happen before any of them runs.
     */
    public LoginPresenter(UserLoginView mvpView) {
        attachView(mvpView, ApiStores.class);
    }

    /**
     * Sends the constant 1 ahead of mobile and password, while userLoginByCode sends 2. Both land
     * in getUserLoginSuccess or getUserLoginFail, so the view cannot tell the two routes apart
     * from the callback alone.
     */
    public void userLogin(String mobile, String password) {
        addSubscription(apiStores.userLogin(1, mobile, password), new ApiCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity model) {
                mvpView.getUserLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getUserLoginFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void userLoginByCode(String mobile, String authcode) {
        addSubscription(apiStores.userLoginByCode(2, mobile, authcode), new ApiCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity model) {
                mvpView.getUserLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getUserLoginFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Sends the same user-info request as MainPresenter, MallPresenter and MePresenter, but
     * reports to UserLoginView. Whatever SpStorage returns for the token key is sent as is.
     */
    public void queryuserInfo() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.queryUserInfo(token), new ApiCallback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity model) {
                mvpView.queryUserInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.queryUserInfoFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Forwards wxcode and type unchanged. Success and failure reuse the same WxLoginEntity
     * callbacks as qqLogin.
     */
    public void wxLogin(final String wxcode, final int type) {
        addSubscription(apiStores.userLoginByWx(wxcode, type), new ApiCallback<WxLoginEntity>() {
            @Override
            public void onSuccess(WxLoginEntity model) {
                mvpView.getWxLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getWxLoginFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void qqLogin(final String qqcode, final String nickName) {
        // Appending an empty string turns the value from MyApplication.getUUID() into a String
        // whatever its type; a null reference would become the text "null".
        addSubscription(apiStores.userLoginByQQ(qqcode, nickName, MyApplication.getUUID() + ""), new ApiCallback<WxLoginEntity>() {
            @Override
            public void onSuccess(WxLoginEntity model) {
                mvpView.getWxLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getWxLoginFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Sends only the phone number, with no token. The reply is a plain BaseEntity handed to
     * getInvlitdCodeSuccess.
     */
    public void getInvlitdCode(String phone) {
        addSubscription(apiStores.getInvlitdCode(phone), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.getInvlitdCodeSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getInvlitdCodeFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void versionUpdate() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Sends the stored token together with the device identifier string, built the same way as
        // in qqLogin.
        addSubscription(apiStores.versionUpdate(token, MyApplication.getUUID() + ""), new ApiCallback<VersionUpdateEntity>() {
            @Override
            public void onSuccess(VersionUpdateEntity model) {
                mvpView.versionUpdateSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.versionUpdateFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void getAliLogin() {
        SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The request takes no arguments and answers with a ZhiFuEntity, which goes to
        // getaliLoginSuccess.
        addSubscription(apiStores.getAliLogin(), new ApiCallback<ZhiFuEntity>() {
            @Override
            public void onSuccess(ZhiFuEntity model) {
                mvpView.getaliLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getaliLoginFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void showFuWeb(int type) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Passes type unchanged after the token. The WebFuEntity reply goes to getFuWebSuccess,
        // and an error goes to getFuWebFail.
        addSubscription(apiStores.showFuWeb(token, type), new ApiCallback<WebFuEntity>() {
            @Override
            public void onSuccess(WebFuEntity model) {
                mvpView.getFuWebSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getFuWebFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
