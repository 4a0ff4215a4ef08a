/*
 * Shows financial articles as message rows with a rounded cover image, a title and the raw ctime
 * text. stampToDate turns a timestamp in seconds into text, replacing the date with a relative day
 * word for today, yesterday and the day before.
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
import com.hr.zhinengjiaju5G.model.LiCaiListEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LicaiAdapter extends BaseQuickAdapter<LiCaiListEntity.DataBean2, BaseViewHolder> {
    private Context mContext;

    List<LiCaiListEntity.DataBean2> list;

    public LicaiAdapter(Context context, @Nullable List<LiCaiListEntity.DataBean2> data) {
        super(R.layout.layout_message_item, data);
        mContext = context;
        this.list=data;

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiCaiListEntity.DataBean2 item) {
        TextView time=helper.getView(R.id.message_time_tv);
        TextView title=helper.getView(R.id.message_title_tv);
        ImageView img=helper.getView(R.id.message_img);
        MyApplication.imageUtils.loadCaCheRound(""+item.getCover_map(),img);
        title.setText(""+item.getTitle());
        time.setText(""+item.getCtime());

    }

    public static String stampToDate(long stamp) {
        String res;
        long currentTamp = System.currentTimeMillis();
        // Start of today is found by subtracting the hours, minutes and seconds already passed
        // from now. For example, at 14:30:15 that is 52,215 s, which leaves a point within the
        // first second after midnight, because the current milliseconds are not removed.
        Date currentDate = new Date(currentTamp);
        //今天开始的时间
        long todayStarTamp = currentTamp - (currentDate.getHours() * 60 * 60 +
                currentDate.getMinutes() * 60 + currentDate.getSeconds()) * 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date = new Date(stamp * 1000);
        res = simpleDateFormat.format(date);
        // Each band reaches back a further 86,400,000 ms: a stamp at or after today's start gives
        // 今天, one within the previous day gives 昨天, and one within the day before gives 前天. Older
        // stamps keep the full date. The substring keeps everything from the first space on, for
        // example " 09:05".
        if (stamp * 1000 >= todayStarTamp) {
            res = "今天 " + res.substring(res.indexOf(" "));

        } else if (stamp * 1000 >= todayStarTamp - 24 * 60 * 60 * 1000) {
            res = "昨天 " + res.substring(res.indexOf(" "));

        } else if (stamp * 1000 >= todayStarTamp - 2 * 24 * 60 * 60 * 1000) {
            res = "前天 " + res.substring(res.indexOf(" "));
        }
        return res;
    }
}
