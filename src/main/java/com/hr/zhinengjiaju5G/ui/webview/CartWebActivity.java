package com.hr.zhinengjiaju5G.ui.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * 类描述：购物车 (H5)
 * The cart page given as "url" with the "title" extra, with the bridge of AllWebActivity. When an
 * order started from here is paid, AllWebActivity posts "cartShuaXin" 1 and the cart page reloads.
 */
public class CartWebActivity extends AllWebActivity {

    Flowable<Integer> cartFlowable;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartFlowable = RxFlowableBus.getInstance().register("cartShuaXin");
        cartFlowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 1) {
                    needClearHistory = true;
                    webView.reload();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("cartShuaXin", cartFlowable);
    }
}
