/*
 * Binds the six view fields of a quick-appointment row holder by id. Five are looked up and cast
 * to TextView, Button or CircleImage, and the divider is found with findRequiredView without a
 * cast. A missing id makes the lookup fail with an error naming the field. unbind clears the
 * stored target before nulling the fields, so calling it a second time throws
 * IllegalStateException instead of clearing again.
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
import com.torrivio.jining.view.widget.CircleImage;

public class FasterAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FasterAppointmentAdapter.ViewHolder target;

  @UiThread
  public FasterAppointmentAdapter$ViewHolder_ViewBinding(FasterAppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", TextView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mFasterAppointment = Utils.findRequiredViewAsType(source, R.id.btn_faster_appointment, "field 'mFasterAppointment'", Button.class);
    // The divider field is typed View, so the untyped lookup is enough.
    target.mDivider = Utils.findRequiredView(source, R.id.divider_line, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FasterAppointmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentType = null;
    target.mDoctorName = null;
    target.mFasterAppointment = null;
    target.mDivider = null;
  }
}
