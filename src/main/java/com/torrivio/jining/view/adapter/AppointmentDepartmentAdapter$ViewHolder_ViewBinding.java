/*
 * Looks up three text views in a department row and stores them in the
 * AppointmentDepartmentAdapter holder. On unbind it sets each of those fields back to null so the
 * holder no longer keeps the row's views.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class AppointmentDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentDepartmentAdapter.ViewHolder target;

  @UiThread
  public AppointmentDepartmentAdapter$ViewHolder_ViewBinding(AppointmentDepartmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a row layout must
    // contain all three.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_department_appointment_time, "field 'mTime'", TextView.class);
    target.mRemindNumber = Utils.findRequiredViewAsType(source, R.id.tv_remind_number, "field 'mRemindNumber'", TextView.class);
    target.mAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'mAppointment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDepartmentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mRemindNumber = null;
    target.mAppointment = null;
  }
}
