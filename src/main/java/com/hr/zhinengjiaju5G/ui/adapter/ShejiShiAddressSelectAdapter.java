/*
 * Shows AddressShengBean records as text chips in item_shejishi_address. The last "市" is cut off
 * each name before display. Text colour and background are chosen from the record's id and flag.
 * The constructor logs the list size, so the list must be non-null.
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
import com.hr.zhinengjiaju5G.model.AddressShengBean;

import java.util.List;

/**
 * 筛选地址选择
 */
public class ShejiShiAddressSelectAdapter extends BaseQuickAdapter<AddressShengBean.DataBean2, BaseViewHolder> {
    Context context;
    List<AddressShengBean.DataBean2> list;

    public ShejiShiAddressSelectAdapter(Context context, @Nullable List<AddressShengBean.DataBean2> list) {
        super(R.layout.item_shejishi_address, list);
        this.list = list;
        Log.i("cccccccccccccc2", "" + list.size());
        this.context = context;
    }

    public int getItemCount() {
        // Row count comes from the constructor's list, which is also the base adapter's data.
        return list.size();
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, final AddressShengBean.DataBean2 item) {
        TextView name = viewHolder.getView(R.id.item_shejishiaddress_tv);
        String st = "" + item.getRegion_name();
        // Cuts the name at its last "市", dropping that character and anything after it. For
        // example, "广州市" shows as "广州". A null name becomes the text "null" and is shown
        // unchanged.
        if (st.contains("市")) {
            int n = st.lastIndexOf("市");
            name.setText(st.substring(0, n));
        } else {
            name.setText(st);
        }
        // An id of -1 gets green text and the address3 background. Every other record gets grey
        // text, with the address2 background when flag is 1 and the address1 background otherwise.
        if (item.getId() == -1) {
            name.setTextColor(Color.parseColor("#21C078"));
            name.setBackgroundResource(R.drawable.shape_shejishi_address3);
        } else {
            name.setTextColor(Color.parseColor("#333333"));
            if (item.getFlag() == 1) {
                name.setBackgroundResource(R.drawable.shape_shejishi_address2);
            } else {
                name.setBackgroundResource(R.drawable.shape_shejishi_address1);
            }
        }
    }
}
