// Replacement of library Matisse (only the members this app calls).
package com.lxj.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.lxj.matisse.filter.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Starts a media pick for an activity (see {@link SelectionCreator}) and reads the picked files
 * back from the result intent as file paths.
 */
public final class Matisse {

    /** Options of the last pick started, for the limits and filters applied to its result. */
    static SelectionCreator sSpec;
    private static Context sAppContext;
    private static Bitmap sLastCapture;
    private static String sLastCapturePath;

    private final WeakReference<Activity> mActivity;

    private Matisse(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
        sAppContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The second argument (one media type at a time) has no effect on the platform picker. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /**
     * Paths of the items picked in the gallery (the intent's clip data, else its data uri), after
     * the filters and limits of the pick; empty if none.
     */
    public static List<String> obtainSelectPathResult(Intent data) {
        List<String> paths = new ArrayList<String>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<Uri>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        SelectionCreator spec = sSpec;
        int images = 0;
        int videos = 0;
        for (Uri uri : uris) {
            String mimeType = mimeTypeOf(uri);
            boolean video = mimeType != null && mimeType.startsWith("video/");
            if (spec != null) {
                if (!accepted(spec, uri, mimeType)) {
                    continue;
                }
                int maxTotal = spec.maxTotal();
                if (maxTotal > 0 && paths.size() >= maxTotal) {
                    break;
                }
                int maxOfType = spec.maxOfType(video);
                if (maxOfType >= 0 && (video ? videos : images) >= maxOfType) {
                    continue;
                }
            }
            if (video) {
                videos++;
            } else {
                images++;
            }
            paths.add(pathOf(uri));
        }
        return paths;
    }

    /**
     * Path of the photo taken with the camera entry, which the camera hands back as a bitmap in
     * the "data" extra (saved to a file in the cache directory); null if the result is no photo.
     */
    public static String obtainCaptureImageResult(Intent data) {
        if (data == null) {
            return null;
        }
        Bundle extras = data.getExtras();
        Object value = extras == null ? null : extras.get("data");
        if (!(value instanceof Bitmap)) {
            return null;
        }
        Bitmap bitmap = (Bitmap) value;
        if (bitmap == sLastCapture && sLastCapturePath != null) {
            return sLastCapturePath;
        }
        File dir = cacheDir();
        if (dir == null) {
            return null;
        }
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(out);
        }
        sLastCapture = bitmap;
        sLastCapturePath = file.getAbsolutePath();
        return sLastCapturePath;
    }

    /**
     * Always null: a video recorded with the camera entry comes back as the intent's data uri,
     * like a picked video, and is read by {@link #obtainSelectPathResult}.
     */
    public static String obtainCaptureVideoResult(Intent data) {
        return null;
    }

    private static boolean accepted(SelectionCreator spec, Uri uri, String mimeType) {
        for (Filter filter : spec.mFilters) {
            if (filter.filter(sAppContext, uri, mimeType) != null) {
                return false;
            }
        }
        return true;
    }

    private static String mimeTypeOf(Uri uri) {
        String type = null;
        if (sAppContext != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                type = sAppContext.getContentResolver().getType(uri);
            } catch (Exception ignored) {
                type = null;
            }
        }
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null && extension.length() > 0) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }
        return type;
    }

    /**
     * A file path for the uri: the path of a file: uri; for a content: uri the media store's file
     * if it can be read, else a copy in the cache directory; else the uri text.
     */
    private static String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || sAppContext == null) {
            return uri.toString();
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        String data = queryString(resolver, uri, MediaStore.MediaColumns.DATA);
        if (data != null && new File(data).canRead()) {
            return data;
        }
        File dir = cacheDir();
        if (dir != null) {
            String name = queryString(resolver, uri, OpenableColumns.DISPLAY_NAME);
            if (name == null || name.length() == 0) {
                name = "pick";
            }
            File file = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
            InputStream in = null;
            OutputStream out = null;
            try {
                in = resolver.openInputStream(uri);
                if (in != null) {
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    return file.getAbsolutePath();
                }
            } catch (Exception ignored) {
                file.delete();
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
        return uri.toString();
    }

    private static String queryString(ContentResolver resolver, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception ignored) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static File cacheDir() {
        if (sAppContext == null) {
            return null;
        }
        File dir = new File(sAppContext.getCacheDir(), "matisse");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // nothing to do
            }
        }
    }
}
