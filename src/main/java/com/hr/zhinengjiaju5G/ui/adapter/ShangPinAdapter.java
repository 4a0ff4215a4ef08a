/*
 * Shows ShangPinEntity records in layout_shangpin_item rows, each with a cover image, a name and a
 * price formatted to two decimals. Rows are counted from the list given to the constructor. A
 * static helper also turns a Unix timestamp in seconds into "yyyy.MM.dd HH:mm" text. For times in
 * the last three calendar days, the helper puts a day label in place of the date. The adapter's
 * own binding does not call it.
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
import com.hr.zhinengjiaju5G.model.ShangPinEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 商品适配器
 */
public class ShangPinAdapter extends BaseQuickAdapter<ShangPinEntity.DataBean2, BaseViewHolder> {

    private Context mContext;
    List<ShangPinEntity.DataBean2> list;

    public ShangPinAdapter(Context context, @Nullable List<ShangPinEntity.DataBean2> data) {
        super(R.layout.layout_shangpin_item, data);
        mContext = context;
        this.list = data;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, because size() is called on the field directly.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShangPinEntity.DataBean2 let) {
        ImageView history_img = viewHolder.getView(R.id.shangpin_img);
        TextView shangpin_content = viewHolder.getView(R.id.shangpin_content);
        TextView shangpin_price = viewHolder.getView(R.id.shangpin_price);
        MyApplication.imageUtils.load(""+ let.getCover(), history_img);
        shangpin_content.setText(""+let.getName());
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // For example, a price of 12.5 becomes "12.50" and 3 becomes "3.00". Extra decimals are
        // rounded with DecimalFormat's default HALF_EVEN mode.
        String p=decimalFormat.format(let.getPrice());//format 返回的是字符串
        shangpin_price.setText(""+p);
    }

    /*
     * 转化时间（参数为秒级时间戳）
     */
    public static String stampToDate(long s) {
        String res;
        // The argument is in seconds, so it is scaled to milliseconds before being compared with
        // System.currentTimeMillis().
        long msecond=s*1000;
        long days=24*60*60*1000;
        long currentTime=System.currentTimeMillis();
        Date curdate=new Date(currentTime);//获取当前时间
        // Subtracts the hours, minutes and seconds already passed today (local time, read through
        // the deprecated Date getters) to get roughly the start of today. Leftover milliseconds of
        // the current second stay in the value. For example, at 14:30:05 it steps back 52205
        // seconds. The int product peaks below 86,400,000, so it cannot overflow.
        long time=currentTime-(curdate.getHours()*60*60+curdate.getMinutes()*60+curdate.getSeconds())*1000;
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date=new Date(msecond);
        res=simpleDateFormat.format(date);
        // Checks against the start of today, then one day earlier, then two days earlier. A match
        // keeps only the time part (from the first space onward) behind the label. Older times
        // keep the full date, and future times count as today.
        if(msecond>=time){
            String txt=res.substring(res.indexOf(" "));
            res="今天 "+txt;
        }else if(msecond>=(time-days)){
            String txt=res.substring(res.indexOf(" "));
            res="昨天 "+txt;
        }else if (msecond>=(time-days-days)){
            String txt=res.substring(res.indexOf(" "));
            res="前天 "+txt;
        }
        return res;
    }
}
