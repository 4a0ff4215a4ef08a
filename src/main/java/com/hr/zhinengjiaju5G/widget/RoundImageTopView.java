/*
 * Clips the ImageView's drawing to a path that is rebuilt whenever the size changes. The radius is
 * worked out once from the screen density in the constructor.
 */
package com.hr.zhinengjiaju5G.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped with only the two top corners rounded (radius 10dp); the
 * bottom corners stay square.
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageTopView extends ImageView {
    private static final float RADIUS_DP = 10f;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageTopView(Context context) {
        this(context, null);
    }

    public RoundImageTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixel radius; for example, density 3 gives 30 px.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The reset stops rounded rectangles from piling up in the path across size changes.
        clipPath.reset();
        rect.set(0, 0, w, h);
        // top-left, top-right, bottom-right, bottom-left (x, y pairs)
        float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change the path is empty, so drawing goes ahead without a clip.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        // restoreToCount removes the clip, so it does not affect anything drawn after this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
