/*
 * Binds PhonLoginFragment's phone and password fields by id, and clears them again on unbind.
 */
package com.hr.zhinengjiaju5G.ui.fragment.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class PhonLoginFragment_ViewBinding implements Unbinder {
  private PhonLoginFragment target;

  @UiThread
  public PhonLoginFragment_ViewBinding(PhonLoginFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id, or a view of another class, fails here
    // while binding.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", EditText.class);
    target.mimaEt = Utils.findRequiredViewAsType(source, R.id.login_mima_et, "field 'mimaEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonLoginFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.mimaEt = null;
  }
}
