/*
 * Sets and clears the fragment's three view fields. The constructor looks up each view by id in
 * the source view and assigns it; unbind sets the fields back to null.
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

public class WoAiShiPinFragment_ViewBinding implements Unbinder {
  private WoAiShiPinFragment target;

  @UiThread
  public WoAiShiPinFragment_ViewBinding(WoAiShiPinFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted name appears in that
    // error.
    target.tuwenRv = Utils.findRequiredViewAsType(source, R.id.club_shipin_rv, "field 'tuwenRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoAiShiPinFragment target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuwenRv = null;
    target.refreshLayout = null;
    // The fragment's list callback checks this null to skip updates once views are gone.
    target.footer = null;
  }
}
