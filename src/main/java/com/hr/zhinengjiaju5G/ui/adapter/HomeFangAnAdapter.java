/*
 * Shows home-page plan entries, each with a lazily loaded cover image, a title and a view count,
 * taken from the list handed to the constructor.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.HomeFangAnEntity;

import java.util.List;

public class HomeFangAnAdapter extends BaseQuickAdapter<HomeFangAnEntity.DataBean2, BaseViewHolder> {
    List<HomeFangAnEntity.DataBean2> list;
    Context context;

    public HomeFangAnAdapter(Context context, @Nullable List<HomeFangAnEntity.DataBean2> data) {
        super(R.layout.item_home_fangan, data);
        this.list = data;
        Log.i("cccccccccccccc2", list.size() + "");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFangAnEntity.DataBean2 item) {
        ImageView img = helper.getView(R.id.item_fangan_img);
        TextView title = helper.getView(R.id.item_home_fangan_title);
        TextView read = helper.getView(R.id.item_home_fangan_read_count);
        // The image URL is prefixed with an empty string, so a null image becomes the text "null"
        // before loading through the shared MyApplication.imageUtils.
        MyApplication.imageUtils.loadLazy("" + item.getImg(), img);
        title.setText("" + item.getTitle());
        // getSee is shown as the read count and is built into a string the same way, so a null
        // value also reads "null".
        read.setText("" + item.getSee());
    }


}
