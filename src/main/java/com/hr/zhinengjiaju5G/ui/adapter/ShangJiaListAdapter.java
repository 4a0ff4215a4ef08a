/*
 * Binds each ShangJiaListBean.DataBean2 record into one item_shangjia_list row. The logo goes to
 * the shared image loader in MyApplication, and the name, goods count and city-plus-address go
 * into text views. The list passed to the constructor is kept in a field and is also handed to
 * BaseQuickAdapter, so the row count and the bound data come from the same list object.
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
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;

import java.util.List;

/**
 * 适配器
 */
public class ShangJiaListAdapter extends BaseQuickAdapter<ShangJiaListBean.DataBean2, BaseViewHolder> {
    Context context;
    List<ShangJiaListBean.DataBean2> list;

    public ShangJiaListAdapter(Context context, @Nullable List<ShangJiaListBean.DataBean2> list) {
        super(R.layout.item_shangjia_list, list);
        this.list = list;
        this.context = context;
    }

    /**
     * Counts rows from the kept list, so the list passed in must be non-null. Items added to or
     * removed from that same list object show up in the count.
     */
    public int getItemCount() {
        return list.size();
    }


    protected void convert(BaseViewHolder viewHolder, final ShangJiaListBean.DataBean2 item) {
        ImageView img = viewHolder.getView(R.id.item_shangjia_img);
        TextView name = viewHolder.getView(R.id.item_shangjia_name);
        TextView size = viewHolder.getView(R.id.item_shangjia_size);
        TextView address = viewHolder.getView(R.id.item_shangjia_address);

        // Concatenating with "" turns a null logo or name into the text "null" instead of passing
        // null on.
        MyApplication.imageUtils.load(""+item.getLogo(), img);
        name.setText(""+item.getName());
        size.setText("商品："+item.getNum());
        // City and address are joined with no separator between them.
        address.setText(item.getCity()+item.getAddress());
    }
}
