/*
 * Connects FenLeiItemFragment's recview field to its layout for ButterKnife. The constructor finds
 * shangpin_fenlei_rv in the source view as a required RecyclerView and assigns it to the field.
 * unbind clears both the field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.hr.zhinengjiaju5G.ui.fragment.shangcheng;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class FenLeiItemFragment_ViewBinding implements Unbinder {
  private FenLeiItemFragment target;

  @UiThread
  public FenLeiItemFragment_ViewBinding(FenLeiItemFragment target, View source) {
    this.target = target;

    target.recview = Utils.findRequiredViewAsType(source, R.id.shangpin_fenlei_rv, "field 'recview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any repeat unbind fail the check above.
    this.target = null;

    target.recview = null;
  }
}
