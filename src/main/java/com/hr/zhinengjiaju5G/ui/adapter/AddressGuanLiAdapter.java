/*
 * Binds saved delivery addresses into rows of item_addressguanli: each row shows the consignee
 * name, the phone, and the region joined to the street address with no separator. Taps on the edit
 * icon go to the adapter's child-click listener, and the row count comes from the list handed to
 * the constructor.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.AddressGuanLiEntity;

import java.util.List;

public class AddressGuanLiAdapter extends BaseQuickAdapter<AddressGuanLiEntity.DataBean2, BaseViewHolder> {
    List<AddressGuanLiEntity.DataBean2> list;
    Context context;

    public AddressGuanLiAdapter(Context context, @Nullable List<AddressGuanLiEntity.DataBean2> data) {
        super(R.layout.item_addressguanli, data);
        this.list = data;
        Log.i("cccccccccccccc2", list.size() + "");
        this.context = context;
    }

    /**
     * Counts only the constructor's list, which is the same list given to the base adapter, so
     * callers change rows by editing that list and then notifying the adapter.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressGuanLiEntity.DataBean2 item) {
        TextView name = helper.getView(R.id.item_addressguanli_name);
        TextView mobile = helper.getView(R.id.item_addressguanli_mobile);
        TextView address = helper.getView(R.id.item_addressguanli_address);
        LinearLayout tixingLin = helper.getView(R.id.item_addressguanli_lin);
        View bianjiLine = helper.getView(R.id.item_addressguanli_bianji_line);
        // Registers the edit icon so its taps reach the listener set with
        // setOnItemChildClickListener instead of the whole-row click.
        helper.addOnClickListener(R.id.item_addressguanli_bianji_img);

        name.setText(""+item.getConsignee_name());
        mobile.setText(""+item.getConsignee_phone());
        address.setText(item.getRegion()+item.getAddress());

    }
}
