/*
 * Gives every RecyclerView item the same bottom offset, and zeroes the other three sides for the
 * item at adapter position 0.
 */
package com.torrivio.jining.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    private int bottomOffset;
    private int spacing;

    /**
     * @param bottomOffset item 下方间距
     */
    public SimpleItemDecoration(int bottomOffset, int spacing) {
        this.bottomOffset = bottomOffset;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomOffset;
        // parent.getAdapter() must be non-null here, because its item count is read whenever the
        // position is not 0.
        if (parent.getChildAdapterPosition(view) == 0 || parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount()) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
        }
    }

}
