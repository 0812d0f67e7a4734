/*
 * Implements a horizontal AdapterView by keeping every item view as a child, measuring each at its
 * own width and laying them end to end, then showing a window of that row through scrollX. A drag
 * moves scrollX directly, clamped to 0..maxScrollX. A fling hands its velocity to an OverScroller,
 * which computeScroll drains frame by frame. contentWidth, set in onMeasure, is read by
 * maxScrollX, setSelection, onLayout and the scroll range, so they use the last measured total.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * 横向列表
 * Lays out one view per adapter item from left to right and scrolls them sideways by dragging or
 * flinging. All item views are created up front and rebuilt when the data changes; there is no
 * view recycling. A tap on an item calls the OnItemClickListener, also when the item view handles
 * clicks itself.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final OverScroller scroller;
    /**
     * Fed every event by dispatchTouchEvent; used only for flings and taps, while drags are
     * handled in the touch methods.
     */
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    /**
     * downX is where the gesture began, for the slop test; lastX is the previous move position,
     * for the next scroll delta.
     */
    private float downX;
    private float lastX;
    private int contentWidth;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildChildren();
        }

        @Override
        public void onInvalidated() {
            rebuildChildren();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector tracking the gesture, so it can report
                // flings and taps.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated, since a rightward fling lowers scrollX; the bounds
                // 0..maxScrollX keep the fling inside the content.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScrollX(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            /**
             * Confirmed taps arrive after the item view's own click has run, so a listener that
             * the click installs already gets this tap.
             */
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Converts the tap into content coordinates, because children are laid out
                // unscrolled; e.g. a tap at x 50 with scrollX 200 hits content x 250.
                float x = e.getX() + getScrollX();
                for (int i = 0, count = getChildCount(); i < count; i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        // Child index equals adapter position, because rebuildChildren adds one
                        // child per item, in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering stops the old adapter's changes from rebuilding this view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at the left edge with any running fling stopped.
        scroller.forceFinished(true);
        scrollTo(0, 0);
        rebuildChildren();
    }

    private void rebuildChildren() {
        // The InLayout variants skip a layout request per child, and one requestLayout follows at
        // the end; getView gets a null convertView, so no view is reused.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0, count = adapter.getCount(); i < count; i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that the item at position starts at the left edge, as far as possible. */
    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // Clamped to maxScrollX, so an item near the end that cannot reach the left edge stops
            // with the row's end in view.
            scrollTo(Math.min(getChildAt(position).getLeft() - getPaddingLeft(), maxScrollX()), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int maxHeight = 0;
        contentWidth = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // Fixed widths are used as given; wrap or match widths are measured unbounded, so each
            // item takes its natural width.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, verticalPadding, params.height));
            contentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // resolveSize honours the parent's limit, e.g. 1200 px of content under an AT_MOST 1080
        // spec with no padding gives 1080, leaving 120 px to scroll.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            // Children sit side by side from the left padding at their measured sizes,
            // top-aligned; scrolling moves the view's scrollX, not the children.
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // The content may have shrunk below the current scroll position.
        if (getScrollX() > maxScrollX()) {
            scrollTo(maxScrollX(), 0);
        }
    }

    private int maxScrollX() {
        // E.g. 1200 px of content in a 1000 px view with 20 px padding on each side gives 1200 -
        // 960 = 240; the result is never negative, so short content does not scroll.
        return Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event, including those the item views consume, to find taps.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** Takes the events away from the item views once the finger moves sideways. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only movement beyond touch slop from the down point counts as a drag, so small
                // jitters still reach the item views as taps.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Moving the finger left raises scrollX by the distance moved, e.g. from x 100 to
                // 60 adds 40.
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(maxScrollX(), x)), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning true in every case keeps the rest of the gesture's events coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs each frame while the fling lasts; postInvalidateOnAnimation asks for the next
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return contentWidth;
    }
}
