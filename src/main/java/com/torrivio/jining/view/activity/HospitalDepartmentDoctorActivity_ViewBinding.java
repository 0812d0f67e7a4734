/*
 * Binds a HospitalDepartmentDoctorActivity to its layout. The constructor looks up two
 * CheckedTextView tabs, a ViewPager and a back button under a source view, stores them in the
 * activity's fields and routes clicks on the three buttons to the activity's onClick. The
 * clickable views are kept here so unbind can later detach their listeners and release the
 * activity. unbind works once; a second call throws.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalDepartmentDoctorActivity_ViewBinding implements Unbinder {
  private HospitalDepartmentDoctorActivity target;

  private View expertOutpatientView;

  private View generalClinicView;

  private View backButtonView;

  @UiThread
  public HospitalDepartmentDoctorActivity_ViewBinding(HospitalDepartmentDoctorActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDepartmentDoctorActivity_ViewBinding(final HospitalDepartmentDoctorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.expert_outpatient, "field 'mExpertOutpatient' and method 'onClick'");
    target.mExpertOutpatient = Utils.castView(view, R.id.expert_outpatient, "field 'mExpertOutpatient'", CheckedTextView.class);
    expertOutpatientView = view;
    // All three buttons share target.onClick, which gets the clicked view so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_clinic, "field 'mGeneralClinic' and method 'onClick'");
    target.mGeneralClinic = Utils.castView(view, R.id.general_clinic, "field 'mGeneralClinic'", CheckedTextView.class);
    generalClinicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mHospitalDepartmentDoctorPager = Utils.findRequiredViewAsType(source, R.id.vp_hospital_department_doctor_pager, "field 'mHospitalDepartmentDoctorPager'", ViewPager.class);
    // The back button has no activity field; only its listener is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backButtonView = view;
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
    HospitalDepartmentDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes any repeat unbind fail at the check above.
    this.target = null;

    target.mExpertOutpatient = null;
    target.mGeneralClinic = null;
    target.mHospitalDepartmentDoctorPager = null;

    // Removing the listeners drops the views' references to the activity.
    expertOutpatientView.setOnClickListener(null);
    expertOutpatientView = null;
    generalClinicView.setOnClickListener(null);
    generalClinicView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
