/*
 * Binds the hospital-name CheckedTextView field of an OutPatientActivity and sends clicks on five
 * views to the activity's single onClick(View) method, which tells them apart by view id. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * throws if its id is missing. unbind undoes the work once: it clears the field, detaches every
 * listener and drops the stored view references.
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

public class OutPatientActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OutPatientActivity target;

  /**
   * Each clicked view is kept only so that unbind can remove the listener attached to it.
   */
  private View viewHospitalName;

  private View viewBackBtn;

  private View viewPatientSelect;

  private View viewCheckPhonePay;

  private View viewAddPatientContent;

  @UiThread
  public OutPatientActivity_ViewBinding(OutPatientActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPatientActivity_ViewBinding(final OutPatientActivity target, View source) {
    this.target = target;

    View view;
    // The error message names both the field and the method, so a missing id reports which binding
    // failed. The same view then serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.selected_hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.selected_hospital_name, "field 'mHospitalName'", CheckedTextView.class);
    viewHospitalName = view;
    // The debouncing listener drops extra clicks that arrive before the main thread re-enables it,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_patient_select, "method 'onClick'");
    viewPatientSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_phone_pay, "method 'onClick'");
    viewCheckPhonePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_patient_content, "method 'onClick'");
    viewAddPatientContent = view;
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
    OutPatientActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalName = null;

    // Removing the listeners drops the anonymous classes, which each hold the activity.
    viewHospitalName.setOnClickListener(null);
    viewHospitalName = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewPatientSelect.setOnClickListener(null);
    viewPatientSelect = null;
    viewCheckPhonePay.setOnClickListener(null);
    viewCheckPhonePay = null;
    viewAddPatientContent.setOnClickListener(null);
    viewAddPatientContent = null;
  }
}
