package com.hr.zhinengjiaju5G.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps already shown through ImageUtils.loadMain, kept by URL so that a view can be filled at
 * once without starting a load. Holds copies, so Glide may recycle its own bitmaps freely.
 */
public class GlideCacheGet {

    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 16, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /**
     * The cached bitmap for url, or null when it has not been loaded yet.
     */
    public static Bitmap getBitmap(Context context, String url) {
        if (url == null) {
            return null;
        }
        return CACHE.get(url);
    }

    static void put(String url, Bitmap bitmap) {
        if (url == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap copy = bitmap.copy(config, false);
        if (copy != null) {
            CACHE.put(url, copy);
        }
    }
}
