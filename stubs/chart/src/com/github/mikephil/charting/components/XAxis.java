/*
 * Small stand-in for MPAndroidChart 3.0.1 (repackaged as com.github.mikephil.charting), written
 * for this project. It holds only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis, labelled below the plot area.
 */
public class XAxis extends AxisBase {
    private float mLabelRotationAngle = 0f;

    /** Rotation of the labels in degrees, clockwise; 90 makes them run downwards. */
    public void setLabelRotationAngle(float angle) { mLabelRotationAngle = angle; }
    public float getLabelRotationAngle() { return mLabelRotationAngle; }
}
