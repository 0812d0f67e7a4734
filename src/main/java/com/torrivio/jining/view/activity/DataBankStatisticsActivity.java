/*
 * Shows per-hospital statistics for a chosen period, either as a horizontally scrolling table or
 * as a bar chart paged by measure. initView asks the presenter for today's DAY figures, and the
 * presenter answers through getDataSaticsList, which sums six measures, puts a 总计 row at index 0
 * of hospitalList and rebuilds the table or the chart. A period picked in DateSelectActivity comes
 * back through onActivityResult, which sets queryType and queryDate, fills optionList for the
 * horizontal picker and queries again. Taps on that picker, wired in onItemClickable, narrow the
 * query to one period that is not later than today. The chart code and the hospital count both
 * depend on the 总计 row sitting at index 0.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.DataSaticsBean;
import com.torrivio.jining.presenter.Impl.DataStatisticsPresenter;
import com.torrivio.jining.view.IDataSaticsView;
import com.torrivio.jining.view.adapter.DataListAdapter;
import com.torrivio.jining.view.adapter.HvListAdapter;
import com.torrivio.jining.view.adapter.MonthAdapter;
import com.torrivio.jining.view.adapter.MyAdViewPagerAdapter;
import com.torrivio.jining.view.widget.BarChartEntity;
import com.torrivio.jining.view.widget.CHScrollView;
import com.torrivio.jining.view.widget.HorizontalListView;
import com.torrivio.jining.view.widget.entity.MonthItemEntity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 数据统计
 */
