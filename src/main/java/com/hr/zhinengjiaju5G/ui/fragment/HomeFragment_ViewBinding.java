/*
 * Binds fifteen of HomeFragment's view fields to views found by id in the given layout, and on
 * unbind sets each one back to null so the fragment holds no views afterwards. All lookups run in
 * the constructor, so every field is set before the fragment uses it.
 */
package com.hr.zhinengjiaju5G.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // mainBgLin and titleLine are taken as plain views with no type check, while every later field
    // is checked against the class passed with its lookup.
    target.mainBgLin = Utils.findRequiredView(source, R.id.main_bg, "field 'mainBgLin'");
    target.titleLine = Utils.findRequiredView(source, R.id.main_title_line, "field 'titleLine'");
    // A missing id or mismatched class makes the lookup throw, and the field description given
    // here appears in the error message.
    target.homeSroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'homeSroll'", NestedScrollView.class);
    target.dizhiTv = Utils.findRequiredViewAsType(source, R.id.main_dizhi_tv, "field 'dizhiTv'", TextView.class);
    target.sousuoLin = Utils.findRequiredViewAsType(source, R.id.main_sousuo_lin, "field 'sousuoLin'", LinearLayout.class);
    target.homeLin = Utils.findRequiredViewAsType(source, R.id.home_lin, "field 'homeLin'", RelativeLayout.class);
    // The banner, refresh layout and footer ids must point to views of those library classes, or
    // the type check fails at bind time.
    target.bgabanner_main = Utils.findRequiredViewAsType(source, R.id.bgabanner_main, "field 'bgabanner_main'", BGABanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeTabRv = Utils.findRequiredViewAsType(source, R.id.home_tab_rv, "field 'homeTabRv'", RecyclerView.class);
    target.fanganRv = Utils.findRequiredViewAsType(source, R.id.home_fangan_rv, "field 'fanganRv'", RecyclerView.class);
    target.xiajianImg = Utils.findRequiredViewAsType(source, R.id.home_dizhi_xiajian, "field 'xiajianImg'", ImageView.class);
    target.xiaoxiImg = Utils.findRequiredViewAsType(source, R.id.main_xiaoxi, "field 'xiaoxiImg'", ImageView.class);
    target.dizhiLin = Utils.findRequiredViewAsType(source, R.id.main_dizhi_lin, "field 'dizhiLin'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.weiduTv = Utils.findRequiredViewAsType(source, R.id.home_msg_weidu, "field 'weiduTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled right after this check, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a view added to or removed from one
    // list must be changed in the other too.
    target.mainBgLin = null;
    target.titleLine = null;
    target.homeSroll = null;
    target.dizhiTv = null;
    target.sousuoLin = null;
    target.homeLin = null;
    target.bgabanner_main = null;
    target.refreshLayout = null;
    target.homeTabRv = null;
    target.fanganRv = null;
    target.xiajianImg = null;
    target.xiaoxiImg = null;
    target.dizhiLin = null;
    target.footer = null;
    target.weiduTv = null;
  }
}
