/*
 * Binds recommended circle entries by showing a cover, a title, a member count with the 个成员 suffix
 * and an article count with the 篇文章 suffix. The join button is registered as a child click, so the
 * host's item-child click listener receives the tapped row's position. Apart from the layout, this
 * child-click registration is the only difference from QuanZiYiJiaAdapter.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.QuanZiListEntity;

import java.util.List;

/*
 * 圈子
 * */
public class QuanZiTuiJianAdapter extends BaseQuickAdapter<QuanZiListEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<QuanZiListEntity.DataBean2> list;

    public QuanZiTuiJianAdapter(Context context , @Nullable List<QuanZiListEntity.DataBean2> data) {
        super(R.layout.item_quanzilist_tuijian, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanZiListEntity.DataBean2 item) {
        ImageView item_quanzi_yijia_img = helper.getView(R.id.item_quanzi_yijia_img);
        TextView item_quanzi_yijia_name = helper.getView(R.id.item_quanzi_yijia_name);
        TextView item_quanzi_yijia_chengyuan = helper.getView(R.id.item_quanzi_yijia_chengyuan);
        TextView item_quanzi_yijia_wenzhang = helper.getView(R.id.item_quanzi_yijia_wenzhang);
        // Taps on jiaruquanzi_bt go to the adapter's OnItemChildClickListener rather than the row
        // click listener, so the view id must exist in item_quanzilist_tuijian.
        helper.addOnClickListener(R.id.jiaruquanzi_bt);
        MyApplication.imageUtils.load(""+item.getCover() , item_quanzi_yijia_img);
        item_quanzi_yijia_name.setText(""+item.getTitle());
        // For example, a user_num of 12 shows as "12个成员".
        item_quanzi_yijia_chengyuan.setText(""+item.getUser_num()+"个成员");
        item_quanzi_yijia_wenzhang.setText(""+item.getArticle_num()+"篇文章");
    }

}
