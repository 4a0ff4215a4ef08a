/*
 * Renders category grid cells, each with a square image sized from the screen width minus a 140dp
 * allowance and split three ways, loaded with rounded corners, and a name beneath it. A null list
 * leaves the adapter empty.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;

import java.util.ArrayList;
import java.util.List;

public class SPFenLeiItemAdapter extends BaseQuickAdapter<FenLeiEntity.DataBean2, BaseViewHolder> {
    List<FenLeiEntity.DataBean2> list = new ArrayList<>();
    Context context;
    public SPFenLeiItemAdapter(Context context,@Nullable List<FenLeiEntity.DataBean2> data) {
        super(R.layout.item_shangpin_fenlei_info, data);
        // Without data the field keeps its empty ArrayList, so getItemCount returns 0.
        if(data!=null)
        list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, FenLeiEntity.DataBean2 item) {
        ImageView item_fenlei_img = helper.getView(R.id.item_fenlei_img);
        // This cast requires item_fenlei_img's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_fenlei_img.getLayoutParams();
        // With screenWidth 1080 and dp2px(140)=420, each image is (1080-420)/3 = 220 px square.
        layoutParams.height = layoutParams.width = (int) ((MyApplication.screenWidth - MyApplication.dp2px(140))/3);
        item_fenlei_img.setLayoutParams(layoutParams);
        TextView item_fenlei_name = helper.getView(R.id.item_fenlei_name);
        // The image URL is passed directly, without the "" prefix used for the name.
        MyApplication.imageUtils.loadRound(item.getImg(),item_fenlei_img );
        item_fenlei_name.setText(""+item.getName());
    }
}
