/*
 * Binds the views of the add-house screen onto the fields of AddFangWuActivity and clears them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root; each lookup is by layout id and expected class. unbind
 * may run only once, and after it every bound field of the activity is null.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class AddFangWuActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null marks that the bindings were already cleared.
   */
  private AddFangWuActivity target;

  @UiThread
  public AddFangWuActivity_ViewBinding(AddFangWuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFangWuActivity_ViewBinding(AddFangWuActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing from the
    // layout or the view has another class, so the layout must hold all thirteen of these views.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fabu_rv, "field 'recyclerView'", RecyclerView.class);
    target.fabuBt = Utils.findRequiredViewAsType(source, R.id.fabu_bt, "field 'fabuBt'", Button.class);
    target.mingchengEt = Utils.findRequiredViewAsType(source, R.id.mingcheng_et, "field 'mingchengEt'", EditText.class);
    target.mianjiEt = Utils.findRequiredViewAsType(source, R.id.mianji_et, "field 'mianjiEt'", EditText.class);
    target.dizhiTv = Utils.findRequiredViewAsType(source, R.id.dizhi_tv, "field 'dizhiTv'", TextView.class);
    target.huxingTv = Utils.findRequiredViewAsType(source, R.id.huxing_tv, "field 'huxingTv'", TextView.class);
    target.dizhiRel = Utils.findRequiredViewAsType(source, R.id.dizhi_rel, "field 'dizhiRel'", RelativeLayout.class);
    target.huxingRel = Utils.findRequiredViewAsType(source, R.id.huxing_rel, "field 'huxingRel'", RelativeLayout.class);
    target.dizhiYJ = Utils.findRequiredViewAsType(source, R.id.dizhiyoujian, "field 'dizhiYJ'", ImageView.class);
    target.mingchengYJ = Utils.findRequiredViewAsType(source, R.id.mingchengyoujian, "field 'mingchengYJ'", ImageView.class);
    target.huxingYJ = Utils.findRequiredViewAsType(source, R.id.huxingyoujian, "field 'huxingYJ'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFangWuActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released even while the activity object
    // itself lives on.
    target.backBt = null;
    target.title = null;
    target.recyclerView = null;
    target.fabuBt = null;
    target.mingchengEt = null;
    target.mianjiEt = null;
    target.dizhiTv = null;
    target.huxingTv = null;
    target.dizhiRel = null;
    target.huxingRel = null;
    target.dizhiYJ = null;
    target.mingchengYJ = null;
    target.huxingYJ = null;
  }
}
