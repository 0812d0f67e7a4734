/*
 * Shows the list of check reports handed over by the previous screen and opens a report's detail
 * screen when it is tapped. onCreate reads the "reportInfo" list and "patientId" from the intent,
 * then initView builds the adapter over that list, and only then does refreshData notify it. The
 * list field is shared: the adapter displays it, and getCheckReportList hands out the same object.
 * A header view sits at list position 0, so tap positions are shifted by one to find the report.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.ReportBean;
import com.torrivio.jining.presenter.Impl.HospitalCheckReportPresenter;
import com.torrivio.jining.view.IHospitalCheckReportView;
import com.torrivio.jining.view.adapter.CheckReportAdapter;

import java.util.ArrayList;

public class HospitalCheckReportActivity extends BaseFragmentActivity<IHospitalCheckReportView,HospitalCheckReportPresenter>implements IHospitalCheckReportView {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.lv_report)
    ListView mReportList;

    private CheckReportAdapter reportAdapter;
    private String patientId;
    private ArrayList<ReportBean> checkReports = new ArrayList<>();

    @Override
    protected HospitalCheckReportPresenter createPresenter() {
        return new HospitalCheckReportPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_check_report);
        ButterKnife.bind(this);

        //获取前面页面得到的报告信息
        Intent intent = getIntent();
        if (intent != null) {
            // This replaces the empty default list, so it must happen before initView, which
            // builds the adapter over whatever list this field holds at that moment.
            checkReports = (ArrayList<ReportBean>) intent.getSerializableExtra("reportInfo");
            patientId = intent.getStringExtra("patientId");
        }

        initView();
        // This runs after initView on purpose, because refreshData only notifies when the adapter
        // already exists.
        refreshData();
    }

    private void initView() {
        mTitle.setText(getString(R.string.cr_check_report_title));
        showBackToMain();
        //添加head
        View view = View.inflate(this, R.layout.layout_check_report_head, null);
        // The header takes list position 0, which is why the click handler ignores position 0 and
        // subtracts one from the others.
        mReportList.addHeaderView(view);
        //初始化适配器
        reportAdapter = new CheckReportAdapter(this, checkReports);
        mReportList.setAdapter(reportAdapter);
        mReportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {//表头，不做任何操作
                    return;
                }
                // Tapping position 3, for example, opens checkReports.get(2), because the header
                // occupies position 0.
                ReportBean report = getCheckReportList().get(i - 1);
                // Only reports whose status is "1" open the detail screen; a tap on any other
                // report does nothing.
                if (report.status.equals("1")) {//状态为可查看
                    Intent intent = new Intent(HospitalCheckReportActivity.this, HospitalReportDesActivity.class);
                    intent.putExtra("reportInfo", report);
                    intent.putExtra("patientId", patientId);
                    startActivity(intent);
                }
            }
        });
    }

    //点击事件
    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left://返回
                finish();
                break;
        }
    }

    @Override
    public String getPatientId() {
        return patientId;
    }

    @Override
    public ArrayList<ReportBean> getCheckReportList() {
        // This is the same list object the adapter displays, so changes made through it show up
        // after refreshData notifies the adapter.
        return checkReports;
    }

    @Override
    public void refreshData() {
        mReportList.setVisibility(View.VISIBLE);
        if (reportAdapter != null) {
            // rl_empty is registered as the list's empty view before the notify, so an empty
            // report list shows that view instead of rows.
            mReportList.setEmptyView(findViewById(R.id.rl_empty));
            reportAdapter.notifyDataSetChanged();
        }
    }
}
