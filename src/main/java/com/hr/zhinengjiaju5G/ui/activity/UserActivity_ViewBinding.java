/*
 * Connects UserActivity's annotated view fields to the views of a layout and clears them again on
 * unbind. The constructor looks up each field by id, and unbind nulls the same set of fields.
 * Unlike QrCodeActivity's binding, it attaches no click handlers. The activity sets all of its
 * listeners itself in initView.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Searches from the activity window's decor view, so any id in the activity's content view can
    // be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws at bind time, and
    // the message names the field. This happens before initView can use the views.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headRel = Utils.findRequiredViewAsType(source, R.id.user_head_rel, "field 'headRel'", RelativeLayout.class);
    target.nameRel = Utils.findRequiredViewAsType(source, R.id.user_name_rel, "field 'nameRel'", RelativeLayout.class);
    target.sexRel = Utils.findRequiredViewAsType(source, R.id.user_sex_rel, "field 'sexRel'", RelativeLayout.class);
    target.dizhiRel = Utils.findRequiredViewAsType(source, R.id.user_dizhi_rel, "field 'dizhiRel'", RelativeLayout.class);
    target.mobileRel = Utils.findRequiredViewAsType(source, R.id.user_mobile_rel, "field 'mobileRel'", RelativeLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.user_sex_tv, "field 'sexTv'", TextView.class);
    target.dizhiTv = Utils.findRequiredViewAsType(source, R.id.user_dizhi_tv, "field 'dizhiTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.user_mobile_tv, "field 'mobileTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind throws because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity stops holding its views after unbinding; any use of
    // these fields after this point would see null.
    target.backBt = null;
    target.title = null;
    target.headRel = null;
    target.nameRel = null;
    target.sexRel = null;
    target.dizhiRel = null;
    target.mobileRel = null;
    target.headImg = null;
    target.nameTv = null;
    target.sexTv = null;
    target.dizhiTv = null;
    target.mobileTv = null;
  }
}
