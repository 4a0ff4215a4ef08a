/*
 * Stand-in for the customer-service chat service: the answer to its initialisation (only the members this app
 * calls).
 */
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
