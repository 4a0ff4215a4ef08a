// Replacement of library BaseRecyclerViewAdapterHelper multi-item providers (only the members this app calls).
package com.chaychan.adapter;

import android.util.SparseArray;

/** The providers of a {@link MultipleItemRvAdapter}, by view type. */
public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> providers = new SparseArray<BaseItemProvider>();

    public void registerProvider(BaseItemProvider provider) {
        providers.put(provider.viewType(), provider);
    }

    BaseItemProvider getProvider(int viewType) {
        return providers.get(viewType);
    }
}
