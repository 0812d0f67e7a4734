/*
 * Binds the three TextView fields of a search schedule row holder by id, failing with an error
 * naming the field when an id is missing. unbind clears the stored target first, so a second call
 * throws IllegalStateException, and then it nulls every field.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalDepartmentSearchDataPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalDepartmentSearchDataPagerAdapter.ViewHolder target;

  @UiThread
  public HospitalDepartmentSearchDataPagerAdapter$ViewHolder_ViewBinding(HospitalDepartmentSearchDataPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDepartmentData = Utils.findRequiredViewAsType(source, R.id.tv_department_data, "field 'mDepartmentData'", TextView.class);
    target.mDepartmentWeek = Utils.findRequiredViewAsType(source, R.id.tv_department_week, "field 'mDepartmentWeek'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDepartmentSearchDataPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentData = null;
    target.mDepartmentWeek = null;
    target.mDepartmentType = null;
  }
}
