/*
 * Binds FaBuInfoActivity's five widget fields to views found by resource id under a root view,
 * which defaults to the window's decor view, and nulls them again in unbind. Construction must
 * follow the activity's setContentView, because each lookup is required and throws when an id is
 * missing or has another view type.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class FaBuInfoActivity_ViewBinding implements Unbinder
{
    private FaBuInfoActivity target;

    @UiThread
    public FaBuInfoActivity_ViewBinding(FaBuInfoActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaBuInfoActivity_ViewBinding(FaBuInfoActivity target, View source)
    {
        this.target = target;

        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fabu_rv, "field 'recyclerView'", RecyclerView.class);
        target.fabuBt = Utils.findRequiredViewAsType(source, R.id.fabu_bt, "field 'fabuBt'", Button.class);
        target.neirongEt = Utils.findRequiredViewAsType(source, R.id.fabu_neirong_et, "field 'neirongEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FaBuInfoActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind throws the IllegalStateException above instead of
        // repeating the work.
        this.target = null;

        // Mirrors the five assignments in the constructor; keep both lists in step when fields
        // change.
        target.backBt = null;
        target.title = null;
        target.recyclerView = null;
        target.fabuBt = null;
        target.neirongEt = null;
    }
}
