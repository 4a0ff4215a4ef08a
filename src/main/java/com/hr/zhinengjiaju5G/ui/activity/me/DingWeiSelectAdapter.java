/*
 * Renders the city rows for DingWeiSelectActivity and acts as a SectionIndexer whose section keys
 * are the char codes of each row's first sort letter. convert shows the letter header and the
 * alternate bottom line only on the first row of each letter, using getSectionForPosition and
 * getPositionForSection. The activity's side bar also calls getPositionForSection to scroll. Every
 * lookup reads the list given to the constructor, so that list must already be tagged and sorted.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.AddressShengBean;

import java.util.List;

public class DingWeiSelectAdapter extends BaseQuickAdapter<AddressShengBean.DataBean2, BaseViewHolder> implements SectionIndexer {
    private Context mContext;

    /**
     * The list passed to the constructor. getItemCount and the section lookups read this field
     * directly.
     */
    List<AddressShengBean.DataBean2> list;

    public DingWeiSelectAdapter(Context mContext, @Nullable List<AddressShengBean.DataBean2> data) {
        super(R.layout.item_dingwei_select, data);
        this.mContext = mContext;
        this.list = data;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressShengBean.DataBean2 item) {

        int position = helper.getLayoutPosition();
        TextView itemTv = helper.getView(R.id.item_dingwei_tv);
        TextView catalog = helper.getView(R.id.catalog);
        View view2 = helper.getView(R.id.item_dingwei_botton_line);
        View view3 = helper.getView(R.id.item_dingwei_botton_line2);
        itemTv.setText(item.getRegion_name() + "");
        // Rows without a sort letter skip the header logic and keep whatever visibility their view
        // holder already had.
        if (item.getSortLetters() != null) {
            //根据position获取分类的首字母的Char ascii值
            int section = getSectionForPosition(position);
            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                // Example: rows tagged B, B, C give keys 66, 66, 67. Rows 0 and 2 each start their
                // key and show the header and line2; row 1 hides the header and shows the plain
                // line.
                catalog.setVisibility(View.VISIBLE);
                catalog.setText(item.getSortLetters());
                view3.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
            } else {
                view3.setVisibility(View.GONE);
                catalog.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort letter as its char code, so "B" gives 66. The row must have a
        // non-null, non-empty tag.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans linearly from the top and returns the first row whose upper-cased tag starts with
        // the key, or -1 if none does. On a sorted list that row is the first of its letter.
        for (int i = 0; i < list.size(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
