/*
 * Small stand-in for MPAndroidChart 3.0.1 (repackaged as com.github.mikephil.charting), written
 * for this project. It holds only the members the app calls.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Holds the horizontal zoom and pan of the plot area. Only x scaling and x translation are used:
 * a scale of 1.5 makes the data 1.5 times as wide as the plot area, and the translation (never
 * positive) says how far it is dragged to the left.
 */
public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();
    private final float[] mValues = new float[9];
    private float mContentWidth;

    /**
     * Replaces the zoom/pan matrix, keeps it within bounds (scale at least 1, no gap at either
     * edge) and writes the result back into newMatrix.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limit();
        newMatrix.set(mMatrixTouch);
        if (invalidate) chart.invalidate();
        return newMatrix;
    }

    /** Called by the chart with the current plot width, which bounds the translation. */
    public void setContentWidth(float width) {
        mContentWidth = width;
        limit();
    }

    /** Drags the data by dx pixels, within bounds. */
    public void translateX(float dx) {
        mMatrixTouch.postTranslate(dx, 0f);
        limit();
    }

    public float getScaleX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public float getTransX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MTRANS_X];
    }

    private void limit() {
        mMatrixTouch.getValues(mValues);
        float scaleX = Math.max(1f, mValues[Matrix.MSCALE_X]);
        float maxTrans = mContentWidth * (scaleX - 1f);
        float transX = Math.min(0f, Math.max(-maxTrans, mValues[Matrix.MTRANS_X]));
        mMatrixTouch.setScale(scaleX, 1f);
        mMatrixTouch.postTranslate(transX, 0f);
    }
}
