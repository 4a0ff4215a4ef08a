/*
 * Binds the fragment's seven view fields to views found under a given root view, and clears them
 * again. The constructor looks up each id in source and casts it to the field's declared type.
 * unbind drops the target and nulls every field, so the fragment no longer holds the old views.
 */
package com.hr.zhinengjiaju5G.ui.fragment.jinrong;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class ZhuMengFragment_ViewBinding implements Unbinder {
  private ZhuMengFragment target;

  @UiThread
  public ZhuMengFragment_ViewBinding(ZhuMengFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not under source or the
    // view has another type, so a layout without these ids fails here, not later.
    target.zhumengImg = Utils.findRequiredViewAsType(source, R.id.zhumeng_img, "field 'zhumengImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.zhumeng_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.zhumeng_content, "field 'contentTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.zhumeng_name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.zhumeng_phone_et, "field 'phoneEt'", EditText.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.zhumeng_xieyi_tv, "field 'xieyiTv'", TextView.class);
    target.shenqingBt = Utils.findRequiredViewAsType(source, R.id.zhumeng_shenqing_bt, "field 'shenqingBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuMengFragment target = this.target;
    // The target is cleared right after this check, so a second call to unbind always lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhumengImg = null;
    target.titleTv = null;
    target.contentTv = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.xieyiTv = null;
    target.shenqingBt = null;
  }
}
