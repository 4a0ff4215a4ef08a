/*
 * Feeds a RecyclerView an endless run of draw records: it reports Integer.MAX_VALUE items and maps
 * each position back onto the data list with a modulo, so the entries repeat in a cycle. Each row
 * shows the record's formatted time and a line built from a masked phone number and the record's
 * name.
 */
package com.hr.zhinengjiaju5G.utils.xunhuanRv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.ZhongJiangMsgEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
    private final List<ZhongJiangMsgEntity.DataBean2> mData;

    public AutoPollAdapter(List<ZhongJiangMsgEntity.DataBean2> mData) {
        this.mData = mData;
    }

    @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zhongjiang, parent, false);

        return new BaseViewHolder(view);
    }

    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        // With an empty list the holder is left unbound, because the modulo below would otherwise
        // divide by zero.
        if (mData.size() == 0) {
            return;
        }
        // Wraps the near-endless position onto the list; position 7 with 3 records reads index 1.
        ZhongJiangMsgEntity.DataBean2 dataBean2 = mData.get(position % mData.size());
        holder.time.setText("" + stampToDate(dataBean2.getCtime()));

        String phone= "" +dataBean2.getUser_phone();

        // Keeps the first three characters and everything from index 7, masking the middle four,
        // e.g. 12345678901 becomes 123****8901. Text shorter than 7 characters is shown as is.
        if (phone.length() >= 7) {
            phone = ""+(phone.substring(0,3)+"****"+ phone.substring(7));
        }

        holder. content.setText("" + phone + "抽取了" + dataBean2.getName());
    }
    public static String stampToDate(long s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The input is in seconds, and multiplying by 1000 gives the milliseconds Date expects, so
        // 60 becomes 60000. The output uses the device's default time zone.
        long lt = new Long(s*1000);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
    @Override public int getItemCount() {
        // The count is effectively endless so scrolling never reaches an end, and positions wrap
        // in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView time;

        public BaseViewHolder(View itemView) {
            super(itemView);

            content = itemView.findViewById(R.id.item_zhongjiang_content);
            time = itemView.findViewById(R.id.item_zhongjiang_time);
        }
    }
}
