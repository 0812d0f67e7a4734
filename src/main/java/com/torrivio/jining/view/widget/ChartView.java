/*
 * Draws a vertical bar chart on a white background, with one bar per DataSaticsBean and the bean's
 * hospital_name written vertically under the X axis. onDraw calls drawChart first and drawAxis
 * second, and the order matters: drawChart computes maxValue, which is a field, and drawAxis reads
 * it to label the six Y ticks. drawChart chooses which numeric string field of each bean to plot
 * from dataType, then scales every bar against the largest value found. Touch handling only
 * compares the X positions where a gesture starts and ends, then logs the direction of the swipe.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.DataSaticsBean;

import java.util.List;

/**
 * chartview
 */
public class ChartView extends View {

    //每个横坐标的描述数据
    private List<DataSaticsBean> dataList;
    //需要绘制的图形类型，0：关注量1：注册量2:门诊人次3:住院人次4：门诊工作量5:住院工作量
    int dataType;
    // 画笔
    private Paint paint;
    //柱形最大高度
    private int barMaxHeight = 300;
    //图表宽度
    private int chartWidth = 600;
    //坐标系x轴高度
    private int axisY = 350;
    //坐标系的右侧位置
    private int axisEndX = 800;
    //坐标系的顶部位置
    private int axisTopY = 20;
    //Y轴的起始位置
    private int axisOriginX = 60;
    //柱形的宽度
    private int barWidth = 20;
    //每两个柱形的间隔
    private int barGap = 20;
    //Y轴刻度间隔
    private int tickSpacing = 50;
    //坐标系内最大的数值
    private float maxValue;
    /**
     * Record where a gesture starts and ends along the X axis, so that onTouchEvent can get the
     * swipe distance.
     */
    private float touchDownX = 0, touchUpX = 0;

    /**
     * This view is only built from code with its data; there is no XML-inflation constructor.
     */
    public ChartView(Context mContext, List<DataSaticsBean> dataList, int dataType) {
        super(mContext);
        this.dataList = dataList;
        this.dataType = dataType;
        paint = new Paint();
        paint.setAntiAlias(true); // 设置画笔为抗锯齿
    }

