/*
 * Binds each ZhiNengChanPin2ListEntity record into item_zhinengchanpin as a cover image and a
 * name. Rows are counted from the list kept by the constructor, which is the same list the base
 * adapter binds from.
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
import com.hr.zhinengjiaju5G.model.ZhiNengChanPin2ListEntity;

import java.util.List;

/**
 * 适配器
 */
public class ZhiNengChanPinListAdapter extends BaseQuickAdapter<ZhiNengChanPin2ListEntity.DataBean2, BaseViewHolder> {
    Context context;
    List<ZhiNengChanPin2ListEntity.DataBean2> list;

    public ZhiNengChanPinListAdapter(Context context, @Nullable List<ZhiNengChanPin2ListEntity.DataBean2> list) {
        super(R.layout.item_zhinengchanpin, list);
        this.list = list;
        this.context = context;
    }

    public int getItemCount() {
        // Requires a non-null list, since size() is called on the field.
        return list.size();
    }


    protected void convert(BaseViewHolder viewHolder, final ZhiNengChanPin2ListEntity.DataBean2 item) {
        ImageView img = viewHolder.getView(R.id.item_zhuangxiuanli_img);
        TextView name = viewHolder.getView(R.id.item_zhuangxiuanli_tv);
        // Concatenating with "" turns a null cover or name into the text "null".
        MyApplication.imageUtils.load(""+item.getCover(), img);
        name.setText(""+item.getName());
    }
}
