/*
 * Binds and clears the six view fields of SheJiShiRuZhuActivity. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches any given root. Each
 * lookup fails if a view is missing or has the wrong type. unbind() nulls every field and may be
 * called only once.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class SheJiShiRuZhuActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); null afterwards marks the bindings as cleared.
     */
    private SheJiShiRuZhuActivity target;

    @UiThread
    public SheJiShiRuZhuActivity_ViewBinding(SheJiShiRuZhuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SheJiShiRuZhuActivity_ViewBinding(SheJiShiRuZhuActivity target, View source) {
        this.target = target;

        // Each id must resolve to a view of the stated class inside source; the quoted field text
        // is used only in the error raised when it does not.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.shimingRel = Utils.findRequiredViewAsType(source, R.id.shejishi_ruzhu_shiming_rel, "field 'shimingRel'", RelativeLayout.class);
        target.xinxiRel = Utils.findRequiredViewAsType(source, R.id.shejishi_ruzhu_xinxi_rel, "field 'xinxiRel'", RelativeLayout.class);
        target.zuopinRel = Utils.findRequiredViewAsType(source, R.id.shejishi_ruzhu_zuopin_rel, "field 'zuopinRel'", RelativeLayout.class);
        target.ruzhuBt = Utils.findRequiredViewAsType(source, R.id.shejishi_ruzhu_bt, "field 'ruzhuBt'", Button.class);
        target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.shejishi_ruzhu_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SheJiShiRuZhuActivity target = this.target;
        // A second unbind() call throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.shimingRel = null;
        target.xinxiRel = null;
        target.zuopinRel = null;
        target.ruzhuBt = null;
        target.xieyiLin = null;
    }
}
