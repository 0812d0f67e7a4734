/*
 * Binds the line, icon and name fields of a HospitalSecondDepartmentAdapter.ViewHolder to views in
 * a row, and unbind sets them to null. Here the icon is looked up as an ImageView. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalSecondDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalSecondDepartmentAdapter.ViewHolder target;

  @UiThread
  public HospitalSecondDepartmentAdapter$ViewHolder_ViewBinding(HospitalSecondDepartmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The line is taken as a plain View, so only a missing id makes this throw; the typed lookups
    // below also throw on a wrong class.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mDepartmentIcon = Utils.findRequiredViewAsType(source, R.id.doctor_department_icon, "field 'mDepartmentIcon'", ImageView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.doctor_department, "field 'mDepartmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalSecondDepartmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mDepartmentIcon = null;
    target.mDepartmentName = null;
  }
}
