/*
 * Butter Knife binding for JianQuanActivity: it looks up the eight views of the layout by id,
 * assigns them to the activity's @BindView fields, and unbind sets those fields back to null.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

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

public class JianQuanActivity_ViewBinding implements Unbinder {
  private JianQuanActivity target;

  @UiThread
  public JianQuanActivity_ViewBinding(JianQuanActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JianQuanActivity_ViewBinding(JianQuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.chuangjianBt = Utils.findRequiredViewAsType(source, R.id.jianquan_bt, "field 'chuangjianBt'", Button.class);
    target.fengmianRel = Utils.findRequiredViewAsType(source, R.id.jianquan_fengmian_rel, "field 'fengmianRel'", RelativeLayout.class);
    target.mimaRel = Utils.findRequiredViewAsType(source, R.id.jianquan_mima_rel, "field 'mimaRel'", RelativeLayout.class);
    target.fengmianImg = Utils.findRequiredViewAsType(source, R.id.jianquan_fengmian_img, "field 'fengmianImg'", ImageView.class);
    target.mimaTv = Utils.findRequiredViewAsType(source, R.id.jianquan_mima_tv, "field 'mimaTv'", TextView.class);
    target.biaotiEt = Utils.findRequiredViewAsType(source, R.id.jianquan_biaoti_et, "field 'biaotiEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JianQuanActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.backBt = null;
    target.title = null;
    target.chuangjianBt = null;
    target.fengmianRel = null;
    target.mimaRel = null;
    target.fengmianImg = null;
    target.mimaTv = null;
    target.biaotiEt = null;
  }
}
