/*
 * Binds the views of ChouJiangActivity's layout into the activity's fields and later releases
 * them. The two-argument constructor looks up each view by resource id under the given root with
 * ButterKnife's Utils.findRequiredViewAsType and assigns it straight into the matching field. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the same
 * fields and can succeed only once per binding object.
 */
package com.hr.zhinengjiaju5G.ui.activity.choujiang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.utils.xunhuanRv.AutoPollRecyclerView;

public class ChouJiangActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the binding as already
   * cleared.
   */
  private ChouJiangActivity target;

  @UiThread
  public ChouJiangActivity_ViewBinding(ChouJiangActivity target) {
    // The decor view covers the whole window, so the activity's content view must be set before
    // this runs, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChouJiangActivity_ViewBinding(ChouJiangActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing under source or the view is not of the
    // requested class. The quoted field name goes into that error message. A failure stops the
    // constructor, so fields after the failing one are never assigned.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title2, "field 'titleRel'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jiluTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'jiluTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.choujiang_scroll, "field 'scrollView'", NestedScrollView.class);
    // The wu and zhe images come in matching pairs numbered 1 to 8, each pair from ids with the
    // same number. Adding or removing a pair means changing the activity's fields, this
    // constructor and the null list in unbind together.
    target.wu1Img = Utils.findRequiredViewAsType(source, R.id.choujiang_wu1_img, "field 'wu1Img'", ImageView.class);
    target.zhe1Img = Utils.findRequiredViewAsType(source, R.id.choujiang_zhe1_img, "field 'zhe1Img'", ImageView.class);
    target.wu2Img = Utils.findRequiredViewAsType(source, R.id.choujiang_wu2_img, "field 'wu2Img'", ImageView.class);
    target.zhe2Img = Utils.findRequiredViewAsType(source, R.id.choujiang_zhe2_img, "field 'zhe2Img'", ImageView.class);
    target.wu3Img = Utils.findRequiredViewAsType(source, R.id.choujiang_wu3_img, "field 'wu3Img'", ImageView.class);
    target.zhe3Img = Utils.findRequiredViewAsType(source, R.id.choujiang_zhe3_img, "field 'zhe3Img'", ImageView.class);
    target.wu4Img = Utils.findRequiredViewAsType(source, R.id.choujiang_wu4_img, "field 'wu4Img'", ImageView.class);
    target.zhe4Img = Utils.findRequiredViewAsType(source, R.id.choujiang_zhe4_img, "field 'zhe4Img'", ImageView.class);
    target.wu5Img = Utils.findRequiredViewAsType(source, R.id.choujiang_wu5_img, "field 'wu5Img'", ImageView.class);
    target.zhe5Img = Utils.findRequiredViewAsType(source, R.id.choujiang_zhe5_img, "field 'zhe5Img'", ImageView.class);
    target.wu6Img = Utils.findRequiredViewAsType(source, R.id.choujiang_wu6_img, "field 'wu6Img'", ImageView.class);
    target.zhe6Img = Utils.findRequiredViewAsType(source, R.id.choujiang_zhe6_img, "field 'zhe6Img'", ImageView.class);
    target.wu7Img = Utils.findRequiredViewAsType(source, R.id.choujiang_wu7_img, "field 'wu7Img'", ImageView.class);
    target.zhe7Img = Utils.findRequiredViewAsType(source, R.id.choujiang_zhe7_img, "field 'zhe7Img'", ImageView.class);
    target.wu8Img = Utils.findRequiredViewAsType(source, R.id.choujiang_wu8_img, "field 'wu8Img'", ImageView.class);
    target.zhe8Img = Utils.findRequiredViewAsType(source, R.id.choujiang_zhe8_img, "field 'zhe8Img'", ImageView.class);
    // Text views wu1Tv to wu8Tv follow the same 1 to 8 numbering as the image pairs above.
    target.wu1Tv = Utils.findRequiredViewAsType(source, R.id.choujiang_wu1_tv, "field 'wu1Tv'", TextView.class);
    target.wu2Tv = Utils.findRequiredViewAsType(source, R.id.choujiang_wu2_tv, "field 'wu2Tv'", TextView.class);
    target.wu3Tv = Utils.findRequiredViewAsType(source, R.id.choujiang_wu3_tv, "field 'wu3Tv'", TextView.class);
    target.wu4Tv = Utils.findRequiredViewAsType(source, R.id.choujiang_wu4_tv, "field 'wu4Tv'", TextView.class);
    target.wu5Tv = Utils.findRequiredViewAsType(source, R.id.choujiang_wu5_tv, "field 'wu5Tv'", TextView.class);
    target.wu6Tv = Utils.findRequiredViewAsType(source, R.id.choujiang_wu6_tv, "field 'wu6Tv'", TextView.class);
    target.wu7Tv = Utils.findRequiredViewAsType(source, R.id.choujiang_wu7_tv, "field 'wu7Tv'", TextView.class);
    target.wu8Tv = Utils.findRequiredViewAsType(source, R.id.choujiang_wu8_tv, "field 'wu8Tv'", TextView.class);
    target.cjBtRel = Utils.findRequiredViewAsType(source, R.id.choujiang_bt_rel, "field 'cjBtRel'", RelativeLayout.class);
    target.cjZhongRel = Utils.findRequiredViewAsType(source, R.id.choujiang_zhong_rel, "field 'cjZhongRel'", RelativeLayout.class);
    // Containers cj1Rel to cj8Rel are bound one per number, also 1 to 8.
    target.cj1Rel = Utils.findRequiredViewAsType(source, R.id.choujiang1_rel, "field 'cj1Rel'", RelativeLayout.class);
    target.cj2Rel = Utils.findRequiredViewAsType(source, R.id.choujiang2_rel, "field 'cj2Rel'", RelativeLayout.class);
    target.cj3Rel = Utils.findRequiredViewAsType(source, R.id.choujiang3_rel, "field 'cj3Rel'", RelativeLayout.class);
    target.cj4Rel = Utils.findRequiredViewAsType(source, R.id.choujiang4_rel, "field 'cj4Rel'", RelativeLayout.class);
    target.cj5Rel = Utils.findRequiredViewAsType(source, R.id.choujiang5_rel, "field 'cj5Rel'", RelativeLayout.class);
    target.cj6Rel = Utils.findRequiredViewAsType(source, R.id.choujiang6_rel, "field 'cj6Rel'", RelativeLayout.class);
    target.cj7Rel = Utils.findRequiredViewAsType(source, R.id.choujiang7_rel, "field 'cj7Rel'", RelativeLayout.class);
    target.cj8Rel = Utils.findRequiredViewAsType(source, R.id.choujiang8_rel, "field 'cj8Rel'", RelativeLayout.class);
    target.cjZhuanPanLin = Utils.findRequiredViewAsType(source, R.id.choujiang_zhuanpan_lin, "field 'cjZhuanPanLin'", LinearLayout.class);
    // This view is requested as AutoPollRecyclerView, so the layout must declare that class or a
    // subclass of it; a plain RecyclerView with this id would fail the type check.
    target.zhongjiangRv = Utils.findRequiredViewAsType(source, R.id.zhongjiang_rv, "field 'zhongjiangRv'", AutoPollRecyclerView.class);
    target.jiluLin = Utils.findRequiredViewAsType(source, R.id.zhongjiangjilu_lin, "field 'jiluLin'", LinearLayout.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.choujiang_jifen_tv, "field 'jifenTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local first, so the field can be cleared while the views below
    // are still reached through the activity.
    ChouJiangActivity target = this.target;
    // A second unbind call lands here and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding references
    // to its views; any new binding must be added to both lists.
    target.backBt = null;
    target.titleRel = null;
    target.title = null;
    target.jiluTv = null;
    target.scrollView = null;
    target.wu1Img = null;
    target.zhe1Img = null;
    target.wu2Img = null;
    target.zhe2Img = null;
    target.wu3Img = null;
    target.zhe3Img = null;
    target.wu4Img = null;
    target.zhe4Img = null;
    target.wu5Img = null;
    target.zhe5Img = null;
    target.wu6Img = null;
    target.zhe6Img = null;
    target.wu7Img = null;
    target.zhe7Img = null;
    target.wu8Img = null;
    target.zhe8Img = null;
    target.wu1Tv = null;
    target.wu2Tv = null;
    target.wu3Tv = null;
    target.wu4Tv = null;
    target.wu5Tv = null;
    target.wu6Tv = null;
    target.wu7Tv = null;
    target.wu8Tv = null;
    target.cjBtRel = null;
    target.cjZhongRel = null;
    target.cj1Rel = null;
    target.cj2Rel = null;
    target.cj3Rel = null;
    target.cj4Rel = null;
    target.cj5Rel = null;
    target.cj6Rel = null;
    target.cj7Rel = null;
    target.cj8Rel = null;
    target.cjZhuanPanLin = null;
    target.zhongjiangRv = null;
    target.jiluLin = null;
    target.jifenTv = null;
  }
}
