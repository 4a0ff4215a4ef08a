/*
 * An ImageView that can be dragged across the screen and still reacts to taps. Each press is
 * tracked in onTouchEvent: a small wobble stays a tap and calls performClick on release. Moving
 * past a threshold hands the raw finger position to moveViewByLayout, which centres the view,
 * keeps it on screen and records the result in its RelativeLayout parameters. setMoveEnable stops
 * the view from moving.
 */
package com.hr.zhinengjiaju5G.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hr.zhinengjiaju5G.app.MyApplication;

/**
 * 悬浮控件
 */
@SuppressLint("AppCompatCustomView")
public class MoveViewToBian extends ImageView {
    /**
     * 记录手指按下时的横坐标。
     */
    private int downX;

    /**
     * 记录手指按下时的纵坐标。
     */
    private int downY;
    // 超过该移动距离才视为拖动
    private int startLacation = 10;

    /**
     * 记录系统状态栏的高度。
     */
    private int statusHeight;

    /**
     * 记录当前手机屏幕的宽度。
     */
    private int screenWidth;

    /**
     * 记录当前手机屏幕的高度。
     */
    private int screenHeight;

    View upView;

    int l;
    int t;
    int r;
    int b;
    private long startTime = 0;
    // 判断是否是点击，还是up事件
    private boolean isClick = true;

    public MoveViewToBian(Context context) {
        super(context);
        init();
    }

    public MoveViewToBian(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveViewToBian(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 获取系统状态栏，手机屏幕的宽度
     */
    private void init() {
        // Zero unless the system status bar height resource is found. The screen sizes come from
        // MyApplication once, at construction.
        statusHeight = MyApplication.dp2px(0);
        int resourceId = MyApplication.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = MyApplication.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        screenWidth = MyApplication.screenWidth;
        screenHeight = MyApplication.screenHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps ancestors from intercepting the gesture, so a scrolling parent cannot steal the
        // drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        int presentPrimaryX = (int) event.getRawX();
        int presentPrimaryY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                startTime = System.currentTimeMillis();  // 记录触摸时间
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();

                break;

            case MotionEvent.ACTION_MOVE:


                // Each move is compared with the down point, not with the previous move, so
                // following starts only after the finger leaves a 10-pixel box around the start.
                if (Math.abs(presentPrimaryX - downX) > startLacation
                        || Math.abs(presentPrimaryY - downY) > startLacation) {
                    // From here on the release will not click, even when movement is disabled or
                    // the finger returns near the start.
                    isClick = false;
                    Log.i("sssssssssssssssss1", "1");

                    moveViewByLayout(this, presentPrimaryX, presentPrimaryY);  // 移动view
                }
                break;
            case MotionEvent.ACTION_UP:
                long space = System.currentTimeMillis() - startTime;  // 计算触摸时长
                if (isClick) {
                    performClick();
                }

                break;
            default:
                break;
        }
        // Returning true claims the whole gesture for this view.
        return true;
    }


    private void moveViewByLayout(View v, int rawX, int rawY){
        if(!boomove)
            return;
        upView = v;
        // Puts the finger at the view's centre, with the status bar removed from the raw Y. For
        // example, with a screen 1080 wide and a 100-pixel view, rawX 1070 gives l = 1020, which
        // is clamped to 980.
        l = rawX - v.getWidth() / 2;
        t = rawY - statusHeight - v.getHeight() / 2;
        if (l < 0) {
            l = 0;
        } else if (l > screenWidth - v.getWidth()) {
            l = screenWidth - v.getWidth();
        }
        if (t < 0) {
            t = 0;
        } else if (t > screenHeight - statusHeight - v.getHeight()) {
            t = screenHeight - statusHeight - v.getHeight();
        }
        // The right and bottom edges come from the clamped corner, so the size is unchanged.
        r = l + v.getWidth();
        b = t + v.getHeight();
        //移动设置的布局View
        v.layout(l,t,r,b);
        //重新设置位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) upView.getLayoutParams();
        Log.e("tttttttttttttt",t+"==="+b);
        // The bottom margin is computed with a 2dp gap and raised to 0 if negative. It is then
        // limited so that 71dp plus the view's height remains above it, and that limit is applied
        // last. The casts require a RelativeLayout parent and RelativeLayout.LayoutParams.
        int bottomMargin = ((RelativeLayout) upView.getParent()).getHeight()-t-upView.getHeight()-MyApplication.dp2px(2);
        int sdfsd = t+upView.getHeight()+upView.getHeight();
        if (bottomMargin<0){
            bottomMargin = 0;
        }
        int maxBottomMargin = ((RelativeLayout) upView.getParent()).getHeight()-upView.getHeight()-MyApplication.dp2px(71);
        if (bottomMargin >=maxBottomMargin){
            bottomMargin = maxBottomMargin;
        }
        Log.i("tttttttttttttt",sdfsd+"==="+bottomMargin);
        Log.i("tttttttttttttt2",maxBottomMargin+"");
        Log.i("ssssssssssssssssszzz",statusHeight+upView.getHeight()+"==="+sdfsd);
        // Only the right and bottom margins carry the position; the width and height are fixed to
        // the current size.
        layoutParams.setMargins(0,0,MyApplication.screenWidth-r,bottomMargin);
        layoutParams.width = upView.getWidth();
        layoutParams.height = upView.getHeight();
        upView.setLayoutParams(layoutParams);
    }
    public int getPointRadius() {
        // A constant 70dp, independent of setPointRadius.
        return MyApplication.dp2px(70);
    }

    void setPointRadius(int radius) {
        // Uses one value for both sides, making the view square; RelativeLayout.LayoutParams are
        // required.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.width = radius;
        params.height = radius;
        setLayoutParams(params);
    }

    private boolean boomove = true;
    public void setMoveEnable(boolean boo){
        boomove = boo;
    }

}
