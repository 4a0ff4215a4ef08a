/*
 * Binds the shop-profile views (title bar, logo, name, goods count, address, phone and
 * introduction) into DianPuInfoActivity's fields, and clears them again. The one-argument
 * constructor searches the window's decor view, and the other searches a given root. Each lookup
 * is required and fails with an exception naming the field when the id is missing or has the wrong
 * type. unbind() works once; a second call throws because target has already been cleared.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class DianPuInfoActivity_ViewBinding implements Unbinder {
  private DianPuInfoActivity target;

  @UiThread
  public DianPuInfoActivity_ViewBinding(DianPuInfoActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianPuInfoActivity_ViewBinding(DianPuInfoActivity target, View source) {
    // Held only for unbind(); it becomes null when the fields are released.
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.dianpu_logo_img, "field 'logoImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.dianpu_name_tv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.dianpu_num_tv, "field 'numTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.dianpu_address_tv, "field 'addressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.dianpu_phone_tv, "field 'phoneTv'", TextView.class);
    target.jieshaoTv = Utils.findRequiredViewAsType(source, R.id.dianpu_jieshao_tv, "field 'jieshaoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianPuInfoActivity target = this.target;
    // Guards against a second unbind() after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are all null.
    target.backBt = null;
    target.title = null;
    target.logoImg = null;
    target.nameTv = null;
    target.numTv = null;
    target.addressTv = null;
    target.phoneTv = null;
    target.jieshaoTv = null;
  }
}
