/*
 * Binds JiangPinJiluActivity's six views into its fields and clears them again. Lookups run under
 * the decor view or the given root through Utils.findRequiredViewAsType, which throws when an id
 * is missing or the view has the wrong type. unbind nulls each field and throws if called a second
 * time.
 */
package com.hr.zhinengjiaju5G.ui.activity.choujiang;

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

public class JiangPinJiluActivity_ViewBinding implements Unbinder {
  private JiangPinJiluActivity target;

  @UiThread
  public JiangPinJiluActivity_ViewBinding(JiangPinJiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiangPinJiluActivity_ViewBinding(JiangPinJiluActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fuxing_order_rv, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout and footer are bound here and set back to null in unbind. The activity checks
    // both for null before using them in its network callbacks.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.kongLin = Utils.findRequiredViewAsType(source, R.id.kong_lin, "field 'kongLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiangPinJiluActivity target = this.target;
    // The first unbind nulls target, so any further call fails here.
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
