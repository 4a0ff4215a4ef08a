/*
 * Binds the seven views of ZhiFuAfterActivity's result screen by id and releases them in unbind.
 * Each lookup under the given root must find a view of the declared type, or it throws. The
 * one-argument constructor searches the window's decor view, so it has to run after
 * setContentView. unbind clears the target reference before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class ZhiFuAfterActivity_ViewBinding implements Unbinder {
  private ZhiFuAfterActivity target;

  @UiThread
  public ZhiFuAfterActivity_ViewBinding(ZhiFuAfterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuAfterActivity_ViewBinding(ZhiFuAfterActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jieguoImg = Utils.findRequiredViewAsType(source, R.id.zhifu_after_img, "field 'jieguoImg'", ImageView.class);
    target.jieguo2Img = Utils.findRequiredViewAsType(source, R.id.zhifu_after2_img, "field 'jieguo2Img'", ImageView.class);
    target.jieguotitle = Utils.findRequiredViewAsType(source, R.id.zhifu_after_title, "field 'jieguotitle'", TextView.class);
    // jieguotitle_small is the line that ZhiFuAfterActivity rewrites every second during the
    // countdown. orderBt is looked up as a TextView, not a Button, to match its declared field
    // type.
    target.jieguotitle_small = Utils.findRequiredViewAsType(source, R.id.zhifu_after_title_small, "field 'jieguotitle_small'", TextView.class);
    target.orderBt = Utils.findRequiredViewAsType(source, R.id.zhifu_after_bt, "field 'orderBt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiFuAfterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.jieguoImg = null;
    target.jieguo2Img = null;
    target.jieguotitle = null;
    target.jieguotitle_small = null;
    target.orderBt = null;
  }
}
