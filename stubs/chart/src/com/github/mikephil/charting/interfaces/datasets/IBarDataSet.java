/*
 * Small stand-in for MPAndroidChart 3.0.1 (repackaged as com.github.mikephil.charting), written
 * for this project. It holds only the members the app calls.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * What the chart reads from a bar data set while drawing.
 */
public interface IBarDataSet {
    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** Bar colour of entry index; the colours repeat when there are fewer than entries. */
    int getColor(int index);

    /** Value text colour of entry index; the colours repeat like the bar colours. */
    int getValueTextColor(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
