/*
 * Binds the four text fields of an OutpatientClinicNoListAdapter.OutpatientFeeItemView to views in
 * its item layout, by id and expected type. unbind clears them and can run only once; a repeated
 * call throws.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class OutpatientClinicNoListAdapter$OutpatientFeeItemView_ViewBinding implements Unbinder {
  private OutpatientClinicNoListAdapter.OutpatientFeeItemView target;

  @UiThread
  public OutpatientClinicNoListAdapter$OutpatientFeeItemView_ViewBinding(OutpatientClinicNoListAdapter.OutpatientFeeItemView target,
      View source) {
    this.target = target;

    target.patientName = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'patientName'", TextView.class);
    // The layout id depart fills the field named department, so the two names differ.
    target.department = Utils.findRequiredViewAsType(source, R.id.depart, "field 'department'", TextView.class);
    target.doctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'doctor'", TextView.class);
    target.registerTime = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'registerTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutpatientClinicNoListAdapter.OutpatientFeeItemView target = this.target;
    // The target is cleared first, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patientName = null;
    target.department = null;
    target.doctor = null;
    target.registerTime = null;
  }
}
