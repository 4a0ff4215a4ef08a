/*
 * Binds nine views of YaoQingActivity's layout into its fields by id, and clears them again in
 * unbind. The one-argument constructor passes the window's decor view to the two-argument one as
 * the search root. Each lookup casts the found view to the field's declared type, including the
 * custom RoundImageTopView and YcCardView. unbind may be called only once: it drops the stored
 * activity first and then nulls every field the constructor set.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.widget.RoundImageTopView;
import com.zyp.cardview.YcCardView;

public class YaoQingActivity_ViewBinding implements Unbinder {
  private YaoQingActivity target;

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target) {
    // Searching from the decor view covers the whole window, so this only succeeds after
    // setContentView has installed the layout; a missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.yaoqingCode = Utils.findRequiredViewAsType(source, R.id.yaoqing_code, "field 'yaoqingCode'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.yaoqing_name, "field 'nameTv'", TextView.class);
    target.erweimaImg = Utils.findRequiredViewAsType(source, R.id.yaoqing_erweima_img, "field 'erweimaImg'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.yaoqing_head, "field 'headImg'", ImageView.class);
    target.yaoqingBg = Utils.findRequiredViewAsType(source, R.id.yaoqing_bg, "field 'yaoqingBg'", RoundImageTopView.class);
    target.yaoqingCard = Utils.findRequiredViewAsType(source, R.id.yaoqing_card, "field 'yaoqingCard'", YcCardView.class);
    target.yaoqingBt = Utils.findRequiredViewAsType(source, R.id.yaoqing_bt, "field 'yaoqingBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.yaoqingCode = null;
    target.nameTv = null;
    target.erweimaImg = null;
    target.headImg = null;
    target.yaoqingBg = null;
    target.yaoqingCard = null;
    target.yaoqingBt = null;
  }
}
