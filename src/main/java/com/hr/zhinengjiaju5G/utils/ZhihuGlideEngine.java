package com.hr.zhinengjiaju5G.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.matisse.engine.ImageEngine;

/**
 * Image engine handed to the media picker: loads items with Glide, scaled to the size asked for.
 */
public class ZhihuGlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions().fitCenter();
        if (resizeX > 0 && resizeY > 0) {
            options = options.override(resizeX, resizeY);
        }
        Glide.with(context).load(uri).apply(options).into(imageView);
    }
}
