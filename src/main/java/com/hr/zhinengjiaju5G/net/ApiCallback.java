package com.hr.zhinengjiaju5G.net;

/**
 * Result of one request started with BasePresenter.addSubscription, delivered on the main thread.
 * onFinish follows both onSuccess and onFailure.
 */
public abstract class ApiCallback<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();
}
