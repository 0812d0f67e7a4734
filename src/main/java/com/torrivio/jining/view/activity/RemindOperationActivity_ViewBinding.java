/*
 * Wires RemindOperationActivity's nine view fields and five click targets found under a root view.
 * The targets are the back text, patient list icon, department row, doctor row and submit button.
 * Each is kept in its own field and given a debouncing listener that calls the activity's single
 * onClick, which switches on the view id. unbind clears the fields, then removes each listener and
 * drops the stored views, and may run only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class RemindOperationActivity_ViewBinding implements Unbinder {
  private RemindOperationActivity target;

  private View viewTitleLeft;

  private View viewPatientSelectList;

  private View viewDepartmentName;

  private View viewDoctorName;

  private View viewSubmitRemind;

  @UiThread
  public RemindOperationActivity_ViewBinding(RemindOperationActivity target) {
    // The decor view root covers everything set by setContentView, so binding must come after it,
    // as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindOperationActivity_ViewBinding(final RemindOperationActivity target, View source) {
    this.target = target;

    View view;
    // The title-left view serves as both a field and a click target, so it is found once, cast to
    // TextView and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mPatientName'", EditText.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.et_patient_id_card, "field 'mPatientIdCard'", EditText.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'mCurrentNumber'", TextView.class);
    // tv_you_number is bound as an EditText. If the layout view has a different type, the cast
    // fails here at bind time.
    target.mYouNumber = Utils.findRequiredViewAsType(source, R.id.tv_you_number, "field 'mYouNumber'", EditText.class);
    target.mAdvanceNumber = Utils.findRequiredViewAsType(source, R.id.et_advance_number, "field 'mAdvanceNumber'", EditText.class);
    // The remaining click targets have no field in the activity, so only their listeners are set.
    // A missing id still fails binding.
    view = Utils.findRequiredView(source, R.id.iv_patient_select_list, "method 'onClick'");
    viewPatientSelectList = view;
    // Debouncing drops rapid repeat taps, which keeps a double tap from starting a picker or the
    // submit request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department_name, "method 'onClick'");
    viewDepartmentName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_name, "method 'onClick'");
    viewDoctorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_remind, "method 'onClick'");
    viewSubmitRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindOperationActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mPatientName = null;
    target.mPatientIdCard = null;
    target.mDepartmentName = null;
    target.mDoctorName = null;
    target.mCurrentNumber = null;
    target.mYouNumber = null;
    target.mAdvanceNumber = null;

    // Listeners are removed after the fields are cleared, because the stored views are the only
    // remaining handles on them.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewPatientSelectList.setOnClickListener(null);
    viewPatientSelectList = null;
    viewDepartmentName.setOnClickListener(null);
    viewDepartmentName = null;
    viewDoctorName.setOnClickListener(null);
    viewDoctorName = null;
    viewSubmitRemind.setOnClickListener(null);
    viewSubmitRemind = null;
  }
}
