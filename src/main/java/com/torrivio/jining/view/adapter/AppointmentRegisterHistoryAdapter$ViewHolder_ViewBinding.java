/*
 * Looks up fifteen views in a history row and assigns them to the
 * AppointmentRegisterHistoryAdapter holder. On unbind it sets every one of those fields back to
 * null so the holder no longer keeps the row's views.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class AppointmentRegisterHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread, since it walks the row's view tree.
   */
  private AppointmentRegisterHistoryAdapter.ViewHolder target;

  @UiThread
  public AppointmentRegisterHistoryAdapter$ViewHolder_ViewBinding(AppointmentRegisterHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws when the id is absent or the view found is not of the requested
    // class, and the quoted field name appears in that error.
    target.mRegisterType = Utils.findRequiredViewAsType(source, R.id.tv_register_type, "field 'mRegisterType'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.tv_check_des, "field 'mDes'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_content, "field 'mPatientName'", TextView.class);
    target.mSubRegDepartmentHint = Utils.findRequiredViewAsType(source, R.id.tv_patient_department, "field 'mSubRegDepartmentHint'", TextView.class);
    target.mPatientDepartment = Utils.findRequiredViewAsType(source, R.id.tv_patient_department_content, "field 'mPatientDepartment'", TextView.class);
    target.mPatientDiagnosisTime = Utils.findRequiredViewAsType(source, R.id.tv_patient_diagnosis_time_content, "field 'mPatientDiagnosisTime'", TextView.class);
    target.mPatientDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_patient_department_type_content, "field 'mPatientDepartmentType'", TextView.class);
    target.mPatientRegisterFee = Utils.findRequiredViewAsType(source, R.id.tv_patient_register_fee_content, "field 'mPatientRegisterFee'", TextView.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mHospitalName'", TextView.class);
    target.mFastAppoint = Utils.findRequiredViewAsType(source, R.id.tv_fast_appoint, "field 'mFastAppoint'", TextView.class);
    // mOpenBtn is the only field checked as a Button.
    target.mOpenBtn = Utils.findRequiredViewAsType(source, R.id.open_menu, "field 'mOpenBtn'", Button.class);
    // These three holders are taken as plain View, so no type check is made on them.
    target.mExtendHolder = Utils.findRequiredView(source, R.id.rl_extend_holder, "field 'mExtendHolder'");
    target.mContentHolder = Utils.findRequiredView(source, R.id.content_holder, "field 'mContentHolder'");
    target.mQueueNumHolder = Utils.findRequiredView(source, R.id.queue_num_holder, "field 'mQueueNumHolder'");
    target.mQueueNum = Utils.findRequiredViewAsType(source, R.id.queue_num, "field 'mQueueNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentRegisterHistoryAdapter.ViewHolder target = this.target;
    // Reads target into a local before clearing it, so the fields can still be set to null after
    // this.target is null. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were assigned.
    target.mRegisterType = null;
    target.mDes = null;
    target.mPatientName = null;
    target.mSubRegDepartmentHint = null;
    target.mPatientDepartment = null;
    target.mPatientDiagnosisTime = null;
    target.mPatientDepartmentType = null;
    target.mPatientRegisterFee = null;
    target.mHospitalName = null;
    target.mFastAppoint = null;
    target.mOpenBtn = null;
    target.mExtendHolder = null;
    target.mContentHolder = null;
    target.mQueueNumHolder = null;
    target.mQueueNum = null;
  }
}
