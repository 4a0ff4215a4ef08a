/*
 * Fills one item_shejishijieshao card per SheJiJiShiJieShaoListBean record with a round avatar,
 * the name, the programme and consult counts, and a row of up to three sample images. The height
 * of the image row is worked out from the screen width. The zixun button is registered as a child
 * click target, so the hosting screen gets its taps through the base adapter. The button is hidden
 * when the record's user id equals the logged-in id held in MyApplication.user. The constructor
 * logs the list size, so a null list throws there.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.SheJiJiShiJieShaoListBean;

import java.util.List;

/**
 * 设计师列表
 */
public class SheJiShiAdapter extends BaseQuickAdapter<SheJiJiShiJieShaoListBean.DataBean2, BaseViewHolder> {
    Context context;
    List<SheJiJiShiJieShaoListBean.DataBean2> list;

    public SheJiShiAdapter(Context context, @Nullable List<SheJiJiShiJieShaoListBean.DataBean2> list) {
        super(R.layout.item_shejishijieshao, list);
        this.list = list;
        Log.i("cccccccccccccc2", "" + list.size());
        this.context = context;
    }

    public int getItemCount() {
        // Counts from the same list given to the base adapter.
        return list.size();
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, final SheJiJiShiJieShaoListBean.DataBean2 item) {
        ImageView headImg = viewHolder.getView(R.id.item_shejishijieshao_head);
        TextView itemShejishiFz = viewHolder.getView(R.id.item_shejishijieshao_fz);
        TextView textView = viewHolder.getView(R.id.item_shejishijieshao_name);
        LinearLayout imgLin = viewHolder.getView(R.id.item_shejishijieshao_imglin);
        ImageView img1 = viewHolder.getView(R.id.item_shejishijieshao_img1);
        ImageView img2 = viewHolder.getView(R.id.item_shejishijieshao_img2);
        ImageView img3 = viewHolder.getView(R.id.item_shejishijieshao_img3);
        final Button item_shejishijieshao_zixun = viewHolder.getView(R.id.item_shejishijieshao_zixun);
        // Taps on this button reach the adapter's OnItemChildClickListener along with this row's
        // position.
        viewHolder.addOnClickListener(R.id.item_shejishijieshao_zixun);
        // MyApplication.user and its response data must already be set when rows are bound. Both
        // branches set visibility because recycled views keep the state of earlier rows.
        if (item.getUser_id() == MyApplication.user.getResponse_data().getId()) {
            item_shejishijieshao_zixun.setVisibility(View.GONE);
        } else {
            item_shejishijieshao_zixun.setVisibility(View.VISIBLE);
        }
        itemShejishiFz.setText("方案数" + item.getProgramme_num() + "/" + "咨询数" + item.getConsult_num());
        MyApplication.imageUtils.loadCircle("" + item.getPhoto(), headImg);
        float w = (MyApplication.screenWidth - MyApplication.dp2px(92)) / 3.0F;// 屏幕宽度减去 92dp 后三等分，作为图片行高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                imgLin.getLayoutParams();
        // Worked example: on a 1080 px wide screen where dp2px(92) gives 276 px, each third is
        // (1080 - 276) / 3 = 268 px. The cast to int drops any fraction.
        params.height = (int) w;
        imgLin.setLayoutParams(params);
        textView.setText("" + item.getName());
        // The image count picks the branch. With none, the whole row is hidden. With one or two,
        // the unused slots are INVISIBLE, so the filled ones keep their places. With three or
        // more, only the first three are shown. Every slot's visibility is set in each branch
        // because views are reused.
        switch (item.getImg().size()) {
            case 0:
                imgLin.setVisibility(View.GONE);
                img1.setVisibility(View.INVISIBLE);
                img2.setVisibility(View.INVISIBLE);
                img3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imgLin.setVisibility(View.VISIBLE);
                MyApplication.imageUtils.load((String) item.getImg().get(0), img1);
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.INVISIBLE);
                img3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                MyApplication.imageUtils.load((String) item.getImg().get(0), img1);
                MyApplication.imageUtils.load((String) item.getImg().get(1), img2);
                imgLin.setVisibility(View.VISIBLE);
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.INVISIBLE);
                break;
            default:
                MyApplication.imageUtils.load((String) item.getImg().get(0), img1);
                MyApplication.imageUtils.load((String) item.getImg().get(1), img2);
                MyApplication.imageUtils.load((String) item.getImg().get(2), img3);
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                imgLin.setVisibility(View.VISIBLE);
                break;
        }
    }
}
