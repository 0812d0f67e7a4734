/*
 * Shows one outpatient payment record. onCreate reads an order and an optional patient from the
 * intent, fills the header from the order at once, and then calls the presenter's
 * getPayRecordDetail. showOutpatientPaidDetail is part of the view interface and takes the detail
 * result. It rebuilds the item rows through showDetailItemList and, for detail types "1" and "2",
 * fills an extra section with place, form number, hospital card number, pickup window and status.
 * The order is shared state: bindPayRecordInfo, showDetailItemList and getOrderInfo all read it,
 * so it must be set before any of them runs.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.OutpatientPayRecordDetailBean;
import com.torrivio.jining.databean.OutpatientPayRecordDetailItemBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.PayRecordDetailPresenter;
import com.torrivio.jining.view.IPayRecordDetailView;
import com.zxing.utils.ZXingUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PayRecordDetailActivity extends BaseFragmentActivity<IPayRecordDetailView, PayRecordDetailPresenter>implements IPayRecordDetailView {
    @BindView(R.id.ll_pay_detail_items) LinearLayout mPayDetailContent;
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.tv_pay_record_type) TextView mPayRecordType;
    @BindView(R.id.tv_pay_record_money) TextView mPayRecordMoney;
    @BindView(R.id.tv_patient_name_content) TextView mPatientName;
    @BindView(R.id.tv_pay_status) TextView mPayStatus;
    @BindView(R.id.tv_patient_card_content) TextView mPatientCard;
    @BindView(R.id.tv_order_id_content) TextView mOrderId;
    @BindView(R.id.tv_date_content) TextView mPayDate;
    @BindView(R.id.tv_depart_content) TextView mDepart;
    @BindView(R.id.tv_hospital_content) TextView mHospitalName;
    @BindView(R.id.ll_pay_item_container) LinearLayout mPayItemContainer;
    @BindView(R.id.bar_code_container) View mBarCodeContainer;
    @BindView(R.id.iv_bar_code) ImageView mBarCode;
    @BindView(R.id.divider) View mDivider;
    @BindView(R.id.external_content_holder) View mExternalContent;
    @BindView(R.id.external_status) TextView mExternalStatus;
    @BindView(R.id.place_hint) TextView mPlaceHint;
    @BindView(R.id.place_content) TextView mPlaceContent;
    @BindView(R.id.get_medicine_window_hint) TextView mGetMedicineWindowHint;
    @BindView(R.id.get_medicine_window_content) TextView mGetMedicineWindowContent;
    @BindView(R.id.form_in_hospital_hint) TextView mFormHint;
    @BindView(R.id.form_in_hospital_content) TextView mFormContent;
    @BindView(R.id.patient_id_in_hospital_hint) TextView mPatientIdInHospitalHint;
    @BindView(R.id.patient_id_in_hospital_content) TextView mPatientIdInHospitalContent;
    @BindView(R.id.tv_depart) TextView mDepartHint;

    /**
     * Set from the "payOrderInfo" extra in onCreate. The display methods dereference it without a
     * null check, and getOrderInfo returns it.
     */
    OrderInfoBean orderInfo;
    /**
     * Optional: only its id_card is used, and only as the barcode content; when it is null the
     * barcode is hidden.
     */
    private PatientInfoBean patientInfo;

    @Override
    protected PayRecordDetailPresenter createPresenter() {
        return new PayRecordDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record_detail);
        // Binding must come before bindPayRecordInfo, because that method writes straight into the
        // bound view fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent both beans stay null, and bindPayRecordInfo reads orderInfo fields
        // directly, so the "payOrderInfo" extra is a precondition of this screen.
        if (intent != null) {
            orderInfo = (OrderInfoBean) intent.getSerializableExtra("payOrderInfo");
            patientInfo = (PatientInfoBean)intent.getSerializableExtra("patientDetailsInfo");
        }
        // The header is filled from the order before the detail request is made, so it shows
        // whatever the detail call later returns, including nothing.
        bindPayRecordInfo();
        mPresenter.getPayRecordDetail();
    }

    private void bindPayRecordInfo() {
        mTitle.setText(R.string.title_outpatient_pay_record);
        showBackToMain();
        String fee_type = orderInfo.fee_type;
        mPayRecordType.setText(fee_type);
        // Concatenating with "" turns order_amount into text whatever its declared type, and
        // "0.00" then fixes two decimals: 12.5 becomes "￥12.50" and 3 becomes "￥3.00".
        mPayRecordMoney.setText("￥" + new DecimalFormat("0.00").format(Double.parseDouble(orderInfo.order_amount + "")));
        String payStatus = "";
        // Both status fields go through translateStatus, and order_status is checked second, so
        // when both are non-empty order_status wins. When both are empty the status text stays
        // blank.
        if (!TextUtils.isEmpty(orderInfo.detail_status)) {
            payStatus = translateStatus(orderInfo.detail_status);
        }
        if (!TextUtils.isEmpty(orderInfo.order_status)) {
            payStatus = translateStatus(orderInfo.order_status);
        }
        // Only an exact match of the translated text with this literal turns the status red; every
        // other status, blank included, is grey.
        if ("支付异常".equals(payStatus)) {
            mPayStatus.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            mPayStatus.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        }
        mPayStatus.setText(payStatus);
        mPatientName.setText(orderInfo.real_name);
        mPatientCard.setText(orderInfo.patient_card);
        mOrderId.setText(orderInfo.trade_no);
        mPayDate.setText(orderInfo.update_time);
        // The department label and value are hidden or shown together, so an empty department
        // leaves no dangling caption.
        if (TextUtils.isEmpty(orderInfo.department_name)) {
            mDepartHint.setVisibility(View.GONE);
            mDepart.setVisibility(View.GONE);
        } else {
            mDepartHint.setVisibility(View.VISIBLE);
            mDepart.setVisibility(View.VISIBLE);
            mDepart.setText(orderInfo.department_name);
        }
        mHospitalName.setText(orderInfo.getFullHospitalName());
        // The barcode encodes the patient's id_card in an 800×208 bitmap. A missing patient or
        // empty id_card hides the whole barcode container instead.
        if (patientInfo == null || TextUtils.isEmpty(patientInfo.id_card)) {
            mBarCodeContainer.setVisibility(View.GONE);
        } else {
            mBarCodeContainer.setVisibility(View.VISIBLE);
            mBarCode.setImageBitmap(ZXingUtils.createBarcode(this, patientInfo.id_card, 800, 208, true));
        }
    }

    public void showDetailItemList(List<OutpatientPayRecordDetailItemBean> list) {
        // Rows are cleared first, so a repeated call replaces the list instead of appending to it.
        mPayItemContainer.removeAllViews();
        if (list != null && list.size() != 0) {
            mPayDetailContent.setVisibility(View.VISIBLE);
            // Only the first item's ypfl matters. When it is non-empty and not "0", R.string.fu
            // formatted with it is appended to fee_type; for example, ypfl "3" adds fu's text
            // filled with 3, while "0" or empty leaves fee_type alone.
            String type = orderInfo.fee_type + (!TextUtils.isEmpty(list.get(0).ypfl) && !"0".equals(list.get(0).ypfl) ? getString(R.string.fu, list.get(0).ypfl) : "");
            mPayRecordType.setText(type);
            for (int i = 0, size = list.size(); i < size; i++) {
                OutpatientPayRecordDetailItemBean payRecordDetailItemBean = list.get(i);
                // Each row is inflated without a parent, so its width comes from the LayoutParams
                // given at addView below.
                View view = View.inflate(this, R.layout.pay_record_detail_item, null);
                TextView feeType = view.findViewById(R.id.fee_type);
                TextView price = view.findViewById(R.id.price);
                TextView amount = view.findViewById(R.id.amount);
                TextView moneyAmount = view.findViewById(R.id.money_amount);

                String itemName = payRecordDetailItemBean.item_name;
                String appearInfo = "￥" + new DecimalFormat("0.00").format(Double.parseDouble(payRecordDetailItemBean.price + ""));
                // Item name and price share one TextView over two lines, with only the price line
                // styled by Px24Color999TxAppearance.
                feeType.setText(SpannableStringUtils.getAppearanceSpanText(itemName + "\n",
                        appearInfo, R.style.Px24Color999TxAppearance));
                // The same two-decimal price also goes through the hc_money format for its own
                // column.
                price.setText(getString(R.string.hc_money, new DecimalFormat("0.00").format(Double.parseDouble(payRecordDetailItemBean.price + ""))));
                // The quantity is shown as given, prefixed with "×"; for example, 2 shows as "×2".
                amount.setText("×" + payRecordDetailItemBean.amount);
                // charges gets the same two-decimal format as price; for example, 7.5 shows as
                // "￥7.50".
                moneyAmount.setText("￥" + new DecimalFormat("0.00").format(Double.parseDouble(payRecordDetailItemBean.charges + "")));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPayItemContainer.addView(view, params);
            }
        } else {
            // A null or empty list hides the whole item section, not just the rows.
            mPayDetailContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOutpatientPaidDetail(OutpatientPayRecordDetailBean data) {
        // A null result goes through the empty-list path, which hides the item section. The extra
        // section is left as the layout has it.
        if (data == null) {
            showDetailItemList(null);
            return;
        }

        showDetailItemList(data.list);
        // Only detail types "1" and "2" reveal the extra section; any other or empty type shows
        // just the item rows.
        if (!TextUtils.isEmpty(data.type) && (data.type.equals("1") || data.type.equals("2"))) {
            mExternalContent.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            // Each optional field follows one pattern: an empty value hides its hint and content,
            // and the text is set either way. This method never makes these views visible again.
            if (TextUtils.isEmpty(data.address)) {
                mPlaceHint.setVisibility(View.GONE);
                mPlaceContent.setVisibility(View.GONE);
            }
            mPlaceContent.setText(data.address);

            if (TextUtils.isEmpty(data.serialNo)) {
                mFormHint.setVisibility(View.GONE);
                mFormContent.setVisibility(View.GONE);
            }
            mFormContent.setText(data.serialNo);

            if (TextUtils.isEmpty(data.hos_cardno)) {
                mPatientIdInHospitalHint.setVisibility(View.GONE);
                mPatientIdInHospitalContent.setVisibility(View.GONE);
            }
            mPatientIdInHospitalContent.setText(data.hos_cardno);

            if (TextUtils.isEmpty(data.window)) {
                mGetMedicineWindowHint.setVisibility(View.GONE);
                mGetMedicineWindowContent.setVisibility(View.GONE);
            }
            mGetMedicineWindowContent.setText(data.window);
            String status = "";
            // Type "1" relabels the place hint with inspections_place and always hides the window
            // row, whatever data.window holds.
            if (data.type.equals("1")) {
                mPlaceHint.setText(R.string.inspections_place);
                mGetMedicineWindowHint.setVisibility(View.GONE);
                mGetMedicineWindowContent.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.status)) {
                    if (data.status.equals("0")) {
                        status = getString(R.string.wait_for_examine);
                    } else if (data.status.equals("1")) {
                        status = getString(R.string.already_examine);
                    }
                }
            } else {
                // Type "2" keeps the window row, and status "0"/"1" picks the wait/already text
                // for getting medicine.
                if (!TextUtils.isEmpty(data.status)) {
                    if (data.status.equals("0")) {
                        status = getString(R.string.wait_for_get_medicine);
                    } else if (data.status.equals("1")) {
                        status = getString(R.string.already_get_medicine);
                    }
                }
            }
            // Any status other than "0" or "1", or an empty one, leaves the status text blank.
            mExternalStatus.setText(status);

        }
    }

    @Override
    public OrderInfoBean getOrderInfo() {
        // Returns the order read in onCreate, so it is null before onCreate has run.
        return orderInfo;
    }

    // Maps a status key to its display text; falls back to the last value when the key is unknown
    private String translateStatus(String status) {
        // The two arrays are parallel: the value at index i belongs to the key at index i. For
        // example, a status equal to the third key returns mValue[2].
        Resources resources = getResources();
        String[] mKey = resources.getStringArray(R.array.my_payment_history_key);
        String[] mValue = resources.getStringArray(R.array.my_payment_history_value);
        int j = 0;
        for (String key : mKey) {
            if (key.equals(status)) {
                return mValue[j];
            }
            j++;
        }

        // After a full scan j equals mKey.length, so --j selects index mKey.length - 1. With five
        // keys and no match, mValue[4] is returned.
        return mValue[--j];
    }
    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        // Only the title's left view is wired here, and it closes the screen.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
