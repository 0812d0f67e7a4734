/*
 * Shows the clinic numbers passed in by the starting Intent. When one is tapped, it asks the
 * presenter for that number's outpatient payment record for the patient who was also passed in.
 * The presenter answers through the view callbacks. Only go2Pay acts on its answer, opening
 * OutpatientPayActivity with the record and the patient; the other callbacks do nothing here. A
 * missing or empty list swaps the RecyclerView for an empty-state view.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.OutpatientClinicNoBean;
import com.torrivio.jining.databean.OutpatientPayRecordBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.listener.OnTItemClickListener;
import com.torrivio.jining.presenter.Impl.PhonePayPatientPresenter;
import com.torrivio.jining.view.IPhonePayPatientView;
import com.torrivio.jining.view.adapter.OutpatientClinicNoListAdapter;
import com.torrivio.jining.view.widget.SimpleItemDecoration;

import java.util.List;

/**
 * Description 就诊卡号列表 查询缴费记录
 */
public class OutpatientClinicNoListActivity extends BaseFragmentActivity<IPhonePayPatientView, PhonePayPatientPresenter>
        implements IPhonePayPatientView {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.outpatient_fee_list)
    RecyclerView mNoListView;
    @BindView(R.id.rl_empty)
    View mEmptyView;
    /**
     * Built once over clinicNoList; this screen never reloads its items.
     */
    OutpatientClinicNoListAdapter adapter;
    /**
     * Read from the "clinic_no_list" extra; it is null if that extra is absent.
     */
    List<OutpatientClinicNoBean> clinicNoList;
    /**
     * Patient from the "patientDetailsInfo" extra. Its patient_id keys every record query, and it
     * is passed on to the payment screen.
     */
    private PatientInfoBean patientInfo; //就诊人信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_fee_list);
        // Binding must follow setContentView so the views exist; mTitle is used right after.
        ButterKnife.bind(this);
        mTitle.setText(R.string.fp_patient_payment);
        showBackToMain();

        // Unchecked cast: the extra must hold a serialized List of OutpatientClinicNoBean.
        clinicNoList = (List<OutpatientClinicNoBean>) getIntent().getSerializableExtra("clinic_no_list");
        patientInfo = (PatientInfoBean) getIntent().getSerializableExtra("patientDetailsInfo");
        mNoListView.setLayoutManager(new LinearLayoutManager(this));
        mNoListView.addItemDecoration(new SimpleItemDecoration(getResources().getDimensionPixelSize(R.dimen.px18_margin), 0));
        adapter = new OutpatientClinicNoListAdapter(
                clinicNoList);
        adapter.setOnItemClickListener(new OnTItemClickListener<OutpatientClinicNoBean>() {
            @Override
            public void onItemClick(int position, OutpatientClinicNoBean bean) {
                // The query runs asynchronously; its result comes back later through go2Pay.
                queryPayRecord(position, bean);
            }

            public void queryPayRecord(int position, OutpatientClinicNoBean numberBean) {
                System.out.println("position:" + position);
                // Sends the patient id and the tapped item's clinic number to the presenter.
                mPresenter.queryOutpatientPayRecord(patientInfo.patient_id, numberBean.clinic_no);
            }
        });
        mNoListView.setAdapter(adapter);
        // Both null and zero size show the empty view and hide the list. A non-empty list keeps
        // the layout's default visibility.
        if (clinicNoList == null || clinicNoList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mNoListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected PhonePayPatientPresenter createPresenter() {
        return new PhonePayPatientPresenter();
    }

    /**
     * Only the title's left button is bound, so the switch has a single case.
     */
    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void refreshPatient(PatientInfoBean info) {

    }

    @Override
    public void go2Pay(OutpatientPayRecordBean payRecord) {
        Intent intent = new Intent(OutpatientClinicNoListActivity.this, com.torrivio.jining.view.activity.OutpatientPayActivity.class);
        // A null record is left out of the Intent. The payment screen then reads null for
        // "payRecord" and, with no items, shows its empty state.
        if(payRecord!=null){
            intent.putExtra("payRecord", payRecord);
        }
        // The key "patientDetailsInfo" matches what OutpatientPayActivity reads in onCreate.
        intent.putExtra("patientDetailsInfo", patientInfo);
        startActivity(intent);
    }

    @Override
    public void handleUniqueError(int i) {

    }

    @Override
    public void showClinicNoList(List<OutpatientClinicNoBean> list) {

    }
    @Override
    public void onBindSocialCard() {

    }
}
