/*
 * Draws a fixed-size bar chart of per-hospital values on a white background, with pixel positions
 * fixed in the fields. The constructor parses each item's data string once to find the largest
 * value. onDraw draws the bars, each scaled against that maximum, and then the axes. It also draws
 * hospital names under the bars and six evenly spaced value labels with grid lines.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.DataSaticsBean;

import java.util.List;

public class ChartHosView  extends View {
    private List<DataSaticsBean> data;
    private Paint paint;
    /**
     * Starts at 0 and only grows, so it ends as the largest parsed value. It stays 0 when the list
     * is empty or no value is at least 0.
     */
    private float maxValue;

    //规划好图表的样式
    private int barMaxHeight = 300;//最大的值所对应的柱形图高度
    private int axisBottomY = 350;//图表X轴所在的Y坐标
    private int axisRightX = 600;
    private int axisTopY = 20;
    private int axisLeftX = 60;

    private int barWidth = 80;//柱形宽度
    /**
     * Space before the first bar and between bars. Bar i starts at axisLeftX + barGap + i *
     * (barWidth + barGap), giving 160, 340, 520.
     */
    private int barGap = 100;

    private int axisStep = 50;//坐标轴上相邻的两个点之间的间距

    public ChartHosView(Context context, List<DataSaticsBean> data) {
        super(context);
        this.data = data;
        paint = new Paint();
        paint.setAntiAlias(true);//平滑
        //先求出所有值，这样的话，就要通过比较的方式来获得最大值
        for (int i = 0; i < data.size(); i++) {
            // parseFloat throws NumberFormatException on text that is not a number, so every data
            // string must be numeric.
            float value = Float.parseFloat(data.get(i).data);
            if(value >= maxValue){
                maxValue = value;
            }
        }
    }

    /**
     * 绘制柱形
     */
    public void drawChart(Canvas canvas){
        paint.setColor(getResources().getColor(R.color.blue_00A1FE));
        int x = axisLeftX + barGap;

        for (int i = 0; i < data.size(); i++) {
            float value = Float.parseFloat(data.get(i).data);
            // Heights scale linearly to barMaxHeight. For example, with a maximum of 200, a value
            // of 50 gives 75 pixels, drawn up to one pixel above the x axis.
            float barHeight = value / maxValue * barMaxHeight;
            canvas.drawRect(x,axisBottomY - barHeight,x+barWidth,axisBottomY - 1,paint);
            x += barWidth + barGap;
        }
    }

    /**
     * 绘制坐标轴
     */
    public void drawAxis(Canvas canvas){
        paint.setColor(getResources().getColor(R.color.tx_color_888888));
        paint.setStrokeWidth(1);
        //绘制x轴
        canvas.drawLine(axisLeftX,axisBottomY,axisRightX,axisBottomY,paint);
        //绘制y轴
        canvas.drawLine(axisLeftX,axisTopY,axisLeftX,axisBottomY,paint);

        //绘制x轴上的刻度文字
        int x = axisLeftX + barGap;
        //绘制y轴上的刻度线和刻度数字
        int y = axisBottomY - axisStep;
        //0数字
        paint.setColor(getResources().getColor(R.color.tx_color_888888));
        paint.setTextSize(30);
        canvas.drawText("0",axisLeftX/4,axisBottomY + 35,paint);

        for (int i = 0; i < data.size(); i++) {
            paint.setColor(getResources().getColor(R.color.tx_color_888888));
            paint.setTextSize(30);
            canvas.drawText(data.get(i).hospital_name,x,axisBottomY + 40,paint);
            x += barGap + barWidth;
        }

        // Six labels split maxValue into equal steps, placed axisStep apart from y 300 up to y 50.
        // The top label therefore equals maxValue at the same height as the tallest bar. Values
        // are rounded to one decimal: a maximum of 200 gives 33.3, 66.7, and so on up to 200.0.
        float step = maxValue / 6.0f;
        for (int i = 0; i < 6; i++) {
            paint.setColor(getResources().getColor(R.color.tx_color_666666));
            paint.setTextSize(24);
            float step_i = (i + 1) * step;
            Log.i("yzhou","" + step_i);
            canvas.drawText(""+ Math.round(step_i * 10.0f)/10.0f,0,y+10,paint);
            paint.setColor(getResources().getColor(R.color.tx_color_999999));
            paint.setStrokeWidth(1);
            canvas.drawLine(axisLeftX,y,axisRightX,y,paint);
            y -= axisStep;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        //白色背景
        canvas.drawColor(Color.WHITE);
        drawChart(canvas);
        drawAxis(canvas);
    }
}
