/*
 * Binds the case-detail views (title bar, cover image, title, description and image list) into
 * SheJiAnLiActivity's fields, and clears them again. The one-argument constructor searches the
 * window's decor view, and the other searches a given root. Each lookup is required and fails with
 * an exception naming the field when the id is missing or has the wrong type. unbind() can run
 * only once.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class SheJiAnLiActivity_ViewBinding implements Unbinder {
  private SheJiAnLiActivity target;

  @UiThread
  public SheJiAnLiActivity_ViewBinding(SheJiAnLiActivity target) {
    // The decor view is the root of the whole window, so every content id is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheJiAnLiActivity_ViewBinding(SheJiAnLiActivity target, View source) {
    // Non-null while bound; unbind() sets it to null.
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.anliImg = Utils.findRequiredViewAsType(source, R.id.shejianli_img, "field 'anliImg'", ImageView.class);
    target.anLiTitle = Utils.findRequiredViewAsType(source, R.id.shejianli_title, "field 'anLiTitle'", TextView.class);
    target.anLiInfo = Utils.findRequiredViewAsType(source, R.id.shejianli_info, "field 'anLiInfo'", TextView.class);
    target.imgsRv = Utils.findRequiredViewAsType(source, R.id.shejianli_rv, "field 'imgsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheJiAnLiActivity target = this.target;
    // A repeat unbind() finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null from this point on.
    target.backBt = null;
    target.title = null;
    target.anliImg = null;
    target.anLiTitle = null;
    target.anLiInfo = null;
    target.imgsRv = null;
  }
}
