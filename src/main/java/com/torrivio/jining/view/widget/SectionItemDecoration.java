/*
 * Both callbacks depend on isFirstInGroup, which compares the group ids of neighbouring adapter
 * positions through the callback. getItemOffsets reserves headerHeight pixels above each item that
 * starts a group, and onDraw paints a band into that space on every frame, only for rows currently
 * laid out. Pixel sizes are worked out once, in the constructor, from dp and sp.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * 分组标题
 * Leaves room above the first item of each group and draws a header there: the group title on the
 * left and the group's sub content (e.g. a fee) on the right. Groups are told apart by
 * DecorationCallback.getGroupId; an item starts a group when its id differs from the previous one.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * All three methods receive adapter positions. getGroupId is also asked about position - 1, so
     * it must answer for every position in range.
     */
    public interface DecorationCallback {
        int getGroupId(int position);

        String getGroupTitle(int position);

        String getGroupSubContent(int position);
    }

    private final DecorationCallback callback;
    /**
     * 36dp in pixels, for example 108 px at density 3. The same value is used for the offset and
     * the band, so the band exactly fills the reserved gap.
     */
    private final int headerHeight;
    /**
     * 15dp: the title starts this far in from the left edge, and the sub content ends this far in
     * from the right.
     */
    private final int padding;
    private final Paint backgroundPaint = new Paint();
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionItemDecoration(Context context, DecorationCallback callback) {
        this.callback = callback;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, metrics);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        backgroundPaint.setColor(Color.parseColor("#FFF4F4F4"));
        titlePaint.setColor(Color.parseColor("#FF333333"));
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
        subPaint.setColor(Color.parseColor("#FFFB6E52"));
        subPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
        // Right alignment makes the x passed to drawText the end of the text, so the sub content
        // lines up against the right padding.
        subPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * Position 0 always starts a group. For group ids 5, 5, 7, positions 0 and 2 start groups.
     */
    private boolean isFirstInGroup(int position) {
        return position == 0 || callback.getGroupId(position) != callback.getGroupId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views that no longer have an adapter position, such as rows being removed, get no gap.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Both texts are 14sp, so the title's metrics also place the sub content.
        Paint.FontMetrics fm = titlePaint.getFontMetrics();
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isFirstInGroup(position)) {
                continue;
            }
            // Adding translationY lets the header move with its row while the row is animated.
            float bottom = child.getTop() + child.getTranslationY();
            float top = bottom - headerHeight;
            canvas.drawRect(left, top, right, bottom, backgroundPaint);
            // Baseline that centres the text vertically in the header.
            float baseline = top + (headerHeight - fm.bottom - fm.top) / 2f;
            // With headerHeight 108, fm.top -40 and fm.bottom 10, the baseline above is top + 69.
            // The glyph box then spans top + 29 to top + 79, leaving 29 px above and below.
            String title = callback.getGroupTitle(position);
            if (title != null) {
                canvas.drawText(title, left + padding, baseline, titlePaint);
            }
            String sub = callback.getGroupSubContent(position);
            if (sub != null) {
                canvas.drawText(sub, right - padding, baseline, subPaint);
            }
        }
    }
}
