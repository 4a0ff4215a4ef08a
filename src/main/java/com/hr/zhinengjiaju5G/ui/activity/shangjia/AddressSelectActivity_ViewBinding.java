/*
 * Binds the address picker's views (title bar, locate row and label, refresh text, address field
 * and confirm button) into AddressSelectActivity's fields, and clears them again. The one-argument
 * constructor searches the window's decor view, and the other searches any root it is given. Every
 * lookup is required and fails with an exception naming the field when the id is missing or has
 * the wrong type. unbind() nulls target first, so it can run only once.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    // The decor view covers the whole window, so every bound id in the content layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target, View source) {
    // target stays set until unbind(); null afterwards marks the binding as released.
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dingweiRel = Utils.findRequiredViewAsType(source, R.id.address_dingwei_rel, "field 'dingweiRel'", RelativeLayout.class);
    target.dingweiTv = Utils.findRequiredViewAsType(source, R.id.address_dingwei_tv, "field 'dingweiTv'", TextView.class);
    target.shuaxinTv = Utils.findRequiredViewAsType(source, R.id.address_shuaxin_tv, "field 'shuaxinTv'", TextView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_select_et, "field 'addressEt'", EditText.class);
    target.quedingBt = Utils.findRequiredViewAsType(source, R.id.address_queding_bt, "field 'quedingBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectActivity target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null and must not be touched.
    target.backBt = null;
    target.title = null;
    target.dingweiRel = null;
    target.dingweiTv = null;
    target.shuaxinTv = null;
    target.addressEt = null;
    target.quedingBt = null;
  }
}
