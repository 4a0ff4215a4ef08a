// Replacement of library Matisse (only the members this app calls).
package com.lxj.matisse;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.lxj.matisse.engine.ImageEngine;
import com.lxj.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The options of one pick, set along a chain that ends with {@link #forResult}. The picking itself
 * is the platform's: {@link #forResult} starts ACTION_GET_CONTENT for the chosen media types
 * (several items allowed unless the limit is 1), wrapped in a chooser that also offers the camera
 * (ACTION_IMAGE_CAPTURE, plus ACTION_VIDEO_CAPTURE for CaptureMode.All) when capture is on. The
 * limits and filters are applied when the result is read with Matisse.obtainSelectPathResult.
 * Theme, counting badges, orientation, thumbnail scale and image engine belong to a picker screen
 * of its own and have no effect on the platform's screens.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private boolean mCapture;
    private CaptureMode mCaptureMode = CaptureMode.Image;
    private int mMaxSelectable = -1;
    private int mMaxImageSelectable = -1;
    private int mMaxVideoSelectable = -1;
    final List<Filter> mFilters = new ArrayList<Filter>();

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mCapture = enable;
        return this;
    }

    public SelectionCreator capture(boolean enable, CaptureMode captureMode) {
        mCapture = enable;
        mCaptureMode = captureMode;
        return this;
    }

    /** At most this many items in all. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        mMaxImageSelectable = -1;
        mMaxVideoSelectable = -1;
        return this;
    }

    /** At most this many images and this many videos. */
    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        mMaxSelectable = -1;
        mMaxImageSelectable = maxImageSelectable;
        mMaxVideoSelectable = maxVideoSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        mFilters.add(filter);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /** The most items in all, or -1 for no limit. */
    int maxTotal() {
        if (mMaxSelectable > 0) {
            return mMaxSelectable;
        }
        if (mMaxImageSelectable > 0 || mMaxVideoSelectable > 0) {
            return Math.max(0, mMaxImageSelectable) + Math.max(0, mMaxVideoSelectable);
        }
        return -1;
    }

    /** The most items of one type, or -1 for no limit of its own. */
    int maxOfType(boolean video) {
        return video ? mMaxVideoSelectable : mMaxImageSelectable;
    }

    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        Matisse.sSpec = this;
        boolean images = mMimeTypes.contains(MimeType.IMAGE);
        boolean videos = mMimeTypes.contains(MimeType.VIDEO);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (images && videos) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{MimeType.IMAGE.pattern, MimeType.VIDEO.pattern});
        } else {
            pick.setType(videos ? MimeType.VIDEO.pattern : MimeType.IMAGE.pattern);
        }
        if (maxTotal() != 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent intent = pick;
        if (mCapture) {
            List<Intent> cameras = new ArrayList<Intent>();
            cameras.add(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
            if (mCaptureMode == CaptureMode.All) {
                cameras.add(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
            }
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameras.toArray(new Intent[0]));
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
