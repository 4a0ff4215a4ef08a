/*
 * Connects ClubActivity's six view fields to views found by id under a root view, and later clears
 * them. The constructor looks up each id and assigns the typed view; unbind undoes this once. The
 * one-argument constructor uses the window's decor view as the root, so the activity's layout must
 * already be set.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClubActivity_ViewBinding implements Unbinder {
  private ClubActivity target;

  @UiThread
  public ClubActivity_ViewBinding(ClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubActivity_ViewBinding(ClubActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout mismatch shows up here rather than as a later null.
    target.clubVp = Utils.findRequiredViewAsType(source, R.id.club_vp, "field 'clubVp'", ViewPager.class);
    target.magicIndicator_woaiwojia = Utils.findRequiredViewAsType(source, R.id.magic_indicator_twsp, "field 'magicIndicator_woaiwojia'", MagicIndicator.class);
    target.magicIndicator_club = Utils.findRequiredViewAsType(source, R.id.magic_indicator_club, "field 'magicIndicator_club'", MagicIndicator.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.club_title, "field 'titleTv'", TextView.class);
    target.fabuLin = Utils.findRequiredViewAsType(source, R.id.club_fabu_lin, "field 'fabuLin'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.clubVp = null;
    target.magicIndicator_woaiwojia = null;
    target.magicIndicator_club = null;
    target.titleTv = null;
    target.fabuLin = null;
    target.ivBack = null;
  }
}
