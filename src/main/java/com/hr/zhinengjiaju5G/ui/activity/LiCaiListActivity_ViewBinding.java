/*
 * Butter Knife binder for LiCaiListActivity: the constructor finds the six annotated views by id
 * under a root view and assigns them to the activity's fields, and unbind sets those fields back
 * to null. Creating it before setContentView makes the required lookups fail, with the quoted
 * field name in the error.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class LiCaiListActivity_ViewBinding implements Unbinder {
  private LiCaiListActivity target;

  @UiThread
  public LiCaiListActivity_ViewBinding(LiCaiListActivity target) {
    // Searches from the decor view so the whole content layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiCaiListActivity_ViewBinding(LiCaiListActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.licai_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.kongLin = Utils.findRequiredViewAsType(source, R.id.kong_lin, "field 'kongLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiCaiListActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.footer = null;
    target.kongLin = null;
  }
}
