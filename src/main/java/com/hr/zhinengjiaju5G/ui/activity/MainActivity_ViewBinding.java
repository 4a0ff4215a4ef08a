/*
 * Connects MainActivity's fields to the views in its inflated layout and later disconnects them.
 * Each constructor looks up every id under a root view and casts it to the field's type, with
 * ButterKnife's Utils throwing if a view is missing or has the wrong type. The one-argument form
 * uses the activity window's decor view as that root, so it is meant to run after the content view
 * is set. unbind nulls every bound field and drops the activity reference, and calling it a second
 * time throws.
 */
package com.hr.zhinengjiaju5G.ui.activity;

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
import com.hr.zhinengjiaju5G.customview.NoScrollViewPager;
import com.hr.zhinengjiaju5G.ui.video.EmptyControlVideo;
import com.hr.zhinengjiaju5G.widget.MoveViewToBian;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind so a repeat call can be detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window tree, so every id below must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field name only goes into the error message thrown when this id is absent or the
    // view has a different class.
    target.loadRel = Utils.findRequiredViewAsType(source, R.id.main_loading_rel, "field 'loadRel'", RelativeLayout.class);
    target.homeLin = Utils.findRequiredViewAsType(source, R.id.tab_home_lin, "field 'homeLin'", LinearLayout.class);
    target.kuangLin = Utils.findRequiredViewAsType(source, R.id.tab_shangcheng_lin, "field 'kuangLin'", LinearLayout.class);
    target.meLin = Utils.findRequiredViewAsType(source, R.id.tab_me_lin, "field 'meLin'", LinearLayout.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.main_tab_home, "field 'homeTab'", ImageView.class);
    target.homeTabTv = Utils.findRequiredViewAsType(source, R.id.main_tab_text_home, "field 'homeTabTv'", TextView.class);
    target.kuangTab = Utils.findRequiredViewAsType(source, R.id.main_tab_shangcheng, "field 'kuangTab'", ImageView.class);
    target.kuangTabTv = Utils.findRequiredViewAsType(source, R.id.main_tab_text_shangcheng, "field 'kuangTabTv'", TextView.class);
    target.meTab = Utils.findRequiredViewAsType(source, R.id.main_tab_me, "field 'meTab'", ImageView.class);
    target.meTabTv = Utils.findRequiredViewAsType(source, R.id.main_tab_text_me, "field 'meTabTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.yindaoRel = Utils.findRequiredViewAsType(source, R.id.main_yindao_rel, "field 'yindaoRel'", RelativeLayout.class);
    target.yindaoLoad = Utils.findRequiredViewAsType(source, R.id.main_yindao_load, "field 'yindaoLoad'", RelativeLayout.class);
    target.yindaoVp = Utils.findRequiredViewAsType(source, R.id.main_yindao_vp, "field 'yindaoVp'", ViewPager.class);
    // The view must be an EmptyControlVideo, not just any View, or the cast check fails.
    target.yindaoVideo = Utils.findRequiredViewAsType(source, R.id.main_yindao_load_video, "field 'yindaoVideo'", EmptyControlVideo.class);
    target.yindaoIntoBt = Utils.findRequiredViewAsType(source, R.id.main_yindao_into_bt, "field 'yindaoIntoBt'", Button.class);
    target.kefuBt = Utils.findRequiredViewAsType(source, R.id.main_kefu_bt, "field 'kefuBt'", MoveViewToBian.class);
    target.jumpBt = Utils.findRequiredViewAsType(source, R.id.load_jump_bt, "field 'jumpBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Rejects a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the activity is no longer held even while the
    // fields below are reset.
    this.target = null;

    target.loadRel = null;
    target.homeLin = null;
    target.kuangLin = null;
    target.meLin = null;
    target.homeTab = null;
    target.homeTabTv = null;
    target.kuangTab = null;
    target.kuangTabTv = null;
    target.meTab = null;
    target.meTabTv = null;
    target.viewPager = null;
    target.yindaoRel = null;
    target.yindaoLoad = null;
    target.yindaoVp = null;
    target.yindaoVideo = null;
    target.yindaoIntoBt = null;
    target.kefuBt = null;
    target.jumpBt = null;
  }
}
