/*
 * Small stand-in for MPAndroidChart 3.0.1 (repackaged as com.github.mikephil.charting), written
 * for this project. It holds only the members the app calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Bar data sets plus the bar width (in x-axis units) and the value text size (in dp).
 */
public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;
    private float mValueTextSize = 10f;

    public BarData(List<IBarDataSet> dataSets) { super(dataSets); }
    public void setBarWidth(float width) { mBarWidth = width; }
    public float getBarWidth() { return mBarWidth; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public float getValueTextSize() { return mValueTextSize; }
}
