/*
 * Binds the message-type screen's title bar and its three category rows (each a clickable row plus
 * an unread-count label) into the activity's fields, and clears them again. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * root it is given. Each lookup is required: if the id is missing, or the view has another type,
 * the call fails with an exception that names the field. unbind() may run only once after binding,
 * because a second call finds target already null and throws.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class MessageTypeActivity_ViewBinding implements Unbinder {
  private MessageTypeActivity target;

  @UiThread
  public MessageTypeActivity_ViewBinding(MessageTypeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content,
    // including the shared title bar, can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTypeActivity_ViewBinding(MessageTypeActivity target, View source) {
    // Kept only so unbind() knows which activity's fields to clear; null marks the binding as
    // already released.
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xitongRel = Utils.findRequiredViewAsType(source, R.id.messagetype_xitong_rel, "field 'xitongRel'", RelativeLayout.class);
    target.xitongWeiDu = Utils.findRequiredViewAsType(source, R.id.messagetype_xitong_weidu, "field 'xitongWeiDu'", TextView.class);
    target.shejishiRel = Utils.findRequiredViewAsType(source, R.id.messagetype_shejishi_rel, "field 'shejishiRel'", RelativeLayout.class);
    target.shejishiWeiDu = Utils.findRequiredViewAsType(source, R.id.messagetype_shejishi_weidu, "field 'shejishiWeiDu'", TextView.class);
    target.zhuangxiuRel = Utils.findRequiredViewAsType(source, R.id.messagetype_zhuangxiu_rel, "field 'zhuangxiuRel'", RelativeLayout.class);
    target.zhuangxiuWeiDu = Utils.findRequiredViewAsType(source, R.id.messagetype_zhuangxiu_weidu, "field 'zhuangxiuWeiDu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTypeActivity target = this.target;
    // A null target means unbind() already ran, so a repeat call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null from here on, so any code still reading them afterwards
    // gets null.
    target.backBt = null;
    target.title = null;
    target.xitongRel = null;
    target.xitongWeiDu = null;
    target.shejishiRel = null;
    target.shejishiWeiDu = null;
    target.zhuangxiuRel = null;
    target.zhuangxiuWeiDu = null;
  }
}
