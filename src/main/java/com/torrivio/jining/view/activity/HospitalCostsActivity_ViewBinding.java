/*
 * Connects HospitalCostsActivity's annotated fields to the views in its layout and routes taps on
 * five views to the activity's single onClick, which switches on the view id. The hospital name is
 * both a field and a click target. The back, patient-select, query and add-patient views are only
 * click targets, and they are stored here only so that unbind can detach their listeners. unbind
 * nulls the activity's fields, removes every listener and throws if it is called a second time.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalCostsActivity_ViewBinding implements Unbinder {
  private HospitalCostsActivity target;

  private View viewHospitalName;

  private View viewBack;

  private View viewPatientSelect;

  private View viewHospitalCost;

  private View viewAddPatient;

  @UiThread
  public HospitalCostsActivity_ViewBinding(HospitalCostsActivity target) {
    // The decor view is the root that every id lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalCostsActivity_ViewBinding(final HospitalCostsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its description string if the layout lacks that id, so a
    // missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.selected_hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.selected_hospital_name, "field 'mHospitalName'", CheckedTextView.class);
    viewHospitalName = view;
    // The debouncing listeners ignore rapid repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mSerialNumberEt = Utils.findRequiredViewAsType(source, R.id.input_serial_number, "field 'mSerialNumberEt'", EditText.class);
    // The serial-number container is bound as a plain View, because the activity only toggles its
    // visibility.
    target.mSerialNumberContainer = Utils.findRequiredView(source, R.id.serial_number_container, "field 'mSerialNumberContainer'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_patient_select, "method 'onClick'");
    viewPatientSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hospital_cost, "method 'onClick'");
    viewHospitalCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_patient_content, "method 'onClick'");
    viewAddPatient = view;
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
    HospitalCostsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalName = null;
    target.mScrollView = null;
    target.mSerialNumberEt = null;
    target.mSerialNumberContainer = null;

    // The listeners are removed here because they hold the activity through the captured target.
    viewHospitalName.setOnClickListener(null);
    viewHospitalName = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPatientSelect.setOnClickListener(null);
    viewPatientSelect = null;
    viewHospitalCost.setOnClickListener(null);
    viewHospitalCost = null;
    viewAddPatient.setOnClickListener(null);
    viewAddPatient = null;
  }
}
