/*
 * Connects the views of the profile screen layout to the fields of a MeFragment and later releases
 * them. The constructor finds each view by its resource id inside the given root view and stores
 * it on the fragment. unbind clears the same fields and drops the fragment reference. Construction
 * comes first, and unbind may run only once per instance, since a second call finds no target and
 * throws.
 */
package com.hr.zhinengjiaju5G.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.utils.rvgallery.GalleryRecyclerView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses its null state to detect a
   * repeated call.
   */
  private MeFragment target;

  /**
   * Must run on the UI thread with source as the inflated root that contains every id below. A
   * missing id, or a view of the wrong type, makes the lookup fail with an exception that names
   * the field, so the layout and these fields have to change together.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup searches source's view tree for the id, casts the result to the given class and
    // assigns it straight to the fragment's field, so those fields cannot be private.
    target.shezhiBt = Utils.findRequiredViewAsType(source, R.id.me_shezhi_bt, "field 'shezhiBt'", ImageView.class);
    // The view in the layout must be a GalleryRecyclerView or a subclass of it for this cast to
    // pass.
    target.fangwuRv = Utils.findRequiredViewAsType(source, R.id.me_fangwuxinxi_rv, "field 'fangwuRv'", GalleryRecyclerView.class);
    target.fangwuLin = Utils.findRequiredViewAsType(source, R.id.me_fangwuxinxi_lin, "field 'fangwuLin'", LinearLayout.class);
    target.tianjiafangwuRel = Utils.findRequiredViewAsType(source, R.id.me_tianjiafangwu_rel, "field 'tianjiafangwuRel'", RelativeLayout.class);
    target.tianjiaFWBt = Utils.findRequiredViewAsType(source, R.id.me_tianjiafangwu_bt, "field 'tianjiaFWBt'", Button.class);
    target.userLin = Utils.findRequiredViewAsType(source, R.id.me_user_lin, "field 'userLin'", LinearLayout.class);
    target.xiaoxiRel = Utils.findRequiredViewAsType(source, R.id.me_xiaoxi_rel, "field 'xiaoxiRel'", RelativeLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.me_head, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'nameTv'", TextView.class);
    target.shoucangNum = Utils.findRequiredViewAsType(source, R.id.me_shoucang_num, "field 'shoucangNum'", TextView.class);
    target.gouwucheNum = Utils.findRequiredViewAsType(source, R.id.me_gouwuche_num, "field 'gouwucheNum'", TextView.class);
    target.youhuiNum = Utils.findRequiredViewAsType(source, R.id.me_youhui_num, "field 'youhuiNum'", TextView.class);
    target.jifenNum = Utils.findRequiredViewAsType(source, R.id.me_jifen_num, "field 'jifenNum'", TextView.class);
    target.yaoqingLin = Utils.findRequiredViewAsType(source, R.id.me_yaoqing_lin, "field 'yaoqingLin'", LinearLayout.class);
    target.weiduTv = Utils.findRequiredViewAsType(source, R.id.me_msg_weidu, "field 'weiduTv'", TextView.class);
    target.zhinengLin = Utils.findRequiredViewAsType(source, R.id.me_zhineng_lin, "field 'zhinengLin'", LinearLayout.class);
    target.shoucangLin = Utils.findRequiredViewAsType(source, R.id.me_shoucang_lin, "field 'shoucangLin'", LinearLayout.class);
    target.youhuiLin = Utils.findRequiredViewAsType(source, R.id.me_youhui_lin, "field 'youhuiLin'", LinearLayout.class);
    target.gouwucheLin = Utils.findRequiredViewAsType(source, R.id.me_gouwuche_lin, "field 'gouwucheLin'", LinearLayout.class);
    target.jifenLin = Utils.findRequiredViewAsType(source, R.id.me_jifen_lin, "field 'jifenLin'", LinearLayout.class);
    target.allOrderLin = Utils.findRequiredViewAsType(source, R.id.me_all_order_lin, "field 'allOrderLin'", LinearLayout.class);
    target.daizhifuLin = Utils.findRequiredViewAsType(source, R.id.me_daizhifu_order_lin, "field 'daizhifuLin'", LinearLayout.class);
    target.daifahuoLin = Utils.findRequiredViewAsType(source, R.id.me_daifahuo_order_lin, "field 'daifahuoLin'", LinearLayout.class);
    target.daishouhuoLin = Utils.findRequiredViewAsType(source, R.id.me_daishouhuo_order_lin, "field 'daishouhuoLin'", LinearLayout.class);
    target.daipingjiaLin = Utils.findRequiredViewAsType(source, R.id.me_daipingjia_order_lin, "field 'daipingjiaLin'", LinearLayout.class);
    target.shouhouLin = Utils.findRequiredViewAsType(source, R.id.me_shouhou_order_lin, "field 'shouhouLin'", LinearLayout.class);
    target.qianbaoLin = Utils.findRequiredViewAsType(source, R.id.me_qianbao_lin, "field 'qianbaoLin'", LinearLayout.class);
    target.jifenshangchengLin = Utils.findRequiredViewAsType(source, R.id.me_jifenshangcheng_lin, "field 'jifenshangchengLin'", LinearLayout.class);
    target.wodezhuangxiuLin = Utils.findRequiredViewAsType(source, R.id.me_wodezhuangxiu_lin, "field 'wodezhuangxiuLin'", LinearLayout.class);
    target.wodeteamLin = Utils.findRequiredViewAsType(source, R.id.me_wodeteam_lin, "field 'wodeteamLin'", LinearLayout.class);
    target.shejiRKLin = Utils.findRequiredViewAsType(source, R.id.me_shejishi_rukou_lin, "field 'shejiRKLin'", LinearLayout.class);
    target.shangjiaRKLin = Utils.findRequiredViewAsType(source, R.id.me_shangjia_rukou_lin, "field 'shangjiaRKLin'", LinearLayout.class);
    target.gongsiRKLin = Utils.findRequiredViewAsType(source, R.id.me_gongsi_rukou_lin, "field 'gongsiRKLin'", LinearLayout.class);
    // These two entries are fetched without a cast, so any View subclass in the layout satisfies
    // them.
    target.rukouLine = Utils.findRequiredView(source, R.id.me_rukou_line, "field 'rukouLine'");
    target.rukouTv = Utils.findRequiredView(source, R.id.me_rukou_tv, "field 'rukouTv'");
    target.licaiLin = Utils.findRequiredViewAsType(source, R.id.me_licai_lin, "field 'licaiLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no views after
    // release; a field added to one list must also be added to the other.
    target.shezhiBt = null;
    target.fangwuRv = null;
    target.fangwuLin = null;
    target.tianjiafangwuRel = null;
    target.tianjiaFWBt = null;
    target.userLin = null;
    target.xiaoxiRel = null;
    target.headImg = null;
    target.nameTv = null;
    target.shoucangNum = null;
    target.gouwucheNum = null;
    target.youhuiNum = null;
    target.jifenNum = null;
    target.yaoqingLin = null;
    target.weiduTv = null;
    target.zhinengLin = null;
    target.shoucangLin = null;
    target.youhuiLin = null;
    target.gouwucheLin = null;
    target.jifenLin = null;
    target.allOrderLin = null;
    target.daizhifuLin = null;
    target.daifahuoLin = null;
    target.daishouhuoLin = null;
    target.daipingjiaLin = null;
    target.shouhouLin = null;
    target.qianbaoLin = null;
    target.jifenshangchengLin = null;
    target.wodezhuangxiuLin = null;
    target.wodeteamLin = null;
    target.shejiRKLin = null;
    target.shangjiaRKLin = null;
    target.gongsiRKLin = null;
    target.rukouLine = null;
    target.rukouTv = null;
    target.licaiLin = null;
  }
}
