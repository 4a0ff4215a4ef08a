/*
 * Binds the five views of MessageInfoActivity into its fields by resource id and clears them
 * again. The single-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup throws if the id is missing or the view has another type.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class MessageInfoActivity_ViewBinding implements Unbinder {
  private MessageInfoActivity target;

  @UiThread
  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageInfoActivity_ViewBinding(MessageInfoActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.messageinfo_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.messageinfo_time, "field 'timeTv'", TextView.class);
  }

  /**
   * A second unbind throws because target is already null. Afterwards every bound field of the
   * activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.mWebView = null;
    target.titleTv = null;
    target.timeTv = null;
  }
}
