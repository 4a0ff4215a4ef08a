/*
 * Butter Knife binder for BindPhoneActivity: the constructor looks up each of the nine annotated
 * views by id under a root view and writes them into the activity's package-private fields, and
 * unbind clears them again. It must be created after setContentView, because a lookup fails when
 * its id is not in the view tree, and the quoted field name goes into that error.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.bindphone_phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.bindphone_code_et, "field 'codeEt'", EditText.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.bindphone_send_code_bt, "field 'sendCodeBt'", TextView.class);
    target.mimaEt = Utils.findRequiredViewAsType(source, R.id.bindphone_mima_et, "field 'mimaEt'", EditText.class);
    target.querenmimaEt = Utils.findRequiredViewAsType(source, R.id.bindphone_querenmima_et, "field 'querenmimaEt'", EditText.class);
    target.bindBt = Utils.findRequiredViewAsType(source, R.id.bindphone_bt, "field 'bindBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.rootView = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.sendCodeBt = null;
    target.mimaEt = null;
    target.querenmimaEt = null;
    target.bindBt = null;
  }
}
