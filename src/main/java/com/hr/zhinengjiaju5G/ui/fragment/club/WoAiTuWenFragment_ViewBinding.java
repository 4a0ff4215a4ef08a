/*
 * Binds WoAiTuWenFragment's RecyclerView, refresh layout and footer from its inflated view and
 * sets them back to null on unbind.
 */
package com.hr.zhinengjiaju5G.ui.fragment.club;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class WoAiTuWenFragment_ViewBinding implements Unbinder {
  private WoAiTuWenFragment target;

  @UiThread
  public WoAiTuWenFragment_ViewBinding(WoAiTuWenFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type.
    target.tuwenRv = Utils.findRequiredViewAsType(source, R.id.club_tuwen_rv, "field 'tuwenRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoAiTuWenFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuwenRv = null;
    target.refreshLayout = null;
    // Setting footer to null is what the fragment's footer == null check in
    // getWoAiWoJiaListSuccess detects.
    target.footer = null;
  }
}
