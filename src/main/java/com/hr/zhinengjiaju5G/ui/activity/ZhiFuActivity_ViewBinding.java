/*
 * Wires thirty-one views of ZhiFuActivity's layout into its package-visible fields and releases
 * them in unbind. The constructor finds each view under the given root by resource id and casts it
 * to the field's type. ButterKnife's helper throws, quoting the field description string, when an
 * id is absent or its view has another type. The only shared state is the target reference: the
 * constructor sets it once and unbind clears it first, after which this binding cannot be reused.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.zhinengjiaju5G.R;

public class ZhiFuActivity_ViewBinding implements Unbinder {
  private ZhiFuActivity target;

  @UiThread
  public ZhiFuActivity_ViewBinding(ZhiFuActivity target) {
    // The decor view is the root, so the activity must already have its content view; otherwise
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuActivity_ViewBinding(ZhiFuActivity target, View source) {
    this.target = target;

    // Assignments go straight into the activity's fields, so those fields cannot be private; the
    // string argument is used only in the error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The four zhifu_*_rel rows and the four zhifu_*_bt image views below are bound separately, so
    // a layout change to one row has to keep both its container id and its icon id.
    target.weixinRel = Utils.findRequiredViewAsType(source, R.id.zhifu_weixin_rel, "field 'weixinRel'", RelativeLayout.class);
    target.zhifubaoRel = Utils.findRequiredViewAsType(source, R.id.zhifu_zhifubao_rel, "field 'zhifubaoRel'", RelativeLayout.class);
    target.yueRel = Utils.findRequiredViewAsType(source, R.id.zhifu_yue_rel, "field 'yueRel'", RelativeLayout.class);
    target.xianxiaRel = Utils.findRequiredViewAsType(source, R.id.zhifu_xianxia_rel, "field 'xianxiaRel'", RelativeLayout.class);
    target.xianxiaLin = Utils.findRequiredViewAsType(source, R.id.zhifu_xianxia_lin, "field 'xianxiaLin'", LinearLayout.class);
    target.weixinBt = Utils.findRequiredViewAsType(source, R.id.zhifu_weixin_bt, "field 'weixinBt'", ImageView.class);
    target.zhifubaoBt = Utils.findRequiredViewAsType(source, R.id.zhifu_zhifubao_bt, "field 'zhifubaoBt'", ImageView.class);
    target.yueBt = Utils.findRequiredViewAsType(source, R.id.zhifu_yue_bt, "field 'yueBt'", ImageView.class);
    target.xianxiaBt = Utils.findRequiredViewAsType(source, R.id.zhifu_xianxia_bt, "field 'xianxiaBt'", ImageView.class);
    target.zhifuBt = Utils.findRequiredViewAsType(source, R.id.zhifu_bt, "field 'zhifuBt'", Button.class);
    target.quedingRel = Utils.findRequiredViewAsType(source, R.id.zhifu_queding_rel, "field 'quedingRel'", RelativeLayout.class);
    target.shuruRel = Utils.findRequiredViewAsType(source, R.id.zhifu_shuru_rel, "field 'shuruRel'", RelativeLayout.class);
    // Several fenqi_ ids go to fields whose names differ from the id, for example
    // fenqi_laodonghetong to hetongImg and fenqi_yinghuan to yinghuaTv. When renaming, change the
    // field, its description string and the id together.
    target.shenfenzhengImg = Utils.findRequiredViewAsType(source, R.id.fenqi_shenfenzheng_zheng, "field 'shenfenzhengImg'", ImageView.class);
    target.shenfenfanImg = Utils.findRequiredViewAsType(source, R.id.fenqi_shenfenzheng_fan, "field 'shenfenfanImg'", ImageView.class);
    target.hetongImg = Utils.findRequiredViewAsType(source, R.id.fenqi_laodonghetong, "field 'hetongImg'", ImageView.class);
    target.qitaImg = Utils.findRequiredViewAsType(source, R.id.fenqi_qitazhengming, "field 'qitaImg'", ImageView.class);
    target.hetongimgnull = Utils.findRequiredViewAsType(source, R.id.fenqi_hetong_imgnull, "field 'hetongimgnull'", ImageView.class);
    target.hetongtitle = Utils.findRequiredViewAsType(source, R.id.fenqi_hetong_title, "field 'hetongtitle'", TextView.class);
    target.qitaimgnull = Utils.findRequiredViewAsType(source, R.id.fenqi_qita_imgnull, "field 'qitaimgnull'", ImageView.class);
    target.qitatitle = Utils.findRequiredViewAsType(source, R.id.fenqi_qita_title, "field 'qitatitle'", TextView.class);
    // Ids are case-sensitive: fenqi_qishu_Rel and fenqi_jihua_Rel end in a capital R and must
    // match the layout exactly.
    target.qishuRel = Utils.findRequiredViewAsType(source, R.id.fenqi_qishu_Rel, "field 'qishuRel'", RelativeLayout.class);
    target.qishuTv = Utils.findRequiredViewAsType(source, R.id.fenqi_qishu, "field 'qishuTv'", TextView.class);
    target.jihuaRel = Utils.findRequiredViewAsType(source, R.id.fenqi_jihua_Rel, "field 'jihuaRel'", RelativeLayout.class);
    target.yinghuaTv = Utils.findRequiredViewAsType(source, R.id.fenqi_yinghuan, "field 'yinghuaTv'", TextView.class);
    target.jineEt = Utils.findRequiredViewAsType(source, R.id.zhifu_jine_et, "field 'jineEt'", EditText.class);
    target.quedingNum = Utils.findRequiredViewAsType(source, R.id.zhifu_queding_num, "field 'quedingNum'", TextView.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.fenqi_xieyi, "field 'xieyiTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.fenqi_name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.fenqi_shouji_et, "field 'phoneEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiFuActivity target = this.target;
    // A second unbind finds the target already null and throws, so the owner must call this
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding above needs a matching
    // line in this list, or the activity keeps that view after unbind.
    target.backBt = null;
    target.title = null;
    target.weixinRel = null;
    target.zhifubaoRel = null;
    target.yueRel = null;
    target.xianxiaRel = null;
    target.xianxiaLin = null;
    target.weixinBt = null;
    target.zhifubaoBt = null;
    target.yueBt = null;
    target.xianxiaBt = null;
    target.zhifuBt = null;
    target.quedingRel = null;
    target.shuruRel = null;
    target.shenfenzhengImg = null;
    target.shenfenfanImg = null;
    target.hetongImg = null;
    target.qitaImg = null;
    target.hetongimgnull = null;
    target.hetongtitle = null;
    target.qitaimgnull = null;
    target.qitatitle = null;
    target.qishuRel = null;
    target.qishuTv = null;
    target.jihuaRel = null;
    target.yinghuaTv = null;
    target.jineEt = null;
    target.quedingNum = null;
    target.xieyiTv = null;
    target.nameEt = null;
    target.phoneEt = null;
  }
}
