/*
 * Lists the installment counts a user can pick, each row showing the count with the suffix 期 and a
 * checked or unchecked icon chosen from the item's flag.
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
import com.hr.zhinengjiaju5G.model.FenQiNumBean;

import java.util.List;

public class FenQiQiShuAdapter extends BaseQuickAdapter<FenQiNumBean.DataBean2, BaseViewHolder> {
    List<FenQiNumBean.DataBean2> list;
    Context context;

    public FenQiQiShuAdapter(Context context, @Nullable List<FenQiNumBean.DataBean2> data) {
        super(R.layout.item_fenqi_num, data);
        this.list = data;
        Log.i("cccccccccccccc2", list.size() + "");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, FenQiNumBean.DataBean2 item) {
        TextView tv = helper.getView(R.id.item_fenqinum_name);
        ImageView ch = helper.getView(R.id.item_fenqinum_ch);
        // A name of 12 displays as "12期".
        tv.setText(item.getName() + "期");
        // Only flag 1 shows the checked icon; every other value, not just 0, shows the unchecked
        // one. Both branches set the icon, so recycled rows reset.
        if (item.getFlag() == 1) {
            ch.setImageResource(R.mipmap.icon_ch_true);
        } else {
            ch.setImageResource(R.mipmap.icon_ch_false);
        }
        }
}
