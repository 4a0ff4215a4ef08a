/*
 * Connects TuiJianFragment's refreshLayout, shangjiaRv and footer fields to the views with
 * matching ids under source, and clears them again in unbind. Each lookup throws if its id is
 * missing or the view has another type. unbind may run only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.hr.zhinengjiaju5G.ui.fragment.shangjia;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class TuiJianFragment_ViewBinding implements Unbinder {
  private TuiJianFragment target;

  @UiThread
  public TuiJianFragment_ViewBinding(TuiJianFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shangjiaRv = Utils.findRequiredViewAsType(source, R.id.shangjia_rv, "field 'shangjiaRv'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiJianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.shangjiaRv = null;
    target.footer = null;
  }
}
