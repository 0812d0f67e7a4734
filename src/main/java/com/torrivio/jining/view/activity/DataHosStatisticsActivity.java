/*
 * Shows one hospital's statistics, either as a list of figures or as a bar chart paged by combined
 * totals. initViews takes a bean from the intent or asks the presenter for today's data, and the
 * presenter answers through getDataSaticsList, which stores dataBean and redraws whichever tab is
 * active. A result from DateSelectActivity sets selectType and selectDate, builds the title and
 * fills the horizontal list with sub-periods. Tapping one of those items queries a narrower
 * period. All of these paths share dataBean, showTotal, selectType, selectDate, items and
 * queryDate.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torrivio.jining.view.adapter.HvListAdapter;
import com.torrivio.jining.view.adapter.MonthAdapter;
import com.torrivio.jining.view.adapter.MyAdChartPagerAdapter;
import com.torrivio.jining.view.widget.BarChartEntity;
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
public class DataHosStatisticsActivity extends BaseFragmentActivity<IDataSaticsView, DataStatisticsPresenter>
        implements IDataSaticsView, HvListAdapter.mOnitemClickable, MyAdChartPagerAdapter.setCruent {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    @BindView(R.id.hv_list)
    HorizontalListView mHorizontalListView;

    @BindView(R.id.mchartarea)
    BarChart chartArea;

    @BindView(R.id.ll_list)
    LinearLayout lList;
    @BindView(R.id.ll_line)
    LinearLayout llLine;

    @BindView(R.id.txt_name)
    TextView txt_name; //医院名
    @BindView(R.id.subscription_count)
    TextView subscription_count; //预约人次
    @BindView(R.id.register_count)
    TextView register_count; //挂号人次
    @BindView(R.id.outpatient_count)
    TextView outpatient_count; //门诊人次
    @BindView(R.id.inhospital_count)
    TextView inhospital_count; //住院人次
    @BindView(R.id.outpatient_amount)
    TextView outpatient_amount; //门诊金额
    @BindView(R.id.inhospital_amount)
    TextView inhospital_amount; //住院金额

    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.txt_data)
    TextView txtData;

    /**
     * An ImageView; initViews makes a tap on it open DateSelectActivity.
     */
    @BindView(R.id.txt_this_month)
    ImageView txtThisMonth; //选择周月年
    @BindView(R.id.txt_year)
    TextView txtYear;

    /**
     * True while the list tab is shown; getDataSaticsList reads it to choose between showData and
     * showChart.
     */
    private boolean showTotal = true;
    /**
     * Null until the intent supplies a bean or the first presenter callback arrives; showChart
     * does nothing while it is null, and queryHospitalId reads hospital_id from it.
     */
    DataSaticsBean dataBean; //得到的报表值

    @Override
    protected DataStatisticsPresenter createPresenter() {
        return new DataStatisticsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_hos_statistics);
        // Binding must come before initViews, which uses every bound view.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTitle.setText("数据统计");
        // Starts on the list tab and puts today's date, as yyyy-MM-dd, in the title.
        switchTab(txtTotal, lList);

        txtYear.setText(getCurrentDay());

        // A bean passed by the caller is shown directly with no request; otherwise today's data is
        // requested by role, with type DAY and a yyyyMMdd date.
        dataBean = (DataSaticsBean) getIntent().getSerializableExtra("DataSaticsBean");
        String role = getIntent().getStringExtra("role");

        if(dataBean == null){
            mPresenter.getDataSaticsList(role,"DAY",getCurrentDate());
        }else{
            showData(dataBean);
        }

        txtThisMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DataHosStatisticsActivity.this, DateSelectActivity.class);
                // Request code 1; onActivityResult checks neither this code nor the result code,
                // only whether data is null.
                startActivityForResult(intent,1);
            }
        });

    }

    /**
     * Six labels read in pairs by chart page: page p uses indices 2p and 2p+1, so page 1 shows
     * 门诊笔数 and 住院笔数. The pager's three totals cover pages 0 to 2.
     */
    String[] chartLabels = new String[]{"预约量","挂号量","门诊笔数","住院笔数","门诊金额","住院金额"};

    /**
     * 得到当前日期：yyyy-MM-dd
     */
    public static String getCurrentDay(){
        Date date = new Date();//取时间  
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        //北京时间
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        // The GMT+08 zone makes the date independent of the device's time zone.
        return formatter.format(date);
    }

    private void showData(DataSaticsBean bean){
        txt_name.setText(bean.hospital_name);
        subscription_count.setText(bean.subscription_count);
        register_count.setText(bean.register_count);
        outpatient_count.setText(bean.outpatient_count);
        inhospital_count.setText(bean.inhospital_count);
        outpatient_amount.setText(bean.outpatient_amount);
        inhospital_amount.setText(bean.inhospital_amount);
    }

    /**
     * Labels of the horizontal list, rebuilt on each date result; click positions index into it.
     */
    List<String> items = new ArrayList<>();
    /**
     * selectType is compared against YEAR, SEASON, MONTH and DAY; selectDate begins with a
     * four-digit year, and MONTH/DAY handling reads a month at characters 4 to 6.
     */
    String selectType, selectDate; //选中的时间
    String queryDate = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data==null)
            return;

        // The reset comes before the dates check, so an empty selection leaves selectType empty
        // and items cleared, and makes no request.
        selectType = "";  selectDate = "";  items.clear();

        List<String> dates = (List<String>) data.getSerializableExtra("SelectDate");
        if(dates.size()<=0)
            return;

        /**显示选中的标题------*/
        String year = data.getStringExtra("Year");
        selectType = data.getStringExtra("Type");
        selectDate = data.getStringExtra("Date");

        Log.i("YourSelect",year+"-----------"+selectType+"-------------"+selectDate);

        // YEAR gives e.g. "2021年". The other types append each entry of dates after a comma. DAY
        // also inserts the month with its leading zero dropped: selectDate "202103…" gives
        // "2021年3月".
        String title = "";
        if(selectType.equals("YEAR"))
            title = year.substring(0, year.length())+"年";
        else {
            title = year + "年";
            if (selectType.equals("DAY")) {
                if (selectDate.substring(4, 5).equals("0"))
                    title = title + selectDate.substring(5, 6) + "月";
                else
                    title = title + selectDate.substring(4, 6) + "月";
            }

            for (int i=0; i<dates.size(); i++){
                title = title+"," +dates.get(i);
            }
        }

        txtYear.setText(title);

        // Several selected dates hide the sub-period list; a single one shows it, filled according
        // to the type.
        if(dates.size()>1){
            mHorizontalListView.setVisibility(View.GONE );
        }else {
            mHorizontalListView.setVisibility(View.VISIBLE);
            txtYear.setText(title);
            if(selectType.equals("YEAR")){
                // A fixed range of years, 2017 through 2022.
                for(int i=2017; i<2023; i++){
                    items.add(i+"");
                }
            }else if(selectType.equals("SEASON")){
                items.add("第一季度");
                items.add("第二季度");
                items.add("第三季度");
                items.add("第四季度");
            }else if(selectType.equals("MONTH")){
                for (int i=1;i<13;i++){
                    items.add(i+"");
                }
            }else if(selectType.equals("DAY")){
                // A month of "03" becomes "3" before parsing. For year 2020 and month 2,
                // getDayOfMonth returns 29, so items holds "1" to "29".
                String yearDay = selectDate.substring(0,4);
                String mouth = selectDate.substring(4,6);
                if(selectDate.substring(4,5).equals("0"))
                    mouth = selectDate.substring(5,6);
                int days = getDayOfMonth(Integer.parseInt(yearDay),Integer.parseInt(mouth));
                for (int i=1;i<=days;i++){
                    items.add(i + "");
                }
            }

            // The adapter is given this activity as its callback.
            HvListAdapter hvListAdapter = new HvListAdapter(this, items, selectType, selectDate, this);
            mHorizontalListView.setAdapter(hvListAdapter);

        }

        // Queries the whole selected period: by the shown bean's hospital_id, or by the role if no
        // result has come yet.
        mPresenter.getDataSaticsList(queryHospitalId(),selectType,selectDate);


    }

    /**获得任意年月的一月含的天数
     * @param month 1,2,3,....11,12
     */
    public int getDayOfMonth(int year,int month) {
        // Calendar months are 0-based, so setting the 1-based month selects the next month. Day 0
        // then rolls back to the last day of the requested month: year 2021 and month 2 become
        // March 0, which is February 28, so the result is 28.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, 0);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 得到当前的年月日：yyyyMMdd
     */
    public static String getCurrentDate(){
        Date date = new Date();//取时间  
        // Same GMT+08 zone as getCurrentDay, but formatted as yyyyMMdd, the form used by the
        // initial DAY query.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        //北京时间
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return formatter.format(date);
    }

    /**
     * 更新数据
     */
    public void updataXBarChart(final int oldPos) {
        // Builds a two-bar chart for page oldPos from dataBean, with bars at x = 1 and x = 2.
        MonthItemEntity itemEntity = new MonthItemEntity(oldPos,dataBean);
        final float itemWeights[] = new float[2];

        int colors[] = new int[]{
                Color.parseColor("#FF00A1FE"),
        };

        // itemWeights becomes {1.0, 2.0}: the x positions the label formatter matches.
        for (int i = 0; i < itemWeights.length; i++) {
            itemWeights[i] = 1.0f * i + 1.0f;
        }

        // A single data set, drawn in the one colour below.
        ArrayList[] childEntries = new ArrayList[]{(ArrayList) itemEntity.getChildEntries()};

        BarChartEntity chartEntity = new BarChartEntity(chartArea, childEntries, null, colors, Color.parseColor("#999999"), 10);
        chartEntity.setBarWidth(0.55f);
        chartEntity.setDrawValueAboveBar(true);

        chartArea.getAxisLeft().setDrawGridLines(true);
        chartArea.setPinchZoom(false);
        chartArea.setScaleEnabled(false);
        chartArea.getLegend().setEnabled(false);
        chartArea.getXAxis().setTextSize(12);


        chartArea.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

        chartArea.setHorizontalScrollBarEnabled(true);
        chartArea.setPinchZoom(true);
        chartArea.getXAxis().setDrawAxisLine(true);
        chartArea.getAxisLeft().setDrawAxisLine(true);

        // The x formatter labels only the exact positions 1 and 2, as chartLabels[2*oldPos + i],
        // and leaves other values blank. The y formatter prints the raw float.
        chartEntity.setAxisFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                for (int i = 0, size = itemWeights.length; i < size; i++) {
                    if (value == itemWeights[i]) {
                        return chartLabels[(oldPos*2 + i)];
                    }
                }

                return "";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return ""+value ;
            }
        });

        //获取Y轴的最大值
        float maxY = itemEntity.getMaxChildData();
        if(maxY==0){
            maxY = 5.5f;
        }else {
            maxY = ((BarData)chartArea.getData()).getYMax();
        }
        // Adds headroom of max/5.5, with a floor of 5. For example 0 gives 6.5, 110 gives 130, and
        // 3 gives 3.55, which is raised to 5.
        maxY = maxY+maxY/5.5f;
        if(maxY<5)
            maxY = 5;
        chartArea.getAxisLeft().setAxisMaximum(maxY);
        chartArea.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // The axis starts at zero, and x labels are turned 90 degrees to fit.
        chartArea.getAxisLeft().setAxisMinimum(0);
        chartArea.getXAxis().setLabelRotationAngle(90);
    }


    @OnClick({R.id.tv_title_left, R.id.txt_total, R.id.txt_data})
    public void onClick(View view) {
        // The totals tab shows the list and redraws it from dataBean. The chart tab hides the
        // line, shows the pager and rebuilds the chart through showChart.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.txt_total:
                switchTab(txtTotal, lList);
                llLine.setVisibility(View.VISIBLE);
                vpPager.setVisibility(View.GONE);
                showTotal = true;
                if (dataBean != null) showData(dataBean);
                break;
            case R.id.txt_data:
                showTotal = false;
                switchTab(txtData, chartArea);
                llLine.setVisibility(View.GONE);
                vpPager.setVisibility(View.VISIBLE);
                showChart();
                break;
        }
    }

    private void switchTab(TextView txtNormal, View viewNormal){
        // Both tabs are first reset to blue text on white, then the chosen one is highlighted. The
        // same applies to the views: lList and chartArea are both hidden before viewNormal is
        // shown.
        txtTotal.setTextColor(getResources().getColor(R.color.blue_00A1FE));
        txtData.setTextColor(getResources().getColor(R.color.blue_00A1FE));
        txtTotal.setBackgroundResource(R.color.white);
        txtData.setBackgroundResource(R.color.white);
        txtNormal.setBackgroundResource(R.drawable.shape_rec_blue_r8);
        txtNormal.setTextColor(getResources().getColor(R.color.white));

        lList.setVisibility(View.GONE);
        chartArea.setVisibility(View.GONE);
        viewNormal.setVisibility(View.VISIBLE);
    }


    /**
     * Three combined values handed to the pager adapter, one per page.
     */
    double totals[];
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**显示图表*/
    private void showChart(){
        if (dataBean == null)
            return;
        int page = 0;

        updataXBarChart(page);
        updataXBarChart(page);

        //累计图表
        totals = new double[]{
                BigDecimal.valueOf(Double.valueOf(dataBean.subscription_count)).doubleValue() + BigDecimal.valueOf(Double.valueOf(dataBean.register_count)).doubleValue(),
                BigDecimal.valueOf(Double.valueOf(dataBean.outpatient_count)).doubleValue() + BigDecimal.valueOf(Double.valueOf(dataBean.inhospital_count)).doubleValue(),
                BigDecimal.valueOf(Double.valueOf(dataBean.outpatient_amount)).doubleValue() + BigDecimal.valueOf(Double.valueOf(dataBean.inhospital_amount)).doubleValue()
        };
        MyAdChartPagerAdapter adapter = new MyAdChartPagerAdapter(this, totals);
        // The adapter calls back through onCruentItem to move the pager.
        adapter.setCruent(this);
        vpPager.setAdapter(adapter);
        vpPager.setPageMargin(30);
        vpPager.setOffscreenPageLimit(3);
        // The previous listener is removed first, so repeated showChart calls do not stack
        // listeners that would each redraw the chart.
        if (pageChangeListener != null)
            vpPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // The selected page index is also the label-pair index used by updataXBarChart.
                updataXBarChart(pos);
                updataXBarChart(pos);
            }
        };
        vpPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void getDataSaticsList(List<DataSaticsBean> dataSaticsBeen) {
        // The presenter's callback. An empty list returns and keeps the previous dataBean.
        // Otherwise only the first element is used, and the active tab is redrawn.
        closeLoadingProgressDialog();
        if(dataSaticsBeen.size()<=0)
            return;
        dataBean = dataSaticsBeen.get(0);
        if (showTotal)
            showData(dataSaticsBeen.get(0));
        else
            showChart();
    }

    /**
     * The query key: the shown result's hospital_id, or the role as in initViews while no result
     * has come yet.
     */
    private String queryHospitalId() {
        return dataBean != null ? dataBean.hospital_id : getIntent().getStringExtra("role");
    }

    @Override
    public void onCruentItem(int position) {
        // The pager follows the position reported by the adapter.
        vpPager.setCurrentItem(position);
    }

    @Override
    public void onItemClickable() {
        // Each call replaces the click listener. A tap builds queryDate for the tapped sub-period
        // and queries only periods that have already begun, judged against MonthAdapter's current
        // year and month and getCurrentNow's day.
        mHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                String hospitalId = queryHospitalId();
                if(selectType.equals("SEASON")){

                    switch (items.get(pos)){
                        case "第一季度":
                            // The quarter number is appended to the year: 第三季度 in 2021 gives
                            // "202103".
                            queryDate = selectDate.substring(0,4)+"01";
                            break;
                        case"第二季度":
                            queryDate = selectDate.substring(0,4)+"02";
                            break;
                        case"第三季度":
                            queryDate = selectDate.substring(0,4)+"03";
                            break;
                        case"第四季度":
                            queryDate = selectDate.substring(0,4)+"04";
                            break;
                    }

                    if(Integer.parseInt(selectDate.substring(0,4))<MonthAdapter.getCurrentYear()){
                        mPresenter.getDataSaticsList(hospitalId,selectType,queryDate);
                        txtYear.setText(selectDate.substring(0,4) + "年,"+items.get(pos));
                    }
                    if(Integer.parseInt(selectDate.substring(0,4))==MonthAdapter.getCurrentYear()){
                        //判断是否可选
                        if((pos*3+1<=MonthAdapter.getCurrentMonth())){
                            mPresenter.getDataSaticsList(hospitalId,selectType,queryDate);
                            txtYear.setText(selectDate.substring(0,4) + "年,"+items.get(pos));
                        }
                    }


                }else if(selectType.equals("DAY")) {
                    String year = selectDate.substring(0,4);
                    String mouth = selectDate.substring(4,6);
                    // The day is padded to two digits: year "2021", month "03" and item "5" give
                    // "20210305".
                    if(items.get(pos).length()<=1)
                        queryDate = year+mouth+ "0"+items.get(pos);
                    else
                        queryDate = year+mouth+items.get(pos);

                    // Past years always query. In the current year, earlier months always query,
                    // and the current month queries only days up to today. Future years do
                    // nothing.
                    if(Integer.parseInt(selectDate.substring(0,4))<MonthAdapter.getCurrentYear()){
                        txtYear.setText(selectDate.substring(0,4) + "年"+mouth+"月,"+items.get(pos)+"日");
                        mPresenter.getDataSaticsList(hospitalId,selectType,queryDate);
                    }
                    if(Integer.parseInt(selectDate.substring(0,4))==MonthAdapter.getCurrentYear()){
                        if(Integer.parseInt(selectDate.substring(4,6))<MonthAdapter.getCurrentMonth()){
                            txtYear.setText(selectDate.substring(0,4) + "年"+mouth+"月,"+items.get(pos)+"日");
                            mPresenter.getDataSaticsList(hospitalId,selectType,queryDate);
                        }
                        if(Integer.parseInt(selectDate.substring(4,6))==MonthAdapter.getCurrentMonth()){
                            if(pos+1<=getCurrentNow()){
                                txtYear.setText(selectDate.substring(0,4) + "年"+mouth+"月,"+items.get(pos)+"日");
                                mPresenter.getDataSaticsList(hospitalId,selectType,queryDate);
                            }
                        }
                    }
                }else if(selectType.equals("MONTH")){
                    String year = selectDate.substring(0,4);
                    // Item "4" in 2021 gives "202104". In the current year only months up to the
                    // current one query; earlier years query any month.
                    if(items.get(pos).length()<=1)
                        queryDate = year + "0"+items.get(pos);
                    else
                        queryDate = year+items.get(pos);

                    if(Integer.parseInt(selectDate.substring(0,4))==MonthAdapter.getCurrentYear()){
                        //判断是否可选
                        if((pos+1<=MonthAdapter.getCurrentMonth())){
                            txtYear.setText(selectDate.substring(0,4) + "年,"+items.get(pos)+"月");
                            mPresenter.getDataSaticsList(hospitalId,selectType,queryDate);
                        }
                    }

                    if(Integer.parseInt(selectDate.substring(0,4))<MonthAdapter.getCurrentYear()){
                        txtYear.setText(selectDate.substring(0,4) + "年,"+items.get(pos)+"月");
                        mPresenter.getDataSaticsList(hospitalId,selectType,queryDate);
                    }
                }else{
                    // For YEAR, the item itself is the query date, and years after the current one
                    // are ignored.
                    queryDate = items.get(pos);
                    if(Integer.parseInt(items.get(pos))<=MonthAdapter.getCurrentYear()){
                        txtYear.setText(items.get(pos) + "年");
                        mPresenter.getDataSaticsList(hospitalId,selectType,queryDate);
                }
                }

            }
        });
    }

    /**
     * Returns the day of the month, 1 to 31, in GMT+08; the DAY branch compares it against pos+1.
     */
    public static int getCurrentNow() { //得到时间当前日期里面的号
        Date date = new Date();//取时间
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        //北京时间
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String str = formatter.format(date);
        int day = Integer.parseInt(str);
        return day;
    }
}
