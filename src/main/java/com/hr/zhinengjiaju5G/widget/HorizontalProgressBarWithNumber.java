/*
 * Draws the bar itself on a canvas, without the platform progress drawable. onMeasure makes the
 * height fit the thicker of the two lines or the text, whichever is taller. onDraw centres
 * everything vertically and splits the padded width into the reached line, the label and the
 * unreached line. One Paint is shared by every part, so its colour and stroke width are set again
 * before each one is drawn.
 */
package com.hr.zhinengjiaju5G.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar (max 100) drawn as a reached line, the percentage text ("42%") right
 * after it, and the unreached line for the rest of the width.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    private static final int REACHED_COLOR = Color.parseColor("#FF6A1F");
    private static final int UNREACHED_COLOR = Color.parseColor("#D8D8D8");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textSize;
    private final int textOffset;
    private final int reachedHeight;
    private final int unreachedHeight;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are turned into pixels once and truncated by the cast; for example, 2dp at density
        // 2.75 is 5.5, which is kept as 5 px.
        textSize = sp(12);
        textOffset = dp(6);
        reachedHeight = dp(3);
        unreachedHeight = dp(2);
        // The text size must be on the paint before onMeasure runs, because the height there comes
        // from this paint's font metrics.
        paint.setTextSize(textSize);
        setIndeterminate(false);
        setMax(100);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int sp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken straight from the spec whatever its mode, so it can be 0 under
        // UNSPECIFIED; onDraw then draws nothing.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Ascent is negative, so this difference gives the full height of the text line.
        int textHeight = (int) (paint.descent() - paint.ascent());
        int content = Math.max(Math.max(reachedHeight, unreachedHeight), textHeight);
        int height = resolveSize(content + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        canvas.save();
        // Moves the origin to the left padding and the vertical centre, so every line is drawn at
        // y = 0.
        canvas.translate(getPaddingLeft(), getHeight() / 2f);

        // A max of 0 or less falls back to 100, which avoids dividing by zero. The ratio is
        // clamped to 0..1; for example, progress 42 gives 0.42 and the label "42%".
        int max = getMax() <= 0 ? 100 : getMax();
        float ratio = Math.min(1f, Math.max(0f, getProgress() * 1f / max));
        String text = (int) (ratio * 100) + "%";
        float textWidth = paint.measureText(text);

        float reachedEnd = ratio * width;
        boolean noUnreached = false;
        // If the label would run past the right edge, the reached end is pulled back so the text
        // ends at the edge, and the unreached line is skipped. For example, width 300, ratio 0.95
        // and text width 30 give 285 + 30 > 300, so the reached end becomes 270.
        if (reachedEnd + textWidth > width) {
            reachedEnd = width - textWidth;
            noUnreached = true;
        }
        // Leaves half of textOffset as a gap before the label; a line of no positive length is not
        // drawn.
        float lineEnd = reachedEnd - textOffset / 2f;
        if (lineEnd > 0) {
            paint.setColor(REACHED_COLOR);
            paint.setStrokeWidth(reachedHeight);
            canvas.drawLine(0, 0, lineEnd, 0, paint);
        }

        paint.setColor(REACHED_COLOR);
        // This baseline puts the middle of the text on y = 0.
        float textY = -(paint.descent() + paint.ascent()) / 2f;
        // Math.max keeps the label from starting left of the padding when the text is wider than
        // the whole bar.
        canvas.drawText(text, Math.max(0, reachedEnd), textY, paint);

        if (!noUnreached) {
            // The unreached line starts half of textOffset after the end of the label.
            float start = reachedEnd + textOffset / 2f + textWidth;
            paint.setColor(UNREACHED_COLOR);
            paint.setStrokeWidth(unreachedHeight);
            canvas.drawLine(start, 0, width, 0, paint);
        }
        // Undoes the translate, so later drawing on this canvas is not shifted.
        canvas.restore();
    }
}
