/*
 * Binds AddressUpdateActivity's eight views by id, from the activity's decor view or from a given
 * root, and clears them in unbind. The layout must contain each of these ids with the listed view
 * class, or the constructor throws an exception naming the field.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class AddressUpdateActivity_ViewBinding implements Unbinder {
  private AddressUpdateActivity target;

  @UiThread
  public AddressUpdateActivity_ViewBinding(AddressUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressUpdateActivity_ViewBinding(AddressUpdateActivity target, View source) {
    this.target = target;

    // The quoted text only labels the field in the exception message when the lookup fails.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.xiangxiEt = Utils.findRequiredViewAsType(source, R.id.xiangxi_et, "field 'xiangxiEt'", EditText.class);
    target.dizhiTv = Utils.findRequiredViewAsType(source, R.id.dizhi_tv, "field 'dizhiTv'", TextView.class);
    target.dizhiRel = Utils.findRequiredViewAsType(source, R.id.dizhi_rel, "field 'dizhiRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressUpdateActivity target = this.target;
    // target is set to null right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point AddressUpdateActivity's view fields are null, and its listeners must no
    // longer touch them.
    target.backBt = null;
    target.title = null;
    target.saveTv = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.xiangxiEt = null;
    target.dizhiTv = null;
    target.dizhiRel = null;
  }
}
