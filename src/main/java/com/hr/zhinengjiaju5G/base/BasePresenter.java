package com.hr.zhinengjiaju5G.base;

import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.AppClient;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Holds the view (V) and the Retrofit service (S) of one screen and runs its requests.
 */
public class BasePresenter<V, S> {

    public V mvpView;
    protected S apiStores;
    private CompositeDisposable mCompositeDisposable;
    private Disposable listRequest;

    public void attachView(V mvpView, Class<S> service) {
        this.mvpView = mvpView;
        this.apiStores = AppClient.getRetrofit().create(service);
    }

    /**
     * Drops every request still running; their callbacks are not called any more.
     */
    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Runs the request on the io scheduler and answers on the main thread: onSuccess for each
     * result, onFailure with a message on error, then onFinish.
     */
    public <T> Disposable addSubscription(Observable<? extends T> observable, final ApiCallback<T> callback) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        DisposableObserver<T> observer = new DisposableObserver<T>() {
            @Override
            public void onNext(T model) {
                callback.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure(errorMessage(e));
                callback.onFinish();
            }

            @Override
            public void onComplete() {
                callback.onFinish();
            }
        };
        mCompositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
        return observer;
    }

    /**
     * addSubscription for a screen's paged list: a new list request drops the one still running,
     * so a reply for an old page or filter never reaches the list after the page has been reset.
     */
    public <T> void addListSubscription(Observable<? extends T> observable, ApiCallback<T> callback) {
        if (listRequest != null) {
            listRequest.dispose();
        }
        listRequest = addSubscription(observable, callback);
    }

    private static String errorMessage(Throwable e) {
        if (e instanceof HttpException) {
            return "网络错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof IOException) {
            return "网络连接失败";
        }
        return e.getMessage() == null ? e.toString() : e.getMessage();
    }
}
