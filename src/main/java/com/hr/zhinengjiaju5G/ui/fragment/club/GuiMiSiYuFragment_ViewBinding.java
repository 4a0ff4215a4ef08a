/*
 * Connects five views of the GuiMiSiYuFragment layout to its fields and clears them again. The
 * constructor finds each view by id under source and casts it to the field's type. unbind nulls
 * the same five fields and the fragment reference, and throws if called a second time. After
 * unbind the fragment's footer is null, and GuiMiSiYuFragment checks for that to drop late
 * responses.
 */
package com.hr.zhinengjiaju5G.ui.fragment.club;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class GuiMiSiYuFragment_ViewBinding implements Unbinder {
  private GuiMiSiYuFragment target;

  @UiThread
  public GuiMiSiYuFragment_ViewBinding(GuiMiSiYuFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the field name in the
    // message.
    target.quanziRv_yj = Utils.findRequiredViewAsType(source, R.id.club_quanzi_yijia_rv, "field 'quanziRv_yj'", RecyclerView.class);
    target.quanziRv_tj = Utils.findRequiredViewAsType(source, R.id.club_quanzi_weijia_rv, "field 'quanziRv_tj'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.jianquanBt = Utils.findRequiredViewAsType(source, R.id.guimisiyu_jianquan_bt, "field 'jianquanBt'", Button.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuiMiSiYuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quanziRv_yj = null;
    target.quanziRv_tj = null;
    target.refreshLayout = null;
    target.jianquanBt = null;
    target.footer = null;
  }
}
