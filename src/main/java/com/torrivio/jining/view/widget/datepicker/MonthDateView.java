/*
 * Draws one month as a grid of six rows and seven columns of day numbers, and lets the user pick a
 * day by tapping it. The selected year, 0-based month and day are the shared state: setDate writes
 * them, onDraw reads them to lay out the grid and refill dayGrid, and onDayClicked reads dayGrid
 * back to turn a tap position into a day. onLeftClick, onRightClick and setTodayToView move the
 * selection and then call invalidate, so onDraw runs again. Days that have items get a filled
 * circle behind the number. Day text is colored by whether it falls after the current date, which
 * is read in a fixed GMT+08 zone.
 */
package com.torrivio.jining.view.widget.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MonthDateView extends View {

    private TextView titleView;
    private Paint paint;

    //日期
    private int selDay;
    private int selMonth;// 0-11
    private int selYear;
    private int cellWidth, cellHeight;
    private int dayColor = Color.parseColor("#333333");
    private int selectDayColor = Color.parseColor("#ffffff");
    private int selectBGColor = Color.parseColor("#00A1FE");
    private int currentColor = Color.parseColor("#999999");
    private int daySize = 18;
    private int circleRadius = 6;
    private int circleColor = Color.parseColor("#ff0000");

    /**
     * Today's date as read from the device calendar when the view is built, used by
     * setTodayToView; the month is 0-based like selMonth.
     */
    private int todayDay;
    private int todayMonth;
    private int todayYear;

    /**
     * Holds day numbers as plain strings such as "5". A day gets a circle only when its text
     * equals an entry exactly, so a padded value such as "05" never matches.
     */
    private List<String> daysHasThingList;//储存有事项的天
    private DateClick dateClick;

    /**
     * Holds the day number at each [row][column] cell of the last drawn month; cells before day 1
     * or after the last day stay 0. It is rebuilt on every onDraw, so it is null until the first
     * draw.
     */
    private int dayGrid[][];
    private int downX = 0, downY = 0; //点击位置
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        paint = new Paint();

        todayYear =  c.get(Calendar.YEAR);
        todayMonth =  c.get(Calendar.MONTH);
        todayDay =  c.get(Calendar.DATE);

        // Starts with today selected, so the first draw shows the current month.
        setDate(todayYear,todayMonth,todayDay);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Cell size follows the current view size and is recomputed on every draw, so a resize is
        // picked up.
        updateCellSize();

        int totalDay = 0, day = 0;
        dayGrid = new int[6][7];

        paint.setTextSize(daySize * displayMetrics.scaledDensity);
        totalDay = DateUtils.getMonthDays(selYear, selMonth);
        // This is the column of day 1, from DateUtils; the loop shifts every day by this many
        // cells.
        int dayoffset = DateUtils.getFirstDayWeek(selYear, selMonth);
        Log.d("DateView","DateView:"+selMonth+"月1号周"+dayoffset);
        while (day < totalDay) {
            String dayText = String.valueOf(++day);
            // The linear cell index is day + offset - 1. For example, offset 3 puts day 1 at index
            // 3 (row 0, column 3) and day 5 at index 7 (row 1, column 0).
            int rowIndex = (day + dayoffset - 1) / 7;
            int columnIndex = (day + dayoffset - 1) % 7;

            dayGrid[rowIndex][columnIndex] = day;

            float dayTextWidth = paint.measureText(dayText);
            // Centers the text horizontally in its cell.
            int dayTextStartX = (int) (cellWidth * columnIndex + (cellWidth - dayTextWidth) / 2f);
            // Places the baseline so the glyphs sit centered vertically; ascent is negative, so
            // subtracting the average of ascent and descent moves the baseline down.
            int dayTextStartY = (int) ((cellHeight) * rowIndex + cellHeight
                    / 2 - (paint.ascent() + paint.descent()) / 2f);

            if(titleView!=null){
                titleView.setText(selYear+"年"+(selMonth+1)+"月");
            }

            // The circle is drawn before the text so the number stays on top, and its radius is 40
            // pixels.
            if(daysHasThingList!=null&&daysHasThingList.size()>0){
                for(int i = 0;i<daysHasThingList.size();i++){
                    if(dayText.equals(daysHasThingList.get(i))){
                        int startX = cellWidth * columnIndex;
                        int startY = cellHeight * rowIndex;
                        int stopX = startX + cellWidth;
                        int stopY = startY + cellHeight;

                        paint.setColor(selectBGColor);
                        canvas.drawCircle((startX+stopX)/2,(startY+stopY)/2,40,paint);
                    }
                }
            }


            Log.d("DateView",selYear+"DateView:"+selMonth+"月"+selDay+"号"+dayText);
            // selMonth is 0-based and getCurrentMonth is 1-based, hence the +1. Days on or before
            // today (GMT+08) get dayColor; later days, and every day of a later month or year, get
            // currentColor.
            if(selYear < getCurrentYear()){
                paint.setColor(dayColor);
            }else if(selYear == getCurrentYear() && (selMonth+1) < getCurrentMonth()){
                paint.setColor(dayColor);
            }else if(selYear == getCurrentYear() && (selMonth+1) == getCurrentMonth() &&  Integer.parseInt(dayText) <= getCurrentDay()){
                paint.setColor(dayColor);
            }else{
                paint.setColor(currentColor);
            }
            paint.setTextSize(daySize * displayMetrics.scaledDensity);
            canvas.drawText(dayText, dayTextStartX, dayTextStartY, paint);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();

                break;

            case MotionEvent.ACTION_MOVE:
                break;


            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();

                // A tap counts only if the finger moved less than 10 pixels on both axes between
                // down and up. The midpoint of the two points picks the cell.
                if(Math.abs(upX - downX)<10&&Math.abs(upY - downY)<10){
                    performClick();
                    int x = (upX+downX)/2;
                    int y = (upY+downY)/2;

                    onDayClicked(x, y);
                }
                break;
        }
        // Returns true for every action, so the view keeps receiving the move and up events that
        // follow a down.
        return true;
    }








    private void updateCellSize() {
        // Uses integer division, so leftover pixels at the right and bottom edges lie outside the
        // grid; a tap there is clamped to the last column or row in onDayClicked.
        cellWidth = getWidth() / 7;
        cellHeight = getHeight() / 6;
    }



    /**
     * Writes only the fields; callers must invalidate to redraw.
     */
    private void setDate(int year,int month, int day) {
        this.selYear = year;
        this.selMonth = month;
        this.selDay = day;
    }


    private void onDayClicked(int x, int y) {
        // Clamping keeps taps in the leftover edge strip inside the 6x7 grid. A tap on a blank
        // cell reads 0, so selDay becomes 0 and 0 is passed to the listener.
        int row = Math.min(y / cellHeight, 5);
        int column = Math.min(x / cellWidth, 6);
        int day = dayGrid[row][column];
        setDate(selYear,selMonth,day);
        invalidate();
        if (dateClick != null) {
            dateClick.onClickOnDate(selDay);
        }
    }

    /**
     * 月份向左移
     */
    public void onLeftClick() {
        // From January it goes to December of the previous year and keeps the day. Otherwise a
        // selection on the month's last day moves to the last day of the previous month (April 30
        // becomes March 31). Any other day is capped at that month's length (March 30 becomes
        // February's last day).
        int selectLeftYear = selYear;
        int selectLeftMonth = selMonth;
        int selectLeftDay = selDay;

        if (selectLeftMonth == 0) {
            selectLeftYear -= 1;
            selectLeftMonth = 11;
        }else{
            if(DateUtils.getMonthDays(selectLeftYear,selectLeftMonth)==selectLeftDay){
                selectLeftMonth = selectLeftMonth-1;
                selectLeftDay = DateUtils.getMonthDays(selectLeftYear,selectLeftMonth);
            }else{
                selectLeftMonth -= 1;
                selectLeftDay = Math.min(selectLeftDay, DateUtils.getMonthDays(selectLeftYear, selectLeftMonth));
            }
        }

        setDate(selectLeftYear, selectLeftMonth,selectLeftDay);

        invalidate();
    }

    /**
     * 月份向右移
     */
    public void onRightClick() {
        // Works like onLeftClick in the other direction. December goes to January of the next year
        // and keeps the day. A selection on the last day stays on the last day (February's last
        // day becomes March 31), and other days are capped (January 30 becomes February's last
        // day).
        int selectRightYear = selYear;
        int selectRightMonth = selMonth;
        int selectRightDay = selDay;

        if (selectRightMonth == 11) {
            selectRightYear += 1;
            selectRightMonth = 0;
        }else {
            if(DateUtils.getMonthDays(selectRightYear,selectRightMonth)==selectRightDay){
                selectRightMonth = selectRightMonth+1;
                selectRightDay = DateUtils.getMonthDays(selectRightYear,selectRightMonth);
            }else{
                selectRightMonth += 1;
                selectRightDay = Math.min(selectRightDay, DateUtils.getMonthDays(selectRightYear, selectRightMonth));
            }
        }

        setDate(selectRightYear, selectRightMonth,selectRightDay);
        invalidate();
    }


    public String getSelYear(){return ""+selYear;}
    /**
     * Returns the month as two 1-based digits; for example, selMonth 2 gives "03" and selMonth 10
     * gives "11".
     */
    public String getSelMonth(){
        String mm;
        if(selMonth+1<10){
            mm="0"+(selMonth+1);
        }else{
            mm=""+(selMonth+1);
        }
        return mm;
    }
    public String getmSelYear(){
        return selYear+"年";
    }
    public String getmSelMonth(){
        return (selMonth+1)+"月";
    }
    public int getmSelDay(){return selDay;}

    /**
     * 设置日期的颜色
     */
    public void setmDayColor(int dayColor) {
        this.dayColor = dayColor;
    }

    /**
     * 设置选中 日期的颜色
     */
    public void setmSelectDayColor(int selectDayColor) {
        this.selectDayColor = selectDayColor;
    }

    /**
     * 设置有事项日期的背景圆颜色
     */
    public void setmSelectBGColor(int selectBGColor) {
        this.selectBGColor = selectBGColor;
    }

    /**
     * 设置今天之后日期的颜色
     */
    public void setmCurrentColor(int currentColor) {
        this.currentColor = currentColor;
    }




    /**
     * 设置日期大小 单位sp
     */
    public void setmDaySize(int daySize) {
        this.daySize = daySize;
    }


    /**
     * onDraw writes the year and 1-based month into this view, so invalidating here fills it in at
     * once.
     */
    public void setTextView(TextView titleView){
        this.titleView = titleView;
        invalidate();
    }
    /**
     * 设置有事项的天
     */
    public void setDaysHasThingList(List<String> daysHasThingList){
        // Does not redraw; the new circles appear at the next invalidate.
        this.daysHasThingList = daysHasThingList;
    }

    public void setmCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setmCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    /**
     * 设置在某天点击的监听事件
     */
    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }

    /**
     * 设置显示的日历为今日
     */
    public void setTodayToView() {
        // Returns to the date captured when the view was built, not a freshly read one.
        setDate(todayYear,todayMonth,todayDay);
        invalidate();
    }



    /**
     * 点击接口
     *
     */
    public interface DateClick {
        void onClickOnDate(int day);
    }

    /**
     * 获取当前时间（东八区）的年
     */
    public static int getCurrentYear(){
        // Reads the clock on each call and formats it in GMT+08 whatever the device zone. The
        // month and day helpers below do the same, each reading the clock separately.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String dateString = formatter.format(currentTime);
        int year = Integer.parseInt(dateString);
        return year;
    }

    /**
     * 获取当前时间（东八区）的月
     */
    public static int getCurrentMonth(){
        Date currentTime = new Date();
        // The pattern MM yields 1 to 12, so this month is 1-based, unlike selMonth.
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String dateString = formatter.format(currentTime);
        int month = Integer.parseInt(dateString);
        return month;
    }

    /**
     * 获取当前时间（东八区）的日
     */
    public static int getCurrentDay(){
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String dateString = formatter.format(currentTime);
        int day = Integer.parseInt(dateString);
        return day;
    }
}
