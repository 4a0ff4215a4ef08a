/*
 * Stand-in for the IM and video call service: the client's callback and status types
 * (only the members this app calls).
 */
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    /** Answers a connect: the local store opened, then success with the user id, or an error. */
    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(ConnectionErrorCode errorCode);

        void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public enum ConnectionErrorCode {
        /** The token is missing or not accepted. */
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }
}
