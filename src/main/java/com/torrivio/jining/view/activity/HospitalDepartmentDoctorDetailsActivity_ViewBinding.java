/*
 * Wires a HospitalDepartmentDoctorDetailsActivity to its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and hooks four clickable views to the
 * activity's single onClick. Those four views are also kept in this binder's own fields, so unbind
 * can detach their listeners later. Binding must happen once the content view exists, and unbind
 * may run at most once; after it, the activity's view fields are null again.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CircleImage;

public class HospitalDepartmentDoctorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what marks the bindings as
   * already released.
   */
  private HospitalDepartmentDoctorDetailsActivity target;

  /**
   * Views that received click listeners, held so unbind can remove those listeners. The activity
   * keeps only the title-left and submit views in its own fields; the patient-select and
   * add-patient views are reachable only from here.
   */
  private View titleLeftView;
  private View submitAppointView;
  private View patientSelectView;
  private View addPatientView;

  @UiThread
  public HospitalDepartmentDoctorDetailsActivity_ViewBinding(
      HospitalDepartmentDoctorDetailsActivity target) {
    // Uses the window's decor view as the search root, so the whole window hierarchy is searched;
    // setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDepartmentDoctorDetailsActivity_ViewBinding(
      final HospitalDepartmentDoctorDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent,
    // so a layout missing any bound id fails during binding rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    titleLeftView = view;
    // Every listener in this class forwards to the same onClick, which tells the views apart by
    // id; the debouncing wrapper filters rapid repeat taps before they get there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_department_logo, "field 'mDepartmentLogo'", ImageView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentCost = Utils.findRequiredViewAsType(source, R.id.tv_department_cost, "field 'mDepartmentCost'", TextView.class);
    target.mClinicTime = Utils.findRequiredViewAsType(source, R.id.tv_clinic_time, "field 'mClinicTime'", TextView.class);
    target.mClinicWeek = Utils.findRequiredViewAsType(source, R.id.tv_clinic_week, "field 'mClinicWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_appoint, "field 'mSubmitAppointment' and method 'onClick'");
    target.mSubmitAppointment = Utils.castView(view, R.id.btn_submit_appoint, "field 'mSubmitAppointment'", Button.class);
    submitAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.mDoctorCost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_cost, "field 'mDoctorCost'", TextView.class);
    // Bound as plain View with no cast, so any view type at these ids is accepted.
    target.mDepartmentView = Utils.findRequiredView(source, R.id.include_department, "field 'mDepartmentView'");
    target.mDoctorView = Utils.findRequiredView(source, R.id.include_doctor, "field 'mDoctorView'");
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'mScheduleList'", RecyclerView.class);
    // Bound only for its click and given no activity field; the sole reference lives in
    // patientSelectView.
    view = Utils.findRequiredView(source, R.id.iv_patient_select, "method 'onClick'");
    patientSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_patient_content, "method 'onClick'");
    addPatientView = view;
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
    HospitalDepartmentDoctorDetailsActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mDepartmentLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.mDepartmentCost = null;
    target.mClinicTime = null;
    target.mClinicWeek = null;
    target.mSubmitAppointment = null;
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mDoctorCost = null;
    target.mDepartmentView = null;
    target.mDoctorView = null;
    target.mScheduleList = null;

    // Listener removal uses the binder's own view references, since the activity fields were just
    // nulled and two of these views never had one.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    submitAppointView.setOnClickListener(null);
    submitAppointView = null;
    patientSelectView.setOnClickListener(null);
    patientSelectView = null;
    addPatientView.setOnClickListener(null);
    addPatientView = null;
  }
}
