/*
 * Renders plan filter options as cards whose text and background switch to a highlight pair of
 * colors when the option's flag is 1 and to a plain pair otherwise.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.FangAnShaiXuanEntity;
import com.zyp.cardview.YcCardView;

import java.util.List;

public class FangAnShaiXuanAdapter extends BaseQuickAdapter<FangAnShaiXuanEntity.DataBean2, BaseViewHolder> {
    List<FangAnShaiXuanEntity.DataBean2> list;
    Context context;

    public FangAnShaiXuanAdapter(Context context, @Nullable List<FangAnShaiXuanEntity.DataBean2> data) {
        super(R.layout.item_fanganshaixuan, data);
        this.list = data;
        Log.i("cccccccccccccc2", list.size() + "");
        this.context = context;
    }

    /**
     * Reports only the constructor's list size, so the list must be non-null and no extra
     * positions are counted beyond the data rows.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, FangAnShaiXuanEntity.DataBean2 item) {
        YcCardView bt = helper.getView(R.id.fanganshaixuan_bt);
        TextView ch = helper.getView(R.id.fanganshaixuan_tv);
        ch.setText("" + item.getName());
        // Text color and card color are set in both branches, so recycled cards never keep a stale
        // selected look.
        if (item.getFlag() == 1) {
            ch.setTextColor(Color.parseColor("#3C6DD0"));
            bt.setCardBackgroundColor(Color.parseColor("#EAF1FD"));
        } else {
            ch.setTextColor(Color.parseColor("#333333"));
            bt.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }

    }
}
