package com.hr.zhinengjiaju5G.utils.rvgallery;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal card gallery: each item is as wide as the list minus room on both sides where the
 * neighbouring cards show, a fling moves one card at a time (snapped to the centre), and cards
 * away from the centre are drawn smaller. Set up through a chain ending with setUp():
 * initFlingSpeed, initPageParams, setAnimFactor, setAnimType, setOnItemClickListener, autoPlay,
 * intervalTime, initPosition. Cards are scaled both ways and the gallery never turns by itself, so
 * setAnimType, autoPlay and intervalTime change nothing.
 */
public class GalleryRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private int flingSpeed = 15000;
    /** Gap between two cards, px. */
    private int pageMargin;
    /** Width of a neighbouring card that shows on each side, px. */
    private int leftPageVisibleWidth;
    private float animFactor = 0.2f;
    private OnItemClickListener onItemClickListener;
    private int initPosition;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean decorated;
    private final GestureDetector tapDetector;

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && onItemClickListener != null) {
                    int position = getChildAdapterPosition(child);
                    if (position != NO_POSITION) {
                        onItemClickListener.onItemClick(child, position);
                    }
                }
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                tapDetector.onTouchEvent(e);
                return false;
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyAnim();
            }
        });
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Largest fling speed, px per second. */
    public GalleryRecyclerView initFlingSpeed(int speed) {
        this.flingSpeed = speed;
        return this;
    }

    /** pageMargin: gap between cards, dp; leftPageVisibleWidth: width of a neighbour shown, dp. */
    public GalleryRecyclerView initPageParams(int pageMargin, int leftPageVisibleWidth) {
        this.pageMargin = dp(pageMargin);
        this.leftPageVisibleWidth = dp(leftPageVisibleWidth);
        return this;
    }

    /** How much smaller a card one page away from the centre is drawn (0.1 = 10%). */
    public GalleryRecyclerView setAnimFactor(float factor) {
        this.animFactor = factor;
        return this;
    }

    public GalleryRecyclerView setAnimType(int type) {
        return this;
    }

    public GalleryRecyclerView setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public GalleryRecyclerView autoPlay(boolean autoPlay) {
        return this;
    }

    public GalleryRecyclerView intervalTime(int intervalTime) {
        return this;
    }

    public GalleryRecyclerView initPosition(int position) {
        this.initPosition = position;
        return this;
    }

    /** Applies the settings; may be called again with new ones. */
    public GalleryRecyclerView setUp() {
        snapHelper.attachToRecyclerView(this);
        if (!decorated) {
            addItemDecoration(new PageDecoration());
            decorated = true;
        } else {
            invalidateItemDecorations();
        }
        Adapter<?> adapter = getAdapter();
        if (adapter != null && initPosition >= 0 && initPosition < adapter.getItemCount()) {
            scrollToPosition(initPosition);
        }
        post(new Runnable() {
            @Override
            public void run() {
                View snap = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
                if (snap != null) {
                    int[] d = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), snap);
                    if (d != null && (d[0] != 0 || d[1] != 0)) {
                        scrollBy(d[0], d[1]);
                    }
                }
                applyAnim();
            }
        });
        return this;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        velocityX = Math.max(-flingSpeed, Math.min(flingSpeed, velocityX));
        velocityY = Math.max(-flingSpeed, Math.min(flingSpeed, velocityY));
        return super.fling(velocityX, velocityY);
    }

    private int listWidth() {
        LayoutManager lm = getLayoutManager();
        int w = lm != null ? lm.getWidth() : 0;
        return w > 0 ? w : getMeasuredWidth();
    }

    /** Scales each card by its distance from the centre of the list. */
    private void applyAnim() {
        int width = listWidth();
        if (width <= 0) {
            return;
        }
        float center = width / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getWidth();
            if (childWidth <= 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float fraction = Math.min(1f, Math.abs(childCenter - center) / (childWidth + pageMargin));
            float scale = 1f - animFactor * fraction;
            child.setScaleY(scale);
            child.setScaleX(scale);
        }
    }

    /**
     * Sizes every card to the list width less the room for a neighbour and the gap on both sides,
     * and offsets the first and last so they can be centred too.
     */
    private class PageDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull State state) {
            int width = listWidth();
            if (width <= 0) {
                return;
            }
            int side = pageMargin + leftPageVisibleWidth;
            int itemWidth = width - 2 * side;
            if (itemWidth <= 0) {
                return;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                // Offsets are asked for right before the card is measured, so the new width is
                // used without another layout request.
                lp.width = itemWidth;
            }
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            int half = pageMargin / 2;
            int left = position == 0 ? side : half;
            int right = position == count - 1 ? side : pageMargin - half;
            outRect.set(left, 0, right, 0);
        }
    }
}
