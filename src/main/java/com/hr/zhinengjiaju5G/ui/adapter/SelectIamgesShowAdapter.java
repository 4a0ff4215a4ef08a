/*
 * Shows picked image URLs as grid cells, where an entry exactly equal to "ADD" is a placeholder
 * showing the add icon with no delete button. Other entries load their URL and show a delete
 * button unless type is 3. The delete button is registered as a child click, so the host removes
 * entries by position. The cell height and image size are both derived from the screen width.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;

import java.util.List;

/*
 *图片展示
 * */
public class SelectIamgesShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    List<String> list;
    /**
     * The two-argument constructor leaves this at 0, so real images then always show the delete
     * button.
     */
    int type;//为3时不显示删除按钮

    public SelectIamgesShowAdapter(Context context, @Nullable List<String> data,int type) {
        super(R.layout.item_select_images, data);
        this.mContext = context;
        this.list = data;
        this.type=type;
    }
    public SelectIamgesShowAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_select_images, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView select_img = helper.getView(R.id.select_img);
        ImageView select_delete_img = helper.getView(R.id.select_delete_img);
        // The placeholder row hides this button, so child clicks on it come only from real image
        // rows.
        helper.addOnClickListener(R.id.select_delete_img);
        RelativeLayout select_rel = helper.getView(R.id.select_rel);

        // This looks up the same id as select_img, so both variables refer to one view.
        ImageView select_img2 = helper.getView(R.id.select_img);
        // This is a case-sensitive exact match: "add" or " ADD" would be loaded as an image URL.
        if (item.equals("ADD")) {
            select_delete_img.setVisibility(View.GONE);
            select_img.setImageResource(R.mipmap.icon_add);
        } else {
            if(type==3){
                select_delete_img.setVisibility(View.GONE);
            }else{
                select_delete_img.setVisibility(View.VISIBLE);
            }
            MyApplication.imageUtils.load(item, select_img);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) select_rel.getLayoutParams();
        // With screenWidth 1080 and dp2px(60)=180, the cell is 900/3 = 300 px tall.
        layoutParams.height = (int) ((MyApplication.screenWidth - MyApplication.dp2px(60)) / 3f);
        select_rel.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) select_img2.getLayoutParams();
        // Subtracting dp2px(5)=15 makes the image 285 px square, leaving space inside the 300 px
        // cell.
        layoutParam.height = layoutParam.width = (int) ((MyApplication.screenWidth - MyApplication.dp2px(60)) / 3f - MyApplication.dp2px(5));
        select_img2.setLayoutParams(layoutParam);
    }

}
