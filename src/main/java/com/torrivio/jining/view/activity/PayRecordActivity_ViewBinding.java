/*
 * Binds the payment record screen's views and clicks for ButterKnife. The constructor looks up
 * each field's view by id in the source view and makes the title-left, patient-select and
 * add-patient views forward clicks to the activity's onClick. unbind clears those fields, removes
 * the three listeners and drops the activity, and throws if it is called again.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class PayRecordActivity_ViewBinding implements Unbinder {
  private PayRecordActivity target;

  private View viewTitleLeft;

  private View viewPatientSelect;

  private View viewAddPatient;

  @UiThread
  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    // Looks up ids in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRecordActivity_ViewBinding(final PayRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPayRecord = Utils.findRequiredViewAsType(source, R.id.lv_pay_record, "field 'mPayRecord'", ListView.class);
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    // Plain lookup with no cast because mBarCodeContainer is declared as View; like the typed
    // lookups, it throws if the id is missing.
    target.mBarCodeContainer = Utils.findRequiredView(source, R.id.bar_code_container, "field 'mBarCodeContainer'");
    target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mNoDataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_patient_select, "method 'onClick'");
    viewPatientSelect = view;
    // Debounced so a fast double tap cannot open the patient picker twice.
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
    PayRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails at the check above instead of touching cleared
    // views.
    this.target = null;

    target.mTitle = null;
    target.mPayRecord = null;
    target.mBarCode = null;
    target.mBarCodeContainer = null;
    target.mNoDataHint = null;

    // The three stored views let unbind detach their listeners after the activity fields are gone.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewPatientSelect.setOnClickListener(null);
    viewPatientSelect = null;
    viewAddPatient.setOnClickListener(null);
    viewAddPatient = null;
  }
}
