/*
 * Binds a HospitalDepartmentIntroduceActivity's fields to views in its window and routes three
 * clicks (close, go-to-register and title-left) into the activity's onClick. The binder keeps its
 * own references to those three clickable views, so unbind can remove their listeners after the
 * activity's fields are cleared. Construction must follow setContentView, and unbind may run only
 * once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CircleImage;

public class HospitalDepartmentIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on it.
   */
  private HospitalDepartmentIntroduceActivity target;

  private View titleCloseView;
  private View goAppointmentView;
  /**
   * Held only here: the activity declares no field for the title-left view, so this is the only
   * reference used to detach its listener.
   */
  private View titleLeftView;

  @UiThread
  public HospitalDepartmentIntroduceActivity_ViewBinding(HospitalDepartmentIntroduceActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDepartmentIntroduceActivity_ViewBinding(
      final HospitalDepartmentIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The close view is both a field and a click source, so it is found once, then cast and
    // stored, then given a listener. A missing id, or a view at it that is not a TextView, throws
    // with this description.
    view = Utils.findRequiredView(source, R.id.tv_title_close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.tv_title_close, "field 'mClose'", TextView.class);
    titleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_department_logo, "field 'mDepartmentLogo'", CircleImage.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentCost = Utils.findRequiredViewAsType(source, R.id.tv_department_cost, "field 'mDepartmentCost'", TextView.class);
    target.mDepartmentBriefContent = Utils.findRequiredViewAsType(source, R.id.tv_department_brief_content, "field 'mDepartmentBriefContent'", TextView.class);
    target.mDepartmentFeatureContent = Utils.findRequiredViewAsType(source, R.id.tv_department_feature_content, "field 'mDepartmentFeatureContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister' and method 'onClick'");
    target.mGoAppointmentRegister = Utils.castView(view, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister'", Button.class);
    goAppointmentView = view;
    // Debounced like the other two listeners, so rapid repeat taps are filtered before they reach
    // onClick.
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
    target.mDepartmentBrief = Utils.findRequiredViewAsType(source, R.id.tv_department_brief, "field 'mDepartmentBrief'", TextView.class);
    target.mDepartmentFeature = Utils.findRequiredViewAsType(source, R.id.tv_department_feature, "field 'mDepartmentFeature'", TextView.class);
    // The two include containers are plain Views, so no type check is applied to them.
    target.mDepartment = Utils.findRequiredView(source, R.id.include_department, "field 'mDepartment'");
    target.mDoctor = Utils.findRequiredView(source, R.id.include_doctor, "field 'mDoctor'");
    // Looked up without a cast because only the click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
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
    HospitalDepartmentIntroduceActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mClose = null;
    target.mDepartmentLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.mDepartmentCost = null;
    target.mDepartmentBriefContent = null;
    target.mDepartmentFeatureContent = null;
    target.mGoAppointmentRegister = null;
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mDoctorCost = null;
    target.mDepartmentBrief = null;
    target.mDepartmentFeature = null;
    target.mDepartment = null;
    target.mDoctor = null;

    // All three listeners are removed, so the views no longer reach this target through their
    // callbacks.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    goAppointmentView.setOnClickListener(null);
    goAppointmentView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
