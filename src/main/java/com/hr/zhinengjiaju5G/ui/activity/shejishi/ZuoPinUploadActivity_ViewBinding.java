/*
 * Binds ZuoPinUploadActivity's annotated view fields. The constructor looks up each id under the
 * source view, which is the window's decor view when only the activity is given, and assigns it to
 * the matching field. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind sets those fields and the target to null.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class ZuoPinUploadActivity_ViewBinding implements Unbinder {
  private ZuoPinUploadActivity target;

  @UiThread
  public ZuoPinUploadActivity_ViewBinding(ZuoPinUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuoPinUploadActivity_ViewBinding(ZuoPinUploadActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.baocunBt = Utils.findRequiredViewAsType(source, R.id.shejishi_zuopinup_baocun, "field 'baocunBt'", Button.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.shejishi_zuopin1_img, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.shejishi_zuopin2_img, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.shejishi_zuopin3_img, "field 'img3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuoPinUploadActivity target = this.target;
    // Because target is set to null on the first call, any second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.titleTv = null;
    target.baocunBt = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
