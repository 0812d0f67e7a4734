/*
 * Shows one patient report. Its summary arrives as a serialized ReportBean in the "reportInfo"
 * extra, and its details come later from HospitalReportDesPresenter through setReportDetail.
 * onCreate reads the extras, asks the presenter for the detail and then builds the layout, while
 * the view interface exposes the ids through getReportId, getReportType and getPatientId. A
 * report_type of "2" selects a text panel holding result and message; any other type selects a
 * list of TestReportItemBean rows under a header. Most header fields prefer the detail record and
 * fall back to the summary bean, but the report name takes the opposite order.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.ReportBean;
import com.torrivio.jining.databean.ReportDetailBean;
import com.torrivio.jining.databean.TestReportItemBean;
import com.torrivio.jining.presenter.Impl.HospitalReportDesPresenter;
import com.torrivio.jining.view.IHospitalReportDesView;
import com.torrivio.jining.view.adapter.PatientReportDetailsInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalReportDesActivity extends BaseFragmentActivity<IHospitalReportDesView, HospitalReportDesPresenter> implements IHospitalReportDesView {

    @BindView(R.id.tv_title_left) TextView mTitleLeft;
    @BindView(R.id.tv_title) TextView mTitle;

    @BindView(R.id.tv_report_type_name) TextView mReportTypeName;
    @BindView(R.id.tv_report_patient_name) TextView mReportName;
    @BindView(R.id.tv_report_patient_age_content) TextView mReportPatientAge;
    @BindView(R.id.tv_report_patient_age) TextView mReportAgeHint;
    @BindView(R.id.tv_report_patient_sex_content) TextView mReportPatientSex;
    @BindView(R.id.tv_report_data_content) TextView mReportData;
    @BindView(R.id.lv_report_list) ListView mReportList;

    @BindView(R.id.tv_xjbg_content) TextView mXJBGContent; //结论
    @BindView(R.id.tv_xjbg_content_detail) TextView mXJBGDetail;
    @BindView(R.id.include_xjbg) View mXJBG;
    @BindView(R.id.include_jyd) View mJYD;

    private PatientReportDetailsInfoAdapter adapter;
    /**
     * Filled in place by setReportDetail; the adapter is built on this same instance.
     */
    private List<TestReportItemBean> testReportItems = new ArrayList<>();
    private ReportDetailBean reportDetail;
    private ReportBean reportBean;
    private String patientId;

    @Override
    protected HospitalReportDesPresenter createPresenter() {
        return new HospitalReportDesPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_report_des);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent!=null){
            patientId = intent.getStringExtra("patientId");
            // reportBean must be present, because initView, setReportDetail and the id getters all
            // dereference it without a null check.
            reportBean = (ReportBean) intent.getSerializableExtra("reportInfo");
        }
        // Requested before initView runs; setReportDetail guards against a still-null adapter, so
        // a result that arrives early just fills the list the adapter is then built on.
        mPresenter.getReportDetail();
        // After initView, the next statement sets the age hint's left margin to half of
        // getScreenWidth() minus 50, so a width of 1080 gives 490; the cast requires the hint's
        // parent to be a RelativeLayout.
        initView();
        ((RelativeLayout.LayoutParams)mReportAgeHint.getLayoutParams()).setMargins(DisplayHelperUtils.getScreenWidth()/2-50,0,0,0);
    }

    private void initView() {

        mTitle.setText(getString(R.string.cr_check_report_des_title));
        showBackToMain();

        // equals is called on report_type, so a null type throws here; "2" shows the text panel
        // and any other value shows the item list.
        if (reportBean.report_type.equals("2")) {
            mXJBG.setVisibility(View.VISIBLE);
            mJYD.setVisibility(View.GONE);
        } else {
            mJYD.setVisibility(View.VISIBLE);
            mXJBG.setVisibility(View.GONE);
            // The header is added before setAdapter, the order older ListView versions require; it
            // also shifts row positions by one relative to testReportItems.
            View headerView = View.inflate(this, R.layout.check_report_details_head, null);
            mReportList.addHeaderView(headerView);

            adapter = new PatientReportDetailsInfoAdapter(this, testReportItems);
            mReportList.setAdapter(adapter);
        }
    }


    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_left) {
            finish();
        }
    }


    @Override
    public String getReportId() {
        return reportBean.report_id;
    }

    @Override
    public String getReportType() {
        return reportBean.report_type;
    }

    @Override
    public String getPatientId() {
        return patientId;
    }

    @Override
    public void setReportDetail(ReportDetailBean detailRecord) {
        this.reportDetail = detailRecord;
        // Uses the same type test as initView, so this branch fills whichever panel was made
        // visible there.
        if (reportBean.report_type.equals("2")) {
            mXJBGContent.setText(reportDetail.report_result);
            mXJBGDetail.setText(reportDetail.report_message);

        } else {
            testReportItems.clear();
            // itemList must be non-null for the non-"2" types; its items replace any earlier ones
            // rather than being appended.
            testReportItems.addAll(detailRecord.itemList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        String name = reportBean.report_name;
        // TextUtils.isEmpty treats null and "" alike; with the bean name empty, detail report_name
        // "" and inspect_name "Blood", the title becomes "Blood".
        if (TextUtils.isEmpty(name)) {
            name = TextUtils.isEmpty(reportDetail.report_name) ? reportDetail.inspect_name : reportDetail.report_name;
        }
        mReportTypeName.setText(name);
        // Unlike the report name, the patient name prefers the detail record and falls back to the
        // bean.
        mReportName.setText(TextUtils.isEmpty(reportDetail.real_name) ? reportBean.real_name : reportDetail.real_name);
        mReportPatientAge.setText(reportDetail.age);
        // The sex label goes INVISIBLE, which keeps its space, only when both sources lack a
        // gender.
        if (TextUtils.isEmpty(reportDetail.gender) && TextUtils.isEmpty(reportBean.gender)) {
            findViewById(R.id.tv_report_patient_sex).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.tv_report_patient_sex).setVisibility(View.VISIBLE);
            mReportPatientSex.setText(TextUtils.isEmpty(reportDetail.gender) ? reportBean.gender : reportDetail.gender);
        }

        // The date falls through three sources in turn: the detail's report_date, then its
        // inspect_date, then the bean's report_date; when the first two are empty, the bean's date
        // is shown.
        String date = TextUtils.isEmpty(reportDetail.report_date) ? reportDetail.inspect_date : reportDetail.report_date;
        date = TextUtils.isEmpty(date) ? reportBean.report_date : date;
        mReportData.setText(date);
    }
}
