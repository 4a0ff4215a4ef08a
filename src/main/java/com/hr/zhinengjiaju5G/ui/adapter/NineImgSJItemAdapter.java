/*
 * Fills grid cells for image URLs with each cell drawn as a square one third of the screen width
 * minus a 30dp allowance, whatever the image count. Images load through the helper's rounded
 * variant.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class NineImgSJItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    List<String> list = new ArrayList<>();
    Context context;
    int imgsize = 1;

    public NineImgSJItemAdapter(Context context, @Nullable List<String> data, int size) {
        super(R.layout.item_nine_img, data);
        // Null data keeps the empty list, so the adapter reports 0 rows instead of reading a
        // missing list.
        if (data != null) {
            this.list = data;
        }
        imgsize = size;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgbg = helper.getView(R.id.item_img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgbg.getLayoutParams();
        // With screenWidth 1080 and dp2px(30)=90, each cell is (1080-90)/3 = 330 px on both sides.
        layoutParams.height=layoutParams.width = (int) ((MyApplication.screenWidth - MyApplication.dp2px(30)) / 3);
        imgbg.setLayoutParams(layoutParams);

        MyApplication.imageUtils.loadRoundNine(""+item, imgbg);
    }
}
