/*
 * Looks up each bound view of the fragment by id in the given root when constructed, checks its
 * type, and assigns it to the matching field; a missing required view fails there. unbind clears
 * the fields and the target, so a second call throws.
 */
package com.hr.zhinengjiaju5G.ui.fragment.zhihuiguan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZhiNengChanPinFragment_ViewBinding implements Unbinder {
  private ZhiNengChanPinFragment target;

  @UiThread
  public ZhiNengChanPinFragment_ViewBinding(ZhiNengChanPinFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.zhinengchanpin_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.item_shaixuan_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.zhankaiRel = Utils.findRequiredViewAsType(source, R.id.zhineng_zhankai_rel, "field 'zhankaiRel'", RelativeLayout.class);
    target.zhankaiRel2 = Utils.findRequiredViewAsType(source, R.id.zhineng_zhankai_rel2, "field 'zhankaiRel2'", RelativeLayout.class);
    target.tabScroll = Utils.findRequiredViewAsType(source, R.id.zhineng_tab_scroll, "field 'tabScroll'", ScrollView.class);
    // The shadow view is bound without a type check because the field is a plain View.
    target.yinyingView = Utils.findRequiredView(source, R.id.tab_yinying, "field 'yinyingView'");
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiNengChanPinFragment target = this.target;
    // The target reference is cleared first, so any later unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tagFlowLayout = null;
    target.zhankaiRel = null;
    target.zhankaiRel2 = null;
    target.tabScroll = null;
    target.yinyingView = null;
    target.footer = null;
  }
}
