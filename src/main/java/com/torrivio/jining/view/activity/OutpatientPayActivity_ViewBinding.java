/*
 * Wires an OutpatientPayActivity to its layout. Fifteen view fields are looked up and cast to
 * their declared types. Clicks on five views (the select-all box, the detail toggle, the
 * chronic-disease hint, the back button and the pay button) all go to the activity's
 * onClick(View), which dispatches on view id. Every lookup is required, so a missing or mistyped
 * view throws during construction, before the activity touches any field. unbind may run once; it
 * nulls all fifteen fields and removes all five listeners.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class OutpatientPayActivity_ViewBinding implements Unbinder {
  private OutpatientPayActivity target;

  /**
   * The five clickable views, kept only so that unbind can detach their listeners.
   */
  private View viewAllSelector;

  private View viewPayDetail;

  private View viewChronicDisease;

  private View viewPayNow;

  private View viewTitleLeft;

  @UiThread
  public OutpatientPayActivity_ViewBinding(OutpatientPayActivity target) {
    // Using the decor view as the root means the lookups cover the entire window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutpatientPayActivity_ViewBinding(final OutpatientPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_idCard_content, "field 'mPatientIdCard'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card_content, "field 'mPatientCard'", TextView.class);
    target.mPhonePay = Utils.findRequiredViewAsType(source, R.id.lv_phone_pay, "field 'mPhonePay'", ListView.class);
    // One lookup serves both the field cast and the listener, and the message names both, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.cb_all_selector, "field 'mAllSelector' and method 'onClick'");
    target.mAllSelector = Utils.castView(view, R.id.cb_all_selector, "field 'mAllSelector'", CheckBox.class);
    viewAllSelector = view;
    // The debounced listener drops a second click that arrives before the main thread re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTotalPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'mTotalPayAmount'", TextView.class);
    target.mPhonePayDetailLl = Utils.findRequiredViewAsType(source, R.id.rl_phone_pay_detail, "field 'mPhonePayDetailLl'", RelativeLayout.class);
    target.mPayNowRl = Utils.findRequiredViewAsType(source, R.id.rl_pay_now, "field 'mPayNowRl'", RelativeLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyTv'", TextView.class);
    // mEmpty and mDotDivider are plain Views, so only their presence is checked.
    target.mEmpty = Utils.findRequiredView(source, R.id.include_empty, "field 'mEmpty'");
    view = Utils.findRequiredView(source, R.id.pay_detail, "field 'mPayDetailBtn' and method 'onClick'");
    target.mPayDetailBtn = Utils.castView(view, R.id.pay_detail, "field 'mPayDetailBtn'", CheckedTextView.class);
    viewPayDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPatientInfoCard = Utils.findRequiredViewAsType(source, R.id.rl_patient_info, "field 'mPatientInfoCard'", RelativeLayout.class);
    target.mDotDivider = Utils.findRequiredView(source, R.id.dot_line, "field 'mDotDivider'");
    view = Utils.findRequiredView(source, R.id.chronic_disease, "field 'mChronicDiseaseHint' and method 'onClick'");
    target.mChronicDiseaseHint = Utils.castView(view, R.id.chronic_disease, "field 'mChronicDiseaseHint'", TextView.class);
    viewChronicDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'onClick'");
    viewPayNow = view;
    // Because of debouncing, a fast double tap on the pay button reaches onClick once, so one
    // burst of taps sends a single order request.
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
    OutpatientPayActivity target = this.target;
    // The guard makes a repeated unbind throw instead of failing on views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.mTitle = null;
    target.mPatientName = null;
    target.mPatientIdCard = null;
    target.mPatientCard = null;
    target.mPhonePay = null;
    target.mAllSelector = null;
    target.mTotalPayAmount = null;
    target.mPhonePayDetailLl = null;
    target.mPayNowRl = null;
    target.mEmptyTv = null;
    target.mEmpty = null;
    target.mPayDetailBtn = null;
    target.mPatientInfoCard = null;
    target.mDotDivider = null;
    target.mChronicDiseaseHint = null;

    // Detaching the listeners releases the anonymous classes, which each hold the activity.
    viewAllSelector.setOnClickListener(null);
    viewAllSelector = null;
    viewPayDetail.setOnClickListener(null);
    viewPayDetail = null;
    viewChronicDisease.setOnClickListener(null);
    viewChronicDisease = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewPayNow.setOnClickListener(null);
    viewPayNow = null;
  }
}
