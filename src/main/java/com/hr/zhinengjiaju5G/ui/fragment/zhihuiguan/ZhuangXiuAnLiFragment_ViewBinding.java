/*
 * Copies views from an inflated layout into the fields of a ZhuangXiuAnLiFragment and later clears
 * them again, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id in the given source view and writes it straight into the target's fields, so those
 * fields must not be private. unbind undoes that work and succeeds only once per binding.
 */
package com.hr.zhinengjiaju5G.ui.fragment.zhihuiguan;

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

public class ZhuangXiuAnLiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; unbind sets it to null, which is also how a second
   * unbind is detected.
   */
  private ZhuangXiuAnLiFragment target;

  @UiThread
  public ZhuangXiuAnLiFragment_ViewBinding(ZhuangXiuAnLiFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is not in source or the view is not of the
    // given class, and the quoted field name goes into that error message. The calls run in order,
    // so a missing view stops binding partway with the earlier fields already set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.zhuangxiuanli_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleLin = Utils.findRequiredViewAsType(source, R.id.fangan_title_lin, "field 'titleLin'", LinearLayout.class);
    target.jushiLin = Utils.findRequiredViewAsType(source, R.id.fangan_jushi_lin, "field 'jushiLin'", LinearLayout.class);
    target.jushiTv = Utils.findRequiredViewAsType(source, R.id.fangan_jushi_tv, "field 'jushiTv'", TextView.class);
    target.jushiImg = Utils.findRequiredViewAsType(source, R.id.fangan_jushi_img, "field 'jushiImg'", ImageView.class);
    target.fenggeLin = Utils.findRequiredViewAsType(source, R.id.fangan_fengge_lin, "field 'fenggeLin'", LinearLayout.class);
    target.fenggeTv = Utils.findRequiredViewAsType(source, R.id.fangan_fengge_tv, "field 'fenggeTv'", TextView.class);
    target.fenggeImg = Utils.findRequiredViewAsType(source, R.id.fangan_fengge_img, "field 'fenggeImg'", ImageView.class);
    target.pingmiLin = Utils.findRequiredViewAsType(source, R.id.fangan_pingmi_lin, "field 'pingmiLin'", LinearLayout.class);
    target.pingmiTv = Utils.findRequiredViewAsType(source, R.id.fangan_pingmi_tv, "field 'pingmiTv'", TextView.class);
    target.pingmiImg = Utils.findRequiredViewAsType(source, R.id.fangan_pingmi_img, "field 'pingmiImg'", ImageView.class);
    target.jiageLin = Utils.findRequiredViewAsType(source, R.id.fangan_jiage_lin, "field 'jiageLin'", LinearLayout.class);
    target.jiageTv = Utils.findRequiredViewAsType(source, R.id.fangan_jiage_tv, "field 'jiageTv'", TextView.class);
    target.jiageImg = Utils.findRequiredViewAsType(source, R.id.fangan_jiage_img, "field 'jiageImg'", ImageView.class);
    target.shaixuanLin = Utils.findRequiredViewAsType(source, R.id.shaixuan_lin, "field 'shaixuanLin'", LinearLayout.class);
    target.shaixuanRv = Utils.findRequiredViewAsType(source, R.id.fangan_shaixuan_rv, "field 'shaixuanRv'", RecyclerView.class);
    // Plain findRequiredView, so mengbanV is kept as a generic View with no cast.
    target.mengbanV = Utils.findRequiredView(source, R.id.shaixuan_mengban, "field 'mengbanV'");
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangXiuAnLiFragment target = this.target;
    // A second call finds target already null and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding drops its reference to the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here; a view added there needs a matching line
    // here.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.titleLin = null;
    target.jushiLin = null;
    target.jushiTv = null;
    target.jushiImg = null;
    target.fenggeLin = null;
    target.fenggeTv = null;
    target.fenggeImg = null;
    target.pingmiLin = null;
    target.pingmiTv = null;
    target.pingmiImg = null;
    target.jiageLin = null;
    target.jiageTv = null;
    target.jiageImg = null;
    target.shaixuanLin = null;
    target.shaixuanRv = null;
    target.mengbanV = null;
    target.footer = null;
  }
}
