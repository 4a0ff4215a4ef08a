/*
 * Binds the layout views of SheJiShiShiMingActivity to its fields through ButterKnife, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one takes any root view. Both run on the UI thread and need the layout to
 * be set already. Each lookup fails with an exception if its id is absent or has another view
 * type. unbind may be called once; after it, every bound field of the activity is null.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.zyp.cardview.YcCardView;

public class SheJiShiShiMingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SheJiShiShiMingActivity target;

  @UiThread
  public SheJiShiShiMingActivity_ViewBinding(SheJiShiShiMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheJiShiShiMingActivity_ViewBinding(SheJiShiShiMingActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message, so a missing or wrongly typed view names
    // the field that failed. The identity card cards and images and the certificate image bind the
    // same way as the text inputs.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.shejishishiming_head, "field 'headImg'", ImageView.class);
    target.headRel = Utils.findRequiredViewAsType(source, R.id.shejishishiming_head_rel, "field 'headRel'", RelativeLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.shejishishiming_name_et, "field 'nameEt'", EditText.class);
    target.xingbieRel = Utils.findRequiredViewAsType(source, R.id.shejishishiming_xingbie_rel, "field 'xingbieRel'", RelativeLayout.class);
    target.xingbieTv = Utils.findRequiredViewAsType(source, R.id.shejishishiming_xingbie_tv, "field 'xingbieTv'", TextView.class);
    target.zhengCard = Utils.findRequiredViewAsType(source, R.id.shejishishiming_shenfen_zheng_card, "field 'zhengCard'", YcCardView.class);
    target.fanCard = Utils.findRequiredViewAsType(source, R.id.shejishishiming_shenfen_fan_card, "field 'fanCard'", YcCardView.class);
    target.zhengImg = Utils.findRequiredViewAsType(source, R.id.shejishishiming_shenfen_zheng_img, "field 'zhengImg'", ImageView.class);
    target.fanImg = Utils.findRequiredViewAsType(source, R.id.shejishishiming_shenfen_fan_img, "field 'fanImg'", ImageView.class);
    target.zizhiImg = Utils.findRequiredViewAsType(source, R.id.zizhizhengshu_img, "field 'zizhiImg'", ImageView.class);
    target.baocunBt = Utils.findRequiredViewAsType(source, R.id.shejishishiming_bt, "field 'baocunBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheJiShiShiMingActivity target = this.target;
    // Fails fast on a repeated unbind instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // activity even after unbind returns.
    this.target = null;

    target.iv_back = null;
    target.titleTv = null;
    target.headImg = null;
    target.headRel = null;
    target.nameEt = null;
    target.xingbieRel = null;
    target.xingbieTv = null;
    target.zhengCard = null;
    target.fanCard = null;
    target.zhengImg = null;
    target.fanImg = null;
    target.zizhiImg = null;
    target.baocunBt = null;
  }
}
