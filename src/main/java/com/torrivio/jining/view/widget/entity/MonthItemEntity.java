/*
 * Turns statistics records (DataSaticsBean) into bar-chart entries of the charting library's
 * BarEntry type, in one of two modes chosen by the constructor. The single-record constructor
 * builds two bars for one day in childEntries from a pair of fields picked by type, and
 * getMaxChildData gives the taller of the two. The list constructor builds one bar per record in
 * monthEntries from the field picked by dataType, and getMaxData or getMaxYaxs give the largest
 * value, which can scale an axis. All values arrive as strings and are parsed with
 * Float.parseFloat whenever entries or maxima are built.
 */
package com.torrivio.jining.view.widget.entity;

import com.github.mikephil.charting.data.BarEntry;
import com.torrivio.jining.databean.DataSaticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个月份的数据实体
 */

public class MonthItemEntity {
    private List<BarEntry> monthEntries = new ArrayList<>(); // 当月每天数据
    private List<BarEntry> childEntries = new ArrayList<>(); // 当天的件数    （由类内生成)

    /**
     * Set only by the single-record constructor; null in list mode.
     */
    DataSaticsBean dataBean;
    int type; // 当天数据的类别


    /**
     * Set only by the list constructor; null in single-record mode.
     */
    List<DataSaticsBean> dataList;
    int dataType; // 当月数据的类别



    public MonthItemEntity(int type, DataSaticsBean dataBean) {
        this.dataBean = dataBean;
        this.type = type;
        // The entries are built once here, so later changes to dataBean's fields do not show in
        // childEntries.
        buildChildEntries();
    }


    public MonthItemEntity(int type,List<DataSaticsBean> dataList) {
        this.dataList = dataList;
        this.dataType = type;
        parseFromJson();
    }


    /** 在构造方法时执行
     * 设置当天数据的具体数据
     */
    private void buildChildEntries() {
        // Bars at x = 1 and x = 2 hold the first and second field of the chosen pair; a type
        // outside 0 to 2 leaves childEntries empty. A field that is not a number string makes
        // parseFloat throw NumberFormatException, and a null field throws NullPointerException.
        switch (type){
            case 0: // 预约（号源数） --》 预约数/挂号数
                childEntries.add(new BarEntry(1f, Float.parseFloat(dataBean.subscription_count)));
                childEntries.add(new BarEntry(2f, Float.parseFloat(dataBean.register_count)));
                break;

            case 1: // 门急诊量 --》门诊量/住院量
                childEntries.add(new BarEntry(1f, Float.parseFloat(dataBean.outpatient_count)));
                childEntries.add(new BarEntry(2f, Float.parseFloat(dataBean.inhospital_count)));
                break;

            case 2: // 医务收入 --》 门诊收入/住院收入
                childEntries.add(new BarEntry(1f, Float.parseFloat(dataBean.outpatient_amount)));
                childEntries.add(new BarEntry(2f, Float.parseFloat(dataBean.inhospital_amount)));
                break;
        }
    }


    public float getMaxData() {
        // Starts from 0, so an empty list, an unknown dataType or all-negative values return 0.
        // For example, subscription counts "12", "30" and "7" with dataType 0 give 30. It reads
        // dataList, which only the list constructor sets.
        float max = 0;
        switch (dataType) {
            case 0: // 预约
                for (int i = 0; i < dataList.size(); i++) {
                    if(Float.parseFloat(dataList.get(i).subscription_count) >=max){
                        max = Float.parseFloat(dataList.get(i).subscription_count);
                    }
                }
                break;

            case 1: // 挂号
                for (int i = 0; i < dataList.size(); i++) {
                    if(Float.parseFloat(dataList.get(i).register_count) >=max){
                        max = Float.parseFloat(dataList.get(i).register_count);
                    }
                }
                break;

            case 2: // 门诊量
                for (int i = 0; i < dataList.size(); i++) {
                    if(Float.parseFloat(dataList.get(i).outpatient_count) >=max){
                        max = Float.parseFloat(dataList.get(i).outpatient_count);
                    }
                }
                break;

            case 3: // 住院量
                for (int i = 0; i < dataList.size(); i++) {
                    if(Float.parseFloat(dataList.get(i).inhospital_count) >=max){
                        max = Float.parseFloat(dataList.get(i).inhospital_count);
                    }
                }
                break;

            case 4://门诊收入
                for (int i = 0; i < dataList.size(); i++) {
                    if(Float.parseFloat(dataList.get(i).outpatient_amount) >=max){
                        max = Float.parseFloat(dataList.get(i).outpatient_amount);
                    }
                }
                break;

            case 5://住院收入
                for (int i = 0; i < dataList.size(); i++) {
                    if(Float.parseFloat(dataList.get(i).inhospital_amount) >=max){
                        max = Float.parseFloat(dataList.get(i).inhospital_amount);
                    }
                }
                break;
        }
        return max;
    }


