/*
 * Small stand-in for MPAndroidChart 3.0.1 (repackaged as com.github.mikephil.charting), written
 * for this project. It holds only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Vertical bars from y = 0, one per entry, with the value written at each bar. Several data sets
 * share each x slot side by side (grouped), together BarData.getBarWidth() wide.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;
    private final DecimalFormat mValueFormat = new DecimalFormat("0.##");

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** true writes the values above the bars, false just inside their top. */
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    @Override
    protected float getXPadding() { return mData == null ? 0f : mData.getBarWidth() / 2f; }

    @Override
    protected void drawData(Canvas canvas) {
        List<IBarDataSet> sets = mData.getDataSets();
        float groupWidth = mData.getBarWidth();
        float barWidth = groupWidth / Math.max(1, sets.size());
        // Bars start at 0, or at the axis end nearest to it when 0 is out of range.
        float base = Math.max(getYMin(), Math.min(getYMax(), 0f));
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float textHeight = mTextPaint.getTextSize();
        float gap = dp(4);
        mPaint.setStyle(Paint.Style.FILL);
        for (int d = 0; d < sets.size(); d++) {
            IBarDataSet set = sets.get(d);
            int visible = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < visible; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = e.getX() - groupWidth / 2f + d * barWidth;
                float left = toPixelX(x), right = toPixelX(x + barWidth);
                float top = toPixelY(Math.max(e.getY(), base)), bottom = toPixelY(Math.min(e.getY(), base));
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, mPaint);

                float textY;
                if (e.getY() >= 0) {
                    textY = mDrawValueAboveBar ? top - gap : top + textHeight + gap / 2f;
                } else {
                    textY = mDrawValueAboveBar ? bottom + textHeight + gap / 2f : bottom - gap;
                }
                mTextPaint.setColor(set.getValueTextColor(i));
                canvas.drawText(mValueFormat.format(e.getY()), (left + right) / 2f, textY, mTextPaint);
            }
        }
    }
}
