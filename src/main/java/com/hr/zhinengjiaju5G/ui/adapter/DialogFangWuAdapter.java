/*
 * Lists houses in a picker dialog, one row each with its title, a house, city and area summary,
 * and a tick icon shown when the row's flag is 1; the row count comes from the constructor's list.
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
import com.hr.zhinengjiaju5G.model.FangWuXinXiListEntity;

import java.util.List;

public class DialogFangWuAdapter extends BaseQuickAdapter<FangWuXinXiListEntity.DataBean2, BaseViewHolder> {
    List<FangWuXinXiListEntity.DataBean2> list;
    Context context;

    public DialogFangWuAdapter(Context context, @Nullable List<FangWuXinXiListEntity.DataBean2> data) {
        super(R.layout.item_dialog_fangwu, data);
        this.list = data;
        Log.i("cccccccccccccc2", list.size() + "");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, FangWuXinXiListEntity.DataBean2 item) {
        TextView name = helper.getView(R.id.item_dialog_name);
        TextView type = helper.getView(R.id.item_dialog_title);
        ImageView flag = helper.getView(R.id.item_dialog_ch);
        name.setText(item.getTitle() + "");
        // Joins house name, city and measure with slashes and appends the area unit; for example,
        // a measure of 90 ends in "/90平".
        type.setText(item.getHouse_name() + "/" + item.getCity_name() + "/" + item.getMeasure() + "平");
        // Both branches set an icon, so a recycled row never keeps the previous item's tick.
        if (item.getFlag() == 1) {
            flag.setImageResource(R.mipmap.icon_ch_true);
        } else {
            flag.setImageResource(R.mipmap.icon_weixuanzhong);
        }

    }
}