    /**
     * 获取当天数据的最大值
     */
    public float getMaxChildData() {
        // A tie goes to the first field of the pair; a type outside 0 to 2 returns 0.
        float max = 0;
        switch (type) {
            case 0: // 预约
                if(Float.parseFloat(dataBean.subscription_count)>=Float.parseFloat(dataBean.register_count)){
                    max = Float.parseFloat(dataBean.subscription_count);
                }else{
                    max = Float.parseFloat(dataBean.register_count);
                }
                break;

            case 1: // 门诊量（门诊量/住院量）
                if(Float.parseFloat(dataBean.outpatient_count)>=Float.parseFloat(dataBean.inhospital_count)){
                    max = Float.parseFloat(dataBean.outpatient_count);
                }else{
                    max = Float.parseFloat(dataBean.inhospital_count);
                }
                break;

            case 2: // 医务收入（门诊收入/住院收入）
                if(Float.parseFloat(dataBean.outpatient_amount)>=Float.parseFloat(dataBean.inhospital_amount)){
                    max = Float.parseFloat(dataBean.outpatient_amount);
                }else{
                    max = Float.parseFloat(dataBean.inhospital_amount);
                }
                break;
        }
        return max;
    }

    public void parseFromJson() {
        // A null or empty list leaves monthEntries empty. Each record becomes one bar at x = index
        // + 1, so three records give bars at 1, 2 and 3. Calling this method again appends a
        // second set after the first.
        if(dataList!=null&&dataList.size()>0) {
            switch (dataType) {
                case 0: // 预约
                    for (int i = 0; i < dataList.size(); i++) {
                        monthEntries.add(new BarEntry((i + 1), Float.parseFloat(dataList.get(i).subscription_count)));
                    }
                    break;

                case 1: // 挂号
                    for (int i = 0; i < dataList.size(); i++) {
                        monthEntries.add(new BarEntry((i + 1), Float.parseFloat(dataList.get(i).register_count)));
                    }
                    break;

                case 2: // 门诊量
                    for (int i = 0; i < dataList.size(); i++) {
                        monthEntries.add(new BarEntry((i + 1), Float.parseFloat(dataList.get(i).outpatient_count)));
                    }
                    break;

                case 3: // 住院量
                    for (int i = 0; i < dataList.size(); i++) {
                        monthEntries.add(new BarEntry((i + 1), Float.parseFloat(dataList.get(i).inhospital_count)));
                    }
                    break;

                case 4://门诊收入
                    for (int i = 0; i < dataList.size(); i++) {
                        monthEntries.add(new BarEntry((i + 1), Float.parseFloat(dataList.get(i).outpatient_amount)));
                    }
                    break;

                case 5://住院收入
                    for (int i = 0; i < dataList.size(); i++) {
                        monthEntries.add(new BarEntry((i + 1), Float.parseFloat(dataList.get(i).inhospital_amount)));
                    }
                    break;
            }
        }
    }


    /**
     * 获取当月最大值
     */
    public float getMaxYaxs() {
        // Gives the same value as getMaxData and recomputes it on each call by parsing every
        // record again.
        return getMaxData();
    }

    /**
     * Returns the live list, so changes made by callers show up in this entity.
     */
    public List<BarEntry> getMonthEntries() {
        return monthEntries;
    }

    public List<BarEntry> getChildEntries() {
        return childEntries;
    }

    /**
     * Replaces the list as a whole; getMaxData keeps reading dataList, not these entries.
     */
    public void setMonthEntries(List<BarEntry> monthEntries) {
        this.monthEntries = monthEntries;
    }


}
