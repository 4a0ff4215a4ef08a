/*
 * Looks up YeJianActivity's back button, title and night-mode switch by id, by default under the
 * window's decor view, and fails if any is missing or of the wrong type. unbind clears the target
 * and those three fields and throws if called a second time.
 */
package com.hr.zhinengjiaju5G.ui.activity.SetUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.widget.MySwitchView;

public class YeJianActivity_ViewBinding implements Unbinder {
  private YeJianActivity target;

  @UiThread
  public YeJianActivity_ViewBinding(YeJianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeJianActivity_ViewBinding(YeJianActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The switch is cast to the app's own MySwitchView, so the layout must use that class for this
    // id.
    target.yejianAnniu = Utils.findRequiredViewAsType(source, R.id.yejian_yejian_anniu, "field 'yejianAnniu'", MySwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YeJianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.yejianAnniu = null;
  }
}
