/*
 * Shows each house as a card with its title, its house name, and its area followed by the unit 平米;
 * the number of cards is the size of the list passed in.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.FangWuXinXiListEntity;

import java.util.List;

public class FangWuCardsAdapter extends BaseQuickAdapter<FangWuXinXiListEntity.DataBean2, BaseViewHolder> {
    private Context mContext;

    List<FangWuXinXiListEntity.DataBean2> list;

    public FangWuCardsAdapter(Context context, @Nullable List<FangWuXinXiListEntity.DataBean2> data) {
        super(R.layout.item_fangwuxinxi_card, data);
        mContext = context;
        this.list=data;

    }


    /**
     * The count reads the stored list, which is the same reference given to the base adapter, so
     * edits to that list appear once the adapter is notified.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, FangWuXinXiListEntity.DataBean2 item) {
        TextView name = helper.getView(R.id.item_fangwu_name);
        TextView type = helper.getView(R.id.item_fangwu_type);
        TextView size = helper.getView(R.id.item_fangwu_size);

        name.setText(""+item.getTitle());
        type.setText(""+item.getHouse_name());
        size.setText(item.getMeasure()+"平米");
    }
}
