/*
 * Sets the size and folder of Glide's disk cache. applyOptions resolves the internal and external
 * cache paths, then builds a 100 MB LRU cache in a GlideDisk folder. That folder sits under the
 * external path when storage is mounted and under the internal one otherwise. Manifest module
 * parsing is turned off.
 */
package com.hr.zhinengjiaju5G;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class DiskCacheMoudle extends AppGlideModule {
    /**
     * sdRootPath and appRootPath stay null until applyOptions runs, so
     * getStorageDirectory must be called only from there.
     */
    private String sdRootPath = null;
    private String appRootPath = null;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appRootPath = context.getCacheDir().getPath();
        File externalCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir can return null, so sdRootPath falls back to the internal path and
        // is never null.
        sdRootPath = externalCacheDir != null ? externalCacheDir.getPath() : appRootPath;
        // The size cap is 100 * 1024 * 1024 = 104,857,600 bytes.
        builder.setDiskCache(new DiskLruCacheFactory(
                getStorageDirectory()+"/GlideDisk", 100 * 1024 * 1024));
    }

    private String getStorageDirectory() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED) ?
                sdRootPath : appRootPath;
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
