/*
 * Binds HospitalFastDepartmentDoctorActivity's annotated fields to their views and routes the
 * title's left view to the activity's onClick. The constructor finds each required view under the
 * window's decor view, or under a given root, and assigns it to the activity. unbind is meant to
 * run once: it nulls those fields and detaches the click listener.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CircleImage;

public class HospitalFastDepartmentDoctorActivity_ViewBinding implements Unbinder {
  private HospitalFastDepartmentDoctorActivity target;

  private View titleLeftView;

  @UiThread
  public HospitalFastDepartmentDoctorActivity_ViewBinding(
      HospitalFastDepartmentDoctorActivity target) {
    // Without an explicit root, lookups search the whole window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalFastDepartmentDoctorActivity_ViewBinding(
      final HospitalFastDepartmentDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mFastAppointLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mFastAppointLogo'", CircleImage.class);
    target.mFastAppointName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mFastAppointName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mFeature = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mFeature'", TextView.class);
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.rv_appointment_data, "field 'mScheduleList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.appointment_data_empty, "field 'mEmptyView'");
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
    // The back view has no field of its own; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalFastDepartmentDoctorActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFastAppointLogo = null;
    target.mFastAppointName = null;
    target.mDoctorTitle = null;
    target.mFeature = null;
    target.mScheduleList = null;
    target.mEmptyView = null;
    target.mShowMoreArrow = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
