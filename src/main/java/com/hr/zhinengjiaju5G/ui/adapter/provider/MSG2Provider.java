/*
 * Binds a message row that also carries a sender: the title, a circular avatar loaded from
 * user_photo, the user name, a relative time, and an unread marker when is_read is 0. Its
 * stampToDate has the same logic as MSG1Provider's. Stamps within the last three local days get
 * 今天, 昨天 or 前天 plus HH:mm, and older ones get yyyy.MM.dd HH:mm.
 */
package com.hr.zhinengjiaju5G.ui.adapter.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.MessageEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MSG2Provider extends BaseItemProvider<MessageEntity.DataBean2,BaseViewHolder> {

    public MSG2Provider(Context context){
        this.context=context;
    }

    Context context;

    @Override
    public void convert(BaseViewHolder helper, MessageEntity.DataBean2 item, int position) {
        TextView weidu=helper.getView(R.id.item_msg_weidu);
        TextView time=helper.getView(R.id.item_msg_time);
        TextView name=helper.getView(R.id.item_msg_name);
        ImageView head=helper.getView(R.id.item_head);
        TextView title=helper.getView(R.id.item_msg_title);
        title.setText(item.getTitle()+"");
        // No "" append is needed here, because stampToDate always returns a non-null string.
        time.setText(stampToDate(item.getCtime()));
        // A null photo is passed to the loader as the text "null".
        MyApplication.imageUtils.loadCircle(item.getUser_photo()+"",head);
        name.setText(item.getUser_name()+"");
        // Only 0 shows the unread marker. Both branches run because rows are recycled.
        if (item.getIs_read()==0){
            weidu.setVisibility(View.VISIBLE);
        }else{
            weidu.setVisibility(View.GONE);
        }
    }

    @Override
    public int viewType() {
        // Type key 200 pairs items with the item_msg2 layout.
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_msg2;
    }


    /**
     * Worked case: at 08:00:00 local time, midnight is now minus 28,800,000 ms. A stamp at 23:40
     * the previous evening is below midnight but at or above midnight−86,400,000, so it gives 昨天
     * followed by " 23:40". Anything before midnight−172,800,000 falls through to the full date
     * format.
     */
    public static String stampToDate(long s){
        long msl =s*1000;
        //当前时间
        long nowTime = System.currentTimeMillis();
        Date now=new Date(nowTime);
        //今日凌晨12点的时间戳
        nowTime-=((now.getHours())*60*60+now.getMinutes()*60+now.getSeconds())*1000;
        //日期格式化部分
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // 因为时间戳是毫秒为单位，所以乘以1000
        Date date = new Date(msl);
        //最终生成的时间字符串
        String dateStr="";
        if(msl >= nowTime) {
            String tmp=sdf.format(date);
            int index=tmp.indexOf(" ");
            tmp=tmp.substring(index);  //截取时间部分
            dateStr="今天 "+tmp;
        } else if(msl >= (nowTime-24*60*60*1000)) {
            String tmp=sdf.format(date);
            int index=tmp.indexOf(" ");
            tmp=tmp.substring(index);
            dateStr="昨天 "+tmp;
        } else if(msl >= (nowTime-24*60*60*1000*2)) {
            String tmp=sdf.format(date);
            int index=tmp.indexOf(" ");
            tmp=tmp.substring(index);
            dateStr="前天 "+tmp;
        } else{
            dateStr=sdf.format(date);
        }
        return dateStr;
    }
}
