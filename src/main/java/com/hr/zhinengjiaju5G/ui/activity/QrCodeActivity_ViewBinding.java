/*
 * Connects QrCodeActivity's annotated fields and its back-button handler to the views of a layout,
 * and undoes that link on unbind. The constructor fills every field from the source view and wires
 * the back view to onclick; unbind nulls the same fields and detaches the listener.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hr.zhinengjiaju5G.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View ivBackView;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Uses the activity window's decor view as the root to search, so every id in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the field name
    // in the message identifies which binding failed.
    target.mRlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
    target.mZxing = Utils.findRequiredViewAsType(source, R.id.zxing, "field 'mZxing'", ZXingView.class);
    target.openDeng = Utils.findRequiredViewAsType(source, R.id.open_deng, "field 'openDeng'", ImageView.class);
    target.openDengTv = Utils.findRequiredViewAsType(source, R.id.open_deng_tv, "field 'openDengTv'", TextView.class);
    target.bt_Xiangce = Utils.findRequiredViewAsType(source, R.id.select_xiangce, "field 'bt_Xiangce'", TextView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootview'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    // A debouncing listener drops rapid repeat clicks, so the activity is not asked to finish more
    // than once by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind is an error: the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlScan = null;
    target.mZxing = null;
    target.openDeng = null;
    target.openDengTv = null;
    target.bt_Xiangce = null;
    target.rootview = null;

    // The listener is removed from the kept back view so it no longer holds the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
