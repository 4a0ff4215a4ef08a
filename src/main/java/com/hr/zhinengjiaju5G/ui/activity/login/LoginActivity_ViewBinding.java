/*
 * Binds the views of the login screen into the fields of a LoginActivity and clears them again.
 * The one-argument constructor passes the window's decor view to the two-argument one, which looks
 * up each view by id and casts it to its field's type. unbind() may be called only once per
 * binding, and after that the activity's view fields are null.
 */
package com.hr.zhinengjiaju5G.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the whole window, so the lookups below search everything set
    // by setContentView. That call must therefore have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails here if the layout lacks the id or the view is
    // not of the given class. The quoted name only labels that failure message.
    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.wxLogin_bt = Utils.findRequiredViewAsType(source, R.id.login_weixin_bt, "field 'wxLogin_bt'", ImageView.class);
    target.qqLogin_bt = Utils.findRequiredViewAsType(source, R.id.login_qq_bt, "field 'qqLogin_bt'", ImageView.class);
    target.zhifubaoLogin_bt = Utils.findRequiredViewAsType(source, R.id.login_zhifubao_bt, "field 'zhifubaoLogin_bt'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'viewPager'", ViewPager.class);
    target.zhuceBt = Utils.findRequiredViewAsType(source, R.id.login_zhuce_bt, "field 'zhuceBt'", TextView.class);
    target.zhaohuiBt = Utils.findRequiredViewAsType(source, R.id.login_wangjimima_bt, "field 'zhaohuiBt'", TextView.class);
    target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.login_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
    target.xuanzhongImg = Utils.findRequiredViewAsType(source, R.id.xuanzhong_img, "field 'xuanzhongImg'", ImageView.class);
    target.yonghuxieyiTv = Utils.findRequiredViewAsType(source, R.id.yonghuxieyi_bt, "field 'yonghuxieyiTv'", TextView.class);
    target.yinsizhengceTv = Utils.findRequiredViewAsType(source, R.id.yinsizhengce_bt, "field 'yinsizhengceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so this.target can be nulled first. A repeated call then hits the
    // exception instead of clearing the fields twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be collected
    // with the window once the activity is gone.
    target.loginBt = null;
    target.rootView = null;
    target.wxLogin_bt = null;
    target.qqLogin_bt = null;
    target.zhifubaoLogin_bt = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.zhuceBt = null;
    target.zhaohuiBt = null;
    target.xieyiLin = null;
    target.xuanzhongImg = null;
    target.yonghuxieyiTv = null;
    target.yinsizhengceTv = null;
  }
}
