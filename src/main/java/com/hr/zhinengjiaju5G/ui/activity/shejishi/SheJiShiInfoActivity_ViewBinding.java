/*
 * Finds the view fields of SheJiShiInfoActivity by their ids under a root view and assigns them,
 * casting each to its declared type. The twenty-one fields include a ViewPager with a
 * MagicIndicator, a ScrollView with its inner LinearLayout, three TagFlowLayout tag areas, and a
 * MoveButton. `unbind` sets the same fields back to null and drops the stored target, and it
 * throws if called a second time.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.widget.MoveButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SheJiShiInfoActivity_ViewBinding implements Unbinder {
  private SheJiShiInfoActivity target;

  @UiThread
  public SheJiShiInfoActivity_ViewBinding(SheJiShiInfoActivity target) {
    // The decor view is the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheJiShiInfoActivity_ViewBinding(SheJiShiInfoActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and each one throws if its id is missing or the view's type does
    // not match. The first failure ends binding and leaves the later fields unset.
    target.zhihuiguanVp = Utils.findRequiredViewAsType(source, R.id.zhihuiguan_vp, "field 'zhihuiguanVp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The id `iv_back` is also used by the list screen's back button. Each activity looks it up
    // only inside its own root view, so each gets its own button.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_scroll, "field 'scrollView'", ScrollView.class);
    target.scrollLin = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_scroll_lin, "field 'scrollLin'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_name, "field 'nameTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_head, "field 'headImg'", ImageView.class);
    target.jianjieTv = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_jianjie_tv, "field 'jianjieTv'", TextView.class);
    target.fuwuLin = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_fuwu_lin, "field 'fuwuLin'", LinearLayout.class);
    // The cast to MoveButton is checked, so the view with this id in the layout must be a
    // MoveButton or a subclass of it.
    target.qianyueBt = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_qianyue_bt, "field 'qianyueBt'", MoveButton.class);
    target.tvFZ = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_fz, "field 'tvFZ'", TextView.class);
    target.fenggeFL = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_fl_fengge, "field 'fenggeFL'", TagFlowLayout.class);
    target.leixingFL = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_fl_leixing, "field 'leixingFL'", TagFlowLayout.class);
    target.diquFL = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_fl_diqu, "field 'diquFL'", TagFlowLayout.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.zhankaiRel = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_zhankai_rel, "field 'zhankaiRel'", RelativeLayout.class);
    target.zhankaiRel2 = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_zhankai_rel2, "field 'zhankaiRel2'", RelativeLayout.class);
    target.zhankaiImg = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_zhankai_img, "field 'zhankaiImg'", ImageView.class);
    // The field name and the id differ here; the id `shejishiinfo_mengman` is what the lookup
    // uses.
    target.mengbanRel = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_mengman, "field 'mengbanRel'", RelativeLayout.class);
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.root_rel, "field 'rootRel'", RelativeLayout.class);
    target.zixunBt = Utils.findRequiredViewAsType(source, R.id.shejishiinfo_zixun, "field 'zixunBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheJiShiInfoActivity target = this.target;
    // Clearing the target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, and any of its code that reads
    // them gets null.
    target.zhihuiguanVp = null;
    target.magicIndicator = null;
    target.ivBack = null;
    target.scrollView = null;
    target.scrollLin = null;
    target.nameTv = null;
    target.headImg = null;
    target.jianjieTv = null;
    target.fuwuLin = null;
    target.qianyueBt = null;
    target.tvFZ = null;
    target.fenggeFL = null;
    target.leixingFL = null;
    target.diquFL = null;
    target.bottomLin = null;
    target.zhankaiRel = null;
    target.zhankaiRel2 = null;
    target.zhankaiImg = null;
    target.mengbanRel = null;
    target.rootRel = null;
    target.zixunBt = null;
  }
}
