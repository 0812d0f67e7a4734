/*
 * A ViewPager whose height follows its tallest child instead of filling the space its parent
 * offers.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentHeightViewPager extends ViewPager {
    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (getChildCount() > 0) {
            final int w = getChildCount();
            for (int i = 0; i < w; i++) {
                View childView = getChildAt(i);
                int h;
                // Each child is measured with an unspecified height so it reports its natural
                // size, whatever the parent's limit. With children of 300 and 450 pixels, the
                // pager becomes 450 pixels tall.
                childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                h = childView.getMeasuredHeight();

                if (h > height)
                    height = h;
            }
        }
        // With no children, the height is exactly zero.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