    /**
     * 绘制图表主体
     *
     * @param canvas
     */
    public void drawChart(Canvas canvas) {
        paint.setColor(getResources().getColor(R.color.blue_00A1FE));
        float barStopY;
        // The first bar starts one gap to the right of the Y axis: 60 + 20 = 80 px.
        int startX = axisOriginX + barGap;
        // Each case repeats the same two passes on a different field of the bean. Float.parseFloat
        // throws if the string is null or not numeric, so every bean must have a parsable value in
        // the chosen field.
        switch (dataType) {
            case 0:
                //寻找数据的最大值
                for (int i = 0; i < dataList.size(); i++) {
                    float tempNumber = Float.parseFloat(dataList.get(i).subscription_count);
                    if (tempNumber >= maxValue) {
                        maxValue = tempNumber;
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    // Worked example: with values 50 and 100, maxValue is 100, so the bar for 50
                    // is 50/100*300 = 150 px tall. Its top is at y 350 - 150 = 200, and its bottom
                    // stops at 349, just above the axis line.
                    barStopY = ((Float.parseFloat(dataList.get(i).subscription_count)) / maxValue) * barMaxHeight;
                    canvas.drawRect(startX, axisY - barStopY, startX + barWidth, axisY - 1, paint);
                    // Each bar occupies a 40 px step: the first spans x 80 to 100, the next x 120
                    // to 140, and so on.
                    startX += barWidth + barGap;
                }
                break;
            case 1:
                //寻找数据的最大值
                for (int i = 0; i < dataList.size(); i++) {
                    float tempNumber = Float.parseFloat(dataList.get(i).register_count);
                    if (tempNumber >= maxValue) {
                        maxValue = tempNumber;
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    barStopY = (Float.parseFloat(dataList.get(i).register_count) / maxValue) * barMaxHeight;
                    canvas.drawRect(startX, axisY - barStopY, startX + barWidth, axisY - 1, paint);
                    startX += barWidth + barGap;
                }
                break;
            case 2:
                //寻找数据的最大值
                for (int i = 0; i < dataList.size(); i++) {
                    float tempNumber = Float.parseFloat(dataList.get(i).outpatient_count);
                    if (tempNumber >= maxValue) {
                        maxValue = tempNumber;
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    barStopY = ((Float.parseFloat(dataList.get(i).outpatient_count)) / maxValue) * barMaxHeight;
                    canvas.drawRect(startX, axisY - barStopY, startX + barWidth, axisY - 1, paint);
                    startX += barWidth + barGap;
                }
                break;
            case 3:
                //寻找数据的最大值
                for (int i = 0; i < dataList.size(); i++) {
                    float tempNumber = Float.parseFloat(dataList.get(i).inhospital_count);
                    if (tempNumber >= maxValue) {
                        maxValue = tempNumber;
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    barStopY = (Float.parseFloat(dataList.get(i).inhospital_count) / maxValue) * barMaxHeight;
                    canvas.drawRect(startX, axisY - barStopY, startX + barWidth, axisY - 1, paint);
                    startX += barWidth + barGap;
                }
                break;
            case 4:
                //寻找数据的最大值
                for (int i = 0; i < dataList.size(); i++) {
                    float tempNumber = Float.parseFloat(dataList.get(i).outpatient_amount);
                    if (tempNumber >= maxValue) {
                        maxValue = tempNumber;
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    barStopY = ((Float.parseFloat(dataList.get(i).outpatient_amount)) / maxValue) * barMaxHeight;
                    canvas.drawRect(startX, axisY - barStopY, startX + barWidth, axisY - 1, paint);
                    startX += barWidth + barGap;
                }
                break;
            case 5:
                for (int i = 0; i < dataList.size(); i++) {
                    float tempNumber = Float.parseFloat(dataList.get(i).inhospital_amount);
                    if (tempNumber >= maxValue) {
                        maxValue = tempNumber;
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    barStopY = (Float.parseFloat(dataList.get(i).inhospital_amount) / maxValue) * barMaxHeight;
                    canvas.drawRect(startX, axisY - barStopY, startX + barWidth, axisY - 1, paint);
                    startX += barWidth + barGap;
                }
                break;

            default:
                break;
        }
    }

    /**
     * 绘制坐标轴
     *
     * @param canvas
     */
    public void drawAxis(Canvas canvas) {
        paint.setColor(getResources().getColor(R.color.tx_color_888888));
        paint.setStrokeWidth(1);
        //绘制横坐标
        canvas.drawLine(axisOriginX, axisY, axisEndX, axisY, paint);
        //纵坐标
        canvas.drawLine(axisOriginX, axisTopY, axisOriginX, axisY, paint);
        // Labels start at 60 + 20 + 2*20 = 120 and move 40 px per item, the same step as the bars.
        int tickPositionX = axisOriginX + barGap + 2 * barWidth;
        // The first Y tick sits one spacing above the axis, at 350 - 50 = 300.
        int tickY = axisY - tickSpacing;
        // 绘制 0 刻度
        paint.setColor(getResources().getColor(R.color.tx_color_888888));
        paint.setTextSize(30);
        // The zero label goes at the left edge, below the axis line, at y 385.
        canvas.drawText("" + 0, 15, axisY + 35, paint);
        //画出 X 轴的刻度和描述文字
        for (int i = 0; i < dataList.size(); i++) {
            // 画 X 轴坐标刻度文字
            paint.setColor(getResources().getColor(R.color.tx_color_888888));
            paint.setTextSize(30);
            //  坐标描述文字竖排显示
            // Rotating 90 degrees about a point under the axis makes the name read top to bottom.
            // The -90 rotate about the same point must follow before the next label.
            canvas.rotate(90, tickPositionX, axisY + 20);
            canvas.drawText(dataList.get(i).hospital_name, tickPositionX, axisY + 40, paint);
            //需要反向旋转回来，要不然影响到下面的文字竖排打印
            canvas.rotate(-90, tickPositionX, axisY + 20);
            tickPositionX += barGap + barWidth;
        }
        // 画 Y 轴的刻度和参考线
        float spaceValue = maxValue / 6;
        for (int i = 0; i < 6; i++) {
            paint.setColor(getResources().getColor(R.color.tx_color_666666));
            paint.setTextSize(24);
            float tickValue = spaceValue * (i + 1);
            Log.i("yzhou", "" + tickValue);
            //保留一位小数点
            canvas.drawText("" + (float) Math.round(tickValue * 10) / 10, 0, tickY + 10, paint);
            paint.setColor(getResources().getColor(R.color.tx_color_999999));
            paint.setStrokeWidth(1);
            // Each reference line runs across the full chart width, from the Y axis to axisEndX.
            canvas.drawLine(axisOriginX, tickY, axisEndX, tickY, paint);
            // y 坐标的移动间隔
            tickY -= tickSpacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No swipe is reported on MOVE; only the UP position is compared with the DOWN position.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                Log.i("line", "Down");
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                touchUpX = event.getX();
                // 开始处理滑动事件
                float value = touchDownX - touchUpX;
                doResult(value);
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN makes Android deliver the rest of the gesture, including
        // ACTION_UP, to this view.
        return super.onTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
    }

    /**
     * value is the down X minus the up X. A positive value means the finger moved left, and a
     * negative value means it moved right. An exact zero logs nothing.
     */
    public void doResult(float value) {
        if (value < 0) {
            Log.i("line", "R==");
        } else if (value > 0) {
            Log.i("line", "L--");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制背景颜色
        canvas.drawColor(Color.WHITE);
        drawChart(canvas);
        drawAxis(canvas);
    }
}
