/*
 * Binds each ZhuangXiuAnLiBean record to item_zhuangxiuanli, showing its image, its title and its
 * type value in the bottom text view. The constructor's list is kept for the row count and is also
 * the base adapter's data.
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
import com.hr.zhinengjiaju5G.model.ZhuangXiuAnLiBean;

import java.util.List;

/**
 * 适配器
 */
public class ZhuangXiuAnLiListAdapter extends BaseQuickAdapter<ZhuangXiuAnLiBean.DataBean2, BaseViewHolder> {
    Context context;
    List<ZhuangXiuAnLiBean.DataBean2> list;

    public ZhuangXiuAnLiListAdapter(Context context, @Nullable List<ZhuangXiuAnLiBean.DataBean2> list) {
        super(R.layout.item_zhuangxiuanli, list);
        this.list = list;
        this.context = context;
    }

    public int getItemCount() {
        // Requires a non-null list.
        return list.size();
    }


    protected void convert(BaseViewHolder viewHolder, final ZhuangXiuAnLiBean.DataBean2 item) {
        ImageView img = viewHolder.getView(R.id.item_zhuangxiuanli_img);
        TextView name = viewHolder.getView(R.id.item_zhuangxiuanli_tv);
        TextView address = viewHolder.getView(R.id.item_zhuangxiuanli_bottom);
        MyApplication.imageUtils.load(""+item.getImg(), img);
        name.setText(""+item.getTitle());
        // The type value is shown through string concatenation, which gives "null" when it is
        // missing.
        address.setText(""+item.getType());
    }
}
