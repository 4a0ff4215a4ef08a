/*
 * Renders design-plan message rows, each with a nested three-column image grid, a time text, and a
 * title that is hidden when empty. Tapping a grid image wraps all of the row's image URLs as
 * photos and opens them full-screen in a PopupWindow at the tapped index. Tapping an image inside
 * that browser dismisses the popup. stampToDate is a standalone helper that turns second-based
 * timestamps into date-time text.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.MessageSheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.PhotoAlbum;
import com.hr.zhinengjiaju5G.widget.PhotoBrowerLayout;
import com.hr.zhinengjiaju5G.widget.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageSJFAAdapter extends BaseQuickAdapter<MessageSheJiShiInfoEntity.DataBean2, BaseViewHolder> {
    List<MessageSheJiShiInfoEntity.DataBean2> list;
    Context context;

    public MessageSJFAAdapter( Context context ,@Nullable List<MessageSheJiShiInfoEntity.DataBean2> data) {
        super(R.layout.item_message_shejifangan, data);
        this.list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list reference given to the constructor.
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSheJiShiInfoEntity.DataBean2 item) {
        RecyclerView img_grid = helper.getView(R.id.img_grid);
        // With nested scrolling off, the inner grid does not run its own scrolling, so drag
        // gestures are handled by the outer list.
        img_grid.setNestedScrollingEnabled(false);
        // mContext here is the base adapter's field, not this class's context field.
        img_grid.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A fresh grid adapter is created on every bind. The image count is passed as its size,
        // but NineImgSJItemAdapter makes each cell a third-width square regardless of that value.
        NineImgSJItemAdapter adapterGridView = new NineImgSJItemAdapter(mContext, item.getImg(), item.getImg().size());
        img_grid.setAdapter(adapterGridView);
        // The listener captures this row's item, and position is the tapped cell's index within
        // the grid.
        adapterGridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<PhotoAlbum> images = new ArrayList<>();
                // The photo list is rebuilt on each tap, and every URL is wrapped with type 2.
                for (int i = 0; i < item.getImg().size(); i++) {
                    PhotoAlbum photoAlbum = new PhotoAlbum();
                    photoAlbum.setPhotoUrl(item.getImg().get(i));
                    photoAlbum.setType(2);
                    images.add(photoAlbum);
                }
                PhotoBrowerLayout photoBrowerLayout = new PhotoBrowerLayout(context);

                photoBrowerLayout.setPhotos(images, position);
                //popWindow形式加载才需要进行初始化
                final PopupWindow popupWindow = new PopupWindow(photoBrowerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // The background drawable is fully transparent (alpha 0).
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                // With clipping disabled, the popup window may extend beyond the screen bounds.
                popupWindow.setClippingEnabled(false);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // The context must be an Activity, or this cast throws ClassCastException. The
                // popup is anchored to the window's decor view at offset 0,0.
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

                photoBrowerLayout.setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the popup that the enclosing click handler created.
                        popupWindow.dismiss();
                    }
                });


            }
        });

        TextView item_club_content = helper.getView(R.id.item_club_content);

        TextView itemt_message_shejifangan_time = helper.getView(R.id.itemt_message_shejifangan_time);
        // ctime is shown as received, and a null value appears as "null".
        itemt_message_shejifangan_time.setText("" + item.getCtime());
        item_club_content.setText("" + item.getTitle());
        // Text is set first and visibility decided afterward, so recycled rows always get both
        // reset.
        if (TextUtil.isEmpty(item.getTitle())) {
            item_club_content.setVisibility(View.GONE);
        } else {
            item_club_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 格林尼治时间 1970年00:00:00
     *
     * @param longTime 时间戳（秒）
     */
    public static String stampToDate(long longTime) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are converted to milliseconds in long arithmetic and formatted in the device's
        // default time zone. For example, 60 gives Date(60000), which is "1970-01-01 00:01:00"
        // when that zone is UTC.
        Date date = new Date(longTime * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }
}
