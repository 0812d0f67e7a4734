/*
 * Shows one patient's unpaid outpatient charges for a clinic number and lets the user tick items.
 * It then sends the ticked items' his_id values and their total to the presenter to create a
 * payment order. The record comes either from the Intent or, on every onResume, from
 * presenter.getPayRecord, which calls back setPayRecord. setPayRecord replaces payItems and the
 * adapter's selection mode, and refreshData then rebuilds selectedItems, selectedAmount and the
 * select-all box from the adapter's check map. Every change to the check map must be followed by
 * refreshData; go2PayOrder opens PayOrderActivity once the order exists.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.CommonUtils;
import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.OutpatientPayItemBean;
import com.torrivio.jining.databean.OutpatientPayRecordBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.PhonePayPresenter;
import com.torrivio.jining.view.IPhonePayView;
import com.torrivio.jining.view.adapter.PhonePayAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Description 门诊缴费 选择待缴项目并生成支付单
 */
public class OutpatientPayActivity extends BaseFragmentActivity<IPhonePayView, PhonePayPresenter>
        implements IPhonePayView {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_idCard_content)
    TextView mPatientIdCard;
    @BindView(R.id.tv_patient_card_content)
    TextView mPatientCard;
    @BindView(R.id.lv_phone_pay)
    ListView mPhonePay;
    @BindView(R.id.cb_all_selector)
    CheckBox mAllSelector;
    @BindView(R.id.tv_count_number)
    TextView mTotalPayAmount;
    @BindView(R.id.rl_phone_pay_detail)
    RelativeLayout mPhonePayDetailLl;
    @BindView(R.id.rl_pay_now)
    RelativeLayout mPayNowRl;
    @BindView(R.id.tv_empty)
    TextView mEmptyTv;
    @BindView(R.id.include_empty)
    View mEmpty;
    @BindView(R.id.pay_detail)
    CheckedTextView mPayDetailBtn;
    @BindView(R.id.rl_patient_info)
    RelativeLayout mPatientInfoCard;
    @BindView(R.id.dot_line)
    View mDotDivider;
    @BindView(R.id.chronic_disease)
    TextView mChronicDiseaseHint;

    /**
     * Patient from the "patientDetailsInfo" extra. Its patient_id keys every presenter call, and
     * its name and card numbers fill the header.
     */
    private PatientInfoBean patientInfo; //就诊人信息
    private PhonePayAdapter adapter;
    /**
     * Current record. Its clinic_no and isSelectPay control the reload query, order creation and
     * whether items can be ticked.
     */
    private OutpatientPayRecordBean payRecord;

    /**
     * Same list object the adapter displays, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<OutpatientPayItemBean> payItems = new ArrayList<>();
    /**
     * Rebuilt by refreshData from the ticked positions, in list order; this is what the pay button
     * sends.
     */
    private ArrayList<OutpatientPayItemBean> selectedItems = new ArrayList<>();
    /**
     * Sum of the ticked items' order_amount. A value of zero blocks payment.
     */
    private double selectedAmount = 0.00; //已选项目的总金额
    /**
     * Mirrors the select-all box. The box click toggles it, and refreshData then resets it from
     * the actual ticks.
     */
    private boolean allSelected = false; //是否全部被勾选了

    @Override
    protected PhonePayPresenter createPresenter() {
        return new PhonePayPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_pay);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            patientInfo = (PatientInfoBean) intent.getSerializableExtra("patientDetailsInfo");
            // Any extra that is absent leaves its field null.
            payRecord = (OutpatientPayRecordBean) intent.getSerializableExtra("payRecord");
        }
        // Must come after patientInfo is read, because updatePatientInfo dereferences it.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (payRecord != null) {
            // Runs on every resume, including the first one after onCreate, so returning from
            // another screen reloads the record; the answer arrives through setPayRecord.
            mPresenter.getPayRecord(patientInfo.patient_id, payRecord.clinic_no); //根据诊号查询相应的支付记录
        }
    }

    private void initView() {
        mTitle.setText(R.string.fp_patient_payment);
        showBackToMain();

        mChronicDiseaseHint.setText(SpannableStringUtils.getChronicDiseaseHint());
        mEmptyTv.setText(getString(R.string.pp_hospital_cost_empty_title));
        updatePatientInfo();

        // The adapter shares payItems, so a later clear and addAll plus notifyDataSetChanged
        // changes what it shows.
        adapter = new PhonePayAdapter(this, payItems);
        mPhonePay.setAdapter(adapter);
        adapter.setOnFeeDetailListener(new PhonePayAdapter.OnFeeDetailListener() {
            @Override
            public void onFeeDetailListener(int position) {
                //缴费明细
                OutpatientPayItemBean payItem = payItems.get(position);
                Intent intent = new Intent(OutpatientPayActivity.this, OutpatientPayDetailActivity.class);
                intent.putExtra("payRecordItem", payItem);
                intent.putExtra("patientId", patientInfo.patient_id);
                startActivity(intent);
            }
        });
        mPhonePay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps toggle an item only when the record allows selective payment. switchCheck
                // flips that position in the check map, and refreshData then recomputes the
                // totals.
                if (payRecord.isSelectPay) { //选择支付状态
                    adapter.switchCheck(position);
                    refreshData();
                }
            }
        });
        // A record from the Intent shows its items at once. Without one, refreshData sees an empty
        // list and shows the empty view until the onResume query answers.
        if (payRecord != null) {
            setPayRecord(payRecord);
        } else {
            refreshData();
        }
    }

    @OnClick({R.id.tv_title_left, R.id.pay_detail, R.id.chronic_disease, R.id.btn_pay_now, R.id.cb_all_selector})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.pay_detail:
                // The checked state is flipped here by hand. Checked collapses the item list and
                // divider behind a full card background; unchecked expands them again.
                mPayDetailBtn.setChecked(!mPayDetailBtn.isChecked());
                if (mPayDetailBtn.isChecked()) {
                    mPatientInfoCard.setBackgroundResource(R.drawable.card_bg_n);
                    mPhonePay.setVisibility(View.GONE);
                    mDotDivider.setVisibility(View.GONE);
                } else {
                    mPatientInfoCard.setBackgroundResource(R.drawable.card_bg_upper);
                    mPhonePay.setVisibility(View.VISIBLE);
                    mDotDivider.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.chronic_disease:
                Intent intent = new Intent(this, ChronicDiseaseActivity.class);
                startActivity(intent);
                break;
            case R.id.cb_all_selector:
                // Flipping the flag and writing it to every position of the check map ticks or
                // unticks all items. refreshData then recomputes the sum and resets allSelected
                // from the actual ticks.
                allSelected = !allSelected;
                selectedAmount = allSelected ? 0.00f : selectedAmount;
                int size = payItems.size();
                for (int j = 0; j < size; j++) {
                    adapter.getIsCheckMap().put(j, allSelected);
                }
                adapter.notifyDataSetChanged();
                refreshData();
                break;
            case R.id.btn_pay_now:
                // A total of zero (no items ticked) stops here with a toast, and no order is
                // requested.
                if (selectedAmount == 0.0f) {
                    showToast("请先选择要支付的项~~");
                    return;
                }
                //调用生成支付单接口
                String hisIds = "";
                int itemSize = selectedItems.size();
                for (int i = 0; i < itemSize; i++) {
                    // The comma goes before every id except the first; for example, ids 11, 12 and
                    // 13 give "11,12,13".
                    if (i != 0) {
                        hisIds = hisIds + ",";
                    }
                    hisIds = hisIds + selectedItems.get(i).his_id;
                }
                // Formats to two decimals, so 12.5 is sent as "12.50".
                DecimalFormat df = new DecimalFormat("0.00");
                // Sends the fixed label "hisSrc" with the patient, amount, ids and clinic number;
                // the presenter answers through go2PayOrder.
                mPresenter.createPayOrder(patientInfo.patient_id, df.format(selectedAmount), "hisSrc", hisIds, payRecord.clinic_no);
                break;
        }
    }

    @Override
    public void go2PayOrder(OrderInfoBean data) {
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("payOrder", data);
        startActivity(intent);
    }

    @Override
    public String getPatientCard() {
        // A null patient yields an empty string instead of throwing.
        return patientInfo == null ? "" : patientInfo.patient_card;
    }

    @Override
    public String getPatientName() {
        return patientInfo == null ? "" : patientInfo.real_name;
    }

    @Override
    public void setPayRecord(OutpatientPayRecordBean payRecord) {
        // A fetched record with an empty clinic_no takes the current record's number, so later
        // order creation still has one. This reads this.payRecord before it is overwritten.
        if (TextUtils.isEmpty(payRecord.clinic_no)) {
            payRecord.clinic_no=this.payRecord.clinic_no;
        }
        this.payRecord = payRecord;
        // The select-all box is hidden when selective payment is off; nothing here shows it again.
        if (!payRecord.isSelectPay) {
            mAllSelector.setVisibility(View.GONE);
        }
        payItems.clear();
        payItems.addAll(payRecord.list);
        // Gives the adapter the selection mode and item count before the refresh, because
        // refreshData reads the check map for every index below that count.
        adapter.setShowSelect(payRecord.isSelectPay, payItems.size());
        adapter.notifyDataSetChanged();
        refreshData();
    }

    @Override
    public void refreshData() {
        // An empty list hides the details and shows the empty view; this branch leaves the pay-now
        // bar's visibility as it was.
        if (payItems.size() <= 0) {
            mPhonePayDetailLl.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mPhonePayDetailLl.setVisibility(View.VISIBLE);
            mPayNowRl.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            // Totals are recomputed only once the adapter exists, because the check map lives in
            // it.
            if (adapter != null) {
                selectedAmount = 0.00f;
                selectedItems.clear();
                int size = payItems.size();
                for (int i = 0; i < size; i++) {
                    OutpatientPayItemBean payItem = payItems.get(i);
                    if (adapter.getIsCheckMap().get(i)) {
                        BigDecimal CurrentPayPrice = new BigDecimal(payItem.order_amount);
                        // The running total goes through Double.toString, so its shortest decimal
                        // form is what gets added; for example, a running total of 0.1 enters the
                        // sum as exactly 0.1, not its binary expansion.
                        selectedAmount = new BigDecimal(Double.toString(selectedAmount)).add(CurrentPayPrice).doubleValue();
                        selectedItems.add(payItem);
                    }
                }
                // The box is ticked only when every item is ticked; for example, 2 of 3 ticked
                // clears it.
                if (selectedItems.size() == payItems.size()) {
                    allSelected = true;
                    mAllSelector.setChecked(true);
                } else {
                    allSelected = false;
                    mAllSelector.setChecked(false);
                }
                //更新底部栏
                DecimalFormat df = new DecimalFormat("0.00");
                // Shows the total with two decimals inside the pp_count_num string; for example,
                // 30.5 shows as "30.50".
                mTotalPayAmount.setText(getString(R.string.pp_count_num, df.format(Double.parseDouble(selectedAmount + ""))));
            }
        }
    }

    private void updatePatientInfo() {
        mPatientName.setText(patientInfo.real_name);
        // The ID card and card numbers are shown through CommonUtils' hidden-string helpers rather
        // than as raw values.
        mPatientIdCard.setText(CommonUtils.getHiddenIdCardString(patientInfo.id_card));
        mPatientCard.setText(CommonUtils.getHiddenSocialCardString(patientInfo.patient_card));
        DecimalFormat df = new DecimalFormat("0.00");
        // Fills the total bar with the current selectedAmount, which is 0.00 at this point in
        // startup.
        mTotalPayAmount.setText(getString(R.string.pp_count_num, df.format(Double.parseDouble(selectedAmount + ""))));
    }
}
