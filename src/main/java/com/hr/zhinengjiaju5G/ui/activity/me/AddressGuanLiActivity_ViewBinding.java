/*
 * Binds AddressGuanLiActivity's six views by id, from the activity's decor view or from a given
 * root, and clears them in unbind. Clearing footer matters beyond memory: AddressGuanLiActivity
 * checks footer for null to skip list results that arrive after unbinding.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.view.View;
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

public class AddressGuanLiActivity_ViewBinding implements Unbinder {
  private AddressGuanLiActivity target;

  @UiThread
  public AddressGuanLiActivity_ViewBinding(AddressGuanLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressGuanLiActivity_ViewBinding(AddressGuanLiActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws an exception that names the quoted field.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.address_guanli_rv, "field 'recyclerView'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressGuanLiActivity target = this.target;
    // Calling unbind twice fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.saveTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.footer = null;
  }
}
