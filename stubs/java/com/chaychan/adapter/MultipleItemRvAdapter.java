// Replacement of library BaseRecyclerViewAdapterHelper multi-item providers (only the members this app calls).
package com.chaychan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter whose rows come in several view types. Each item's type is {@link #getViewType}; the
 * provider registered for that type (in {@link #registerItemProvider}, run by
 * {@link #finishInitialize}) gives the row layout and fills the row.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T t);

    /** Registers the providers through mProviderDelegate.registerProvider. */
    public abstract void registerItemProvider();

    /** Call once the fields registerItemProvider needs are set. */
    public void finishInitialize() {
        registerItemProvider();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        BaseItemProvider provider = mProviderDelegate.getProvider(viewType);
        if (provider == null) {
            throw new IllegalStateException("no item provider registered for view type " + viewType);
        }
        return provider.layout();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mProviderDelegate.getProvider(helper.getItemViewType());
        if (provider != null) {
            provider.mContext = mContext;
            provider.convert(helper, item, helper.getLayoutPosition());
        }
    }
}
