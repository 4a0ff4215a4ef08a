/*
 * Shows a list of image strings, each loaded with rounded corners into item_zuopinimgs. The
 * constructor logs the list size, so a null list throws there.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;

import java.util.List;

/**
 * 作品详情图片列表
 */
public class ZuoPinInfoImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    List<String> list;

    public ZuoPinInfoImgsAdapter(Context context, @Nullable List<String> list) {
        super(R.layout.item_zuopinimgs, list);
        this.list = list;
        Log.i("cccccccccccccc2", "" + list.size());
        this.context = context;
    }

    public int getItemCount() {
        // Counts from the same list the base adapter binds from.
        return list.size();
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, String  item) {
        ImageView img = viewHolder.getView(R.id.item_zuopinimg);
        // A null entry becomes the string "null" before it reaches the loader.
        MyApplication.imageUtils.loadRoundNine(""+ item, img);
    }

}
