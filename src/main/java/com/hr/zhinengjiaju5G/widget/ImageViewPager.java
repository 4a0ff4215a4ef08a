/*
 * A ViewPager whose touch handling swallows any exception thrown by the base implementation
 * instead of letting it propagate.
 */
package com.hr.zhinengjiaju5G.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {
    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If interception throws, false is returned, so the event goes on to the children rather
        // than being claimed by the pager.
        boolean res = false;
        try {
            res = super.onInterceptTouchEvent(ev);
        }catch (Exception e) {}
        return res;
    }

    /**
     * Reports whether ViewPager consumed the event; an exception counts as not consumed. Exceptions
     * are dropped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean res = false;
        try {
            res = super.onTouchEvent(ev);
        }catch (Exception e) {}
        return res;
    }


}
