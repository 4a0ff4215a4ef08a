/*
 * Finds each view field of SheJiShiActivity by its id under a root view, casts it to the field's
 * declared type, and stores it in that field. `unbind` sets the same seven fields back to null and
 * drops the stored target. The activity's setup code reads these fields, so these assignments have
 * to be done before it runs.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class SheJiShiActivity_ViewBinding implements Unbinder {
  private SheJiShiActivity target;

  @UiThread
  public SheJiShiActivity_ViewBinding(SheJiShiActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheJiShiActivity_ViewBinding(SheJiShiActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if an id is missing from the layout or names a view of
    // another type. Binding stops at the first such lookup, and later fields stay unset.
    target.shejishiRv = Utils.findRequiredViewAsType(source, R.id.shejishi_rv, "field 'shejishiRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.shenqingBt = Utils.findRequiredViewAsType(source, R.id.shejishi_shenqing_bt, "field 'shenqingBt'", Button.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.shejishi_top_img, "field 'topImg'", ImageView.class);
    target.shaixuanLin = Utils.findRequiredViewAsType(source, R.id.shejishi_shaixuan_lin, "field 'shaixuanLin'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheJiShiActivity target = this.target;
    // A second call throws instead of doing nothing. The target is cleared before the fields, so
    // any later call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shejishiRv = null;
    target.refreshLayout = null;
    target.iv_back = null;
    target.shenqingBt = null;
    target.topImg = null;
    target.shaixuanLin = null;
    target.footer = null;
  }
}
