/*
 * Checks items offered by the picker and returns a reason text when a GIF is below the minimum
 * width or height or above the byte limit, or null to let the item pass. Dimensions come from
 * decoding only the image bounds. The byte size comes from the file itself or from the content
 * provider's size column.
 */
package com.hr.zhinengjiaju5G.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.lxj.matisse.filter.Filter;

import java.io.File;
import java.io.InputStream;

/**
 * Picker filter for GIFs: drops a GIF narrower or lower than the minimum size, or larger in bytes
 * than the maximum. Other types pass.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, Uri uri, String mimeType) {
        // A GIF is recognised by its MIME type, or by a ".gif" ending when no MIME type is given.
        boolean gif = "image/gif".equals(mimeType)
                || (mimeType == null && uri.toString().toLowerCase().endsWith(".gif"));
        if (!gif || context == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the width and height, so no pixels are loaded into memory.
        options.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception ignored) {
            // size unknown: only the byte size is checked
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                    // nothing to do
                }
            }
        }
        // Dimensions stay 0 or negative when decoding failed, and then this check is skipped. With
        // a 100 x 100 minimum, an 80 x 200 GIF is rejected.
        if (options.outWidth > 0 && options.outHeight > 0
                && (options.outWidth < mMinWidth || options.outHeight < mMinHeight)) {
            return "GIF smaller than " + mMinWidth + " x " + mMinHeight;
        }
        // mMaxSize is widened to long for the compare; an unknown size counts as 0 and always
        // passes.
        if (sizeOf(context, uri) > mMaxSize) {
            return "GIF larger than " + mMaxSize + " bytes";
        }
        return null;
    }

    private static long sizeOf(Context context, Uri uri) {
        // For file: URIs the file length is read directly; other schemes go through the provider.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath()).length();
        }
        Cursor cursor = null;
        try {
            // OpenableColumns.SIZE is the byte size a provider reports; a missing row or a null
            // value gives 0.
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception ignored) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }
}
