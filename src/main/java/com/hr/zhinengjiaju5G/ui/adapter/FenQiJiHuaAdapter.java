/*
 * Lays out an installment schedule as a timeline. Each row shows the period number, its date, and
 * the amount due formatted by MyApplication.twoD. Two connector lines per row are made transparent
 * at the ends of the list.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.FenQiJinEBean;

import java.util.List;

public class FenQiJiHuaAdapter extends BaseQuickAdapter<FenQiJinEBean.DataBean2, BaseViewHolder> {
    List<FenQiJinEBean.DataBean2> list;
    Context context;

    public FenQiJiHuaAdapter(Context context, @Nullable List<FenQiJinEBean.DataBean2> data) {
        super(R.layout.item_fenqi_jihua, data);
        this.list = data;
        Log.i("cccccccccccccc2", list.size() + "");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, FenQiJinEBean.DataBean2 item) {
        TextView name = helper.getView(R.id.item_jihua_name);
        TextView time = helper.getView(R.id.item_jihua_time);
        TextView jine = helper.getView(R.id.item_jihua_yinghuan);
        View line1=helper.getView(R.id.item_jihua_line1);
        View line2=helper.getView(R.id.item_jihua_line2);
        // A period index of 3 reads "第3期".
        name.setText("第" + item.getIndex() + "期");
        time.setText("" + item.getTime());
        jine.setText("应该还￥" + MyApplication.twoD.format(item.getJine()));

        // The first row hides line1 and the last row hides line2. A list of one row matches only
        // the first test, so its line2 stays visible. Alpha is set in every branch because rows
        // are recycled.
        if (helper.getAbsoluteAdapterPosition()==0){
            line1.setAlpha(0.0f);
            line2.setAlpha(1.0f);
        }else if (helper.getAbsoluteAdapterPosition()==list.size()-1){
            line1.setAlpha(1.0f);
            line2.setAlpha(0.0f);
        }else {
            line1.setAlpha(1.0f);
            line2.setAlpha(1.0f);
        }
        }
}
