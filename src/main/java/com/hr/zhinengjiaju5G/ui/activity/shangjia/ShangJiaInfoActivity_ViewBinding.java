/*
 * Finds each view that ShangJiaInfoActivity binds with @BindView under a root view, casts it to
 * the field's type and stores it in that field. unbind later sets every one of those fields back
 * to null. When no root is given, the root is the window's decor view.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hr.zhinengjiaju5G.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShangJiaInfoActivity_ViewBinding implements Unbinder {
  private ShangJiaInfoActivity target;

  @UiThread
  public ShangJiaInfoActivity_ViewBinding(ShangJiaInfoActivity target) {
    // The decor view holds these views only after setContentView, so this constructor must run
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangJiaInfoActivity_ViewBinding(ShangJiaInfoActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type raises an error naming the
    // field, and the lookups after it do not run.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'viewPager'", ViewPager.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.sousuoEt = Utils.findRequiredViewAsType(source, R.id.shangjia_sousuo_et, "field 'sousuoEt'", EditText.class);
    target.dianpuRel = Utils.findRequiredViewAsType(source, R.id.dianpu_rel, "field 'dianpuRel'", RelativeLayout.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.shangjia_img, "field 'logoImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.shangjia_name, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.shangjia_shangpinnum, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangJiaInfoActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity object no longer holds the bound views once
    // unbind has run.
    target.magicIndicator = null;
    target.viewPager = null;
    target.backBt = null;
    target.appBarLayout = null;
    target.sousuoEt = null;
    target.dianpuRel = null;
    target.logoImg = null;
    target.nameTv = null;
    target.numTv = null;
  }
}
