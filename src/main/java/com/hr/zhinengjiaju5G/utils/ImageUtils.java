/*
 * Wraps Glide loads on the application context with per-purpose options (disk caching, circle
 * crop, centre crop plus rounded corners sized in dp), and shrinks a picture file before upload.
 * loadMain also passes each loaded bitmap to GlideCacheGet.put, which stores a copy by URL for
 * later instant display. compressPic works in two passes: it reads only the bounds to choose a
 * power-of-two sample size, then decodes, scales the result to exactly 1280 px on the longest
 * side, and writes a JPEG under the cache folder. Whenever decoding or writing fails, the original
 * file comes back instead.
 */
package com.hr.zhinengjiaju5G.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image loading with Glide (on the application context) and picture compression before upload.
 */
public class ImageUtils {

    /** Longest side of a compressed picture, in pixels. */
    private static final int COMPRESS_MAX_SIDE = 1280;
    private static final int COMPRESS_QUALITY = 80;

    private final Context mContext;

    public ImageUtils(Context context) {
        // Glide on the application context ties requests to the app's lifecycle rather than an
        // activity's; the given context is used only when no application context is returned.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public interface BitmapCall {
        void bitmapCall(Bitmap bitmap);
    }

    private int dp(int value) {
        // Converts dp to px, rounding to nearest: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25,
        // so 14 px.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void load(String url, ImageView imageView) {
        Glide.with(mContext).load(url).into(imageView);
    }

    /** Keeps the whole picture in the disk cache and shows it without fade. */
    public void loadLazy(String url, ImageView imageView) {
        Glide.with(mContext).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    /** Banner pictures: also remembered for GlideCacheGet. */
    public void loadMain(final String url, ImageView imageView) {
        Glide.with(mContext).asBitmap().load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling, and
                        // nothing is cached for this URL.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // GlideCacheGet.put stores a copy, so this resource stays Glide's to
                        // recycle; returning false still lets Glide set the bitmap into the view.
                        GlideCacheGet.put(url, resource);
                        return false;
                    }
                })
                .into(imageView);
    }

    public void loadCircle(String url, ImageView imageView) {
        Glide.with(mContext).load(url).circleCrop().into(imageView);
    }

    public void loadCircle(File file, ImageView imageView) {
        Glide.with(mContext).load(file).circleCrop().into(imageView);
    }

    /** Head portraits: circular, never cached on disk so a changed portrait shows at once. */
    public void loadHead(String url, ImageView imageView) {
        Glide.with(mContext).load(url)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /** Centre-cropped with 5 dp corners. */
    public void loadRound(String url, ImageView imageView) {
        Glide.with(mContext).load(url)
                .transform(new CenterCrop(), new RoundedCorners(dp(5)))
                .into(imageView);
    }

    /** Centre-cropped with 8 dp corners, kept in the disk cache. */
    public void loadCaCheRound(String url, ImageView imageView) {
        Glide.with(mContext).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new RoundedCorners(dp(8)))
                .into(imageView);
    }

    /** Nine-grid pictures: centre-cropped with 4 dp corners. */
    public void loadRoundNine(String url, ImageView imageView) {
        Glide.with(mContext).load(url)
                .transform(new CenterCrop(), new RoundedCorners(dp(4)))
                .into(imageView);
    }

    /** Loads the picture as a bitmap; the callback runs on the main thread, only on success. */
    public void getBitmap(String url, final BitmapCall call) {
        Glide.with(mContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap belongs to Glide; this target keeps no reference, so onLoadCleared
                // has nothing to release.
                call.bitmapCall(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Scales the picture down to at most 1280 px on its longest side and writes it as JPEG into
     * the cache folder. Returns the original file when it cannot be decoded or written.
     */
    public File compressPic(String path) {
        File source = new File(path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A missing file or one that is not a decodable image leaves the bounds non-positive.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        int sample = 1;
        // Halves until one more halving would drop below 1280. For 4000x3000: 4000/2 = 2000 ≥ 1280
        // gives sample 2; 4000/4 = 1000 stops, so it decodes to about 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > COMPRESS_MAX_SIDE) {
            // Continuing the example, 1280/2000 = 0.64 gives 1280x960; each side is kept at least
            // 1 px.
            float scale = (float) COMPRESS_MAX_SIDE / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same object when the size does not change, and
            // recycling it then would destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(mContext.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            // Recycled here because nothing else holds this bitmap.
            bitmap.recycle();
            return source;
        }
        // The time prefix keeps earlier outputs from being overwritten. The regex drops only the
        // last extension, so "a.b.png" becomes "<millis>_a.b.jpg".
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            // Runs after compress has written the data, on both the success and the failure path;
            // a failing close is ignored.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
