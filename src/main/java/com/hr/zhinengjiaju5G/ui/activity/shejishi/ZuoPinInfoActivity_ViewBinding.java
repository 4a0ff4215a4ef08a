/*
 * Connects the fields of ZuoPinInfoActivity to its views with ButterKnife: the back button, the
 * title bar and its text, the scroll container, the image list, and the cover, title and label of
 * the work. The activity's scroll handler and data callback rely on these references, so the
 * binding must complete before they run. unbind drops them all and can only be called once.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class ZuoPinInfoActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. It is set by the constructor and cleared by unbind to guard against a second
   * call.
   */
  private ZuoPinInfoActivity target;

  @UiThread
  public ZuoPinInfoActivity_ViewBinding(ZuoPinInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuoPinInfoActivity_ViewBinding(ZuoPinInfoActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title2, "field 'titleRel'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The scroll container is bound as a NestedScrollView. The activity installs its title fade
    // listener on it, and it holds the image RecyclerView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.choujiang_scroll, "field 'scrollView'", NestedScrollView.class);
    target.zuopinRv = Utils.findRequiredViewAsType(source, R.id.zuopin_info_rv, "field 'zuopinRv'", RecyclerView.class);
    target.anliImg = Utils.findRequiredViewAsType(source, R.id.shejianli_img, "field 'anliImg'", ImageView.class);
    target.anLiTitle = Utils.findRequiredViewAsType(source, R.id.shejianli_title, "field 'anLiTitle'", TextView.class);
    target.anLiLable = Utils.findRequiredViewAsType(source, R.id.shejianli_lable, "field 'anLiLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuoPinInfoActivity target = this.target;
    // Throws if the bindings were already cleared, so a double unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity's scroll listener and success callback would hit null
    // views if they ran.
    target.backBt = null;
    target.titleRel = null;
    target.title = null;
    target.scrollView = null;
    target.zuopinRv = null;
    target.anliImg = null;
    target.anLiTitle = null;
    target.anLiLable = null;
  }
}
