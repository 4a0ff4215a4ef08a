/*
 * Binds an image-text post into its list row: a conditional button, a grid of up to nine
 * thumbnails, the author's avatar and name, the time, the text, and the share, comment and like
 * counts. convert runs on every bind and reads the showshipin flag from the owning ClubTSAdapter,
 * so this provider only works inside that adapter. Tapping a thumbnail opens a full-screen
 * PopupWindow holding a PhotoBrowerLayout over every URL of the item, starting at the tapped
 * index. A tap on an image in that browser dismisses the popup. viewType and layout together tell
 * the adapter which rows use this binding.
 */
package com.hr.zhinengjiaju5G.ui.adapter.provider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.PhotoAlbum;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.ui.adapter.ClubTSAdapter;
import com.hr.zhinengjiaju5G.ui.adapter.NineImgItemAdapter;
import com.hr.zhinengjiaju5G.widget.PhotoBrowerLayout;
import com.hr.zhinengjiaju5G.widget.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ClubTuWenProvider extends BaseItemProvider<WoAiWoJiaListEntity.DataBean2, BaseViewHolder> {

    public ClubTuWenProvider(Context context) {
        this.context = context;
    }

    /**
     * Context passed to the constructor. The photo popup casts it to Activity to reach the
     * window's decor view, so it must be an Activity context.
     */
    Context context;

    @SuppressLint("NewApi")
    @Override
    public void convert(BaseViewHolder helper, WoAiWoJiaListEntity.DataBean2 item, int position) {
        // The bound adapter is cast to ClubTSAdapter, so binding under any other adapter throws
        // ClassCastException.
        boolean showshipin = ((ClubTSAdapter) helper.getBindingAdapter()).showshipin;
        Button shipin = helper.getView(R.id.item_club_shipinbt);
        // Registered on every bind, whatever the button's visibility, so the owning adapter
        // receives the button's clicks while it is shown.
        helper.addOnClickListener(R.id.item_club_shipinbt);
        // Shown only when the adapter flag is on and the post's user id differs from the logged-in
        // user's id in MyApplication.user. The user's own posts, or a cleared flag, hide it.
        if (showshipin && item.getUser_id() != MyApplication.user.getResponse_data().getId()) {
            shipin.setVisibility(View.VISIBLE);
        } else {
            shipin.setVisibility(View.GONE);
        }
        RecyclerView imgGrid = helper.getView(R.id.img_grid);
        // Turns off nested scrolling so the inner grid does not take scroll gestures from the
        // outer list.
        imgGrid.setNestedScrollingEnabled(false);
        // The column count follows the URL count. One URL gives one column, and two or four give
        // two columns (a 2x2 square for four). Every other count, including 0, 3 and 5 or more,
        // gives three columns.
        if (item.getUrl().size() == 1) {//一张图片
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
            imgGrid.setLayoutManager(mLayoutManager);
        } else if (item.getUrl().size() == 2 || item.getUrl().size() == 4) {//两张或四张图片
            //每行两张图片
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
            imgGrid.setLayoutManager(mLayoutManager);
        } else {
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
            imgGrid.setLayoutManager(mLayoutManager);
        }
        List<String> gridDatas = new ArrayList<>();
        // Caps the grid at nine cells. With 12 URLs the first 9 are copied; with 5 URLs all 5 are
        // copied.
        int size = 0;
        if (item.getUrl().size() > 9) {
            size = 9;
        } else {
            size = item.getUrl().size();
        }
        for (int i = 0; i < size; i++) {
            gridDatas.add(item.getUrl().get(i));
        }
        // The grid adapter gets the capped list together with the full URL count, so for 12 URLs
        // it holds 9 paths and the count 12.
        NineImgItemAdapter nineImgAdapter = new NineImgItemAdapter(mContext, gridDatas, item.getUrl().size());
        imgGrid.setAdapter(nineImgAdapter);
        nineImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<PhotoAlbum> photoAlbums = new ArrayList<>();
                for (int i = 0; i < item.getUrl().size(); i++) {
                    PhotoAlbum a = new PhotoAlbum();
                    a.setPhotoUrl(item.getUrl().get(i));
                    a.setType(2);
                    photoAlbums.add(a);
                }
                final PhotoBrowerLayout photoBrowerLayout = new PhotoBrowerLayout(context);
                photoBrowerLayout.setPhotos(photoAlbums, position);
                // Full-screen, focusable popup whose content is the photo browser just filled.
                final PopupWindow pop = new PopupWindow(photoBrowerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                pop.setTouchable(true);
                pop.setOutsideTouchable(true);
                pop.setFocusable(true);
                // Sets a fully transparent background drawable (colour 0) behind the browser.
                pop.setBackgroundDrawable(new ColorDrawable(0));
                // With clipping off, the popup window may extend past the screen's normal bounds.
                pop.setClippingEnabled(false);
                pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Placed at the top-left of the Activity's decor view with no gravity and a 0,0
                // offset. The cast throws if context is not an Activity.
                pop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

                // A tap on an image in the browser dismisses the popup captured above.
                photoBrowerLayout.setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
            }
        });
        ImageView head = helper.getView(R.id.item_club_head);
        TextView name = helper.getView(R.id.item_club_name);
        TextView content = helper.getView(R.id.item_club_content);
        TextView time = helper.getView(R.id.item_club_time);
        // Appending "" turns each value into text, and a null value becomes the text "null".
        time.setText(item.getTime() + "");
        MyApplication.imageUtils.loadCircle(item.getUser_portrait() + "", head);
        content.setText(item.getContent() + "");
        name.setText(item.getUser_name() + "");
        // Visibility is set in both branches because rows are recycled, and a previous item's
        // state would otherwise stay.
        if (TextUtil.isEmpty(item.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
        TextView fenxian = helper.getView(R.id.item_club_fenxiang_num);
        TextView pinlun = helper.getView(R.id.item_club_pinglun_num);
        TextView dianzan = helper.getView(R.id.item_club_dianzan_num);
        ImageView dianzanimg = helper.getView(R.id.item_club_dianzan_img);
        // The like and share containers send their clicks to the owning adapter. The comment count
        // gets no click registration here.
        helper.addOnClickListener(R.id.item_club_dianzan_lin);
        helper.addOnClickListener(R.id.item_club_fenxiang_lin);
        // Only the value 1 shows the liked icon; 0 or any other value shows the unliked one.
        if (item.getIs_fabulous() == 1) {
            dianzanimg.setImageResource(R.mipmap.icon_dianzan_true);
        } else {
            dianzanimg.setImageResource(R.mipmap.icon_dianzan_false);
        }
        fenxian.setText(item.getShare_num() + "");
        pinlun.setText(item.getEvaluate_num() + "");
        dianzan.setText(item.getFabulous_num() + "");

    }

    @Override
    public int viewType() {
        // Type key 100 pairs items with this provider and item_club_tuwen. It differs from the
        // video provider's 200, which is bound under the same ClubTSAdapter.
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_club_tuwen;
    }
}
