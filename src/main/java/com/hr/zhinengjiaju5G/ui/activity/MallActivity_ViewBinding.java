/*
 * Connects MallActivity's list, refresh, sort-tab and search views to its fields and later clears
 * them. The constructors look each id up under a root view, by default the window's decor view,
 * and Utils throws if an id is missing or the view has a different class. unbind nulls every
 * field, including the footer that MallActivity's success callback checks before touching views,
 * and throws if called twice.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class MallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as cleared.
   */
  private MallActivity target;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // Requires the activity's content view to be set already, since every lookup searches the
    // decor view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(MallActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fuxing_order_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // After unbind this field is null, and MallActivity's success callback checks that before
    // using the refresh views.
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.kongLin = Utils.findRequiredViewAsType(source, R.id.kong_lin, "field 'kongLin'", LinearLayout.class);
    target.xinpinTv = Utils.findRequiredViewAsType(source, R.id.xinpin_tv, "field 'xinpinTv'", TextView.class);
    target.xiaoliangTv = Utils.findRequiredViewAsType(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
    target.jiageLin = Utils.findRequiredViewAsType(source, R.id.jiage_lin, "field 'jiageLin'", LinearLayout.class);
    target.jiageTv = Utils.findRequiredViewAsType(source, R.id.jiage_tv, "field 'jiageTv'", TextView.class);
    // The price direction button must be a RadioButton, because MallActivity reads and sets its
    // checked state.
    target.jiageRa = Utils.findRequiredViewAsType(source, R.id.jiage_ra, "field 'jiageRa'", RadioButton.class);
    target.sousuoEt = Utils.findRequiredViewAsType(source, R.id.shangjia_sousuo_et, "field 'sousuoEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    // A second call fails fast rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.footer = null;
    target.kongLin = null;
    target.xinpinTv = null;
    target.xiaoliangTv = null;
    target.jiageLin = null;
    target.jiageTv = null;
    target.jiageRa = null;
    target.sousuoEt = null;
  }
}
