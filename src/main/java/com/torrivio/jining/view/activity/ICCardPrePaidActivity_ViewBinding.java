/*
 * Connects ICCardPrePaidActivity to its layout with Butterknife. The constructor binds the
 * hospital name field and puts debouncing click listeners on five views. Each listener forwards to
 * the activity's onClick, which switches on the view id. unbind clears the field and all five
 * listeners, and it throws if run twice.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class ICCardPrePaidActivity_ViewBinding implements Unbinder {
  private ICCardPrePaidActivity target;

  private View viewHospitalName;

  private View viewBack;

  private View viewPatientSelect;

  private View viewCardPay;

  private View viewAddPatient;

  @UiThread
  public ICCardPrePaidActivity_ViewBinding(ICCardPrePaidActivity target) {
    // Uses the decor view as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICCardPrePaidActivity_ViewBinding(final ICCardPrePaidActivity target, View source) {
    this.target = target;

    View view;
    // The hospital name view is both a field and a click source, so it is found once and then
    // cast; a view of another type makes the cast throw with a message naming the field.
    view = Utils.findRequiredView(source, R.id.selected_hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.selected_hospital_name, "field 'mHospitalName'", CheckedTextView.class);
    viewHospitalName = view;
    // Each listener hands the clicked view to onClick, so every id bound here needs a matching
    // case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.btn_ic_card_pay, "method 'onClick'");
    viewCardPay = view;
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
    ICCardPrePaidActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalName = null;

    // Removing the listeners stops them from calling into the activity after unbinding.
    viewHospitalName.setOnClickListener(null);
    viewHospitalName = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPatientSelect.setOnClickListener(null);
    viewPatientSelect = null;
    viewCardPay.setOnClickListener(null);
    viewCardPay = null;
    viewAddPatient.setOnClickListener(null);
    viewAddPatient = null;
  }
}
