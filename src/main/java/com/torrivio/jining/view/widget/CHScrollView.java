/*
 * Reports horizontal scrolling to the hosting DataBankStatisticsActivity. A touch marks this view
 * as the activity's touched view. Only the touched view passes its scroll changes to the activity.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.torrivio.jining.view.activity.DataBankStatisticsActivity;

/**
 * 重写这个类，是为了捕捉用户是否滑动了
 */
public class CHScrollView extends HorizontalScrollView {

    DataBankStatisticsActivity activity;

    public CHScrollView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        // The context must be a DataBankStatisticsActivity, or this cast throws.
        activity = (DataBankStatisticsActivity) context;
    }

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (DataBankStatisticsActivity) context;
    }

    public CHScrollView(Context context) {
        super(context);
        activity = (DataBankStatisticsActivity) context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        activity.mTouchView = this;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The touched view hands its offsets to the activity and skips the default handling. Every
        // other instance takes the normal path.
        if (activity.mTouchView == this) {
            activity.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}//end class
