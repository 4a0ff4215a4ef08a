/*
 * Builds ZhuangShiListBean rows in item_zhuangshi_list: a rounded logo, the name,
 * city-plus-address, and a horizontal strip of tag views created in code, one per entry of the
 * record's type list. The row count comes from the constructor's list, which must be non-null.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.ZhuangShiListBean;

import java.util.List;

/**
 * 适配器
 */
public class ZhuangShiListAdapter extends BaseQuickAdapter<ZhuangShiListBean.DataBean2, BaseViewHolder> {
    Context context;
    List<ZhuangShiListBean.DataBean2> list;

    public ZhuangShiListAdapter(Context context, @Nullable List<ZhuangShiListBean.DataBean2> list) {
        super(R.layout.item_zhuangshi_list, list);
        this.list = list;
        this.context = context;
    }

    public int getItemCount() {
        return list.size();
    }


    protected void convert(BaseViewHolder viewHolder, final ZhuangShiListBean.DataBean2 item) {
        ImageView img = viewHolder.getView(R.id.item_shangjia_img);
        TextView name = viewHolder.getView(R.id.item_shangjia_name);
        TextView size = viewHolder.getView(R.id.item_shangjia_size);
        LinearLayout lin = viewHolder.getView(R.id.item_zhuanghuan_type_lin);
        MyApplication.imageUtils.loadRoundNine(""+item.getLogo(), img);
        name.setText(""+item.getName());
        // City and address are joined with no separator.
        size.setText(item.getCity()+item.getAddress());
        // Recycled rows still hold the tags of the item they showed before, so the strip is
        // emptied before new tags are added.
        lin.removeAllViews();
        for (int i = 0; i < item.getType().size(); i++) {
            // Uses the base adapter's mContext rather than the context field set in the
            // constructor.
            TextView textView = new TextView(mContext);
            textView.setText(""+item.getType().get(i));
            textView.setPadding(MyApplication.dp2px(5), MyApplication.dp2px(2), MyApplication.dp2px(5), MyApplication.dp2px(2));
            textView.setTextColor(Color.parseColor("#999999"));
            // With no unit given, setTextSize takes the value in sp.
            textView.setTextSize(14);
            textView.setBackgroundResource(R.drawable.shape_zhuangshi_type);
            lin.addView(textView);
            // Read after addView: a TextView made in code has no layout params until the
            // LinearLayout assigns default LinearLayout.LayoutParams when the view is added.
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // A 10 dp right margin spaces each tag from the next.
            p.setMargins(0, 0, MyApplication.dp2px(10), 0);
            textView.setLayoutParams(p);
        }
    }
}
