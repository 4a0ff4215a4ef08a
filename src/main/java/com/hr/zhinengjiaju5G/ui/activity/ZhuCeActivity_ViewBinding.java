/*
 * Connects ZhuCeActivity's view fields to the views in its layout and later disconnects them. The
 * constructor looks up each id under a root view and casts it to the field's type. unbind nulls
 * the same twelve fields and can succeed only once per binding.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class ZhuCeActivity_ViewBinding implements Unbinder {
  private ZhuCeActivity target;

  @UiThread
  public ZhuCeActivity_ViewBinding(ZhuCeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuCeActivity_ViewBinding(ZhuCeActivity target, View source) {
    // The target is kept so unbind can clear its fields later.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type, rather than leaving the field null.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.zhuce_phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.zhuce_code_et, "field 'codeEt'", EditText.class);
    target.mimaEt = Utils.findRequiredViewAsType(source, R.id.zhuce_mima_et, "field 'mimaEt'", EditText.class);
    target.querenmimaEt = Utils.findRequiredViewAsType(source, R.id.zhuce_querenmima_et, "field 'querenmimaEt'", EditText.class);
    target.zhuceBt = Utils.findRequiredViewAsType(source, R.id.zhuce_bt, "field 'zhuceBt'", Button.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.zhuce_send_code_bt, "field 'sendCodeBt'", TextView.class);
    target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.zhuce_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
    target.xuanzhongImg = Utils.findRequiredViewAsType(source, R.id.xuanzhong_img, "field 'xuanzhongImg'", ImageView.class);
    target.yonghuxieyiTv = Utils.findRequiredViewAsType(source, R.id.yonghuxieyi_bt, "field 'yonghuxieyiTv'", TextView.class);
    target.yinsizhengceTv = Utils.findRequiredViewAsType(source, R.id.yinsizhengce_bt, "field 'yinsizhengceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuCeActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rootView = null;
    target.backBt = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.mimaEt = null;
    target.querenmimaEt = null;
    target.zhuceBt = null;
    target.sendCodeBt = null;
    target.xieyiLin = null;
    target.xuanzhongImg = null;
    target.yonghuxieyiTv = null;
    target.yinsizhengceTv = null;
  }
}
