/*
 * Small stand-in for MPAndroidChart 3.0.1 (repackaged as com.github.mikephil.chart_3_0_1v), written
 * for this project. It holds only the members the app calls.
 */
package com.github.mikephil.chart_3_0_1v.data;

/**
 * One bar: x is the bar's centre on the x axis, y its height.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
