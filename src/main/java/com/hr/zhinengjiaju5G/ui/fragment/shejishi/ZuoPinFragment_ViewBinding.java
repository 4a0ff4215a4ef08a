/*
 * Connects ZuoPinFragment's three view fields to the views with matching ids under the given root,
 * and sets them back to null on unbind. findRequiredViewAsType throws if a view is missing or has
 * a different type.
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

public class ZuoPinFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  private ZuoPinFragment target;

  @UiThread
  public ZuoPinFragment_ViewBinding(ZuoPinFragment target, View source) {
    this.target = target;

    target.fanganRv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuanli_rv, "field 'fanganRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuoPinFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's footer null check detect that its view is gone.
    target.fanganRv = null;
    target.refreshLayout = null;
    target.footer = null;
  }
}
