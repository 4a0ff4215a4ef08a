/*
 * Stand-in for the IM and video call service: the IM entry point (only the members this app calls).
 * There is no IM server here: connect accepts any token that is not empty and takes the token itself as the
 * connected user's id; user details handed in are not kept.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    /** Registers the app with the service: there is no service to register with. */
    public static void init(Context context, String appKey) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Connects with token and answers at once: for a token that is empty or "null" (a missing token made a
     * string) onError(RC_CONN_TOKEN_INCORRECT); otherwise onDatabaseOpened, then onSuccess with the user id.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.trim().isEmpty() || "null".equals(token)) {
            if (callback != null) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        if (callback != null) {
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(token);
        }
    }

    /** Sets where users' details come from: nothing asks for them here. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
    }

    /** Hands in a user's details: nothing shows them here. */
    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    /** Gives a user's details by id; null while they are being fetched (they then arrive by refreshUserInfoCache). */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
