/*
 * Feeds a mixed club feed into a RecyclerView, handing each entry to a picture-and-text provider
 * or to a video provider according to its type. Construction stores the context, then
 * finishInitialize registers the providers, which are built with that context. revertDianZan lets
 * the screen undo a like by flipping the entry's like flag and count in place.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.ui.adapter.provider.ClubTuWenProvider;
import com.hr.zhinengjiaju5G.ui.adapter.provider.ClubVideoProvider;

import java.util.List;

public class ClubTSAdapter extends MultipleItemRvAdapter<WoAiWoJiaListEntity.DataBean2, BaseViewHolder> {
    public static final int CLUB_TUWEN = 100;
    public static final int CLUB_TUWEN1 = 100;
    public static final int CLUB_TUWEN2 = 100;
    public static final int CLUB_VIDEO = 200;
    public static final int CLUB_TUWEN4 = 100;
    List<WoAiWoJiaListEntity.DataBean2> list;
    Context context;

    public ClubTSAdapter(Context context, @Nullable List<WoAiWoJiaListEntity.DataBean2> data) {
        super(data);
        this.list = data;
        this.context = context;
        // The context must be set before this call, since it runs registerItemProvider, which
        // passes context to both providers.
        finishInitialize();
    }

    public ClubTSAdapter(Context context, @Nullable List<WoAiWoJiaListEntity.DataBean2> data, boolean showshipin) {
        super(data);
        this.list = data;
        this.context = context;
        finishInitialize();
        // Assigned after finishInitialize, so while the providers are being registered showshipin
        // still holds its initializer value, true.
        this.showshipin = showshipin;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Flips the like of the row at position back after a refused or failed like request. A
     * position the list no longer holds is left alone.
     */
    public void revertDianZan(int position) {
        if (position < 0 || position >= list.size()) return;
        WoAiWoJiaListEntity.DataBean2 bean = list.get(position);
        if (bean.getIs_fabulous() == 1) {
            bean.setIs_fabulous(0);
            bean.setFabulous_num(bean.getFabulous_num() - 1);
        } else {
            bean.setIs_fabulous(1);
            bean.setFabulous_num(bean.getFabulous_num() + 1);
        }
        // Rebinds every row; for example, a liked row with 12 likes becomes unliked with 11.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected int getViewType(WoAiWoJiaListEntity.DataBean2 item) {
        // Type 1 goes to the picture-and-text provider, and every other type, including unknown
        // ones, falls to the video provider. The returned value picks the registered provider with
        // that view type.
        if (item.getType() == 1) {
            return CLUB_TUWEN;
        } else
            return CLUB_VIDEO;
    }

    public boolean showshipin=true;
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ClubTuWenProvider(context));//图文
        mProviderDelegate.registerProvider(new ClubVideoProvider(context));//视频


    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


}
