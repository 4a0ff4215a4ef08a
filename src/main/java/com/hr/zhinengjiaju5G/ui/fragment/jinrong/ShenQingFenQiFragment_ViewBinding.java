/*
 * Binds the instalment tab's views (the period list container, the agreement link and the apply
 * button) into ShenQingFenQiFragment's fields, and clears them again. There is only the
 * constructor that takes a root view, so the fragment's own inflated view must be passed in. Each
 * lookup is required and fails with an exception naming the field. unbind() works once.
 */
package com.hr.zhinengjiaju5G.ui.fragment.jinrong;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class ShenQingFenQiFragment_ViewBinding implements Unbinder {
  private ShenQingFenQiFragment target;

  @UiThread
  public ShenQingFenQiFragment_ViewBinding(ShenQingFenQiFragment target, View source) {
    // Held until unbind(), which sets it to null.
    this.target = target;

    target.qishuLin = Utils.findRequiredViewAsType(source, R.id.fenqi_qishu_lin, "field 'qishuLin'", LinearLayout.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.fenqi_xieyi_tv, "field 'xieyiTv'", TextView.class);
    target.shenqingBt = Utils.findRequiredViewAsType(source, R.id.fenqi_shenqing_bt, "field 'shenqingBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenQingFenQiFragment target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are null after this.
    target.qishuLin = null;
    target.xieyiTv = null;
    target.shenqingBt = null;
  }
}
