/*
 * Renders category tabs, styling each one as selected or plain from its own flag value. The
 * selection is read entirely from the items, so moving it means updating the flags and notifying
 * the adapter.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;

import java.util.ArrayList;
import java.util.List;

public class SPFenLeiTabAdapter extends BaseQuickAdapter<FenLeiEntity.DataBean2, BaseViewHolder> {
    List<FenLeiEntity.DataBean2> list = new ArrayList<>();
    Context context;

    public SPFenLeiTabAdapter(Context context, @Nullable List<FenLeiEntity.DataBean2> data) {
        super(R.layout.shangpin_tab_layout, data);
        this.list = data;
      this.context=context;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the list reference assigned in the constructor.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, FenLeiEntity.DataBean2 item) {
        // Logs each bound tab's name with its flag_frist value, while the styling below is driven
        // by getFlag instead.
        Log.i("ddddddddddddddddddd",item.getName()+"=="+item.getFlag_frist());
        TextView tab_title = helper.getView(R.id.tab_title);
        RelativeLayout tab_rel = helper.getView(R.id.tab_rel);
        tab_title.setText(item.getName());
        // A flag of 1 gets the shape_fenlei_tab background with text color #FF6F44. Any other
        // value, such as 0 or 2, gets text #232220 on a flat #F6F6F6 background, and both branches
        // reset recycled views.
        if (item.getFlag()==1) {
            tab_rel.setBackgroundResource(R.drawable.shape_fenlei_tab);
            tab_title.setTextColor(Color.parseColor("#FF6F44"));
        } else {
            tab_title.setTextColor(Color.parseColor("#232220"));
            tab_rel.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }
}
