/*
 * Connects ClubInfoActivity's widget fields to the views in its content layout, and later
 * disconnects them. A constructor finds each view by resource id under a root view, checks its
 * type and stores it in the matching activity field. unbind sets the same fields back to null. The
 * lookups read the live view tree, so an instance must be created after the activity's layout is
 * in place. unbind may run only once per instance.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.ui.video.SampleCoverVideo;
import com.hr.zhinengjiaju5G.widget.RoundLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class ClubInfoActivity_ViewBinding implements Unbinder
{
    /**
     * The activity whose fields are filled in. It is held until unbind and is null afterwards,
     * which is how a second unbind is detected.
     */
    private ClubInfoActivity target;

    @UiThread
    public ClubInfoActivity_ViewBinding(ClubInfoActivity target)
    {
        // Uses the window's decor view as the search root, so each id below is looked up across
        // the whole activity window rather than within one child layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClubInfoActivity_ViewBinding(ClubInfoActivity target, View source)
    {
        this.target = target;

        // Every lookup is required. ButterKnife's findRequiredViewAsType throws an
        // IllegalStateException, naming the quoted field, when the id is absent under source or
        // the view is not of the given class. A layout missing any of these ids therefore fails
        // here, not later through a null field.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.nineRv = Utils.findRequiredViewAsType(source, R.id.club_info_img_layout, "field 'nineRv'", RecyclerView.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.club_info_void_layout, "field 'videoLayout'", RoundLayout.class);
        // The player field is typed as the app's SampleCoverVideo, so the view at this id must be
        // that class or a subclass of it.
        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
        target.beiJingImg = Utils.findRequiredViewAsType(source, R.id.video_beijing, "field 'beiJingImg'", ImageView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.item_club_content, "field 'contentTv'", TextView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.item_club_head, "field 'headImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_club_name, "field 'nameTv'", TextView.class);
        target.pinglunLin = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_lin, "field 'pinglunLin'", LinearLayout.class);
        target.pinglunRel = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_rel, "field 'pinglunRel'", RelativeLayout.class);
        target.pinglunEt = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_et, "field 'pinglunEt'", EditText.class);
        target.pinglunSendBt = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_send_bt, "field 'pinglunSendBt'", Button.class);
        target.pinglunRv = Utils.findRequiredViewAsType(source, R.id.club_info_rv, "field 'pinglunRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.fenxiangNum = Utils.findRequiredViewAsType(source, R.id.item_club_fenxiang_num, "field 'fenxiangNum'", TextView.class);
        target.pinglunNum = Utils.findRequiredViewAsType(source, R.id.item_club_pinglun_num, "field 'pinglunNum'", TextView.class);
        target.dianzanNum = Utils.findRequiredViewAsType(source, R.id.item_club_dianzan_num, "field 'dianzanNum'", TextView.class);
        target.dianzanImg = Utils.findRequiredViewAsType(source, R.id.item_club_dianzan_img, "field 'dianzanImg'", ImageView.class);
        // pinglunNum2 is bound to club_info_pinglun_num, a different id from the
        // item_club_pinglun_num used for pinglunNum. The two fields therefore point to two
        // separate TextViews.
        target.pinglunNum2 = Utils.findRequiredViewAsType(source, R.id.club_info_pinglun_num, "field 'pinglunNum2'", TextView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.fenxiangLin = Utils.findRequiredViewAsType(source, R.id.item_club_fenxiang_lin, "field 'fenxiangLin'", LinearLayout.class);
        target.dianzanLin = Utils.findRequiredViewAsType(source, R.id.item_club_dianzan_lin, "field 'dianzanLin'", LinearLayout.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_club_time, "field 'timeTv'", TextView.class);
        target.shipinBt = Utils.findRequiredViewAsType(source, R.id.item_club_shipinbt, "field 'shipinBt'", Button.class);
    }

    /**
     * Drops the activity's references to its views. Subclasses that override this must call super.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        ClubInfoActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind on this instance reaches the exception
        // above instead of running again.
        this.target = null;

        // Nulls exactly the fields assigned in the constructor, in the same order. A field added
        // there needs a matching line here.
        target.ivBack = null;
        target.titleTv = null;
        target.nineRv = null;
        target.videoLayout = null;
        target.gsyVideoPlayer = null;
        target.beiJingImg = null;
        target.contentTv = null;
        target.headImg = null;
        target.nameTv = null;
        target.pinglunLin = null;
        target.pinglunRel = null;
        target.pinglunEt = null;
        target.pinglunSendBt = null;
        target.pinglunRv = null;
        target.refreshLayout = null;
        target.fenxiangNum = null;
        target.pinglunNum = null;
        target.dianzanNum = null;
        target.dianzanImg = null;
        target.pinglunNum2 = null;
        target.footer = null;
        target.fenxiangLin = null;
        target.dianzanLin = null;
        target.timeTv = null;
        target.shipinBt = null;
    }
}
