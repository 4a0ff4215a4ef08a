/*
 * Looks up the four views that JinRongActivity marks with @BindView and stores them in its fields.
 * Construction fails if any id is missing or has the wrong view type. unbind clears the fields
 * again.
 */
package com.hr.zhinengjiaju5G.ui.activity.jinrong;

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

public class JinRongActivity_ViewBinding implements Unbinder {
  private JinRongActivity target;

  @UiThread
  public JinRongActivity_ViewBinding(JinRongActivity target) {
    // The one-argument form uses the window's decor view as the search root, so the lookup covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinRongActivity_ViewBinding(JinRongActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is of another
    // class.
    target.zhihuiguanVp = Utils.findRequiredViewAsType(source, R.id.zhihuiguan_vp, "field 'zhihuiguanVp'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinRongActivity target = this.target;
    // A second unbind call is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhihuiguanVp = null;
    target.magicIndicator = null;
    target.ivBack = null;
    target.titleTv = null;
  }
}
