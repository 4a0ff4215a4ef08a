/*
 * Binds the views of SheJiShiUpdateXXActivity to its fields with ButterKnife and nulls them on
 * unbind. The fields are the company name and intro inputs, the experience label, two
 * RecyclerViews for the service and home locations, the fee range inputs, two TagFlowLayouts for
 * type and style, the save button and the touch-intercepting root layout. With no root given, the
 * search starts from the window decor view, so the content view must already be set. A view that
 * is missing or of the wrong class stops the binding with an exception.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.widget.InterceptTouchRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SheJiShiUpdateXXActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null once unbind has run.
   */
  private SheJiShiUpdateXXActivity target;

  @UiThread
  public SheJiShiUpdateXXActivity_ViewBinding(SheJiShiUpdateXXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheJiShiUpdateXXActivity_ViewBinding(SheJiShiUpdateXXActivity target, View source) {
    this.target = target;

    // Each call takes the root view, the resource id, a label used in the failure message, and the
    // expected class for the cast.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.gongsiNameEt = Utils.findRequiredViewAsType(source, R.id.shejishi_xinxi_gongsiname_et, "field 'gongsiNameEt'", EditText.class);
    target.jingyanTv = Utils.findRequiredViewAsType(source, R.id.shejishi_xinxi_jingyan_tv, "field 'jingyanTv'", TextView.class);
    target.jianjieEt = Utils.findRequiredViewAsType(source, R.id.shejishi_xinxi_jianjie_et, "field 'jianjieEt'", EditText.class);
    target.fuwudiRv = Utils.findRequiredViewAsType(source, R.id.shejishixinxi_fuwudi_rv, "field 'fuwudiRv'", RecyclerView.class);
    target.zuozaidiRv = Utils.findRequiredViewAsType(source, R.id.shejishixinxi_suozaidi_rv, "field 'zuozaidiRv'", RecyclerView.class);
    target.feiyongStartEt = Utils.findRequiredViewAsType(source, R.id.shejishi_xinxi_feiyongstart_et, "field 'feiyongStartEt'", EditText.class);
    target.feiyongEndEt = Utils.findRequiredViewAsType(source, R.id.shejishi_xinxi_feiyongend_et, "field 'feiyongEndEt'", EditText.class);
    target.leixingFL = Utils.findRequiredViewAsType(source, R.id.shejishixinxi_fl_leixing, "field 'leixingFL'", TagFlowLayout.class);
    target.fenggeFL = Utils.findRequiredViewAsType(source, R.id.shejishixinxi_fl_fengge, "field 'fenggeFL'", TagFlowLayout.class);
    target.baocunBt = Utils.findRequiredViewAsType(source, R.id.shejishixinxi_baocun_bt, "field 'baocunBt'", Button.class);
    // The root layout is bound as the custom InterceptTouchRelativeLayout, so the view behind
    // R.id.root_view in the layout must be that class.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", InterceptTouchRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheJiShiUpdateXXActivity target = this.target;
    // A second unbind throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to views after teardown. Any later
    // use of these fields fails with a NullPointerException.
    target.iv_back = null;
    target.gongsiNameEt = null;
    target.jingyanTv = null;
    target.jianjieEt = null;
    target.fuwudiRv = null;
    target.zuozaidiRv = null;
    target.feiyongStartEt = null;
    target.feiyongEndEt = null;
    target.leixingFL = null;
    target.fenggeFL = null;
    target.baocunBt = null;
    target.rootView = null;
  }
}
