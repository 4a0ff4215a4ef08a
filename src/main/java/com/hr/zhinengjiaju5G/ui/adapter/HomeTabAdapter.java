/*
 * Builds the home page's shortcut grid. Each tile is sized so that four fit across the screen
 * after 54 dp of spacing, and it shows a lazily loaded icon and a name. Tiles with id 4 or 5 also
 * show a fixed extra label.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.HomeTabEntity;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTabEntity.DataBean2, BaseViewHolder> {
    List<HomeTabEntity.DataBean2> list;
    Context context;

    public HomeTabAdapter(Context context, @Nullable List<HomeTabEntity.DataBean2> data) {
        super(R.layout.item_hometab, data);
        this.list = data;
        Log.i("cccccccccccccc2", list.size() + "");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabEntity.DataBean2 item) {
        ImageView img = helper.getView(R.id.item_hometab_img);
        TextView name = helper.getView(R.id.item_hometab_name);
        LinearLayout linearLayout = helper.getView(R.id.home_tab_bg);
        TextView tab=helper.getView(R.id.home_tab_top);
        // For example, a screen 1080 px wide with dp2px(54) = 162 gives (1080 - 162) / 4 = 229.5,
        // so the tile becomes 229 px square and the icon becomes (int)(229.5 / 2.2) = 104 px.
        float width = (MyApplication.screenWidth - MyApplication.dp2px(54)) / 4.0f;
        // The cast requires the tile's parent to be a RelativeLayout, and the one below requires
        // the icon's parent to be a LinearLayout; any other parent type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams1.width = layoutParams1.height = (int) width;
        linearLayout.setPadding(0, MyApplication.dp2px(10), 0, 0);
        linearLayout.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        layoutParams.width = layoutParams.height = (int) (width / 2.2);
        img.setLayoutParams(layoutParams);

        MyApplication.imageUtils.loadLazy("" + item.getImg(), img);
        name.setText(item.getName());

        // Ids 4 and 5 show fixed labels, and any other id hides the label so that a recycled tile
        // drops a label it showed before.
        switch (item.getId()){
            case 4:
                tab.setText("Diy");
                tab.setVisibility(View.VISIBLE);
                break;
            case 5:
                tab.setText("Art");
                tab.setVisibility(View.VISIBLE);
                break;
                default:
                    tab.setVisibility(View.GONE);
        }
        }
}
