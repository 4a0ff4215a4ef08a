/*
 * Shows a multi-type message list where every row's view type comes from the intentType fixed at
 * construction, not from the row's own data. All rows of one adapter instance therefore go to the
 * same provider. The constructor stores context and intentType before calling finishInitialize,
 * because the providers registered in registerItemProvider are built with that context.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.hr.zhinengjiaju5G.model.MessageEntity;
import com.hr.zhinengjiaju5G.ui.adapter.provider.MSG1Provider;
import com.hr.zhinengjiaju5G.ui.adapter.provider.MSG2Provider;
import com.hr.zhinengjiaju5G.ui.adapter.provider.MSG3Provider;

import java.util.List;

public class MessageAdapter extends MultipleItemRvAdapter<MessageEntity.DataBean2, BaseViewHolder> {
    /**
     * These are the view-type values returned by getViewType. intentType 1, 2 and 3 map to 100,
     * 200 and 300.
     */
    public static final int MSG_XITONG = 100;//消息类型1
    public static final int MSG_RENWU = 200;//消息类型2
    public static final int MSG_WEIGUI = 300;//消息类型3


    List<MessageEntity.DataBean2> list;
    Context context;
    int intentType;

    public MessageAdapter(Context context, @Nullable List<MessageEntity.DataBean2> data, int intentType) {
        super(data);

        this.list = data;
        this.context = context;
        this.intentType = intentType;
        // Called last so that context and intentType are already set when the provider delegate is
        // built and the providers are registered.
        finishInitialize();
    }

    @Override
    public int getItemCount() {
        // The row count follows the list reference stored above.
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected int getViewType(MessageEntity.DataBean2 entity) {
        //根据传入的 intentType 判断条目的类型
        if (intentType == 1) {
            return MSG_XITONG;
        } else if (intentType == 2) {
            return MSG_RENWU;
        } else if (intentType == 3) {
            return MSG_WEIGUI;
        } else {
            return MSG_XITONG;
        }

    }

    @Override
    public void registerItemProvider() {
        // The delegate dispatches each row to the registered provider whose type matches the value
        // from getViewType. Each of the three providers receives the adapter's context.
        mProviderDelegate.registerProvider(new MSG1Provider(context));
        mProviderDelegate.registerProvider(new MSG2Provider(context));
        mProviderDelegate.registerProvider(new MSG3Provider(context));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

}
