/*
 * Finds each view that QuanZiInfoActivity marks with @BindView inside a root view and assigns it
 * to the matching field, and unbind sets those fields back to null. The one-argument constructor
 * uses the activity window's decor view as the root, so it must run after setContentView has
 * inflated the layout. Each lookup throws if the id is absent or the view has another type, naming
 * the field in the message.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class QuanZiInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  private QuanZiInfoActivity target;

  @UiThread
  public QuanZiInfoActivity_ViewBinding(QuanZiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanZiInfoActivity_ViewBinding(QuanZiInfoActivity target, View source) {
    this.target = target;

    // A new @BindView field in the activity needs a matching lookup here and a matching reset in
    // unbind.
    target.quanziInfoRv = Utils.findRequiredViewAsType(source, R.id.quanzi_info_rv, "field 'quanziInfoRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.quanzi_info_title, "field 'titleTv'", TextView.class);
    target.fabuLin = Utils.findRequiredViewAsType(source, R.id.quanzi_info_fabu_lin, "field 'fabuLin'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.quanziImg = Utils.findRequiredViewAsType(source, R.id.item_quanzi_yijia_img, "field 'quanziImg'", ImageView.class);
    target.quanziName = Utils.findRequiredViewAsType(source, R.id.item_quanzi_yijia_name, "field 'quanziName'", TextView.class);
    target.quanziChengYuan = Utils.findRequiredViewAsType(source, R.id.item_quanzi_yijia_chengyuan, "field 'quanziChengYuan'", TextView.class);
    target.quanziWenZhang = Utils.findRequiredViewAsType(source, R.id.item_quanzi_yijia_wenzhang, "field 'quanziWenZhang'", TextView.class);
    target.jiesanBt = Utils.findRequiredViewAsType(source, R.id.jiesan_quanzi_bt, "field 'jiesanBt'", Button.class);
    target.tuichuBt = Utils.findRequiredViewAsType(source, R.id.tuichu_quanzi_bt, "field 'tuichuBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanZiInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets, activity code that checks a bound field, such as footer in
    // getQuanZiInFoListSuccess, sees null and can return early.
    target.quanziInfoRv = null;
    target.refreshLayout = null;
    target.iv_back = null;
    target.titleTv = null;
    target.fabuLin = null;
    target.footer = null;
    target.quanziImg = null;
    target.quanziName = null;
    target.quanziChengYuan = null;
    target.quanziWenZhang = null;
    target.jiesanBt = null;
    target.tuichuBt = null;
  }
}
