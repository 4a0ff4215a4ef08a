// Replacement of library Matisse (only the members this app calls).
package com.lxj.matisse.filter;

import android.content.Context;
import android.net.Uri;

/** Decides whether a picked item is kept. */
public abstract class Filter {

    /**
     * @param mimeType the item's type, or null if unknown
     * @return null to keep the item, or the reason it is dropped
     */
    public abstract String filter(Context context, Uri uri, String mimeType);
}
