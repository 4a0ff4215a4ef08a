/*
 * Binds ZuoPinListEntity records into item_home_fangan rows with a cover image, a title and the
 * see value in the read-count text view. The list passed in is both the base adapter's data and
 * the source of getItemCount. Its size is logged on construction, so it must be non-null.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.ZuoPinListEntity;

import java.util.List;

/**
 * 作品列表
 */
public class ZuoPinListAdapter extends BaseQuickAdapter<ZuoPinListEntity.DataBean2, BaseViewHolder> {
    Context context;
    List<ZuoPinListEntity.DataBean2> list;

    public ZuoPinListAdapter(Context context, @Nullable List<ZuoPinListEntity.DataBean2> list) {
        super(R.layout.item_home_fangan, list);
        this.list = list;
        Log.i("cccccccccccccc2", "" + list.size());
        this.context = context;
    }

    public int getItemCount() {
        // Follows later additions and removals made to that same list object.
        return list.size();
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, final ZuoPinListEntity.DataBean2 item) {
        ImageView img = viewHolder.getView(R.id.item_fangan_img);
        TextView name = viewHolder.getView(R.id.item_home_fangan_title);
        TextView item_home_fangan_read_count = viewHolder.getView(R.id.item_home_fangan_read_count);
        // Concatenating with "" turns a null cover map or title into the text "null" instead of
        // passing null on.
        MyApplication.imageUtils.load(""+item.getCover_map(), img);
        name.setText(""+item.getTitle());
        // The see value is shown as-is, with no label or number formatting.
        item_home_fangan_read_count.setText(""+item.getSee());

    }

}
