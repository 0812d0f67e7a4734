/*
 * Lets the user pick up to five dates at one of four granularities (days, months, quarters or
 * years) and hands them back to the caller as an activity result. Tab clicks show one panel: a
 * calendar view for days, or a grid driven by a freshly built MonthAdapter for the others. Each
 * tab switch also clears the shared pick list. Picks build up through the onClickOnDate and
 * onMonthYearSelect callbacks, which remove an entry tapped twice or add a new one while fewer
 * than five are held. On submit the picks are encoded into a comma-separated code string, packed
 * with a display list, year text and type into an Intent with result code 4, and the activity
 * finishes.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.view.adapter.MonthAdapter;
import com.torrivio.jining.view.widget.datepicker.MonthDateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateSelectActivity extends AppCompatActivity implements MonthAdapter.mClick,MonthDateView.DateClick{
    @BindView(R.id.date_text) TextView dateText;
    @BindView(R.id.monthDateView) MonthDateView monthDateView;
    @BindView(R.id.include_day) View includeDay;
    @BindView(R.id.include_month) View includeMonth;
    @BindView(R.id.include_quarter) View includeQuarter;
    @BindView(R.id.include_year) View includeYear;
    @BindView(R.id.txt_day) TextView txtDay;
    @BindView(R.id.txt_month) TextView txtMonth;
    @BindView(R.id.txt_quarter) TextView txtQuarter;
    @BindView(R.id.txt_year) TextView txtYear;
    @BindView(R.id.gv_month) GridView gvMonth;
    @BindView(R.id.gv_year) GridView gvYear;
    @BindView(R.id.gv_quarter) GridView gvQuarter;

    @BindView(R.id.select_year) TextView select_year;
    @BindView(R.id.select_year2) TextView select_year2;

    /**
     * selectedDays holds day-of-month numbers from the calendar as strings, e.g. "5";
     * selectedItems holds the grid labels picked, e.g. "3月", "第二季度" or "2019".
     */
    List<String> selectedDays = new ArrayList<>();
    List<String> selectedItems = new ArrayList<>();
    /**
     * Replaced each time a grid tab opens; the year arrows always update whichever adapter was
     * built last.
     */
    MonthAdapter monthAdapter;
    /**
     * Year prefixed to month and quarter codes on submit; it is copied from whichever panel year
     * was last shown or changed.
     */
    int selectedYear = 2018;//选择的年份
    /**
     * The month and quarter panels keep their own year, each held within 2017..2022 by its arrow
     * handlers.
     */
    int monthPanelYear = 2018;
    int quarterPanelYear = 2018;
    /**
     * One of "DAY", "MONTH", "SEASON" or "YEAR", set by the show*Picker methods; submit reads it
     * to choose the encoding.
     */
    String selectType = "";
    /**
     * Returned as the "Year" extra; its form depends on the tab, e.g. "2019年" for month and
     * quarter before submit, and the joined years on the year tab.
     */
    String yearText ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_select);
        // Binding has to come before setupListeners, which touches the bound views.
        ButterKnife.bind(this);
        setupListeners();
    }

    private void setupListeners(){
        // The screen opens on the day tab.
        showDayPicker();
        monthDateView.setDateClick(this);
        showTab(txtDay,includeDay);

        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // The decrement happens only above 2017, but the label and adapter are refreshed even
             // when the year is already at the bound.
             if(monthPanelYear>2017){
                      monthPanelYear--;
                 }
                select_year.setText(monthPanelYear+"年");
                selectedYear = monthPanelYear;
                monthAdapter.setSelectYear(selectedYear);
                monthAdapter.notifyDataSetChanged();

            }
        });

        findViewById(R.id.img_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper bound 2022 is the last year in the year grid.
                if(monthPanelYear<2022){
                    monthPanelYear++;
                }
                select_year.setText(monthPanelYear+"年");
                selectedYear = monthPanelYear;
                monthAdapter.setSelectYear(selectedYear);
                monthAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.img_left2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(quarterPanelYear>2017){
                    quarterPanelYear--;
                }
                select_year2.setText(quarterPanelYear+"年");
                // The quarter panel writes the same selectedYear as the month panel. Opening a
                // tab resets it to that panel's year.
                selectedYear = quarterPanelYear;
                monthAdapter.setSelectYear(selectedYear);
                monthAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.img_right2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(quarterPanelYear<2022){
                    quarterPanelYear++;
                }
                select_year2.setText(quarterPanelYear+"年");
                selectedYear = quarterPanelYear;
                monthAdapter.setSelectYear(selectedYear);
                monthAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_title_left,R.id.txt_year,R.id.txt_day,R.id.txt_month,R.id.txt_quarter,R.id.btn_submit,R.id.iv_right,R.id.iv_left})
    public void onClick(View view) {
        // Display list sent back as "SelectDate".
        List<String> selectDaylist = new ArrayList<>();
        switch (view.getId()){
            case R.id.tv_title_left://返回
                finish();
                break;
            case R.id.txt_year://年
                showYearPicker();
                showTab(txtYear,includeYear);
                break;
            case R.id.txt_day://日
                showDayPicker();
                showTab(txtDay,includeDay);
                break;
            case R.id.txt_month://月
                showMonthPicker();
                showTab(txtMonth,includeMonth);
                break;
            case R.id.txt_quarter://季
                showQuarterPicker();
                showTab(txtQuarter,includeQuarter);
                break;
            case R.id.iv_right:
                // Changing the calendar month clears the day picks, since day numbers only
                // identify a date within the month they were picked in.
                yearText=monthDateView.getmSelYear()+monthDateView.getmSelMonth();
                selectedDays.clear();
                monthDateView.setDaysHasThingList(selectedDays);
                monthDateView.onRightClick();
                break;
            case R.id.iv_left:
                yearText=monthDateView.getmSelYear()+monthDateView.getmSelMonth();
                selectedDays.clear();
                monthDateView.setDaysHasThingList(selectedDays);
                monthDateView.onLeftClick();
                break;
            case R.id.btn_submit:
                 Log.i("daysHasThingList",""+selectedItems.size());
                String date = "";
                // On the day tab the day picks are sent. For display each day gets "日", e.g. "5" becomes "5日".
                if(selectType.equals("DAY")&&selectedDays.size()>0){
                    for(int i=0;i<selectedDays.size();i++){
                    selectDaylist.add(selectedDays.get(i)+"日");
                    }
                }else{
                    // On the grid tabs the display list is the selectedItems list itself, not a
                    // copy.
                    selectDaylist = selectedItems;
                }
                // Submitting with nothing picked returns without setting a result or finishing.
                if(selectDaylist.size()<=0){
                    return;
                }
                if(selectType.equals("DAY")){//日
                    // Each day code is the calendar's year and month strings followed by a
                    // two-digit day: day "5" gets "0" prepended, day "12" is used as is.
                    String ymd = monthDateView.getSelYear()+monthDateView.getSelMonth();
                    String yearMonthDays = "";
                    for(int i=0;i<selectedDays.size();i++){
                        String dayCode = ymd+selectedDays.get(i);
                        if(selectedDays.get(i).length()==1)
                        {
                            dayCode = ymd+"0"+selectedDays.get(i);
                        }
                        yearMonthDays += dayCode+",";

                    }

                    if(yearMonthDays.equals("")){
                        Toast.makeText(DateSelectActivity.this,"请选择日期",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    yearText=monthDateView.getSelYear()+"";
                    // Drops the trailing comma, e.g. "20190305,20190312," becomes
                    // "20190305,20190312".
                    date = yearMonthDays.substring(0,yearMonthDays.length()-1);

                }else if(selectType.equals("MONTH")){//月
                    // On the month tab the returned year text is the bare year, without "年".
                    yearText=selectedYear+"";
                    String yearMonth="";
                    String monthCode = "";
                    for(int i=0;i<selectedItems.size();i++){

                    // Labels map to two-digit months; with selectedYear 2019 and picks "3月" and
                    // "11月" the date string becomes "201903,201911".
                    switch (selectedItems.get(i)){
                        case "1月":
                            monthCode = "01";
                            break;
                        case "2月":
                            monthCode = "02";
                            break;
                        case "3月":
                            monthCode = "03";
                            break;
                        case "4月":
                            monthCode = "04";
                            break;
                        case "5月":
                            monthCode = "05";
                            break;
                        case "6月":
                            monthCode = "06";
                            break;
                        case "7月":
                            monthCode = "07";
                            break;
                        case "8月":
                            monthCode = "08";
                            break;
                        case "9月":
                            monthCode = "09";
                            break;
                        case "10月":
                            monthCode = "10";
                            break;
                        case "11月":
                            monthCode = "11";
                            break;
                        case "12月":
                            monthCode = "12";
                            break;
                    }
                        yearMonth+=selectedYear+monthCode+",";
                    }
                    if(yearMonth.equals("")){
                        Toast.makeText(DateSelectActivity.this,"请选择日期",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    date = yearMonth.substring(0,yearMonth.length()-1);

                }else if(selectType.equals("SEASON")){//季
                    yearText=selectedYear+"";
                    String yearSeason="";
                    String season = "";

                    for(int i=0;i<selectedItems.size();i++){

                        // Quarters are coded 01..04 after the year, so 2019 with "第二季度" gives
                        // "201902".
                        switch (selectedItems.get(i)){
                            case "第一季度":
                                season = "01";
                                break;
                            case "第二季度":
                                season = "02";
                                break;
                            case "第三季度":
                                season = "03";
                                break;
                            case "第四季度":
                                season = "04";
                                break;
                        }
                        yearSeason+=selectedYear+season+",";
                    }
                    if(yearSeason.equals("")){
                        Toast.makeText(DateSelectActivity.this,"请选择日期",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    date = yearSeason.substring(0,yearSeason.length()-1);

                }else if(selectType.equals("YEAR")){//年
                    // Years are joined as picked, and the same string becomes the year text, e.g.
                    // "2018,2020".
                    String years ="";
                    for(int i=0;i<selectDaylist.size();i++){
                        String s = selectDaylist.get(i);
                        years += s+",";
                    }
                    if(years.equals("")){
                        Toast.makeText(DateSelectActivity.this,"请选择日期",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    date = years.substring(0,years.length()-1);
                    yearText = date;
                }

                Intent intent = new Intent();
                intent.putExtra("SelectDate", (Serializable) selectDaylist);
                intent.putExtra("Year",yearText);
                intent.putExtra("Type",selectType);
                intent.putExtra("Date",date);
                // Result code 4 is what the calling activity must match to read these extras.
                setResult(4, intent);
                finish();
                break;
        }
    }

    private void showQuarterPicker(){
        selectType = "SEASON";
        // Copies the quarter panel's year so that submit uses it, not a year left over from the
        // month panel.
        selectedYear = quarterPanelYear;
        yearText = (selectedYear+"年");
        List<String> DatesQuarter = new ArrayList<>();
        DatesQuarter.add("第一季度");
        DatesQuarter.add("第二季度");
        DatesQuarter.add("第三季度");
        DatesQuarter.add("第四季度");
        // A new adapter each time discards earlier highlights, consistent with showTab clearing
        // selectedItems.
        monthAdapter = new MonthAdapter(this,DatesQuarter,"quarter");
        monthAdapter.setDateSelect(this);
        monthAdapter.setSelectYear(quarterPanelYear);
        gvQuarter.setAdapter(monthAdapter);
    }

    private void showYearPicker(){
        selectType = "YEAR";
        // The year tab has no panel year; yearText is filled from the picks on submit.
        yearText="";
        List<String> DatesYear = new ArrayList<>();

        // Adds 2017 through 2022 inclusive: six entries.
        for (int i=2017;i<2023;i++){
            DatesYear.add(i+"");
        }
        monthAdapter = new MonthAdapter(this,DatesYear,"year");
        monthAdapter.setDateSelect(this);
        gvYear.setAdapter(monthAdapter);
    }

    private void showMonthPicker(){
        selectType = "MONTH";
        selectedYear = monthPanelYear;
        yearText = (selectedYear+"年");
        List<String> DatesMonth = new ArrayList<>();
        for (int i=1;i<13;i++)
        {
            DatesMonth.add(i+"月");
        }
        monthAdapter = new MonthAdapter(this,DatesMonth,"month");
        monthAdapter.setDateSelect(this);
        monthAdapter.setSelectYear(monthPanelYear);
        gvMonth.setAdapter(monthAdapter);
    }

    private void showDayPicker(){
        selectType = "DAY";
        // Day picks are discarded whenever the day tab opens.
        selectedDays.clear();

        monthDateView.setDateClick(this); // 点击日期事件
        monthDateView.setTextView(dateText);

        // Concatenation of the calendar's displayed year and month strings.
        yearText = monthDateView.getmSelYear()+monthDateView.getmSelMonth();
    }

    private void showTab(TextView textView,View include){
        // Callers run a show*Picker method first and then this, so the new tab's type and adapter
        // are in place before picks from the old tab are cleared.
        selectedItems.clear();
        includeDay.setVisibility(View.GONE);
        includeMonth.setVisibility(View.GONE);
        includeQuarter.setVisibility(View.GONE);
        includeYear.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        txtDay.setCompoundDrawables(null,null,null,null);
        txtMonth.setCompoundDrawables(null,null,null,null);
        txtQuarter.setCompoundDrawables(null,null,null,null);
        txtYear.setCompoundDrawables(null,null,null,null);
        Drawable drawable= getResources().getDrawable(R.drawable.teb_arrow);
        // setCompoundDrawables does not size the drawable, so its bounds are set to its minimum
        // size before it is placed under the active tab.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null,null,null,drawable);
    }

    @Override
    public void onClickOnDate(int i) {
        Log.i("daysHasThingList",i+"=?"+MonthDateView.getCurrentDay()+monthDateView.getSelMonth()+"=?"+MonthDateView.getCurrentMonth()+monthDateView.getSelYear()+"=?"+MonthDateView.getCurrentYear());
        // Future dates are ignored: a later year, a later month in the current year, or a later
        // day in the current month. If today were the 10th of the current month, tapping the 12th
        // of that month would do nothing.
        if(Integer.parseInt(monthDateView.getSelYear())>MonthDateView.getCurrentYear()){
           return;
        }
        if(Integer.parseInt(monthDateView.getSelYear())==MonthDateView.getCurrentYear()&&
                Integer.parseInt(monthDateView.getSelMonth())>MonthDateView.getCurrentMonth()){
           return;
        }
        if(Integer.parseInt(monthDateView.getSelYear())==MonthDateView.getCurrentYear()&&
                Integer.parseInt(monthDateView.getSelMonth())==MonthDateView.getCurrentMonth()&&
                i>MonthDateView.getCurrentDay()){
           return;
        }
        // A day that is already picked is removed on a second tap; the list is pushed back to the
        // view so its marks update.
        for(int dd=0;dd<selectedDays.size();dd++){
            if(i==Integer.parseInt(selectedDays.get(dd))){
                selectedDays.remove(dd);
                monthDateView.setDaysHasThingList(selectedDays);
                return;
            }
        }
        // At most five days can be held; a sixth tap only shows a toast.
        if(selectedDays.size()<5){
        selectedDays.add(i+"");
        monthDateView.setDaysHasThingList(selectedDays);
        }else{
            Toast.makeText(DateSelectActivity.this,"最多选择5项",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMonthYearSelect(int i, List<String> list) {
        Log.i("daysHasThingList",i+"");
        // The label at grid position i is compared with each pick; a match is removed and its cell
        // un-highlighted.
        for(int dd=0;dd<selectedItems.size();dd++){

            if(list.get(i).equals(selectedItems.get(dd))){
                selectedItems.remove(dd);
                monthAdapter.setBackGround(i,false);
                monthAdapter.notifyDataSetChanged();
                return;
            }
        }
        // The same five-item cap applies to months, quarters and years.
        if(selectedItems.size()<5){
            selectedItems.add(list.get(i));
            monthAdapter.setBackGround(i,true);
            monthAdapter.notifyDataSetChanged();
            Log.i("daysHasThingList",selectedItems.size()+"");
        }else{
            Toast.makeText(DateSelectActivity.this,"最多选择5项",Toast.LENGTH_SHORT).show();
        }
    }
}
