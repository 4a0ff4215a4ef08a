/*
 * Looks up each view that ShangJiaActivity declares with @BindView under a root view and assigns
 * it to the matching field, then sets those fields back to null in unbind.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class ShangJiaActivity_ViewBinding implements Unbinder {
  private ShangJiaActivity target;

  @UiThread
  public ShangJiaActivity_ViewBinding(ShangJiaActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangJiaActivity_ViewBinding(ShangJiaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.shejishiRv = Utils.findRequiredViewAsType(source, R.id.shejishi_rv, "field 'shejishiRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.shenqingBt = Utils.findRequiredViewAsType(source, R.id.shejishi_shenqing_bt, "field 'shenqingBt'", Button.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.shejishi_top_img, "field 'topImg'", ImageView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangJiaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, callbacks in the activity that check footer can tell the screen
    // is gone.
    target.shejishiRv = null;
    target.refreshLayout = null;
    target.iv_back = null;
    target.shenqingBt = null;
    target.topImg = null;
    target.footer = null;
  }
}
