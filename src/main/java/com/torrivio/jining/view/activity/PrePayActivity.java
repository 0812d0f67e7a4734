/*
 * Collects a prepayment amount for one patient and hands order creation to PrePayPresenter. The
 * patient arrives as a PatientInfoBean extra and is shown with its ID and card numbers passed
 * through StringUtils and CommonUtils helpers. A radio group fills the amount field with fixed
 * values, and the field still accepts typed input. getPayAmount and getPatientInfo expose the
 * amount and the patient through IPrePayView. go2PrePay opens PayOrderActivity with the order and
 * the same patient.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.CommonUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.PrePayPresenter;
import com.torrivio.jining.view.IPrePayView;

public class PrePayActivity extends BaseFragmentActivity<IPrePayView, PrePayPresenter> implements IPrePayView{
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_idCard_content)
    TextView mPatientIdCard;
    @BindView(R.id.tv_patient_card_content)
    TextView mPatientCard;
    @BindView(R.id.et_pre_pay_number)
    EditText mPrePayNumber;
    @BindView(R.id.money_group)
    RadioGroup mMoneyGroup;

    /**
     * initView reads this bean's fields directly, so the patientDetailsInfo extra must be present.
     */
    private PatientInfoBean patientInfo;

    @Override
    protected PrePayPresenter createPresenter() {
        return new PrePayPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_pay);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (null != intent) {
            patientInfo = (PatientInfoBean) intent.getSerializableExtra("patientDetailsInfo");
        }

        // Runs after bind so the bound fields are set.
        initView();
    }

    private void initView(){
        mTitle.setText("预缴住院费用");
        showBackToMain();

        mPatientName.setText(patientInfo.real_name);
        mPatientIdCard.setText(StringUtils.hideMiddleString(patientInfo.id_card,4,4));
        mPatientCard.setText(CommonUtils.getHiddenSocialCardString(patientInfo.patient_card));
        // Picking a preset overwrites whatever was typed. Typing afterwards leaves the radio
        // selection as it was.
        mMoneyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                switch (checkId){
                    case R.id.tv_pay_500:
                        mPrePayNumber.setText("500");
                        // Moves the cursor to the end of the inserted text, here index 3, so
                        // further typing appends.
                        mPrePayNumber.setSelection("500".length());
                        break;
                    case R.id.tv_pay_1000:
                        mPrePayNumber.setText("1000");
                        mPrePayNumber.setSelection("1000".length());
                        break;
                    case R.id.tv_pay_3000:
                        mPrePayNumber.setText("3000");
                        mPrePayNumber.setSelection("3000".length());
                        break;
                    // Includes -1, which RadioGroup reports when the selection is cleared; the
                    // amount field keeps its text.
                    default:
                        break;

                }
            }
        });
    }

    @OnClick({R.id.tv_title_left, R.id.ll_root, R.id.btn_pre_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.ll_root:
                (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))).
                        hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.btn_pre_pay:
                // Only starts order creation; navigation is in go2PrePay, not here.
                mPresenter.createPrepayOrder();
                break;
            default:
                break;
        }

    }

    @Override
    public String getPayAmount() {
        // Returned as raw text, possibly empty or non-numeric; nothing here parses it.
        return mPrePayNumber.getText().toString();
    }

    @Override
    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    @Override
    public void go2PrePay(OrderInfoBean payOrder) {
        // Checked when navigating: with an empty field, a toast is shown and PayOrderActivity is
        // not opened, whatever payOrder was passed.
        if (TextUtils.isEmpty(mPrePayNumber.getText().toString())){
            showToast("预缴金额不能为空");
            return;
        }
        Intent intent = new Intent(this,PayOrderActivity.class);
        // Uses the same patientDetailsInfo key that onCreate reads, so the next screen can read
        // the patient the same way.
        intent.putExtra("payOrder",payOrder);
        intent.putExtra("patientDetailsInfo",patientInfo);
        startActivity(intent);
    }
}
