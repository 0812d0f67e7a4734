/*
 * Connects the inspection report activity's layout to its fields and click handler. The
 * constructor looks up each required view, stores five of them in the activity's fields, and gives
 * six views a debouncing listener that forwards to target.onClick, which then switches on the view
 * id. Each clickable view is also kept in a private field, because unbind must remove the
 * listeners and four of them (back, report type row, patient selector and add patient) have no
 * field on the activity. unbind undoes all of this, and only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalInspectionReportActivity_ViewBinding implements Unbinder {
  private HospitalInspectionReportActivity target;

  private View selectedHospitalNameView;

  private View reportButtonView;

  private View selectReportTypeView;

  private View patientSelectView;

  private View backButtonView;

  private View addPatientContentView;

  @UiThread
  public HospitalInspectionReportActivity_ViewBinding(HospitalInspectionReportActivity target) {
    // The single-argument form searches from the window's decor view, so the content view must
    // already be set; the activity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalInspectionReportActivity_ViewBinding(final HospitalInspectionReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the given field or method text, when
    // the id is missing from the layout; castView throws the same way if the view has another
    // class.
    view = Utils.findRequiredView(source, R.id.selected_hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.selected_hospital_name, "field 'mHospitalName'", CheckedTextView.class);
    selectedHospitalNameView = view;
    // After one tap, further taps on any debounced view are ignored until a runnable posted to the
    // main thread re-enables clicks, so a fast double tap on the report button sends one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mReportTypeTx = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'mReportTypeTx'", TextView.class);
    target.mInputSerialEt = Utils.findRequiredViewAsType(source, R.id.input_serial_number, "field 'mInputSerialEt'", EditText.class);
    target.mSerialContainer = Utils.findRequiredView(source, R.id.serial_container, "field 'mSerialContainer'");
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'mReportButton' and method 'onClick'");
    target.mReportButton = Utils.castView(view, R.id.btn_report, "field 'mReportButton'", Button.class);
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_report_type, "method 'onClick'");
    selectReportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_patient_select, "method 'onClick'");
    patientSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_patient_content, "method 'onClick'");
    addPatientContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalInspectionReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so its code must not use them after
    // unbind.
    target.mHospitalName = null;
    target.mReportTypeTx = null;
    target.mInputSerialEt = null;
    target.mSerialContainer = null;
    target.mReportButton = null;

    // Listeners are removed before the stored views are released, so a late tap can no longer
    // reach the activity.
    selectedHospitalNameView.setOnClickListener(null);
    selectedHospitalNameView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
    selectReportTypeView.setOnClickListener(null);
    selectReportTypeView = null;
    patientSelectView.setOnClickListener(null);
    patientSelectView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    addPatientContentView.setOnClickListener(null);
    addPatientContentView = null;
  }
}
