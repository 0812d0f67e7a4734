/*
 * Binds a PhonePayAdapter row holder to its layout: the constructor looks up the check box and two
 * text views by id into the holder, and unbind clears the three fields once, failing on a repeat
 * call.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class PhonePayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhonePayAdapter.ViewHolder target;

  @UiThread
  public PhonePayAdapter$ViewHolder_ViewBinding(PhonePayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or it is not a CheckBox.
    target.mPayRecordType = Utils.findRequiredViewAsType(source, R.id.cb_pay_record_type, "field 'mPayRecordType'", CheckBox.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mPayMoney'", TextView.class);
    target.mOrderGenerateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'mOrderGenerateDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonePayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayRecordType = null;
    target.mPayMoney = null;
    target.mOrderGenerateDate = null;
  }
}
