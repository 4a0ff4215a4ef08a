/*
 * Binds the code login page's button and two input fields by id into CodeLoginFragment's fields,
 * and clears them again on unbind.
 */
package com.hr.zhinengjiaju5G.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class CodeLoginFragment_ViewBinding implements Unbinder {
  private CodeLoginFragment target;

  @UiThread
  public CodeLoginFragment_ViewBinding(CodeLoginFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id, or a view of another class, fails here
    // at binding time rather than later on use.
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.send_code_bt, "field 'sendCodeBt'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'codeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCodeBt = null;
    target.phoneEt = null;
    target.codeEt = null;
  }
}
