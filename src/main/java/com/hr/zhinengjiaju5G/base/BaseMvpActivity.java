/*
 * Subclasses supply the presenter through createPresenter and set their layout with setContentView
 * and a layout id. showLoading and hideLoading can be called repeatedly, because they reuse one
 * dialog and check whether it is already showing.
 */
package com.hr.zhinengjiaju5G.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * Activity with a presenter (created in onCreate, detached in onDestroy), ButterKnife binding
 * once the content view is set, and a loading dialog.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mvpPresenter;

    private Dialog mLoadingDialog;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate, so this activity is already in
        // mActivities when createPresenter runs. mvpPresenter is null before this point.
        mvpPresenter = createPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding needs the inflated layout. Only this layout-id overload binds, so setting the
        // content with a View skips the binding.
        ButterKnife.bind(this);
    }

    public void showLoading() {
        // A finishing activity shows no dialog, since showing a window for it can fail.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
            mLoadingDialog.setCancelable(false);
            if (mLoadingDialog.getWindow() != null) {
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away, which would otherwise
        // leak the dialog's window.
        hideLoading();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        super.onDestroy();
    }
}
