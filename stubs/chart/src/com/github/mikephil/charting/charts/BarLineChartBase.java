/*
 * Small stand-in for MPAndroidChart 3.0.1 (repackaged as com.github.mikephil.charting), written
 * for this project. It holds only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with a left and right y axis, an x axis below and a legend. Everything is laid out again
 * on each draw from the current data and axis settings, so setters take effect on the next
 * invalidate. The data is drawn by the subclass in drawData. When the view port is zoomed in x
 * (see getViewPortHandler().refresh), the plot can be dragged sideways; pinch zoom is not
 * implemented, setPinchZoom and setScaleEnabled are only stored.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IBarDataSet>> extends View {
    protected T mData;
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private boolean mPinchZoom, mScaleEnabled = true;
    /** Share of the entries drawn, from 0 to 1, animated by animateX. */
    protected float mPhaseX = 1f;

    protected final RectF mContent = new RectF();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mXMin, mXRange, mYMin, mYRange, mLastTouchX;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        // Setting data here only schedules a redraw, and the ranges and layout are worked out
        // again in onDraw; in MPAndroidChart, setData and notifyDataSetChanged recalculate ranges
        // and offsets straight away, and the app still calls invalidate() to redraw.
        notifyDataSetChanged();
    }

    /** Redraws with the current data; call it after the data or its bounds changed. */
    public void notifyDataSetChanged() { invalidate(); }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return mLegend; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    /** Reveals the entries from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Extra room on both x ends, in x units; bars need half a bar width. */
    protected float getXPadding() { return 0f; }

    /** Draws the data inside mContent, using toPixelX/toPixelY. */
    protected abstract void drawData(Canvas canvas);

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float toPixelX(float x) {
        float zoomedWidth = mContent.width() * mViewPortHandler.getScaleX();
        return mContent.left + mViewPortHandler.getTransX() + (x - mXMin) / mXRange * zoomedWidth;
    }

    protected float toPixelY(float y) { return mContent.bottom - (y - mYMin) / mYRange * mContent.height(); }
    protected float getYMin() { return mYMin; }
    protected float getYMax() { return mYMin + mYRange; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        // y range: the axis' fixed ends, else the data range including 0 with 10% room on top.
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        // Both y axes take their ends from the left axis in this stub, so a minimum or maximum set
        // on the right axis is ignored; MPAndroidChart sizes the right axis from its own settings
        // and the data sets bound to it.
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax() + Math.abs(mData.getYMax() - yMin) * 0.1f;
        if (yMax <= yMin) yMax = yMin + 1f;
        mYMin = yMin;
        mYRange = yMax - yMin;
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - getXPadding();
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + getXPadding();
        mXRange = xMax > mXMin ? xMax - mXMin : 1f;
        List<Float> yTicks = niceTicks(yMin, yMax, 6);

        // Offsets: y labels outside the plot, x labels (rotated) and the legend below it.
        float pad = dp(4);
        float left = getPaddingLeft() + yLabelWidth(mAxisLeft, yTicks);
        float right = getWidth() - getPaddingRight() - yLabelWidth(mAxisRight, yTicks);
        setTextSize(mXAxis);
        float textHeight = mTextPaint.getFontSpacing();
        float top = getPaddingTop() + textHeight / 2f + pad;
        boolean legend = mLegend.isEnabled() && hasLegendLabels();
        float bottom = getHeight() - getPaddingBottom() - (legend ? dp(9) * 1.5f + pad : 0f);
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float contentWidth = Math.max(1f, right - left);
        mViewPortHandler.setContentWidth(contentWidth);
        List<Float> xTicks = new ArrayList<>();
        List<String> xLabels = new ArrayList<>();
        if (mXAxis.isEnabled()) {
            // One label per whole x value (bars sit on whole values); the step doubles while the
            // labels would overlap.
            float pxPerUnit = contentWidth * mViewPortHandler.getScaleX() / mXRange;
            float maxWidth = 0f;
            for (float x = (float) Math.ceil(mXMin); x <= xMax; x++) {
                maxWidth = Math.max(maxWidth, mTextPaint.measureText(mXAxis.getFormattedLabel(x)));
            }
            float needed = (float) (Math.abs(maxWidth * Math.cos(angle)) + Math.abs(textHeight * Math.sin(angle))) + pad;
            float step = 1f;
            while (step * pxPerUnit < needed && step < mXRange) step *= 2f;
            float maxLabelHeight = 0f;
            for (float x = (float) Math.ceil(mXMin); x <= xMax; x += step) {
                String label = mXAxis.getFormattedLabel(x);
                xTicks.add(x);
                xLabels.add(label);
                float w = mTextPaint.measureText(label);
                maxLabelHeight = Math.max(maxLabelHeight, (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle))));
            }
            bottom -= maxLabelHeight + pad;
        }
        mContent.set(left, top, right, Math.max(top + 1f, bottom));

        drawGrid(canvas, yTicks, xTicks);
        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restore();
        drawAxisLines(canvas);
        drawYLabels(canvas, mAxisLeft, yTicks, true);
        drawYLabels(canvas, mAxisRight, yTicks, false);
        drawXLabels(canvas, xTicks, xLabels, angle);
        if (legend) drawLegend(canvas);
    }

    /** Round steps (1, 2 or 5 times a power of ten) covering [min, max] with about count labels. */
    private static List<Float> niceTicks(float min, float max, int count) {
        double raw = (max - min) / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude;
        List<Float> ticks = new ArrayList<>();
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
            ticks.add((float) v);
        }
        return ticks;
    }

    private void setTextSize(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
    }

    private float yLabelWidth(YAxis axis, List<Float> ticks) {
        if (!axis.isEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) return 0f;
        setTextSize(axis);
        float width = 0f;
        for (float v : ticks) width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        return width + dp(8);
    }

    private boolean hasLegendLabels() {
        for (IBarDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) return true;
        }
        return false;
    }

    private void drawGrid(Canvas canvas, List<Float> yTicks, List<Float> xTicks) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            mPaint.setStrokeWidth(dp(mAxisLeft.getGridLineWidth()));
            for (float v : yTicks) {
                float y = toPixelY(v);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (float v : xTicks) {
                float x = toPixelX(v);
                if (x >= mContent.left && x <= mContent.right) canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawZeroLineEnabled() && mYMin <= 0f && getYMax() >= 0f) {
                mPaint.setColor(axis.getZeroLineColor());
                mPaint.setStrokeWidth(dp(axis.getZeroLineWidth()));
                canvas.drawLine(mContent.left, toPixelY(0f), mContent.right, toPixelY(0f), mPaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        // Axis lines are always grey and 1dp wide in this stub; MPAndroidChart reads each axis'
        // own line colour and width, which default to grey and 1dp.
        mPaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<Float> ticks, boolean leftSide) {
        if (!axis.isEnabled()) return;
        setTextSize(axis);
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float gap = dp(4);
        float x;
        if (leftSide) {
            mTextPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = inside ? mContent.left + gap : mContent.left - gap;
        } else {
            mTextPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = inside ? mContent.right - gap : mContent.right + gap;
        }
        // Inside labels sit just above their grid line, outside ones are centred on it.
        float shift = inside ? -gap : mTextPaint.getTextSize() / 3f;
        for (float v : ticks) {
            canvas.drawText(axis.getFormattedLabel(v), x, toPixelY(v) + shift, mTextPaint);
        }
    }

    private void drawXLabels(Canvas canvas, List<Float> ticks, List<String> labels, double angle) {
        setTextSize(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float textHeight = mTextPaint.getFontSpacing();
        float top = mContent.bottom + dp(4);
        for (int i = 0; i < ticks.size(); i++) {
            float x = toPixelX(ticks.get(i));
            if (x < mContent.left - 1f || x > mContent.right + 1f) continue;
            String label = labels.get(i);
            float w = mTextPaint.measureText(label);
            // The label is rotated about its centre, which hangs half the rotated box below top.
            float halfHeight = (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle))) / 2f;
            canvas.save();
            canvas.translate(x, top + halfHeight);
            canvas.rotate(mXAxis.getLabelRotationAngle());
            canvas.drawText(label, 0f, mTextPaint.getTextSize() / 3f, mTextPaint);
            canvas.restore();
        }
    }

    private void drawLegend(Canvas canvas) {
        // The legend's only setting read in this stub is isEnabled. Text is always 9dp and black,
        // with a square form at the bottom left. MPAndroidChart takes text size, colour, form and
        // position from the Legend object.
        mTextPaint.setTextSize(dp(9));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float box = dp(8);
        float x = getPaddingLeft() + dp(4);
        float baseline = getHeight() - getPaddingBottom() - dp(4);
        for (IBarDataSet set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.length() == 0) continue;
            mPaint.setColor(set.getColor(0));
            canvas.drawRect(x, baseline - box, x + box, baseline, mPaint);
            x += box + dp(4);
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + dp(12);
        }
    }

    /** Drags the plot sideways while it is zoomed in x. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mViewPortHandler.getScaleX() <= 1f) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mViewPortHandler.translateX(event.getX() - mLastTouchX);
                mLastTouchX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }
}
