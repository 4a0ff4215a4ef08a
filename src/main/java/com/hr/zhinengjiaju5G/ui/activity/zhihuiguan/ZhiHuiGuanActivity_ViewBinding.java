/*
 * Binds ZhiHuiGuanActivity's four annotated views, the pager, the indicator, the back icon and the
 * reset button, by id. It searches the window's decor view when no source is passed and throws if
 * any view is missing or has another type. unbind sets those fields and the stored target to null,
 * and a second unbind call throws IllegalStateException.
 */
package com.hr.zhinengjiaju5G.ui.activity.zhihuiguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ZhiHuiGuanActivity_ViewBinding implements Unbinder {
  private ZhiHuiGuanActivity target;

  @UiThread
  public ZhiHuiGuanActivity_ViewBinding(ZhiHuiGuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiHuiGuanActivity_ViewBinding(ZhiHuiGuanActivity target, View source) {
    this.target = target;

    target.zhihuiguanVp = Utils.findRequiredViewAsType(source, R.id.zhihuiguan_vp, "field 'zhihuiguanVp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.chongzhiBt = Utils.findRequiredViewAsType(source, R.id.chongzhi_bt, "field 'chongzhiBt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiHuiGuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhihuiguanVp = null;
    target.magicIndicator = null;
    target.ivBack = null;
    target.chongzhiBt = null;
  }
}
