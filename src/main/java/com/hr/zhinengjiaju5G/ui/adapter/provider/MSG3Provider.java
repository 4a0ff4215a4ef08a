/*
 * Binds a title-only message row like MSG1Provider's, with the item_msg3 layout and view type 300,
 * showing the title, a relative time and an unread marker when is_read is 0. Two stampToDate
 * overloads exist. The long overload gives a relative day label. The String overload parses a
 * seconds count and always prints the full yyyy-MM-dd HH:mm:ss form. convert's call resolves to
 * the numeric overload.
 */
package com.hr.zhinengjiaju5G.ui.adapter.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.MessageEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MSG3Provider extends BaseItemProvider<MessageEntity.DataBean2,BaseViewHolder> {

    public MSG3Provider(Context context){
        this.context=context;
    }

    Context context;

    @Override
    public void convert(BaseViewHolder helper, MessageEntity.DataBean2 item, int position) {
        TextView weidu=helper.getView(R.id.item_msg_weidu);
        TextView time=helper.getView(R.id.item_msg_time);
        TextView title=helper.getView(R.id.item_msg_title);
        title.setText(item.getTitle()+"");
        time.setText(stampToDate(item.getCtime())+"");
        // Only 0 means unread, and visibility is reset in both branches for recycled rows.
        if (item.getIs_read()==0){
            weidu.setVisibility(View.VISIBLE);
        }else{
            weidu.setVisibility(View.GONE);
        }
    }

    @Override
    public int viewType() {
        // Type key 300 pairs items with the item_msg3 layout.
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.item_msg3;
    }

    /**
     * The seconds value is multiplied by 1000 before comparing with millisecond boundaries. The
     * two-day offset 24*60*60*1000*2 is 172,800,000, which fits in an int.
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

    /**
     * Parses s as a base-10 long, so a non-numeric or null string throws NumberFormatException.
     * The value is then scaled to milliseconds and formatted absolutely, with no today or
     * yesterday labels. For example, "60" becomes 60,000 ms after the epoch, printed in the
     * device's zone.
     */
    public static String stampToDate(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        lt*=1000;
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
