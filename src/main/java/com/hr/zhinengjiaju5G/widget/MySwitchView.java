/*
 * Draws an on/off switch from a single boolean. The click listener set up in the constructor flips
 * that boolean and redraws. onDraw reads it on every frame to pick the track colour and the thumb
 * position. Without a fixed size it asks for 50 x 30 dp plus padding.
 */
package com.hr.zhinengjiaju5G.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb (on: green track, thumb at the
 * right). A tap toggles it and tells the listener; setCheck changes the state without telling it.
 */
public class MySwitchView extends View {

    public interface OnCheckedChange {
        void onCheckChange(boolean state);
    }

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChange listener;

    public MySwitchView(Context context) {
        this(context, null);
    }

    public MySwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // This listener does the toggling; a later outside call to setOnClickListener would
        // replace it and the switch would stop changing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped and a redraw is requested before the listener runs, so the
                // listener gets the new value.
                checked = !checked;
                invalidate();
                if (listener != null) {
                    listener.onCheckChange(checked);
                }
            }
        });
    }

    /**
     * The listener is not called here, so code that syncs the switch to stored data does not
     * trigger its own change handler.
     */
    public void setCheck(boolean check) {
        this.checked = check;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChange listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // For example, at density 3 it asks for 150 x 90 px plus padding; resolveSize still gives
        // way to an exact or smaller limit from the parent.
        int w = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        // Draws nothing when the padding leaves no area.
        if (right - left <= 0 || h <= 0) {
            return;
        }
        // A corner radius of half the height gives the track fully rounded ends.
        float r = h / 2f;
        track.set(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, r, r, paint);

        // The thumb is inset by 6% of the height; for example, h = 90 gives r = 45, a gap of 5.4
        // and a thumb radius of 39.6.
        float gap = h * 0.06f;
        float thumbR = r - gap;
        // The thumb centre sits one radius in from the chosen end, so it lines up with that end's
        // rounded cap.
        float cx = checked ? right - r : left + r;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + r, thumbR, paint);
    }
}
