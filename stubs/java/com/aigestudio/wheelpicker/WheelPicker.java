// Replacement of library WheelPicker (only the members this app calls).
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker showing the data items as rows with the selected one in the middle, drawn
 * darker between two lines. Dragging moves the list row by row and a tap on a row picks it; when
 * the user settles on another item the listener is called with the item and its position.
 * {@link #setSelectedItemPosition} moves the selection without calling the listener.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ROWS = 5;

    private List<?> mData = new ArrayList<Object>();
    private int mSelectedPosition;
    private OnItemSelectedListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private float mDownY;
    private float mDragOffset;
    private boolean mDragging;
    private final int mTouchSlop;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(density);
        mTouchSlop = (int) (8 * density);
        setClickable(true);
    }

    /** Shows these items (the list is kept); the selection stays where it was if still in range, else goes to 0. */
    public void setData(List data) {
        mData = data == null ? new ArrayList<Object>() : data;
        if (mSelectedPosition >= mData.size()) {
            mSelectedPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setSelectedItemPosition(int position) {
        mSelectedPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mDragOffset = 0;
        invalidate();
    }

    /** Picks an item as the user does, calling the listener if the selection changes. */
    private void selectItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        boolean changed = position != mSelectedPosition;
        mSelectedPosition = position;
        mDragOffset = 0;
        invalidate();
        if (changed && mListener != null) {
            mListener.onItemSelected(this, mData.get(position), position);
        }
    }

    private float rowHeight() {
        return mTextPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - row / 2f, getWidth(), centerY - row / 2f, mLinePaint);
        canvas.drawLine(0, centerY + row / 2f, getWidth(), centerY + row / 2f, mLinePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = mSelectedPosition - half; i <= mSelectedPosition + half; i++) {
            if (i < 0 || i >= mData.size()) {
                continue;
            }
            float y = centerY + (i - mSelectedPosition) * row + mDragOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (row * half));
            mTextPaint.setColor(i == mSelectedPosition && !mDragging ? Color.parseColor("#333333")
                    : Color.argb((int) (255 * (1f - 0.7f * distance)), 0x99, 0x99, 0x99));
            canvas.drawText(String.valueOf(mData.get(i)), centerX, y + baselineShift, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (mDragging || Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                    float row = rowHeight();
                    float min = -(mData.size() - 1 - mSelectedPosition) * row;
                    float max = mSelectedPosition * row;
                    mDragOffset = Math.max(min, Math.min(max, dy));
                    invalidate();
                }
                return true;
            // On release the wheel snaps straight to the nearest row, with no fling; the library
            // tracks velocity and keeps the wheel spinning after a fast swipe.
            case MotionEvent.ACTION_UP:
                int target;
                if (mDragging) {
                    target = mSelectedPosition - Math.round(mDragOffset / rowHeight());
                } else {
                    target = mSelectedPosition + Math.round((event.getY() - getHeight() / 2f) / rowHeight());
                    performClick();
                }
                mDragging = false;
                selectItem(Math.max(0, Math.min(target, mData.size() - 1)));
                mDragOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mDragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
