/*
 * Binds the four view fields of a department schedule row holder: the date and weekday TextViews,
 * the CheckedTextView status button and the plain View wrapping the row. Each lookup fails with an
 * error naming the field if its id is absent. unbind nulls the target before the fields, so a
 * repeated call throws IllegalStateException.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalDepartmentDataPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalDepartmentDataPagerAdapter.ViewHolder target;

  @UiThread
  public HospitalDepartmentDataPagerAdapter$ViewHolder_ViewBinding(HospitalDepartmentDataPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDepartmentData = Utils.findRequiredViewAsType(source, R.id.tv_department_data, "field 'mDepartmentData'", TextView.class);
    target.mDepartmentWeek = Utils.findRequiredViewAsType(source, R.id.tv_department_week, "field 'mDepartmentWeek'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", CheckedTextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.ll_select_department_data, "field 'mContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDepartmentDataPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentData = null;
    target.mDepartmentWeek = null;
    target.mDepartmentType = null;
    target.mContentView = null;
  }
}
