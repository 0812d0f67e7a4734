/*
 * Extends RecyclerView with a single load-more callback. A scroll listener added in the
 * constructor waits for scrolling to stop, then checks whether the adapter's last item is among
 * the attached children and, if a listener is set, calls loadMore. The callback fires again on
 * each later stop while the last item is still on screen.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 上拉加载更多的RecyclerView
 * Calls onLoadMoreListener.loadMore when a scroll comes to rest with the last item on screen.
 */
public class BaseRecyclerView extends RecyclerView {

    public interface onLoadMoreListener {
        void loadMore();
    }

    private onLoadMoreListener listener;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checking only on SCROLL_STATE_IDLE fires once per scroll instead of on every
                // scrolled pixel.
                if (newState == SCROLL_STATE_IDLE && listener != null && isLastItemVisible()) {
                    listener.loadMore();
                }
            }
        });
    }

    public void setListener(onLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Whether the last adapter item is laid out; works with any layout manager. */
    private boolean isLastItemVisible() {
        Adapter adapter = getAdapter();
        // No adapter, no items or no attached children counts as not visible, so an empty list
        // never triggers loadMore.
        if (adapter == null || adapter.getItemCount() == 0 || getChildCount() == 0) {
            return false;
        }
        int last = adapter.getItemCount() - 1;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Adapter position is compared, not child index, because after scrolling child 0 is
            // not item 0.
            if (getChildAdapterPosition(child) == last) {
                return true;
            }
        }
        return false;
    }
}
