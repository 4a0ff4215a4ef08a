/*
 * Connects FenLeiFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.hr.zhinengjiaju5G.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.customview.NoScrollViewPager;

public class FenLeiFragment_ViewBinding implements Unbinder {
  private FenLeiFragment target;

  @UiThread
  public FenLeiFragment_ViewBinding(FenLeiFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so the
    // layout must contain all three views.
    target.bigTitleRel = Utils.findRequiredViewAsType(source, R.id.home_big_title_rel, "field 'bigTitleRel'", RelativeLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.shangpin_fenlei_rv_left, "field 'rvLeft'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigTitleRel = null;
    target.rvLeft = null;
    target.viewPager = null;
  }
}
