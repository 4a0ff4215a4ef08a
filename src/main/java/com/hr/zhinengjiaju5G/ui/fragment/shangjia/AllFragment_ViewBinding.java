/*
 * Links AllFragment's view fields to views looked up by id in the given root view, and clears them
 * again on unbind. The constructor fills all fourteen fields with findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type, so the layout must contain every id. unbind
 * can succeed only once. The fragment relies on footer becoming null to detect that its views are
 * gone.
 */
package com.hr.zhinengjiaju5G.ui.fragment.shangjia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.hr.zhinengjiaju5G.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class AllFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private AllFragment target;

    /**
     * Must run on the UI thread with the inflated root view as source, before the fragment touches
     * any bound field.
     */
    @UiThread
    public AllFragment_ViewBinding(AllFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.shangjiaRv = Utils.findRequiredViewAsType(source, R.id.shangjia_rv, "field 'shangjiaRv'", RecyclerView.class);
        target.fenleiImg = Utils.findRequiredViewAsType(source, R.id.dianpu_fenlei_img, "field 'fenleiImg'", ImageView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.xinpinTv = Utils.findRequiredViewAsType(source, R.id.xinpin_tv, "field 'xinpinTv'", TextView.class);
        target.xiaoliangTv = Utils.findRequiredViewAsType(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
        target.jiageLin = Utils.findRequiredViewAsType(source, R.id.jiage_lin, "field 'jiageLin'", LinearLayout.class);
        target.shaiTv = Utils.findRequiredViewAsType(source, R.id.shai_tv, "field 'shaiTv'", TextView.class);
        target.jiageTv = Utils.findRequiredViewAsType(source, R.id.jiage_tv, "field 'jiageTv'", TextView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
        target.mNavigation = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mNavigation'", NavigationView.class);
        target.jiageRa = Utils.findRequiredViewAsType(source, R.id.jiage_ra, "field 'jiageRa'", RadioButton.class);
        target.shaiLin = Utils.findRequiredViewAsType(source, R.id.shai_lin, "field 'shaiLin'", LinearLayout.class);
        target.tabLin = Utils.findRequiredViewAsType(source, R.id.dianpu_tab_lin, "field 'tabLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllFragment target = this.target;
        // A second call finds target already null and throws, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled here, so the fragment can test any of them to
        // see whether its views still exist.
        target.refreshLayout = null;
        target.shangjiaRv = null;
        target.fenleiImg = null;
        target.footer = null;
        target.xinpinTv = null;
        target.xiaoliangTv = null;
        target.jiageLin = null;
        target.shaiTv = null;
        target.jiageTv = null;
        target.drawerLayout = null;
        target.mNavigation = null;
        target.jiageRa = null;
        target.shaiLin = null;
        target.tabLin = null;
    }
}
