/*
 * Small stand-in for MPAndroidChart 3.0.1 (repackaged as com.github.mikephil.charting), written
 * for this project. It holds only the members the app calls.
 */
package com.github.mikephil.charting.data;

/**
 * One bar: x is the bar's centre on the x axis, y its height.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
