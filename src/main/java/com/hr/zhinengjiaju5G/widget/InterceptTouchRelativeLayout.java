/*
 * A RelativeLayout that lets a caller decide whether it intercepts touches meant for its children.
 */
package com.hr.zhinengjiaju5G.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTouchRelativeLayout extends RelativeLayout {



    private OnInterceptTouchListener touchListener;



    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A set listener fully replaces the default decision and its return value is used as-is.
        // Passing null to the setter restores the default.
        if (touchListener != null) {
            return touchListener.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }


    public void setOnInterceptTouchListener(OnInterceptTouchListener mTouchListener) {
        this.touchListener = mTouchListener;
    }

    public interface OnInterceptTouchListener {
        boolean onInterceptTouchEvent(MotionEvent ev);
    }
}
