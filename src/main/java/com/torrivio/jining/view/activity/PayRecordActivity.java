/*
 * Lists payment records for either one patient or one trade number, with the title and empty text
 * chosen by the "where_from" extra. With a trade number, onCreate hides patient selection and asks
 * the presenter for the list at once; otherwise it asks for a default patient, and setPatient then
 * shows that patient and loads their list. The presenter reads its inputs through getTradeNo,
 * getSelectedPatientId, getPayType and getPatientId, and getPayRecordList hands out the same list
 * the adapter shows, so refreshData only has to redraw it. Patients can be changed through
 * CommonPatientActivity or added through CommonPatientEditActivity, and a tapped outpatient record
 * opens PayRecordDetailActivity.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import appframe.app.MyConstants;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.PayRecordPresenter;
import com.torrivio.jining.view.IPayRecordView;
import com.torrivio.jining.view.adapter.PayRecordAdapter;
import com.torrivio.jining.view.widget.SelectPatientView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's row-click callback through onClicked.
 */
public class PayRecordActivity extends BaseFragmentActivity<IPayRecordView, PayRecordPresenter> implements IPayRecordView, PayRecordAdapter.click {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.lv_pay_record)
    ListView mPayRecord;
    @BindView(R.id.iv_bar_code)
    ImageView mBarCode;
    @BindView(R.id.bar_code_container)
    View mBarCodeContainer;
    @BindView(R.id.tv_empty)
    TextView mNoDataHint;

    private SelectPatientView patientSelectView;
    private PayRecordAdapter adapter;
    /**
     * Patient currently shown: chosen, defaulted, or built from the first record in a trade-number
     * lookup; null when there is none.
     */
    private PatientInfoBean patient;
    /**
     * Single list shared by the adapter and the presenter; it is cleared and refilled in place,
     * never replaced.
     */
    private ArrayList<OrderInfoBean> payRecordList = new ArrayList<>();
    /**
     * When false, Back opens the main page instead of returning to the previous screen.
     */
    boolean canBack = true;
    String whereFrom;// OUTPATIENT：门诊缴费；INHOSPITAL：住院缴费；ECARDPAY：一卡通缴费记录
    String selectedPatientId;
    String tradeNo;
    String hospitalId;

    @Override
    protected PayRecordPresenter createPresenter() {
        return new PayRecordPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            whereFrom = intent.getStringExtra("where_from");
            selectedPatientId = intent.getStringExtra("patientId");
            canBack = intent.getBooleanExtra("canBack", true);
            tradeNo = intent.getStringExtra("tradeNo");
            hospitalId = intent.getStringExtra("hospitalId");
        }
        this.initView();

        // A trade-number lookup needs no patient, so selection is hidden and the list is requested
        // directly.
        if (!TextUtils.isEmpty(tradeNo)) {
            patientSelectView.hideSelectButton();
            patientSelectView.hidePatientIDCardContent();
            this.mPresenter.getPayRecorderList();
        } else {
            this.mPresenter.getDefaultPatient();
        }
    }

    private void initView() {
        // Created before the list setup, and before the patient calls in onCreate that depend on
        // it.
        this.patientSelectView = new SelectPatientView(this);
        showBackToMain();

        this.adapter = new PayRecordAdapter(this, this.payRecordList);
        this.mPayRecord.setAdapter(this.adapter);
        if ("OUTPATIENT".equals(this.whereFrom)) {
            this.mTitle.setText(R.string.outpatient_pay_record);
            // Only outpatient records get a row-click handler, so records from other sources never
            // open the detail screen.
            adapter.setClick(PayRecordActivity.this);
        } else if ("INHOSPITAL".equals(this.whereFrom)) {
            this.mTitle.setText(R.string.hospitalization_pay_record);
        } else if ("ECARDPAY".equals(this.whereFrom)) {
            this.mTitle.setText(R.string.card_recharge_record);
            this.mNoDataHint.setText(R.string.no_card_recharge_record);
        }
    }

    @Override
    public void onBackPressed() {
        if (canBack) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, MainPagerActivity.class);
            // CLEAR_TOP removes the screens above an existing main page, so Back leaves this flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            this.finish();
        }
    }

    @OnClick({R.id.tv_title_left, R.id.iv_patient_select, R.id.add_patient_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                this.onBackPressed();
                break;
            // Opens the patient picker with the current patient preselected when one is shown; its
            // result comes back with request code 1.
            case R.id.iv_patient_select:
                Intent intent = new Intent(this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "6");
                if (this.patient != null) {
                    intent.putExtra("patientId", this.patient.patient_id);
                }

                intent.putExtra("where_from", 10010101);
                this.startActivityForResult(intent, 1);
                break;
            case R.id.add_patient_content:
                // 添加绑定就诊人
                Intent intent2 = new Intent(this, CommonPatientEditActivity.class);
                intent2.putExtra("bindChannel", "1");
                intent2.putExtra("where_from", 10010201);
                this.startActivityForResult(intent2, MyConstants.REQUEST_CODE_ADD_PATIENT);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. After a patient is added the default patient
        // is fetched again; any other request with data sets the patient from its
        // "patientDetailsInfo" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == MyConstants.REQUEST_CODE_ADD_PATIENT) {//添加就诊人完成之后获取最近使用的就诊人信息
                this.mPresenter.getDefaultPatient();
            } else if (data != null) {
                this.setPatient((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
            }
        }

    }

    public void refreshData() {
        if (this.adapter != null) {
            // The empty view is set on every refresh; it shows only while the adapter has no rows.
            this.mPayRecord.setEmptyView(this.findViewById(R.id.rl_empty));
            this.adapter.notifyDataSetChanged();
            // The bar code container is hidden on every refresh.
            this.mBarCodeContainer.setVisibility(View.GONE);
            // A trade-number lookup has no chosen patient. The first record's patient id, name, ID
            // card and card number fill the header and go on to the detail.
            if (!TextUtils.isEmpty(this.tradeNo) && this.adapter.getCount() > 0) {
                OrderInfoBean orderInfoBean = this.adapter.getItem(0);
                PatientInfoBean patientInfoBean = new PatientInfoBean();
                patientInfoBean.patient_id = orderInfoBean.patient_id;
                patientInfoBean.real_name = orderInfoBean.real_name;
                patientInfoBean.id_card = orderInfoBean.id_card;
                patientInfoBean.patient_card = orderInfoBean.patient_card;
                this.patient = patientInfoBean;
                this.patientSelectView.setPatient(patientInfoBean);
            }
        }

    }

    public String getHospitalId() {
        return this.hospitalId;
    }

    /**
     * Returns null when no patient is shown.
     */
    public String getPatientId() {
        return patient == null ? null : patient.patient_id;
    }

    @Override
    public String getTradeNo() {
        return this.tradeNo;
    }

    @Override
    public String getSelectedPatientId() {
        return this.selectedPatientId;
    }

    @Override
    public List<OrderInfoBean> getPayRecordList() {
        return this.payRecordList;
    }

    @Override
    public String getPayType() {
        return this.whereFrom;
    }

    @Override
    public void setPatient(PatientInfoBean patient) {
        // With no patient the list is emptied and redrawn, so the previous patient's records do
        // not stay visible.
        if (patient == null) {
            this.patient = null;
            this.patientSelectView.setNoPatient();
            this.payRecordList.clear();
            this.refreshData();
            return;
        }

        this.patient = patient;
        patientSelectView.setPatient(patient);
        // The new patient's records are requested only after the header shows them.
        this.mPresenter.getPayRecorderList();
    }

    @Override
    public void onClicked(int position) {
        OrderInfoBean orderInfoBean = payRecordList.get(position);
        // has_detail false stops here; null counts as having a detail.
        if (orderInfoBean.has_detail != null && !orderInfoBean.has_detail.booleanValue()) {
            return;
        }

        Intent intent = new Intent(this, PayRecordDetailActivity.class);
        // Copies the shown patient into the list item itself, so the record passed to the detail
        // screen carries the current patient's name, id and ID card.
        if (null != this.patient) {
            orderInfoBean.real_name = this.patient.real_name;
            orderInfoBean.patient_id = this.patient.patient_id;
            orderInfoBean.id_card = this.patient.id_card;
        }
        intent.putExtra("payOrderInfo", orderInfoBean);
        intent.putExtra("patientDetailsInfo", this.patient);
        this.startActivity(intent);
    }
}
