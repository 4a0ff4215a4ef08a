/*
 * Connects DongTaiFragment's tuwenRv, refreshLayout and footer fields to the views with matching
 * ids under source, and nulls them in unbind. A lookup throws if its id is missing or the view has
 * another type. A second unbind call finds target already null and throws IllegalStateException.
 */
package com.hr.zhinengjiaju5G.ui.fragment.shejishi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class DongTaiFragment_ViewBinding implements Unbinder {
  private DongTaiFragment target;

  @UiThread
  public DongTaiFragment_ViewBinding(DongTaiFragment target, View source) {
    this.target = target;

    target.tuwenRv = Utils.findRequiredViewAsType(source, R.id.club_shipin_rv, "field 'tuwenRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DongTaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuwenRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
