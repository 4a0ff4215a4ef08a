/*
 * A button that can be dragged around the screen and still acts as a button for taps. onTouchEvent
 * tracks each press: small movements keep it a tap and fire performClick on release. A drag past a
 * threshold moves the view with moveViewByLayout, which centres it under the finger, clamps it to
 * the screen and writes the new place into its RelativeLayout parameters. setMoveEnable can freeze
 * the position.
 */
package com.hr.zhinengjiaju5G.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.hr.zhinengjiaju5G.app.MyApplication;

/**
 * 悬浮控件
 *
 */
@SuppressLint("AppCompatCustomView")
public class MoveButton extends Button {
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

    public MoveButton(Context context) {
        super(context);
        init();
    }

    public MoveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 获取系统状态栏，手机屏幕的宽度
     */
    private void init() {
        // Starts at zero and is replaced by the system status bar height when that resource
        // exists. The screen sizes are read once here, so later changes in MyApplication are not
        // seen.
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
        // Stops parents such as scrolling containers from taking over the gesture while the button
        // handles it.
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


                // Distances are measured from the down point each time, not from the last move.
                // The view follows the finger only while it is outside a 10-pixel box around where
                // the press began.
                if (Math.abs(presentPrimaryX - downX) > startLacation
                        || Math.abs(presentPrimaryY - downY) > startLacation) {
                    // Once a drag starts, the release will not click, even if movement is disabled
                    // or the finger comes back.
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
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }


    private void moveViewByLayout(View v, int rawX, int rawY){
        if(!boomove)
            return;
        upView = v;
        // Centres the view on the finger and subtracts the status bar, since raw coordinates
        // include it. For example, a 100-pixel-wide view at rawX 30 gives l = -20, which is
        // clamped to 0.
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
        // The right and bottom edges follow from the clamped corner, so the view keeps its size.
        r = l + v.getWidth();
        b = t + v.getHeight();
        //移动设置的布局View
        v.layout(l,t,r,b);
        //重新设置位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) upView.getLayoutParams();
        Log.e("tttttttttttttt",t+"==="+b);
        // The bottom margin leaves a 25dp gap and is floored at 0. It is then capped so that 70dp
        // plus the view's height stays above it, and because the cap runs last it wins. The parent
        // must be a RelativeLayout and the params RelativeLayout.LayoutParams, or the casts throw.
        int bottomMargin = ((RelativeLayout) upView.getParent()).getHeight()-t-upView.getHeight()-MyApplication.dp2px(25);
        int sdfsd = t+upView.getHeight()+upView.getHeight();
        if (bottomMargin<0){
            bottomMargin = 0;
        }
        int maxBottomMargin = ((RelativeLayout) upView.getParent()).getHeight()-upView.getHeight()-MyApplication.dp2px(70);
        if (bottomMargin >=maxBottomMargin){
            bottomMargin = maxBottomMargin;
        }
        Log.i("tttttttttttttt",sdfsd+"==="+bottomMargin);
        Log.i("tttttttttttttt2",maxBottomMargin+"");
        Log.i("ssssssssssssssssszzz",statusHeight+upView.getHeight()+"==="+sdfsd);
        // The position is stored only as right and bottom margins with left and top zeroed, and
        // the size is pinned to the current width and height.
        layoutParams.setMargins(0,0,MyApplication.screenWidth-r,bottomMargin);
        layoutParams.width = upView.getWidth();
        layoutParams.height = upView.getHeight();
        upView.setLayoutParams(layoutParams);
    }
    public int getPointRadius() {
        // Always 70dp, whatever setPointRadius was given.
        return MyApplication.dp2px(70);
    }

    void setPointRadius(int radius) {
        // Gives width and height the same value, so the view becomes square. It needs
        // RelativeLayout.LayoutParams.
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
