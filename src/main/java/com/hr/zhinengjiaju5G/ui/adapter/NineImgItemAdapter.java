/*
 * Sizes and fills grid cells for a list of image URLs, choosing cell width from the total image
 * count given at construction. One image spans the full content width, two or four images take
 * half, and any other count takes a third. The height is always the width times the same factor.
 * Images load through the helper's rounded variant.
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

public class NineImgItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    List<String> list = new ArrayList<>();
    Context context;
    int imgsize = 1;

    public NineImgItemAdapter(Context context, @Nullable List<String> data, int size) {
        super(R.layout.item_nine_img, data);
        // With null data the list stays an empty ArrayList, so getItemCount returns 0.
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
        // This cast requires item_img's parent in item_nine_img to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgbg.getLayoutParams();
        if (imgsize == 1) {

            // With screenWidth 1080 and dp2px(30)=90, the width is 990 and the height is
            // (int)(990*0.7038123)=696.
            double width = MyApplication.screenWidth - MyApplication.dp2px(30);
            layoutParams.width = (int) width;
            layoutParams.height = (int) (width * 0.7038123f);
        } else if (imgsize == 2 || imgsize == 4) {
            double width = (MyApplication.screenWidth - MyApplication.dp2px(30)) / 2.0;
            layoutParams.width = (int) width;
            layoutParams.height = (int) (width * 0.7038123f);
        } else {


            // For counts such as 3 or 5, with dp2px(35)=105, the width is (1080-105)/3=325 and the
            // height is (int)(325*0.7038123)=228.
            double width = (MyApplication.screenWidth - MyApplication.dp2px(35)) / 3.0;
            layoutParams.width = (int) width;
            layoutParams.height = (int) (width * 0.7038123f);
        }
        imgbg.setLayoutParams(layoutParams);

        MyApplication.imageUtils.loadRoundNine(""+item, imgbg);
    }
}
