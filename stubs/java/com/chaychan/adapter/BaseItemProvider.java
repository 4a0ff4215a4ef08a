// Replacement of library BaseRecyclerViewAdapterHelper multi-item providers (only the members this app calls).
package com.chaychan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/** Renders the rows of one view type of a {@link MultipleItemRvAdapter}. */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** Context of the RecyclerView; set by the adapter before {@link #convert} is called. */
    public Context mContext;

    /** The view type this provider renders; must match what the adapter's getViewType returns. */
    public abstract int viewType();

    /** The row layout. */
    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
