/*
 * Binds comment entries to item_pinglunlist by showing a circular avatar, the user name, the
 * comment content and its time. Each text is built by concatenating with "", so a null field shows
 * as "null". The row count reads the list reference passed to the constructor.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.PingLunListEntity;

import java.util.List;

public class PingLunListAdapter extends BaseQuickAdapter<PingLunListEntity.DataBean2, BaseViewHolder> {
    private Context mContext;
    List<PingLunListEntity.DataBean2> list;

    public PingLunListAdapter(Context context , @Nullable List<PingLunListEntity.DataBean2> data) {
        super(R.layout.item_pinglunlist, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    public int getItemCount() {
        // The count is read from the stored list, so the host must change that same list object
        // before notifying.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, PingLunListEntity.DataBean2 item) {
        ImageView item_pinglun_head = helper.getView(R.id.item_pinglun_head);
        TextView item_pinglun_name = helper.getView(R.id.item_pinglun_name);
        TextView item_pinglun_content = helper.getView(R.id.item_pinglun_content);
        TextView item_pinglun_time = helper.getView(R.id.item_pinglun_time);
        // loadCircle displays the avatar cropped to a circle, and a null portrait URL is passed as
        // the string "null".
        MyApplication.imageUtils.loadCircle(""+item.getUser_portrait() , item_pinglun_head);
        item_pinglun_name.setText(""+item.getUser_name());
        item_pinglun_content.setText(""+item.getContent());
        // ctime is displayed unchanged, with no timestamp conversion.
        item_pinglun_time.setText(""+item.getCtime());
    }

}
