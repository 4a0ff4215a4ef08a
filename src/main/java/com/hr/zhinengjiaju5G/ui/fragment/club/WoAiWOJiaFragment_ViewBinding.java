/*
 * Binds WoAiWOJiaFragment's ViewPager from its inflated layout and sets it back to null on unbind.
 */
package com.hr.zhinengjiaju5G.ui.fragment.club;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class WoAiWOJiaFragment_ViewBinding implements Unbinder {
  private WoAiWOJiaFragment target;

  @UiThread
  public WoAiWOJiaFragment_ViewBinding(WoAiWOJiaFragment target, View source) {
    this.target = target;

    // This throws if the layout lacks woaiwojia_vp or if that view is not a ViewPager.
    target.woaiVp = Utils.findRequiredViewAsType(source, R.id.woaiwojia_vp, "field 'woaiVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoAiWOJiaFragment target = this.target;
    // Unbinding twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.woaiVp = null;
  }
}
