/*
 * Binds a video post row with the same conditional button, avatar, name, time, content, and share,
 * comment and like counts as the image-text provider. It adds one cover image, loaded from the
 * item's img_url. The showshipin flag is read from the owning ClubTSAdapter, so this provider must
 * be registered there. The button, like and share containers are registered so their clicks reach
 * that adapter.
 */
package com.hr.zhinengjiaju5G.ui.adapter.provider;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.ui.adapter.ClubTSAdapter;
import com.hr.zhinengjiaju5G.widget.RoundLayout;
import com.hr.zhinengjiaju5G.widget.TextUtil;

public class ClubVideoProvider extends BaseItemProvider<WoAiWoJiaListEntity.DataBean2, BaseViewHolder> {

    public ClubVideoProvider(Context context) {
        this.context = context;
    }

    Context context;

    @Override
    public void convert(BaseViewHolder helper, WoAiWoJiaListEntity.DataBean2 item, int position) {
        // Throws ClassCastException if the provider is bound outside a ClubTSAdapter.
        boolean showshipin = ((ClubTSAdapter) helper.getBindingAdapter()).showshipin;
        Button shipin = helper.getView(R.id.item_club_shipinbt);
        helper.addOnClickListener(R.id.item_club_shipinbt);
        // Hidden for the current user's own posts (user id equal to MyApplication.user's id), or
        // whenever the adapter flag is off.
        if (showshipin && item.getUser_id() != MyApplication.user.getResponse_data().getId()) {
            shipin.setVisibility(View.VISIBLE);
        } else {
            shipin.setVisibility(View.GONE);
        }
        RoundLayout videolayout = helper.getView(R.id.item_club_video_layout);
        ImageView videoimg = helper.getView(R.id.item_club_video_img);
        ImageView head = helper.getView(R.id.item_club_head);
        TextView name = helper.getView(R.id.item_club_name);
        TextView content = helper.getView(R.id.item_club_content);
        TextView time = helper.getView(R.id.item_club_time);
        time.setText(item.getTime() + "");
        // Appending "" passes text to the loader even for a null portrait, which becomes "null".
        MyApplication.imageUtils.loadCircle(item.getUser_portrait() + "", head);
        content.setText(item.getContent() + "");
        name.setText(item.getUser_name() + "");
        // The cover comes from img_url, not from the URL list that the image-text provider shows
        // as a grid.
        MyApplication.imageUtils.load(item.getImg_url() + "", videoimg);
        // Both branches run because recycled rows would otherwise keep the previous item's
        // visibility.
        if (TextUtil.isEmpty(item.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
        TextView fenxian = helper.getView(R.id.item_club_fenxiang_num);
        TextView pinlun = helper.getView(R.id.item_club_pinglun_num);
        TextView dianzan = helper.getView(R.id.item_club_dianzan_num);
        ImageView dianzanimg = helper.getView(R.id.item_club_dianzan_img);
        helper.addOnClickListener(R.id.item_club_dianzan_lin);
        helper.addOnClickListener(R.id.item_club_fenxiang_lin);
        // Only 1 shows the liked icon; any other value shows the unliked one.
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
        // Type key 200 keeps video rows apart from the image-text provider's 100 in the same
        // ClubTSAdapter.
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_club_video;
    }
}