public class DataBankStatisticsActivity extends BaseFragmentActivity<IDataSaticsView,DataStatisticsPresenter> implements IDataSaticsView
        ,DataListAdapter.setOnclick, HvListAdapter.mOnitemClickable,MyAdViewPagerAdapter.setCruent{


    /**
     * Period picker showing years, quarters, months or days; its entries are optionList, position
     * for position.
     */
    @BindView(R.id.hv_list)
    HorizontalListView mHorizontalListView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    /**
     * Table header; initView puts it first in scrollViews so the rows' scroll views follow its
     * horizontal position.
     */
    @BindView(R.id.item_scroll_title)
    CHScrollView headerScroll;
    /**
     * Hospital table whose row 0 is the 总计 row inserted by getDataSaticsList.
     */
    @BindView(R.id.lv_select_data)
    ListView measureListView;

    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.txt_data)
    TextView txtData;
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.txt_first)
    TextView txtFirst;
    @BindView(R.id.txt_second)
    TextView txtSecond;
    @BindView(R.id.txt_third)
    TextView txtThird;
    @BindView(R.id.txt_fourth)
    TextView txtFourth;

    @BindView(R.id.ll_list)
    LinearLayout lList;
    @BindView(R.id.chartArea)
    BarChart mChart;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    /**
     * Opens DateSelectActivity; the chosen period returns through onActivityResult.
     */
    @BindView(R.id.txt_this_month)
    ImageView txtThisMonth;
    /**
     * In table mode holds the hospital count; in chart mode holds the total of the measure on the
     * selected page.
     */
    @BindView(R.id.txt_total_hos)
    TextView txtTotalHos;

    /**
     * The one view that onScrollChanged does not scroll.
     */
    public HorizontalScrollView mTouchView;

    /**
     * Stays null until the first result arrives, which is why the 总计 tab click checks it.
     */
    DataListAdapter dataListAdapter;
    /**
     * Set only in onActivityResult; compared against YEAR, SEASON, MONTH and DAY.
     */
    String queryType;
    /**
     * Starts with a four-digit year; for DAY it is yyyyMMdd, for example 20170401.
     */
    String queryDate;
    /**
     * Six sums in the same order as titles, indexed by pager position; null until the first
     * result.
     */
    double[] totals;

    /**
     * After each result this is the presenter's list with the 总计 row inserted at index 0.
     */
    List<DataSaticsBean> hospitalList =  new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_statistics);
        // Binding has to come before initView, because initView uses the bound views.
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected DataStatisticsPresenter createPresenter() {
        return new DataStatisticsPresenter();
    }
    /**
     * Measure labels, in the same order as the totals array.
     */
    String[] titles=new String[]{"预约","挂号","门诊笔数","住院笔数",
            "门诊金额","住院金额"};
    /**
     * Decides whether a fresh result refreshes the hospital count or rebuilds the chart pager.
     */
    private boolean isTotalMode = true;
    /**
     * Shared with every DataListAdapter so header and rows scroll together.
     */
    private List<CHScrollView> scrollViews=new ArrayList<>();
    String selectedDate="";
    /**
     * Cleared and refilled for each single-period selection; onItemClickable maps a tap position
     * straight into it.
     */
    List<String> optionList=new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent, for example when the picker is left without a choice, keeps the current
        // query.
        if(data==null){
            return;
        }

        // One entry per selected period; an empty list keeps the current query as well.
        List<String> daysList = (List<String>) data.getSerializableExtra("SelectDate");
        if(daysList.size()<=0){
            return;
        }

        // Reset before reading the new selection so nothing from the previous one remains.
        queryType="";
        queryDate="";
        optionList.clear();

        String  selectDay=data.getStringExtra("Year");
        queryType=data.getStringExtra("Type");
        queryDate=data.getStringExtra("Date");

        Log.i("YourSelect",selectDay+"-----------"+queryType+"-------------"+queryDate);

        String showText="";
        // For YEAR the header is just the year plus 年, e.g. 2018年.
        if(queryType.equals("YEAR")){
            showText=selectDay.substring(0,selectDay.length())+"年";
        }else{//季度、月、日
            showText=selectDay+"年";
            if(queryType.equals("DAY")){
                // Drops a leading zero from the month, so 20170401 gives 4月 rather than 04月.
                if(queryDate.substring(4,5).equals("0")){
                    showText+=queryDate.substring(5,6)+"月";
                }else{
                    showText+=queryDate.substring(4,6)+"月";
                }
            }
            // Each picked value is appended after a comma, e.g. 2017年4月,3,5 for two days.
            for (int i = 0; i <daysList.size() ; i++) {
                String days = daysList.get(i);
                showText+=","+days;
            }
        }

        txtYear.setText(showText);

        //更新ListView
        if(daysList.size()>1){//选择多个times
            // A multi-period selection has no single period to narrow, so the picker is hidden.
            mHorizontalListView.setVisibility(View.GONE);
        }else{//选择单独的time
            mHorizontalListView.setVisibility(View.VISIBLE);

            if(queryType.equals("YEAR")){
                // Offers the fixed years 2017 to 2022.
                for (int i = 17; i <23 ; i++) {
                    optionList.add(""+(2000+i));
                }
            }else if(queryType.equals("SEASON")){


                optionList.add("第一季度");
                optionList.add("第二季度");
                optionList.add("第三季度");
                optionList.add("第四季度");

            }else if(queryType.equals("MONTH")){

                for (int i = 1; i <13 ; i++) {
                    optionList.add(""+i);
                }

            }else if(queryType.equals("DAY")){
                //"20170401"
                String year=queryDate.substring(0,4);
                String month=queryDate.substring(4,6);
                if(queryDate.substring(4,5).equals("0")){
                    month=queryDate.substring(5,6);
                }
                // E.g. 20160201 gives year 2016 and month 2, so the picker lists days 1 to 29.
                int totalDays=getDayOfMonth(Integer.parseInt(year),Integer.parseInt(month));

                for (int i = 1; i <=totalDays ; i++) {
                    optionList.add(""+i);
                }
            }

            // Passes this activity as callback; HvListAdapter then calls onItemClickable, which
            // installs the tap handler.
            mHorizontalListView.setAdapter(new HvListAdapter(this,optionList,queryType,queryDate,DataBankStatisticsActivity.this));
        }

        //查询改变了，都得重新查询
        mPresenter.getDataSaticsList("",queryType,queryDate);
    }

    /**
     * Takes a month from 1 to 12, but Calendar months are zero-based, so set(2017, 4, 0) means day
     * 0 of May, which lenient Calendar rolls back to 30 April, giving 30. Month 12 becomes day 0
     * of next January, that is 31 December.
     */
    public int getDayOfMonth(int year,int month) {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.set(year,month,0);
        int monthDay = localCalendar.get(Calendar.DAY_OF_MONTH);
        return monthDay;
    }

    /**
     * The two tabs switch between table and chart; the back button finishes the activity.
     */
    @OnClick({R.id.tv_title_left, R.id.txt_total, R.id.txt_data})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.txt_total:
                switchTab(txtTotal,lList);
                llLine.setVisibility(View.VISIBLE);
                vpPager.setVisibility(View.GONE);
                if(dataListAdapter!=null){
                    // Subtract one for the 总计 row at index 0.
                    txtTotalHos.setText("总计："+(hospitalList.size()-1)+"家");
                    dataListAdapter.notifyDataSetChanged();
                }
                isTotalMode = true;
                break;
            case R.id.txt_data:
                switchTab(txtData,mChart);
                isTotalMode = false;
                llLine.setVisibility(View.GONE);
                vpPager.setVisibility(View.VISIBLE);

                // Rebuilds the chart from the current data each time the chart tab is chosen.
                setupChartPager();
                break;
        }
    }

    /**
     * Resets both tabs to blue on white, highlights the chosen one and shows only the given
     * content view.
     */
    private void switchTab(TextView textView,View view){
        txtTotal.setTextColor(getResources().getColor(R.color.blue_00A1FE));
        txtData.setTextColor(getResources().getColor(R.color.blue_00A1FE));
        txtTotal.setBackgroundResource(R.color.white);
        txtData.setBackgroundResource(R.color.white);
        textView.setBackgroundResource(R.drawable.shape_rec_blue_r8);
        textView.setTextColor(getResources().getColor(R.color.white));
        lList.setVisibility(View.GONE);
        mChart.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    //初始化
    private void initView() {
        // The header must be in scrollViews before any DataListAdapter is created with that list.
        scrollViews.add(headerScroll);
        mTitle.setText("数据统计");

        switchTab(txtTotal,lList);

        txtYear.setText(getCurrentDay());

        // Initial query: today as yyyyMMdd with type DAY, while the header shows the same day as
        // yyyy-MM-dd.
        mPresenter.getDataSaticsList("","DAY",getCurrentDate());
        txtThisMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DataBankStatisticsActivity.this, DateSelectActivity.class);
                // onActivityResult does not check the request code, so every result is treated as
                // a date selection.
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * Draws one bar per hospital for the measure chosen by dataType, which setupChartPager passes
     * as the pager position.
     */
    public void updataXBarChart(int dataType) {
        // Skips the 总计 row; the list is a view over hospitalList, so it needs at least one
        // element, which setupChartPager ensures.
        final List<DataSaticsBean> chartList = hospitalList.subList(1, hospitalList.size());
        MonthItemEntity itemEntity = new MonthItemEntity(dataType,chartList);

        ArrayList[] datasets=new ArrayList[1];
        /**
         * 设置X轴标签
         */
        final float[] labels=new float[chartList.size()];
        int[] colorLegends=new int[]{
                Color.parseColor("#FF00A1FE"),
        };
        for (int i = 0; i < chartList.size(); i++) {
            // Bars sit at x = 1, 2, 3 and so on, one per hospital in chartList order.
            labels[i]=1.0f+1.0f*i;
        }

        datasets[0]=(ArrayList) itemEntity.getMonthEntries();
        BarChartEntity barChartEntity=
                new BarChartEntity(mChart, datasets, null, colorLegends, Color.parseColor("#999999"), 10f) ;
        barChartEntity.setBarWidth(0.55f);
        barChartEntity.setDrawValueAboveBar(true);
        mChart.getAxisLeft().setDrawGridLines(true); // Y轴显示网格线
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(false);//两个轴上的缩放
        mChart.getLegend().setEnabled(false);
        mChart.getXAxis().setTextSize(9f);
        mChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        mChart.setHorizontalScrollBarEnabled(true);
        mChart.setPinchZoom(true);
        //是否显示X轴
        mChart.getXAxis().setDrawAxisLine(true);
        mChart.getAxisLeft().setDrawAxisLine(true);
        Matrix m=new Matrix();
        // Zooms the viewport 1.5 times along X, so with many hospitals only part of the bars show
        // at once.
        m.postScale(1.5f,1f);//X轴放大倍数
        mChart.getViewPortHandler().refresh(m,mChart,false);


        mChart.animateX(1000);

        barChartEntity.setAxisFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float pos, AxisBase axis) {
                int len = labels.length;
                for (int i = 0; i < len; i++) {
                    // Exact float match: bar i sits at x = i + 1, so 1.0 maps to chartList
                    // index 0. Ticks that fall between bars get an empty label.
                    if(pos == labels[i]) {
                        return chartList.get(i).hospital_name; // 轴上描述信息
                    }
                }

                return "";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return ""+value;
            }
        });

        // Headroom above the tallest bar: a maximum of 11 becomes 11 + 11/5.5 = 13. When
        // MonthItemEntity reports a zero maximum, 10 is used, giving about 11.82. Anything below 5
        // is raised to 5.
        float yMax=itemEntity.getMaxYaxs()==0?10:((BarData)mChart.getData()).getYMax();
        yMax=yMax+ (yMax/5.5f);
        yMax=yMax<5f?5f:yMax;

        mChart.getAxisLeft().setAxisMaximum(yMax);

        // This later call decides the axis position, so the left labels end up outside the chart.
        mChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mChart.getAxisLeft().setAxisMinimum(0);

        // Vertical labels leave room for long hospital names under narrow bars.
        mChart.getXAxis().setLabelRotationAngle(90f);

    }

    /**
     * Formats today in GMT+8, whatever the device time zone, so the date matches the query date in
     * the same zone.
     */
    public static String getCurrentDay(){
        Date time = new Date();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // 设置时区为东八区
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return  format.format(time);
    }
    /**
     * Same day as getCurrentDay but as yyyyMMdd, the form the presenter receives for DAY queries.
     */
    public static String getCurrentDate(){
        //yyyyMMdd
        Date time = new Date();

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        // 设置时区为东八区
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return  format.format(time);
    }

    /**
     * Presenter callback: totals the rows, prepends the 总计 row and rebuilds the table, then the
     * count or the chart.
     */
    @Override
    public void getDataSaticsList(List<DataSaticsBean> list) {
        closeLoadingProgressDialog();
        // Keeps the same list object, so the row inserted below also lands at index 0 of
        // hospitalList.
        this.hospitalList = list;

        double totalReservation=0;
        double totalRegis=0;
        double totalOutCount=0;
        double totalInCount=0;
        double totalOutAmount=0;
        double totalInAmount=0;
        for (int i = 0; i < list.size(); i++) {
            DataSaticsBean dataSaticsBean = list.get(i);
            // Each count or amount arrives as a String and is parsed with Double.valueOf; a value
            // that is not a number throws NumberFormatException.
            totalReservation += BigDecimal.valueOf(Double.valueOf(dataSaticsBean.subscription_count)).doubleValue();
            totalRegis += BigDecimal.valueOf(Double.valueOf(dataSaticsBean.register_count)).doubleValue();
            totalOutCount += BigDecimal.valueOf(Double.valueOf(dataSaticsBean.outpatient_count)).doubleValue();
            totalInCount += BigDecimal.valueOf(Double.valueOf(dataSaticsBean.inhospital_count)).doubleValue();
            totalOutAmount += BigDecimal.valueOf(Double.valueOf(dataSaticsBean.outpatient_amount)).doubleValue();
            totalInAmount += BigDecimal.valueOf(Double.valueOf(dataSaticsBean.inhospital_amount)).doubleValue();
        }
        // Order here fixes the pager: position 0 is reservations and position 5 is inpatient
        // amount.
        totals =new double[]{
                totalReservation,
                totalRegis,
                totalOutCount,
                totalInCount,
                totalOutAmount,
                totalInAmount,
        };

        // The 总计 row is always added at index 0; the chart leaves it out.
        DataSaticsBean totalSaticsBean = new DataSaticsBean();
        totalSaticsBean.hospital_name = "总计";
        totalSaticsBean.subscription_count = formatDouble(totals[0]);
        totalSaticsBean.register_count = formatDouble(totals[1]);
        totalSaticsBean.outpatient_count = formatDouble(totals[2]);
        totalSaticsBean.inhospital_count = formatDouble(totals[3]);
        totalSaticsBean.outpatient_amount = formatDouble(totals[4]);
        totalSaticsBean.inhospital_amount = formatDouble(totals[5]);


        // Inserted after summing, so the 总计 row is not counted in its own totals.
        list.add(0,totalSaticsBean);

        // A new adapter per result, bound to the shared scrollViews so the new rows follow the
        // header.
        dataListAdapter = new DataListAdapter(this, list,scrollViews,measureListView);
        dataListAdapter.setOnclicked(this);
        measureListView.setAdapter(dataListAdapter);
        dataListAdapter.notifyDataSetChanged();
        if(isTotalMode){
            // Minus one leaves out the 总计 row, so three hospitals show as 总计：3家.
            txtTotalHos.setText("总计："+(list.size()-1)+"家");
        }else{
            setupChartPager();
        }

    }

    //Double转String保留两位小数，规则是四舍五入
    public static String formatDouble(double d) {
        // Rounds half up to two decimals, so 2.345 gives 2.35 and 3 gives 3.00; the decimal
        // separator follows the default locale.
        return String.format("%.2f",d); //保留2位小数
    }

    private void setupChartPager() {
        // With only the 总计 row, or no rows, there is nothing to chart, and totals may still be
        // null.
        if(hospitalList.size()<=1){
            return;
        }
        updataXBarChart(0);
        updataXBarChart(0);
        // The pager gets the six totals and calls back onCruentItem to change pages.
        MyAdViewPagerAdapter myAdViewPagerAdapter = new MyAdViewPagerAdapter(this,totals);
        myAdViewPagerAdapter.setCruent(this);
        vpPager.setAdapter(myAdViewPagerAdapter);
        vpPager.setPageMargin(30);
        vpPager.setOffscreenPageLimit(3);
        // Removing the old listener first stops repeated calls from stacking listeners and
        // redrawing once for each.
        if(pageChangeListener!=null){
            vpPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new page index is used as the chart's data type, matching the totals index.
                updataXBarChart(position);
                updataXBarChart(position);
                // Shows the raw double, e.g. 总计：1234.0, not the two-decimal form used in the
                // table.
                txtTotalHos.setText("总计："+totals[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vpPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Kept so setupChartPager can remove the listener it added last time.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Moves every registered scroll view to the new offset (l, t) so header and rows stay aligned.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 当滑动条改变时 改变被缓存过滑动条的HorizontalScrollView的滑动位置
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        for (CHScrollView scrollView : scrollViews) {

            // 防止重复滑动
            if (mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

    /**
     * Lets MyAdViewPagerAdapter change the visible page.
     */
    @Override
    public void onCruentItem(int currentItem) {
        vpPager.setCurrentItem(currentItem);
    }

    /**
     * pos indexes hospitalList directly, so pos 0 opens the 总计 row.
     */
    @Override
    public void onClicked(int pos) {
        Intent intent=new Intent(this, DataHosStatisticsActivity.class);
        intent.putExtra("DataSaticsBean",hospitalList.get(pos));
        startActivity(intent);
    }

    /**
     * Reads queryType, queryDate and optionList at each tap, so it follows later selections
     * without being installed again.
     */
    @Override
    public void onItemClickable() {
        mHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(queryType.equals("SEASON")){
                    switch (optionList.get(position)){
                        case "第一季度":
                            // Quarter codes are the year plus 01 to 04, e.g. 2017 and 第二季度 give
                            // 201702.
                            selectedDate=queryDate.substring(0,4)+"01";
                            break;
                        case "第二季度":
                            selectedDate=queryDate.substring(0,4)+"02";
                            break;
                        case "第三季度":
                            selectedDate=queryDate.substring(0,4)+"03";
                            break;
                        case "第四季度":
                            selectedDate=queryDate.substring(0,4)+"04";
                            break;
                    }

                    // Any quarter of an earlier year is accepted.
                    if(Integer.parseInt(queryDate.substring(0,4))<MonthAdapter.getCurrentYear()){
                        mPresenter.getDataSaticsList("", queryType, selectedDate);
                        txtYear.setText(queryDate.substring(0, 4)+"年,"+optionList.get(position));
                    }

                    // Quarter at position p is accepted in the current year when p*3 < current
                    // month. Example: position 2 (第三季度) needs a month value of 7 or more. Later
                    // years never match either branch, so the tap does nothing.
                    if(Integer.parseInt(queryDate.substring(0,4))==MonthAdapter.getCurrentYear()
                            && position*3<MonthAdapter.getCurrentMonth()){

                        mPresenter.getDataSaticsList("", queryType, selectedDate);
                        txtYear.setText(queryDate.substring(0, 4)+"年,"+optionList.get(position));
                    }

                }else if(queryType.equals("DAY")){

                    // Builds yyyyMMdd from the picked day: year 2017, month 04 and tap 5 give
                    // 20170405. The month keeps its leading zero in the header, e.g. 2017年04月,5日.
                    String year=queryDate.substring(0,4);
                    String month=queryDate.substring(4,6);
                    if(optionList.get(position).length()<=1){
                        selectedDate=year+month+"0"+optionList.get(position);
                    }else{
                        selectedDate=year+month+optionList.get(position);
                    }

                    // Earlier years and earlier months of the current year accept every day; the
                    // current month accepts days up to today.
                    if(Integer.parseInt(queryDate.substring(0,4))<MonthAdapter.getCurrentYear()){

                        txtYear.setText(queryDate.substring(0, 4)+"年"+month+"月,"+optionList.get(position)+"日");
                        mPresenter.getDataSaticsList("", queryType, selectedDate);
                    }

                    if(Integer.parseInt(queryDate.substring(0,4))==MonthAdapter.getCurrentYear()
                            && Integer.parseInt(queryDate.substring(4,6))<MonthAdapter.getCurrentMonth()){

                        txtYear.setText(queryDate.substring(0, 4)+"年"+month+"月,"+optionList.get(position)+"日");
                        mPresenter.getDataSaticsList("", queryType, selectedDate);
                    }

                    // position + 1 is the day number, so on the 10th days 1 to 10 are accepted.
                    if(Integer.parseInt(queryDate.substring(0,4))==MonthAdapter.getCurrentYear()
                            && Integer.parseInt(queryDate.substring(4,6))==MonthAdapter.getCurrentMonth()
                            && position+1<=getCurrentNow()){

                        txtYear.setText(queryDate.substring(0, 4)+"年"+month+"月,"+optionList.get(position)+"日");
                        mPresenter.getDataSaticsList("", queryType, selectedDate);
                    }


                }else if(queryType.equals("MONTH")){


                    // Builds yyyyMM, padding single-digit months: 2017 and 3 give 201703.
                    String year=queryDate.substring(0,4);
                    if(optionList.get(position).length()<=1){
                        selectedDate=year+"0"+optionList.get(position);
                    }else{
                        selectedDate=year+optionList.get(position);
                    }

                    // In the current year only months up to the current one are queried; earlier
                    // years accept all twelve.
                    if(Integer.parseInt(queryDate.substring(0,4))==MonthAdapter.getCurrentYear()
                            && position+1<=MonthAdapter.getCurrentMonth() ){

                        txtYear.setText(queryDate.substring(0, 4)+"年,"+optionList.get(position)+"月");
                        mPresenter.getDataSaticsList("",queryType,selectedDate);
                    }


                    if(Integer.parseInt(queryDate.substring(0,4))<MonthAdapter.getCurrentYear()){

                        txtYear.setText(queryDate.substring(0, 4)+"年,"+optionList.get(position)+"月");
                        mPresenter.getDataSaticsList("",queryType,selectedDate);
                    }
                }else{
                    // YEAR
                    selectedDate=optionList.get(position);

                    // The option text is the year itself, and years after the current one are
                    // ignored.
                    if(Integer.parseInt(optionList.get(position))<=MonthAdapter.getCurrentYear()){

                        txtYear.setText(optionList.get(position)+"年");
                        mPresenter.getDataSaticsList("",queryType,selectedDate);
                    }
                }
            }
        });
    }

    /**
     * Today's day of the month in GMT+8, e.g. 7, used to limit day taps in the current month.
     */
    public static int getCurrentNow(){
        Date time = new Date();

        SimpleDateFormat format = new SimpleDateFormat("dd");

        // 设置时区为东八区
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String dateStr = format.format(time);
        return  Integer.parseInt(dateStr);
    }
}
