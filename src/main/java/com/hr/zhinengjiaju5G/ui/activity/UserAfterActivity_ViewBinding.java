/*
 * Binds the four views of UserAfterActivity by resource id and clears them again. The constructor
 * finds each view in a root view and assigns it to the activity field of the same name. unbind
 * sets those fields to null and may run only once.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class UserAfterActivity_ViewBinding implements Unbinder {
  private UserAfterActivity target;

  @UiThread
  public UserAfterActivity_ViewBinding(UserAfterActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAfterActivity_ViewBinding(UserAfterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'titleSave'", TextView.class);
    target.bianjiEt = Utils.findRequiredViewAsType(source, R.id.user_bianji_et, "field 'bianjiEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAfterActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.titleSave = null;
    target.bianjiEt = null;
  }
}
