/*
 * Binds the appointment detail screen of AppointmentRegisterDesActivity. It fills the activity's
 * view fields for the title, type, hospital, time, addresses, department, state, patient, fee,
 * submit data, time counter and queue number. Clicks on five action buttons and on the left title
 * view go to the activity's onClick. Every lookup is required, so the layout must contain each id,
 * or construction throws before the remaining views are bound. The six click targets are also held
 * here so unbind, which works only once, can clear their listeners after nulling the activity's
 * fields.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class AppointmentRegisterDesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats null as the already-cleared marker.
   */
  private AppointmentRegisterDesActivity target;

  /**
   * These private references point to each view that has a click listener. unbind needs them
   * because it sets the matching activity fields to null first, and the title-left view has no
   * activity field at all.
   */
  private View viewCancel;

  private View viewPromptly;

  private View viewPay;

  private View viewEvaluate;

  private View viewReSubReg;

  private View viewTitleLeft;

  @UiThread
  public AppointmentRegisterDesActivity_ViewBinding(AppointmentRegisterDesActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentRegisterDesActivity_ViewBinding(final AppointmentRegisterDesActivity target,
      View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one step. A view of the wrong type under one of
    // these ids fails here, with the field name in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.iv_appointment_register_type, "field 'mImageType'", ImageView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_type, "field 'mTextType'", TextView.class);
    target.mTextTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_title, "field 'mTextTypeTitle'", TextView.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mHospitalName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_see_doctor_time, "field 'mTime'", TextView.class);
    target.mGetNumberAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mGetNumberAddressHint'", TextView.class);
    target.mRecNumberAddress = Utils.findRequiredViewAsType(source, R.id.tv_rec_number_address, "field 'mRecNumberAddress'", TextView.class);
    target.mSeeDoctorAddress = Utils.findRequiredViewAsType(source, R.id.tv_see_doctor_address, "field 'mSeeDoctorAddress'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.tv_appointment_state, "field 'mState'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mRegisterFee = Utils.findRequiredViewAsType(source, R.id.tv_register_fee, "field 'mRegisterFee'", TextView.class);
    target.mSubmitData = Utils.findRequiredViewAsType(source, R.id.tv_submit_data, "field 'mSubmitData'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast for the field, then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel_appointment, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.btn_cancel_appointment, "field 'mCancel'", Button.class);
    viewCancel = view;
    // All six click targets share the activity's onClick, which must tell them apart by view id.
    // The debouncing wrapper ignores a click that comes right after one it already passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_promptly_register, "field 'mPromptly' and method 'onClick'");
    target.mPromptly = Utils.castView(view, R.id.btn_promptly_register, "field 'mPromptly'", Button.class);
    viewPromptly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.btn_go_pay, "field 'mPay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_evaluate, "field 'mEvaluate' and method 'onClick'");
    target.mEvaluate = Utils.castView(view, R.id.btn_go_evaluate, "field 'mEvaluate'", Button.class);
    viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_re_sub_reg, "field 'mReSubReg' and method 'onClick'");
    target.mReSubReg = Utils.castView(view, R.id.btn_re_sub_reg, "field 'mReSubReg'", Button.class);
    viewReSubReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTimeCounter = Utils.findRequiredViewAsType(source, R.id.time_counter, "field 'mTimeCounter'", TextView.class);
    // Bound as a plain View, so any view type with this id satisfies the lookup.
    target.mQueueNumContainer = Utils.findRequiredView(source, R.id.queue_num_container, "field 'mQueueNumContainer'");
    target.mQueueNum = Utils.findRequiredViewAsType(source, R.id.queue_num, "field 'mQueueNum'", TextView.class);
    // Bound for clicks only. The activity keeps no field for this view, so viewTitleLeft is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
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
    AppointmentRegisterDesActivity target = this.target;
    // A repeated call fails fast because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity stops holding views from this
    // layout.
    target.mTitle = null;
    target.mImageType = null;
    target.mTextType = null;
    target.mTextTypeTitle = null;
    target.mHospitalName = null;
    target.mTime = null;
    target.mGetNumberAddressHint = null;
    target.mRecNumberAddress = null;
    target.mSeeDoctorAddress = null;
    target.mDepartmentName = null;
    target.mDepartmentType = null;
    target.mState = null;
    target.mPatientName = null;
    target.mRegisterFee = null;
    target.mSubmitData = null;
    target.mCancel = null;
    target.mPromptly = null;
    target.mPay = null;
    target.mEvaluate = null;
    target.mReSubReg = null;
    target.mTimeCounter = null;
    target.mQueueNumContainer = null;
    target.mQueueNum = null;

    // Listeners are removed through the private copies because the activity fields are already
    // null. Without this step, each view would keep a listener that calls back into the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPromptly.setOnClickListener(null);
    viewPromptly = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewEvaluate.setOnClickListener(null);
    viewEvaluate = null;
    viewReSubReg.setOnClickListener(null);
    viewReSubReg = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
