package com.torrivio.jining.view.widget;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 图表实体基类
 * Holds a chart and its data. The constructor runs initChart and then setChartData, so the chart
 * already has its data when the constructor returns.
 */
public abstract class BaseChartEntity<T extends Entry> {

    protected BarLineChartBase mChart;
    protected List<T>[] mEntries;
    protected String[] labels;
    protected int[] mChartColors;
    /** Colour of the axis label texts. */
    protected int mValueColor;
    protected float mTextSize;

    protected BaseChartEntity(BarLineChartBase chart, List<T>[] entries, String[] labels, int[] chartColors, int valueColor, float textSize) {
        this.mChart = chart;
        this.mEntries = entries;
        this.labels = labels;
        this.mChartColors = chartColors;
        this.mValueColor = valueColor;
        this.mTextSize = textSize;
        initChart();
        setChartData();
    }

    /**
     * Common setup: axis texts in valueColor and textSize, only the left y axis, no vertical grid
     * lines, and a legend only when data set labels are given.
     */
    protected void initChart() {
        mChart.getAxisLeft().setTextColor(mValueColor);
        mChart.getAxisLeft().setTextSize(mTextSize);
        mChart.getXAxis().setTextColor(mValueColor);
        mChart.getXAxis().setTextSize(mTextSize);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(labels != null);
    }

    protected abstract void setChartData();

    /**
     * 设置X轴和Y轴的标签格式
     */
    public void setAxisFormatter(IAxisValueFormatter xFormatter, IAxisValueFormatter yFormatter) {
        mChart.getXAxis().setValueFormatter(xFormatter);
        mChart.getAxisLeft().setValueFormatter(yFormatter);
        mChart.invalidate();
    }
}
