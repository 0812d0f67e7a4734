/*
 * Configures an MPAndroidChart bar chart on top of the shared chart base. initChart adds thin grey
 * horizontal grid lines, hides the zero lines and the left and x axis lines, and starts the x axis
 * at 0. setChartData uses only the first entry list. It reuses the chart's first data set when
 * data exists and otherwise builds one set coloured from the colour array. The two public setters
 * cast the chart to BarChart to change value placement and bar width.
 */
package com.torrivio.jining.view.widget;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图实体类
 */
public class BarChartEntity extends BaseChartEntity<BarEntry> {

    public BarChartEntity(BarLineChartBase chart, List<BarEntry>[] entries, String[] labels, int[] colors, int ycount, float textSize) {
        super(chart, entries, labels, colors, ycount, textSize);
    }

    @Override
    protected void initChart() {
        super.initChart();

        //y轴网格线
        mChart.getAxisLeft().setDrawGridLines(true);//设置网格线
        mChart.getAxisLeft().setGridLineWidth(0.5f);
        mChart.getAxisLeft().setGridColor(Color.parseColor("#FF999999"));
        mChart.getAxisLeft().setDrawZeroLine(false);//y轴的基线
        mChart.getAxisRight().setDrawZeroLine(false);//设置y轴的基线，取消y轴基线
        mChart.getAxisRight().setZeroLineWidth(0.0f);
        mChart.getAxisLeft().setZeroLineWidth(0.0f);

        //不绘制轴线
        mChart.getAxisLeft().setDrawAxisLine(false);
        mChart.getXAxis().setDrawAxisLine(false);

        mChart.getXAxis().setAxisMinimum(0f);//设置x轴，从0开始
    }

    @Override
    protected void setChartData() {
        ChartData data=mChart.getData();
        // On refresh only the values of data set 0 are replaced, and the colours, label and text
        // size from the first build are kept. Both the data and the chart are notified so that
        // their ranges are recomputed.
        if(data != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet dataSetBar = (BarDataSet)mChart.getData().getDataSetByIndex(0);
            dataSetBar.setValues(mEntries[0]);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {

            // A null label array gives the set an empty label; otherwise only the first label is
            // used.
            BarDataSet dataLineSet = new BarDataSet(mEntries[0],labels==null?"":labels[0]);//设置柱状图数据
            dataLineSet.setColors(mChartColors);

            List<Integer> mEntryColors = new ArrayList<>();
            // Value labels take the same colours as the bars, in the same order.
            for (int color : mChartColors) mEntryColors.add(color);
            dataLineSet.setValueTextColors(mEntryColors);

            List<IBarDataSet> sets = new ArrayList<>();
            sets.add(dataLineSet);
            BarData lineData = new BarData(sets);
            lineData.setValueTextSize(mTextSize);//设置字体显示的字体大小
            // Bar width is measured in x-axis units. With entries at consecutive whole x values,
            // 0.9 leaves a gap of 0.1 between neighbours.
            lineData.setBarWidth(0.9f);//设置柱状图的宽度
            mChart.setData(lineData);//加载到图表
        }
    }

    /**
     * 设置图表值是否绘制在柱状图的上方
     */
    public void setDrawValueAboveBar(boolean draw){
        ((BarChart)mChart).setDrawValueAboveBar(draw);
    }

    /**
     * 设置柱状图的宽度
     */
    public void setBarWidth(float width){
        ((BarData)((BarChart)mChart).getData()).setBarWidth(width);
    }

}
