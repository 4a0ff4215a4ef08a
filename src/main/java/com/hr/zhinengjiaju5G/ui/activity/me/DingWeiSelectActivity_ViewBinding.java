/*
 * Binds each @BindView field of DingWeiSelectActivity to its view by id and clears the fields on
 * unbind. Each lookup requires the view to exist with the given type; the quoted field text names
 * the field in the error raised otherwise. The one-argument constructor searches the activity's
 * decor view.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.widget.paixu.SideBar;

public class DingWeiSelectActivity_ViewBinding implements Unbinder {
  private DingWeiSelectActivity target;

  @UiThread
  public DingWeiSelectActivity_ViewBinding(DingWeiSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingWeiSelectActivity_ViewBinding(DingWeiSelectActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dingweiTv = Utils.findRequiredViewAsType(source, R.id.dingwei_dangqian_tv, "field 'dingweiTv'", TextView.class);
    target.shuaxinImg = Utils.findRequiredViewAsType(source, R.id.dingwei_shuaxin, "field 'shuaxinImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addressbook_details_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.dialogTv = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialogTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingWeiSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind fails the check above
    // with IllegalStateException instead of running again.
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.dingweiTv = null;
    target.shuaxinImg = null;
    target.recyclerView = null;
    target.sidrbar = null;
    target.dialogTv = null;
  }
}
