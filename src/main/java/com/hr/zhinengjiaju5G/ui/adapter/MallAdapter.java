/*
 * Binds each product entry to layout_mall_item by showing its cover image through the app-wide
 * image helper, its name, and its price to two decimals. The row count comes from the list
 * reference stored at construction.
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
import com.hr.zhinengjiaju5G.model.ShangPinEntity;

import java.text.DecimalFormat;
import java.util.List;

public class MallAdapter extends BaseQuickAdapter<ShangPinEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<ShangPinEntity.DataBean2> list;

    public MallAdapter(Context context , @Nullable List<ShangPinEntity.DataBean2> data) {
        super(R.layout.layout_mall_item, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    public int getItemCount() {
        // The count is read from the list object handed to the constructor, so callers must change
        // that same object and then notify the adapter.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPinEntity.DataBean2 item) {
        ImageView shangpin_img = helper.getView(R.id.shangpin_img);
        TextView shangpin_content = helper.getView(R.id.shangpin_content);
        TextView shangpin_price = helper.getView(R.id.shangpin_price);
        // Prefixing "" turns a null cover or name into the text "null" instead of passing null on.
        MyApplication.imageUtils.load(""+item.getCover() , shangpin_img);
        shangpin_content.setText(""+item.getName());
        // The "0.00" pattern always prints exactly two decimals, so 12.5 shows as "12.50", 3 as
        // "3.00", and 0.456 rounds to "0.46".
        shangpin_price.setText(""+new DecimalFormat("0.00").format(item.getPrice()));
    }

}
