/*
 * Connects a DoctorInfoListAdapter.ViewHolder to the four views of one doctor row. The constructor
 * looks up each view by id and assigns it, failing if a view is absent or of another type. unbind
 * nulls the same four fields.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CircleImage;

public class DoctorInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorInfoListAdapter.ViewHolder target;

  @UiThread
  public DoctorInfoListAdapter$ViewHolder_ViewBinding(DoctorInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The logo is looked up as CircleImage, the type the adapter casts to when it sets a loaded
    // bitmap.
    target.mDoctorLogo =
        Utils.findRequiredViewAsType(source, R.id.ci_doctor_logo, "field 'mDoctorLogo'",
            CircleImage.class);
    target.mDoctorName =
        Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'",
            TextView.class);
    target.mDoctorType =
        Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'",
            TextView.class);
    target.mDepartmentType =
        Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'",
            TextView.class);
  }

  @Override @CallSuper public void unbind() {
    DoctorInfoListAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag; it is cleared before the fields, so a repeated unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mDepartmentType = null;
  }
}
