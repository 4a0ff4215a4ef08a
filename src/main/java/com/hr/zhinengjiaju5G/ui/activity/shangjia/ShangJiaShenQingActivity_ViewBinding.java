/*
 * Butter Knife binding for ShangJiaShenQingActivity: the constructor looks up each view field by
 * its resource id in the given root view and assigns it with a type check, and unbind sets those
 * same fields back to null. The field list and ids here must match the @BindView annotations in
 * the activity, or a lookup fails. Binding must happen after the activity's content view is set,
 * since the lookups search the view tree as it is then.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.zyp.cardview.YcCardView;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class ShangJiaShenQingActivity_ViewBinding implements Unbinder {
  private ShangJiaShenQingActivity target;

  @UiThread
  public ShangJiaShenQingActivity_ViewBinding(ShangJiaShenQingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangJiaShenQingActivity_ViewBinding(ShangJiaShenQingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted field name is used in that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zhengCard = Utils.findRequiredViewAsType(source, R.id.shejishishiming_shenfen_zheng_card, "field 'zhengCard'", YcCardView.class);
    target.fanCard = Utils.findRequiredViewAsType(source, R.id.shejishishiming_shenfen_fan_card, "field 'fanCard'", YcCardView.class);
    target.zhengImg = Utils.findRequiredViewAsType(source, R.id.shejishishiming_shenfen_zheng_img, "field 'zhengImg'", ImageView.class);
    target.fanImg = Utils.findRequiredViewAsType(source, R.id.shejishishiming_shenfen_fan_img, "field 'fanImg'", ImageView.class);
    target.baocunBt = Utils.findRequiredViewAsType(source, R.id.shejishishiming_bt, "field 'baocunBt'", Button.class);
    target.mingchengRel = Utils.findRequiredViewAsType(source, R.id.mingcheng_rel, "field 'mingchengRel'", RelativeLayout.class);
    target.mingchengEt = Utils.findRequiredViewAsType(source, R.id.mingcheng_et, "field 'mingchengEt'", EditText.class);
    target.dizhiRel = Utils.findRequiredViewAsType(source, R.id.dizhi_rel, "field 'dizhiRel'", RelativeLayout.class);
    target.dizhiEt = Utils.findRequiredViewAsType(source, R.id.dizhi_et, "field 'dizhiEt'", TextView.class);
    target.menpaiRel = Utils.findRequiredViewAsType(source, R.id.menpai_rel, "field 'menpaiRel'", RelativeLayout.class);
    target.menpaiEt = Utils.findRequiredViewAsType(source, R.id.menpai_et, "field 'menpaiEt'", EditText.class);
    target.dianhuaRel = Utils.findRequiredViewAsType(source, R.id.dianhua_rel, "field 'dianhuaRel'", RelativeLayout.class);
    target.dianhuaEt = Utils.findRequiredViewAsType(source, R.id.dianhua_et, "field 'dianhuaEt'", EditText.class);
    target.jieshaoEt = Utils.findRequiredViewAsType(source, R.id.gongsijieshao_et, "field 'jieshaoEt'", EditText.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.gongsilogo_img, "field 'logoImg'", ImageView.class);
    target.shouchiImg = Utils.findRequiredViewAsType(source, R.id.shouchi_img, "field 'shouchiImg'", ImageView.class);
    target.zhizhaoImg = Utils.findRequiredViewAsType(source, R.id.yingyezhizhao_img, "field 'zhizhaoImg'", ImageView.class);
    target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.shangjia_ruzhu_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
    target.updateGoneLin = Utils.findRequiredViewAsType(source, R.id.shangjia_updategone_lin, "field 'updateGoneLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangJiaShenQingActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbinding.
    target.backBt = null;
    target.title = null;
    target.zhengCard = null;
    target.fanCard = null;
    target.zhengImg = null;
    target.fanImg = null;
    target.baocunBt = null;
    target.mingchengRel = null;
    target.mingchengEt = null;
    target.dizhiRel = null;
    target.dizhiEt = null;
    target.menpaiRel = null;
    target.menpaiEt = null;
    target.dianhuaRel = null;
    target.dianhuaEt = null;
    target.jieshaoEt = null;
    target.logoImg = null;
    target.shouchiImg = null;
    target.zhizhaoImg = null;
    target.xieyiLin = null;
    target.updateGoneLin = null;
  }
}
