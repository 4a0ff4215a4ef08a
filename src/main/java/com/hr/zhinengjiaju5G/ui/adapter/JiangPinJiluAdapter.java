/*
 * Lists prize records, each with its name and award time. Rows whose type is 4 also show a
 * delivery block that either offers an address button, when no address id is set, or prints the
 * consignee's name, phone and address. Taps on the address button go to the adapter's child-click
 * listener.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.JiangPinJiluEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JiangPinJiluAdapter extends BaseQuickAdapter<JiangPinJiluEntity.DataBean2, BaseViewHolder> {
    List<JiangPinJiluEntity.DataBean2> list;
    Context context;

    public JiangPinJiluAdapter(Context context, @Nullable List<JiangPinJiluEntity.DataBean2> data) {
        super(R.layout.item_jiangpin_jilu, data);
        this.list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, JiangPinJiluEntity.DataBean2 item) {
        TextView name = helper.getView(R.id.rongyujilu_name);
        TextView time = helper.getView(R.id.rongyujilu_time);

        // getCtime is in seconds, and stampToDate scales it to milliseconds before formatting.
        time.setText("" + stampToDate(item.getCtime()));

        name.setText("" + item.getName());
        LinearLayout shiwu=helper.getView(R.id.jilu_shiwu_lin);
        LinearLayout dizhiLin=helper.getView(R.id.item_jilu_dizhi_lin);
        TextView dizhiBt=helper.getView(R.id.item_jilu_dizhi_bt);

        TextView userName=helper.getView(R.id.item_jilu_username);
        TextView userPhone=helper.getView(R.id.item_jilu_userphone);
        TextView userDizhi=helper.getView(R.id.item_jilu_userdizhi);

        helper.addOnClickListener(R.id.item_jilu_dizhi_bt);

        // Only type 4 shows the delivery section; other types hide the whole section, so the inner
        // views need no reset there.
        if (item.getType()==4){
            shiwu.setVisibility(View.VISIBLE);
            // An address id of 0 means none has been chosen: the button shows and the filled-in
            // address views hide. Any other id shows the stored consignee details instead.
            if (item.getAddress_id()==0){
                dizhiBt.setVisibility(View.VISIBLE);
                dizhiLin.setVisibility(View.GONE);
                userDizhi.setVisibility(View.GONE);
            }else {
                dizhiBt.setVisibility(View.GONE);
                dizhiLin.setVisibility(View.VISIBLE);
                userDizhi.setVisibility(View.VISIBLE);
                userName.setText(""+item.getConsignee_name());
                userPhone.setText(""+item.getConsignee_phone());
                userDizhi.setText(""+item.getAddress());
            }

        }else {
            shiwu.setVisibility(View.GONE);
        }

    }

    /**
     * Multiplies seconds by 1000 for Date and formats the result with a new SimpleDateFormat in
     * the device's default zone on each call; for example, a stamp of 60 becomes 60000 ms after
     * the epoch.
     */
    public static String stampToDate(long stamp) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(stamp * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }

}
