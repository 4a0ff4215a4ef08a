// Replacement of library MagicIndicator (only the members this app calls).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line at the bottom, under the selected title, sliding between titles while the pager
 * scrolls. Its width is the title's (MODE_MATCH_EDGE), the title text's (MODE_WRAP_CONTENT) or
 * {@link #setLineWidth} (MODE_EXACTLY).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors = new ArrayList<Integer>(Arrays.asList(0xFF000000));
    private List<View> mTitleViews = new ArrayList<View>();
    private int mPosition;
    private float mOffset;
    private int mScrollState;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0) {
            mColors = new ArrayList<Integer>(Arrays.asList(colors));
            invalidate();
        }
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    @Override
    public void onTitleViewsProvided(List<View> titleViews) {
        mTitleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    /**
     * While the pager is idle, this moves the line to position at once, unlike the library's
     * LinePagerIndicator, which ignores onPageSelected and places the line only from
     * onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
        if (mScrollState == 0) {
            mPosition = position;
            mOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTitleViews.size();
        if (count == 0) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, count - 1));
        int next = Math.min(current + 1, count - 1);
        float[] a = lineBounds(mTitleViews.get(current));
        float[] b = lineBounds(mTitleViews.get(next));
        float left = a[0] + (b[0] - a[0]) * mOffset;
        float right = a[1] + (b[1] - a[1]) * mOffset;
        int colorA = mColors.get(current % mColors.size());
        int colorB = mColors.get(next % mColors.size());
        mPaint.setColor((Integer) mEvaluator.evaluate(mOffset, colorA, colorB));
        mRect.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float[] lineBounds(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        float center = (left + right) / 2f;
        if (mMode == MODE_EXACTLY) {
            return new float[]{center - mLineWidth / 2f, center + mLineWidth / 2f};
        }
        // Takes the width of a TextView's text, centred in the title, unlike the library, which
        // asks titles that can report their content bounds; any other title here falls back to its
        // full edges.
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView tv = (TextView) title;
            float textWidth = tv.getPaint().measureText(String.valueOf(tv.getText()));
            return new float[]{center - textWidth / 2f, center + textWidth / 2f};
        }
        return new float[]{left, right};
    }
}
