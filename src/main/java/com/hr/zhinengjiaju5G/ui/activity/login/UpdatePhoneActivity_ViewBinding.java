/*
 * Binds the views of the phone-change screen into the fields of an UpdatePhoneActivity and clears
 * them again. The one-argument constructor searches the activity's whole window. The two-argument
 * constructor fills each field by id lookup and cast. unbind() nulls the fields and may run only
 * once.
 */
package com.hr.zhinengjiaju5G.ui.activity.login;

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

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    // Kept so unbind() can find the activity later. Being non-null is also what marks this binding
    // as still active.
    this.target = target;

    // A missing id or a view of a different class makes ButterKnife fail here, while the activity
    // is being set up.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.zhuce_phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.zhuce_code_et, "field 'codeEt'", EditText.class);
    target.zhuceBt = Utils.findRequiredViewAsType(source, R.id.zhuce_bt, "field 'zhuceBt'", Button.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.zhuce_send_code_bt, "field 'sendCodeBt'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // Guards against a second call: after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.backBt = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.zhuceBt = null;
    target.sendCodeBt = null;
    target.titleTv = null;
  }
}
