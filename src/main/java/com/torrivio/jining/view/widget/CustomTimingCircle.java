/*
 * ProgressBar drawn as a ring: it fills the background, draws a full circle outline, and then
 * draws an arc whose angle is proportional to progress over max, going clockwise from the top.
 * onMeasure fixes a square size from the radius and stroke width given in dp, so the ring always
 * fits the view's own bounds.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import valleza.utils.UIUtils;

import com.torrivio.jining.R;

public class CustomTimingCircle extends ProgressBar {

    /**
     * Sizes are in dp and converted to pixels with UIUtils.dip2px each time they are used.
     */
    private int radiusDp = 34;//圆的半径
    private int strokeWidthDp = 5;//弧线的宽度
    private Paint paint;

    public CustomTimingCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    public CustomTimingCircle(Context context) {
        this(context, null);
    }

    public CustomTimingCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //背景
        canvas.drawColor(getResources().getColor(R.color.white_light));
        paint.setColor(getResources().getColor(R.color.white_navy));
        paint.setAntiAlias(true);
        // STROKE is set once and stays on the paint, so the progress arc below is also drawn as a
        // line rather than a filled wedge.
        paint.setStyle(Paint.Style.STROKE);//空心，只能看到弧线
        paint.setStrokeWidth(UIUtils.dip2px(strokeWidthDp));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, UIUtils.dip2px(radiusDp), paint);
        //进度弧线
        paint.setColor(getResources().getColor(R.color.orange_light));
        paint.setStrokeWidth(UIUtils.dip2px(strokeWidthDp));
        paint.setAntiAlias(true);

        //从顶部开始，按进度画弧，不连接圆心
        float sweepAngle = getProgress() * 1.0f / getMax() * 360;
        // The arc's box starts one stroke width inside the padding and is 68 dp across. It shares
        // the circle's center when the top, left and right padding are equal.
        canvas.drawArc(new RectF(getPaddingLeft() + UIUtils.dip2px(strokeWidthDp), getPaddingTop() + UIUtils.dip2px(strokeWidthDp),
                        getPaddingLeft() + UIUtils.dip2px(strokeWidthDp + radiusDp * 2),
                        getPaddingTop() + UIUtils.dip2px(strokeWidthDp + radiusDp * 2)
                ), -90, sweepAngle, false, paint
        );
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the default sizes this is 34*2 + 5*2 = 78 dp plus the left and right padding. The
        // same value is used for the height, and the parent's measure specs are not consulted.
        int wh = UIUtils.dip2px(radiusDp * 2 + strokeWidthDp * 2) + getPaddingLeft() + getPaddingRight();
        /**
         * 调用该方法设置View的最终大小
         */
        setMeasuredDimension(wh, wh);
    }
}
