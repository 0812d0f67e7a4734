/*
 * Small stand-in for MPAndroidChart 3.0.1 (repackaged as com.github.mikephil.charting), written
 * for this project. It holds only the members the app calls.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A vertical value axis with an optional line at y = 0.
 */
public class YAxis extends AxisBase {

    /** Whether the labels sit left of the plot area or just inside it. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private boolean mDrawZeroLine = false;
    private float mZeroLineWidth = 1f;
    private final int mZeroLineColor = Color.GRAY;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
    public void setZeroLineWidth(float width) { mZeroLineWidth = width; }
    public float getZeroLineWidth() { return mZeroLineWidth; }
    public int getZeroLineColor() { return mZeroLineColor; }
    public void setPosition(YAxisLabelPosition position) { mPosition = position; }
    public YAxisLabelPosition getLabelPosition() { return mPosition; }
}
