/*
 * Builds its children in code: a full-size ViewPager, with the counter TextView over it. setPhotos
 * copies the caller's list into photos. The inner adapter reads that list for the page count and
 * each image source. Page changes update the counter through showIndex. Each page reads
 * imageClickListener at tap time, so a listener set after the pages exist still takes effect.
 */
package com.hr.zhinengjiaju5G.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.hr.zhinengjiaju5G.model.PhotoAlbum;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo browser: a black page holding a ViewPager with one ImageView per photo
 * (loaded with Glide from PhotoAlbum.getPhotoUrl(), a URL or a file path) and a "2/5" counter at
 * the bottom. Tapping a photo calls the listener given to setImageClickListener.
 */
public class PhotoBrowerLayout extends FrameLayout {
    private final ViewPager viewPager;
    private final TextView indexTv;
    /**
     * The caller's list is copied in, so later changes to it reach the pager only through another
     * setPhotos call.
     */
    private final List<PhotoAlbum> photos = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private View.OnClickListener imageClickListener;

    public PhotoBrowerLayout(Context context) {
        this(context, null);
    }

    public PhotoBrowerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoBrowerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(context);
        // The pager is added first; FrameLayout draws later children on top, so the counter
        // appears over the photos.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexTv = new TextView(context);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Puts the counter 30dp above the bottom edge, converted to pixels for this screen.
        lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        addView(indexTv, lp);

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    /**
     * Shows the photos and opens the one at index (clamped into the list).
     */
    public void setPhotos(ArrayList<PhotoAlbum> list, int index) {
        // The old photos are cleared even when list is null, so a null list leaves the browser
        // empty.
        photos.clear();
        if (list != null) {
            photos.addAll(list);
        }
        // The adapter is notified before setCurrentItem so the pager already knows the new page
        // count.
        adapter.notifyDataSetChanged();
        // Clamps the start page: with 3 photos, index 7 becomes 2; with an empty list, min gives
        // -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(index, photos.size() - 1));
        viewPager.setCurrentItem(position, false);
        // Called directly, because setCurrentItem to the page already showing may not fire
        // onPageSelected.
        showIndex(position);
    }

    public void setImageClickListener(View.OnClickListener listener) {
        this.imageClickListener = listener;
    }

    private void showIndex(int position) {
        // The counter is hidden for zero or one photo; otherwise position 1 of 5 shows "2/5".
        if (photos.size() > 1) {
            indexTv.setVisibility(View.VISIBLE);
            indexTv.setText((position + 1) + "/" + photos.size());
        } else {
            indexTv.setVisibility(View.GONE);
        }
    }

    /**
     * Reads photos live, so its count always matches the current list after notifyDataSetChanged.
     */
    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is created every time a page is built; nothing is reused between
            // pages.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at tap time, so a null listener just makes the tap do
                    // nothing.
                    if (imageClickListener != null) {
                        imageClickListener.onClick(v);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide loads into the view asynchronously; the page is returned before the image
            // appears.
            Glide.with(container.getContext()).load(photos.get(position).getPhotoUrl()).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
