/*
 * Binds the ten views of a doctor list row to SearchDoctorAdapter.ViewHolder. The constructor
 * resolves every id below source into the holder's fields, and unbind sets those fields back to
 * null so the holder no longer keeps the row's views.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class SearchDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchDoctorAdapter.ViewHolder target;

  @UiThread
  public SearchDoctorAdapter$ViewHolder_ViewBinding(SearchDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: an id absent from the layout, or a view not of the listed class,
    // throws with the quoted field description. The layout and the holder must therefore change
    // together.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", TextView.class);
    target.mDoctorDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mDoctorDes'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mArrowDes = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mArrowDes'", ImageView.class);
    // The nested list view is bound like the rest; the holder constructor sets its layout manager
    // only after this binding has run.
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.rv_appointment_data, "field 'mAppointmentData'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDoctorAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields so that a repeated unbind throws rather than running
    // twice. Subclasses that override unbind must call this one, as CallSuper marks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mDepartmentType = null;
    target.mDoctorDes = null;
    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.mArrowDes = null;
    target.mAppointmentData = null;
    target.mEmpty = null;
  }
}
