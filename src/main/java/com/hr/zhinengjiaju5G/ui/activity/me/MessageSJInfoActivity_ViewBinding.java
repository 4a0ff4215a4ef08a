/*
 * Binds the twelve views that MessageSJInfoActivity uses into its fields by resource id, and nulls
 * them all again on unbind. Binding has to happen after the activity's layout is set, and
 * unbinding may happen only once.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class MessageSJInfoActivity_ViewBinding implements Unbinder {
  private MessageSJInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so it finds the views only after
   * setContentView.
   */
  @UiThread
  public MessageSJInfoActivity_ViewBinding(MessageSJInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSJInfoActivity_ViewBinding(MessageSJInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type. A layout change therefore surfaces here rather than as a later
    // NullPointerException.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_shejishiinfo_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.message_shejishi_head, "field 'headImg'", ImageView.class);
    target.shejiBt = Utils.findRequiredViewAsType(source, R.id.message_shejishi_sjbt, "field 'shejiBt'", Button.class);
    target.fangwuBt = Utils.findRequiredViewAsType(source, R.id.message_shejishi_fwbt, "field 'fangwuBt'", Button.class);
    target.shejiNameTv = Utils.findRequiredViewAsType(source, R.id.message_shejishi_name, "field 'shejiNameTv'", TextView.class);
    target.fangwuName = Utils.findRequiredViewAsType(source, R.id.message_shejishi_fangwu_name, "field 'fangwuName'", TextView.class);
    target.fangwuType = Utils.findRequiredViewAsType(source, R.id.message_shejishi_fanwu_type, "field 'fangwuType'", TextView.class);
    target.overBt = Utils.findRequiredViewAsType(source, R.id.message_shejishi_fangan_over_bt, "field 'overBt'", Button.class);
  }

  /**
   * Clearing target first makes a second call throw. Nulling the fields is what the footer and
   * refreshLayout null checks in MessageSJInfoActivity detect when a network reply arrives late.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageSJInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.footer = null;
    target.headImg = null;
    target.shejiBt = null;
    target.fangwuBt = null;
    target.shejiNameTv = null;
    target.fangwuName = null;
    target.fangwuType = null;
    target.overBt = null;
  }
}
