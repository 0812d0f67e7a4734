/*
 * Connects PayRecordDetailActivity's view fields to views under a given root and routes taps on
 * the title's left view to the activity's onClick. The constructor looks up each id with
 * ButterKnife's required-view helpers and assigns the result straight into the activity's fields,
 * so the fields are usable as soon as the constructor returns. unbind reverses this by nulling
 * every field it set and detaching the one click listener. The binding holds on to the activity
 * until unbind, and unbind may run only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class PayRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the marker unbind checks to detect
   * a second call.
   */
  private PayRecordDetailActivity activity;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View titleLeftViewSource;

  @UiThread
  public PayRecordDetailActivity_ViewBinding(PayRecordDetailActivity activity) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PayRecordDetailActivity_ViewBinding(final PayRecordDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each lookup casts to the field's type and fails with a message naming the field if the id is
    // missing or has an incompatible view type. A layout change that drops or retypes one of these
    // ids therefore fails here at bind time, not later as a null.
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    activity.mPayRecordType = Utils.findRequiredViewAsType(source, R.id.tv_pay_record_type, "field 'mPayRecordType'", TextView.class);
    activity.mPayRecordMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_record_money, "field 'mPayRecordMoney'", TextView.class);
    activity.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_content, "field 'mPatientName'", TextView.class);
    activity.mPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mPayStatus'", TextView.class);
    activity.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card_content, "field 'mPatientCard'", TextView.class);
    activity.mOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id_content, "field 'mOrderId'", TextView.class);
    activity.mPayDate = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'mPayDate'", TextView.class);
    activity.mDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart_content, "field 'mDepart'", TextView.class);
    activity.mDepartHint = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'mDepartHint'", TextView.class);
    activity.mHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_content, "field 'mHospitalName'", TextView.class);
    activity.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    activity.mPayDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_pay_detail_items, "field 'mPayDetailContent'", LinearLayout.class);
    activity.mPayItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_item_container, "field 'mPayItemContainer'", LinearLayout.class);
    // These three fields are declared as plain View, so they are found without a type cast.
    activity.mBarCodeContainer = Utils.findRequiredView(source, R.id.bar_code_container, "field 'mBarCodeContainer'");
    activity.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    activity.mExternalContent = Utils.findRequiredView(source, R.id.external_content_holder, "field 'mExternalContent'");
    activity.mExternalStatus = Utils.findRequiredViewAsType(source, R.id.external_status, "field 'mExternalStatus'", TextView.class);
    activity.mPlaceHint = Utils.findRequiredViewAsType(source, R.id.place_hint, "field 'mPlaceHint'", TextView.class);
    activity.mPlaceContent = Utils.findRequiredViewAsType(source, R.id.place_content, "field 'mPlaceContent'", TextView.class);
    activity.mGetMedicineWindowHint = Utils.findRequiredViewAsType(source, R.id.get_medicine_window_hint, "field 'mGetMedicineWindowHint'", TextView.class);
    activity.mGetMedicineWindowContent = Utils.findRequiredViewAsType(source, R.id.get_medicine_window_content, "field 'mGetMedicineWindowContent'", TextView.class);
    activity.mFormHint = Utils.findRequiredViewAsType(source, R.id.form_in_hospital_hint, "field 'mFormHint'", TextView.class);
    activity.mFormContent = Utils.findRequiredViewAsType(source, R.id.form_in_hospital_content, "field 'mFormContent'", TextView.class);
    activity.mPatientIdInHospitalHint = Utils.findRequiredViewAsType(source, R.id.patient_id_in_hospital_hint, "field 'mPatientIdInHospitalHint'", TextView.class);
    activity.mPatientIdInHospitalContent = Utils.findRequiredViewAsType(source, R.id.patient_id_in_hospital_content, "field 'mPatientIdInHospitalContent'", TextView.class);
    // The description names the bound method and appears in the failure message if the title's
    // left view is absent.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftViewSource = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it is still
    // handling, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordDetailActivity activity = this.activity;
    // A second unbind throws instead of silently succeeding.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so any later call trips the guard above.
    this.activity = null;

    activity.mTitle = null;
    activity.mPayRecordType = null;
    activity.mPayRecordMoney = null;
    activity.mPatientName = null;
    activity.mPayStatus = null;
    activity.mPatientCard = null;
    activity.mOrderId = null;
    activity.mPayDate = null;
    activity.mDepart = null;
    activity.mDepartHint = null;
    activity.mHospitalName = null;
    activity.mBarCode = null;
    activity.mPayDetailContent = null;
    activity.mPayItemContainer = null;
    activity.mBarCodeContainer = null;
    activity.mDivider = null;
    activity.mExternalContent = null;
    activity.mExternalStatus = null;
    activity.mPlaceHint = null;
    activity.mPlaceContent = null;
    activity.mGetMedicineWindowHint = null;
    activity.mGetMedicineWindowContent = null;
    activity.mFormHint = null;
    activity.mFormContent = null;
    activity.mPatientIdInHospitalHint = null;
    activity.mPatientIdInHospitalContent = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which it holds
    // through the captured final parameter.
    titleLeftViewSource.setOnClickListener(null);
    titleLeftViewSource = null;
  }
}
