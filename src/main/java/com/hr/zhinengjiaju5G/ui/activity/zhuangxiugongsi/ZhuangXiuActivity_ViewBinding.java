/*
 * Looks up the six views of ZhuangXiuActivity by layout id, stores them in its fields, and clears
 * them again in unbind. The one-argument constructor searches the activity's whole decor view, so
 * setContentView must already have run. findRequiredViewAsType throws if an id is missing or its
 * view has another type.
 */
package com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi;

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

public class ZhuangXiuActivity_ViewBinding implements Unbinder {
  private ZhuangXiuActivity target;

  /**
   * Delegates with the window's decor view as the root for every lookup.
   */
  @UiThread
  public ZhuangXiuActivity_ViewBinding(ZhuangXiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangXiuActivity_ViewBinding(ZhuangXiuActivity target, View source) {
    this.target = target;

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
    ZhuangXiuActivity target = this.target;
    // unbind works once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first leaves this binding holding nothing once the fields are nulled.
    // A null footer is what ZhuangXiuActivity's list callback checks for.
    this.target = null;

    target.shejishiRv = null;
    target.refreshLayout = null;
    target.iv_back = null;
    target.shenqingBt = null;
    target.topImg = null;
    target.footer = null;
  }
}
