/*
 * Shows one patient's hospitalization cost summary: the name and the masked ID and card numbers,
 * plus the prepaid, used and remaining amounts taken from the record the previous screen passed
 * in. onCreate reads the patient and the record from the intent, then initView fills the patient
 * fields and refreshData fills the amounts, so both extras must be present. The empty flag
 * switches between the detail block and the empty layout; showEmpty sets the flag and reruns
 * initView. Buttons open the daily charge list or, for hospitals that allow it, the prepay screen,
 * and both receive the same patient.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.app.MyApplication;
import appframe.app.SpecialHospitalContent;

import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.CommonUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.HospitalizationPayBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalCostsDetailPresenter;
import com.torrivio.jining.view.IHospitalCostsDetailView;

import java.text.DecimalFormat;

public class HospitalCostsDetailActivity extends BaseFragmentActivity<IHospitalCostsDetailView, HospitalCostsDetailPresenter> implements IHospitalCostsDetailView {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_idCard_content)
    TextView mPatientIdCard;
    @BindView(R.id.tv_patient_card_content)
    TextView mPatientCard;

    @BindView(R.id.tv_costs_prepay_number)
    TextView mCostsPrepayNumber; //预存金额
    @BindView(R.id.tv_costs_use_number)
    TextView mCostsUseNumber; //已使用金额
    @BindView(R.id.tv_costs_remain_number)
    TextView mCostsRemainNumber; //可用余额
    @BindView(R.id.btn_pay_hospital_fee)
    Button mPayBtn;
    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;

    @BindView(R.id.ll_patient_cost_detail)
    LinearLayout mPatientCostDetail;
    @BindView(R.id.include_hospital_costs_empty)
    View mEmpty;

    private PatientInfoBean patientInfo;//就诊人信息
    /**
     * The flag starts false, so the detail block shows until showEmpty(true) is called.
     */
    private boolean empty = false;//是否显示空页面

    HospitalizationPayBean prepaidRecord;//患者费用详细信息

    @Override
    protected HospitalCostsDetailPresenter createPresenter() {
        return new HospitalCostsDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_costs_detail);
        ButterKnife.bind(this);

        //接收上一页面传过来的就诊人信息
        Intent intent = getIntent();
        if (intent != null) {
            patientInfo = (PatientInfoBean) intent.getSerializableExtra("patientDetailsInfo");
            prepaidRecord = (HospitalizationPayBean) intent.getSerializableExtra("prepaidRecord");
        }

        initView();
        // The record read from the intent is passed in directly; refreshData reads its fields
        // without a null check, so the record must be present.
        refreshData(prepaidRecord);
    }

    //初始化控件信息
    private void initView() {
        mTitle.setText(getString(R.string.hc_hospital_cost_title));
        showBackToMain();
        //判断是否有住院记录
        if (empty) {
            mPatientCostDetail.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mPatientCostDetail.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        }
        //就诊人信息
        mPatientName.setText(patientInfo.real_name);
        // The ID card number is masked through hideMiddleString, and the social card number
        // through CommonUtils, before either is displayed.
        mPatientIdCard.setText(StringUtils.hideMiddleString(patientInfo.id_card,4,4));
        mPatientCard.setText(CommonUtils.getHiddenSocialCardString(patientInfo.patient_card));
    }

    @OnClick({R.id.btn_check_fee_one_day, R.id.btn_pay_hospital_fee, R.id.tv_title_left})
    public void onClick(View view) {
        // One Intent is created for every click, and setClass chooses the target screen per
        // button; the back case simply never uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_check_fee_one_day:    //逐日查看住院费用
                intent.setClass(this, ChargeListActivity.class);
                intent.putExtra("patientDetailsInfo", patientInfo);
                startActivity(intent);
                break;
            case R.id.btn_pay_hospital_fee:         //缴费
                // Payment opens only for hospitals that this check accepts; for any other
                // hospital, a toast naming it is shown and nothing opens.
                if(!SpecialHospitalContent.shouldShowHospitalizationPayButton(MyApplication.getInstance().getCurrentHospital().hospital_id)){
                    showToast(MyApplication.getInstance().getCurrentHospital().hospital_name+"暂未开通此功能");
                    return;
                }
                intent.setClass(this, PrePayActivity.class);
                intent.putExtra("patientDetailsInfo", patientInfo);
                startActivity(intent);
                break;
            case R.id.tv_title_left://返回
                finish();
                break;
        }
    }

    //切换空页面显示
    @Override
    public void showEmpty(boolean empty) {
        this.empty = empty;
        // initView is rerun as a whole, so the title and patient texts are written again along
        // with the visibility switch.
        initView();
    }

    @Override
    public String getRealName() {
        return patientInfo.real_name;
    }

    @Override
    public String getIdCard() {
        return patientInfo.id_card;
    }

    @Override
    public String getCard() {
        return patientInfo.patient_card;
    }

    @Override
    public void refreshData(HospitalizationPayBean prepaidRecord) {
        // Amounts show two decimals, so "1234.5" displays as "1234.50". Each falls back to
        // "0.0" when its own value is empty, and otherwise each value must parse as a number.
        mCostsPrepayNumber.setText(getString(R.string.hc_money, TextUtils.isEmpty(prepaidRecord.totle_amt)?"0.0":new DecimalFormat("0.00").format(Double.parseDouble(""+prepaidRecord.totle_amt))));
        mCostsUseNumber.setText(getString(R.string.hc_money, TextUtils.isEmpty(prepaidRecord.used_amt)?"0.0":new DecimalFormat("0.00").format(Double.parseDouble(""+prepaidRecord.used_amt))));
        String remain = getString(R.string.hc_money, TextUtils.isEmpty(prepaidRecord.remain_amt)?"0.0":new DecimalFormat("0.00").format(Double.parseDouble(""+prepaidRecord.remain_amt)));
        // The orange highlight covers the formatted remaining-amount string from index 0 up to
        // length minus one.
        mCostsRemainNumber.setText(StringUtils.getHighLightText(remain, ContextCompat.getColor(this,R.color.orange_FB6E52),0,remain.length()-1));
    }
}
