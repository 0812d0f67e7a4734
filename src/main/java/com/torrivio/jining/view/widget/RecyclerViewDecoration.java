/*
 * Draws a vertical divider along the right edge of each child currently attached to a
 * RecyclerView, without reserving any extra space around the items. The line colour is read again
 * from a colour resource on every draw pass.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torrivio.jining.R;

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    Paint linePaint = new Paint();

    public RecyclerViewDecoration(Context context) {

        this.context = context;
    }

    /**
     * The default offsets are kept, so each line sits on the child's own right edge instead of in
     * a reserved gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // The colour is fetched through the stored context on every draw, so that context must
        // stay usable while the decoration is attached.
        linePaint.setColor(context.getResources().getColor(R.color.view_line_color));

        // Only children that are currently laid out are visited; with none, nothing is drawn.
        int childCount = parent.getChildCount();
        View childView;
        for (int i = 0; i < childCount; i++) {
            childView = parent.getChildAt(i);
            // vertical line along the right edge of each child
            canvas.drawLine(childView.getRight(), childView.getTop(), childView.getRight(),
                    childView.getBottom(), linePaint);
        }

    }


}
