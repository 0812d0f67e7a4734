/*
 * Screen for topping up a patient's card. It shows the name, card number and balance passed in by
 * the previous screen, and it lets the user type an amount or pick a preset. It then hands the
 * amount to the presenter to create a prepay order. The presenter answers through go2PrePay, which
 * opens PayOrderActivity under request code 1, and an OK result from that screen closes this one.
 * The three intent extras read in onCreate must be present before initView runs, because it reads
 * the balance fields directly.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.ECardBalanceBean;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.ICCardPayPresenter;
import com.torrivio.jining.view.IICCardPayView;

public class ICCardPayActivity extends BaseFragmentActivity<IICCardPayView, ICCardPayPresenter> implements IICCardPayView {
    @BindView(R.id.et_pre_pay_number)
    EditText mPrePayNumber;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.money_group)
    RadioGroup mMoneyGroup;
    @BindView(R.id.tv_pay_patient_content)
    TextView mPatientName;

    @BindView(R.id.tv_pay_patient_card)
    TextView mPatientCard;
    @BindView(R.id.tv_remain_number_content)
    TextView mECardRemain;
    @BindView(R.id.hint)
    View mHint;

    /**
     * Passed on unchanged to the presenter and to the payment screen; the name and card shown on
     * screen come from eCardBalance instead.
     */
    PatientInfoBean patientInfo;
    //卡余额信息
    ECardBalanceBean eCardBalance;
    //院区id
    String hospitalId;

    @Override
    protected ICCardPayPresenter createPresenter() {
        return new ICCardPayPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_card_pay);
        ButterKnife.bind(this);
        // These keys match the ones put by ICCardPrePaidActivity.go2ICCardPayActivity.
        eCardBalance = (ECardBalanceBean) getIntent().getSerializableExtra("eCard");
        patientInfo = (PatientInfoBean)getIntent().getSerializableExtra("patientDetailsInfo");
        hospitalId = getIntent().getStringExtra("hospitalId");
        initView();
    }

    private void initView() {
        mTitle.setText(getString(R.string.fp_ic_card_prepaid));
        showBackToMain();

        mPatientName.setText(eCardBalance.real_name);
        mPatientCard.setText(eCardBalance.patient_card);
        // An empty balance leaves the remaining-amount text blank rather than formatting the
        // string resource with nothing.
        String remaindContent = TextUtils.isEmpty(eCardBalance.balance) ? "" : getString(R.string.icp_remind_number_content, eCardBalance.balance);
        mECardRemain.setText(remaindContent);

        //该院区需要额外显示提示
        String provideHospitalId = hospitalId;
        // Only this one hospital id makes the extra hint visible; for every other id the hint
        // keeps its layout visibility.
        if ("jnsrcqdyfybjyadmin".equals(provideHospitalId)) {
            mHint.setVisibility(View.VISIBLE);
        }

        // Normalises the typed amount. A lone "." becomes "0.", and leading zeros in the integer
        // part are removed.
        mPrePayNumber.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("beforeTextChanged:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged:" + s);
                String text = s.toString();
                if (TextUtils.isEmpty(text))
                    return;
                if (text.length()==1 && ".".equals(text)) {
                    // Editing the Editable here runs afterTextChanged again with "0.". That text
                    // takes the length>=2 branch and stays as it is, since "0" formats back to
                    // "0".
                    s.insert(0,"0");
                } else if (text.length()>=2) {
                    String[] split = text.split("\\.");
                    if (split==null || split.length<1)
                        return;
                    try {
                        String integerStr = split[0];
                        // Input such as ".5" gives an empty integer part, so parseInt throws and
                        // the catch leaves the text unchanged.
                        int value = Integer.parseInt(integerStr);
                        String formatStr = value + "";
                        // value+"" has no leading zeros, so the length difference is the number of
                        // zeros to strip. For example, "007.5" gives split[0] "007", value 7, and
                        // offset 3-1=2, so two characters are deleted and "7.5" remains.
                        int offset = split[0].length() - formatStr.length();
                        if (offset!=0) {
                            s.delete(0, offset);
                        }
                    } catch (Exception e) {
                    }
                } 

            }
        });
        // A preset button overwrites the amount and puts the cursor after its last digit (3 for
        // "500", 4 for the others). The watcher sees these values but finds nothing to change.
        mMoneyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.tv_pay_500:
                        mPrePayNumber.setText("500");
                        mPrePayNumber.setSelection(3);
                        break;
                    case R.id.tv_pay_1000:
                        mPrePayNumber.setText("1000");
                        mPrePayNumber.setSelection(4);
                        break;
                    case R.id.tv_pay_3000:
                        mPrePayNumber.setText("3000");
                        mPrePayNumber.setSelection(4);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_title_left, R.id.btn_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.btn_pay:
                // Sends the raw amount text, which may be empty, to the presenter together with
                // the patient from the intent.
                mPresenter.createPrepayOrder(mPrePayNumber.getText().toString(), patientInfo);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request code 1 is the one go2PrePay uses, so only an OK result from the payment
            // screen finishes this activity.
            if (requestCode == 1) {
                //支付成功
                finish();
            }
        }
    }

    @Override
    public String getHospitalId() {
        return hospitalId;
    }

    @Override
    public void go2PrePay(OrderInfoBean mItem) {
        // An empty amount stops here before the payment screen opens, even though an order was
        // passed in.
        if (TextUtils.isEmpty(mPrePayNumber.getText().toString())) {
            showToast("预缴金额不能为空");
            return;
        }
        Intent intent = new Intent(ICCardPayActivity.this, PayOrderActivity.class);
        intent.putExtra("payOrder", mItem);
        intent.putExtra("patientDetailsInfo", patientInfo);
        startActivityForResult(intent, 1);
    }
}
