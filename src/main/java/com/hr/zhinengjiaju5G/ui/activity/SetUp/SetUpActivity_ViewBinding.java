/*
 * Binds SetUpActivity's view fields by id to views in its layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Either must run after the layout is inflated, because each lookup is required
 * and fails if the id is absent or the view has another type. unbind may be called once: it drops
 * the stored target first and then nulls every field, so a second call throws instead of clearing
 * twice.
 */
package com.hr.zhinengjiaju5G.ui.activity.SetUp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    // Each description string names the field and is only used in the error message when that
    // lookup fails.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.yejianRel = Utils.findRequiredViewAsType(source, R.id.setup_yejian_rel, "field 'yejianRel'", RelativeLayout.class);
    target.loginOutBt = Utils.findRequiredViewAsType(source, R.id.setup_loginout_bt, "field 'loginOutBt'", Button.class);
    target.huancunRel = Utils.findRequiredViewAsType(source, R.id.setup_huancun_rel, "field 'huancunRel'", RelativeLayout.class);
    target.huancunTv = Utils.findRequiredViewAsType(source, R.id.setup_huancun_tv, "field 'huancunTv'", TextView.class);
    target.guanyuwomenRel = Utils.findRequiredViewAsType(source, R.id.setup_guanyuwomen_rel, "field 'guanyuwomenRel'", RelativeLayout.class);
    target.updatePassRel = Utils.findRequiredViewAsType(source, R.id.setup_xiugaimima_rel, "field 'updatePassRel'", RelativeLayout.class);
    target.updatePhoneRel = Utils.findRequiredViewAsType(source, R.id.setup_xiugaishoujihao_rel, "field 'updatePhoneRel'", RelativeLayout.class);
    target.banbenTv = Utils.findRequiredViewAsType(source, R.id.setup_banben_tv, "field 'banbenTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.yejianRel = null;
    target.loginOutBt = null;
    target.huancunRel = null;
    target.huancunTv = null;
    target.guanyuwomenRel = null;
    target.updatePassRel = null;
    target.updatePhoneRel = null;
    target.banbenTv = null;
  }
}
