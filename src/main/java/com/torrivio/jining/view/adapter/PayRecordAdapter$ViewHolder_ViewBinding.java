/*
 * Wires a PayRecordAdapter row holder to its layout. The constructor finds seven views in the row
 * by id and stores them in the holder's fields. unbind later nulls those fields, so the holder
 * stops referencing the row's views. The calls must come in that order, and unbind may run only
 * once.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class PayRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayRecordAdapter.ViewHolder target;

  @UiThread
  public PayRecordAdapter$ViewHolder_ViewBinding(PayRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the inflated row lacks the id or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.mPayRecordType = Utils.findRequiredViewAsType(source, R.id.tv_pay_record_type, "field 'mPayRecordType'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mPayMoney'", TextView.class);
    target.mPatientPayDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'mPatientPayDate'", TextView.class);
    target.mPayHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mPayHospital'", TextView.class);
    target.mPayErrorView = Utils.findRequiredView(source, R.id.pay_error, "field 'mPayErrorView'");
    target.mCardRechargeHint = Utils.findRequiredView(source, R.id.card_recharge_hint, "field 'mCardRechargeHint'");
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any repeat call.
    this.target = null;

    target.mPayRecordType = null;
    target.mPayMoney = null;
    target.mPatientPayDate = null;
    target.mPayHospital = null;
    target.mPayErrorView = null;
    target.mCardRechargeHint = null;
    target.btnDetail = null;
  }
}
