/*
 * Butter Knife binding for MimaBottomSheetDialog: the constructor finds the four indicator views
 * and the twelve key containers under the given root and stores them in the dialog's fields, and
 * unbind sets them all back to null. The dialog creates it through ButterKnife.bind in
 * onViewCreated and releases it in onDestroy.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class MimaBottomSheetDialog_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which clears it to detect a second call.
   */
  private MimaBottomSheetDialog target;

  @UiThread
  public MimaBottomSheetDialog_ViewBinding(MimaBottomSheetDialog target, View source) {
    // The source passed here is the dialog's inflated view, not a window, so every lookup is
    // limited to that layout.
    this.target = target;

    // The indicators are declared as plain View, so they are looked up without a type cast.
    target.yuan1 = Utils.findRequiredView(source, R.id.mima_mimayuan1, "field 'yuan1'");
    target.yuan2 = Utils.findRequiredView(source, R.id.mima_mimayuan2, "field 'yuan2'");
    target.yuan3 = Utils.findRequiredView(source, R.id.mima_mimayuan3, "field 'yuan3'");
    target.yuan4 = Utils.findRequiredView(source, R.id.mima_mimayuan4, "field 'yuan4'");
    // Each key must exist as a RelativeLayout; a missing id or another view type makes the lookup
    // throw with the quoted field name.
    target.rel0 = Utils.findRequiredViewAsType(source, R.id.mima_rel_0, "field 'rel0'", RelativeLayout.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.mima_rel_1, "field 'rel1'", RelativeLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.mima_rel_2, "field 'rel2'", RelativeLayout.class);
    target.rel3 = Utils.findRequiredViewAsType(source, R.id.mima_rel_3, "field 'rel3'", RelativeLayout.class);
    target.rel4 = Utils.findRequiredViewAsType(source, R.id.mima_rel_4, "field 'rel4'", RelativeLayout.class);
    target.rel5 = Utils.findRequiredViewAsType(source, R.id.mima_rel_5, "field 'rel5'", RelativeLayout.class);
    target.rel6 = Utils.findRequiredViewAsType(source, R.id.mima_rel_6, "field 'rel6'", RelativeLayout.class);
    target.rel7 = Utils.findRequiredViewAsType(source, R.id.mima_rel_7, "field 'rel7'", RelativeLayout.class);
    target.rel8 = Utils.findRequiredViewAsType(source, R.id.mima_rel_8, "field 'rel8'", RelativeLayout.class);
    target.rel9 = Utils.findRequiredViewAsType(source, R.id.mima_rel_9, "field 'rel9'", RelativeLayout.class);
    target.relFanHui = Utils.findRequiredViewAsType(source, R.id.mima_rel_fanhui, "field 'relFanHui'", RelativeLayout.class);
    target.relShanChu = Utils.findRequiredViewAsType(source, R.id.mima_rel_shanchu, "field 'relShanChu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MimaBottomSheetDialog target = this.target;
    // A second unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null until the next bind.
    target.yuan1 = null;
    target.yuan2 = null;
    target.yuan3 = null;
    target.yuan4 = null;
    target.rel0 = null;
    target.rel1 = null;
    target.rel2 = null;
    target.rel3 = null;
    target.rel4 = null;
    target.rel5 = null;
    target.rel6 = null;
    target.rel7 = null;
    target.rel8 = null;
    target.rel9 = null;
    target.relFanHui = null;
    target.relShanChu = null;
  }
}
