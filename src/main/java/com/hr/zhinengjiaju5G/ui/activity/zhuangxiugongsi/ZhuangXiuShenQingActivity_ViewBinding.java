/*
 * Looks up twenty-six views of ZhuangXiuShenQingActivity by layout id, assigns them to its fields,
 * and sets the same twenty-six fields back to null in unbind. The views cover the ID card front
 * and back cards and images, editable company name, address, house number, phone and introduction
 * fields with their rows, several image slots, two RecyclerViews, a RoundLayout and some
 * LinearLayout sections. The one-argument constructor searches the activity's decor view, so the
 * layout must be set first. Each lookup fails at construction if the id is absent or the view has
 * a different type. Adding a bound field therefore needs a matching lookup here and a matching
 * null in unbind.
 */
package com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.widget.RoundLayout;
import com.zyp.cardview.YcCardView;

public class ZhuangXiuShenQingActivity_ViewBinding implements Unbinder {
  private ZhuangXiuShenQingActivity target;

  @UiThread
  public ZhuangXiuShenQingActivity_ViewBinding(ZhuangXiuShenQingActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangXiuShenQingActivity_ViewBinding(ZhuangXiuShenQingActivity target, View source) {
    this.target = target;

    // The back button and the title TextView come first, before the form fields.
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
    // Unlike the other fields ending in Et, dizhiEt is looked up as a TextView, so the view behind
    // dizhi_et only has to be a TextView.
    target.dizhiEt = Utils.findRequiredViewAsType(source, R.id.dizhi_et, "field 'dizhiEt'", TextView.class);
    target.menpaiRel = Utils.findRequiredViewAsType(source, R.id.menpai_rel, "field 'menpaiRel'", RelativeLayout.class);
    target.menpaiEt = Utils.findRequiredViewAsType(source, R.id.menpai_et, "field 'menpaiEt'", EditText.class);
    target.dianhuaRel = Utils.findRequiredViewAsType(source, R.id.dianhua_rel, "field 'dianhuaRel'", RelativeLayout.class);
    target.dianhuaEt = Utils.findRequiredViewAsType(source, R.id.dianhua_et, "field 'dianhuaEt'", EditText.class);
    target.jieshaoEt = Utils.findRequiredViewAsType(source, R.id.gongsijieshao_et, "field 'jieshaoEt'", EditText.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.gongsilogo_img, "field 'logoImg'", ImageView.class);
    target.shouchiImg = Utils.findRequiredViewAsType(source, R.id.shouchi_img, "field 'shouchiImg'", ImageView.class);
    target.zhizhaoImg = Utils.findRequiredViewAsType(source, R.id.yingyezhizhao_img, "field 'zhizhaoImg'", ImageView.class);
    target.zizhiImg = Utils.findRequiredViewAsType(source, R.id.zizhizhengshu_img, "field 'zizhiImg'", ImageView.class);
    // The two LinearLayout sections and the RoundLayout are looked up by their exact ids, which
    // use differing prefixes; each must match the layout as written.
    target.updateGoneLin = Utils.findRequiredViewAsType(source, R.id.zhuanghuan_update_lin_gone, "field 'updateGoneLin'", LinearLayout.class);
    target.updateLin = Utils.findRequiredViewAsType(source, R.id.zhuanghuang_update_lin, "field 'updateLin'", LinearLayout.class);
    // zizhiLayout must be a RoundLayout from the app's own widget package, not a plain layout.
    target.zizhiLayout = Utils.findRequiredViewAsType(source, R.id.zhuanghuang_zizhilayout, "field 'zizhiLayout'", RoundLayout.class);
    target.zizhiRv = Utils.findRequiredViewAsType(source, R.id.zhuanghuang_zizhirv, "field 'zizhiRv'", RecyclerView.class);
    target.otherRv = Utils.findRequiredViewAsType(source, R.id.zhuanghuang_otherrv, "field 'otherRv'", RecyclerView.class);
    // xieyiLin is the last lookup; a missing id here still aborts construction after all earlier
    // fields have been assigned.
    target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.shangjia_ruzhu_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangXiuShenQingActivity target = this.target;
    // A second unbind throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first leaves this binding holding nothing once the fields are
    // cleared.
    this.target = null;

    // After this point every listed field is null, so code in the activity that runs after unbind
    // must not use these views.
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
    target.zizhiImg = null;
    target.updateGoneLin = null;
    target.updateLin = null;
    target.zizhiLayout = null;
    target.zizhiRv = null;
    target.otherRv = null;
    target.xieyiLin = null;
  }
}
