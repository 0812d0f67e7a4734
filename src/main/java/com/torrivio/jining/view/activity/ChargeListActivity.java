/*
 * Shows one patient's hospital charges for a single day. The patient comes from the starting
 * intent and the day from a date picker, and ChargeListPresenter fetches the list on every
 * onResume and after each date selection. The presenter reads the day through getFeeDate() and the
 * patient through getPatientInfo(), then passes its result to refreshData(). refreshData() refills
 * the chargeItems list that the adapter displays and switches between the fee content and the
 * empty view.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import valleza.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.HospitalizationDayExpense;
import com.torrivio.jining.databean.HospitalizationDayExpenseItem;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.ChargeListPresenter;
import com.torrivio.jining.view.IChargeListView;
import com.torrivio.jining.view.adapter.ChargeListAdapter;
import com.torrivio.jining.view.widget.MeasureListView;
import com.torrivio.jining.view.widget.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChargeListActivity extends BaseFragmentActivity<IChargeListView, ChargeListPresenter>
        implements IChargeListView {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_patient_name)
    TextView mPatientName;

    @BindView(R.id.tv_select_data_content)
    TextView mSelectedDate;

    @BindView(R.id.ll_charge_cost_type)
    RelativeLayout mChargeCostListTitle;

    @BindView(R.id.lv_charge)
    MeasureListView mChargeList;

    @BindView(R.id.tv_charge_sum_total)
    TextView mChargeSumTotal;

    @BindView(R.id.rl_empty)
    View mEmptyView;

    @BindView(R.id.fee_content)
    View mFeeContent;

    private TimePickerView datePicker;
    private String feeDate;

    private ChargeListAdapter adapter;
    PatientInfoBean patientInfo;
    HospitalizationDayExpense expense;

    /**
     * The same list instance is handed to the adapter, so refreshData clears and refills it
     * instead of replacing it, then notifies the adapter.
     */
    private List<HospitalizationDayExpenseItem> chargeItems = new ArrayList<>();

    @Override
    protected ChargeListPresenter createPresenter() {
        return new ChargeListPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_list);

        //绑定界面
        ButterKnife.bind(this);


        Intent intent = getIntent();
        if(intent != null){
            // initViews reads real_name from patientInfo for the name label, so the
            // "patientDetailsInfo" extra has to be present.
            patientInfo = (PatientInfoBean) intent.getSerializableExtra("patientDetailsInfo");
        }

        initViews();
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        // Fetching here, and not only in onCreate, reloads the charges each time the screen comes
        // back to the foreground.
        mPresenter.getChargeList();
    }

    private void initViews() {
        mTitle.setText(getString(R.string.hc_hospital_cost_title));
        mPatientName.setText(patientInfo.real_name);

        showBackToMain();

        // The label starts at today's date, which getFeeDate passes to the presenter on the first
        // fetch.
        feeDate = DateUtils.getCurrentDate();
        mSelectedDate.setText(feeDate);

        datePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Date date = new Date();
        // Offers years from 1900 up to today's date.
        datePicker.setRange(1900, date);
        // 时间转轮默认时间
        datePicker.setTime(date);
        // 设置是否循环滚动
        datePicker.setCyclic(false);
        // 设置是否可以取消
        datePicker.setCancelable(true);
        // 设置时间变换监听
        datePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date selectedDate) {
                // Only the label changes here, not feeDate; getFeeDate reads the label back, so
                // the fetch below uses the new day.
                mSelectedDate.setText(UserInfoDesActivity.getTime(selectedDate));

                //重新获取费用列表
                mPresenter.getChargeList();
            }
        });

        adapter = new ChargeListAdapter(this, chargeItems);
        mChargeList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_title_left, R.id.iv_select_data})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_select_data:
                datePicker.show();
                break;

            case R.id.tv_title_left:
                finish();
                break;

            default:

                break;
        }
    }

    @Override
    public String getFeeDate() {
        // Falls back to today's date when the label is no longer bound, which is the case after
        // unbind has set it to null.
        if(mSelectedDate == null){
            feeDate = DateUtils.getCurrentDate();
            return feeDate;
        }

        return mSelectedDate.getText().toString();
    }

    @Override
    public PatientInfoBean getPatientInfo() {
        return this.patientInfo;
    }

    @Override
    public void refreshData(HospitalizationDayExpense expense) {

        //刷新数据
        this.expense = expense;
        chargeItems.clear();

        // Stays "0" when there is no result or the list is empty; otherwise totle_amt replaces it,
        // so a result with three items and totle_amt "120.50" shows "120.50".
        String totalSum = "0";
        if(expense != null && expense.list != null && expense.list.size() > 0){
            chargeItems.addAll(expense.list);

            totalSum = this.expense.totle_amt;

            //隐藏空数据提示
            mEmptyView.setVisibility(View.GONE);
            //显示标题
            mChargeCostListTitle.setVisibility(View.VISIBLE);
            //显示费用内容
            mFeeContent.setVisibility(View.VISIBLE);

        }else{
            //显示空数据提示
            mEmptyView.setVisibility(View.VISIBLE);
            //不显示标题
            mChargeCostListTitle.setVisibility(View.GONE);
            //不显示费用内容
            mFeeContent.setVisibility(View.GONE);
        }

        mChargeSumTotal.setText(totalSum);

        // adapter is null only before initViews has run.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}
