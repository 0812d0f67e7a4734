/*
 * Wires AllPayRecordActivity to its views. Three views are stored in the activity's fields, and
 * five have their clicks sent to the activity's single onClick, which tells them apart by view id.
 * Two of those five, the back button and the card recharge row, get no activity field at all. Each
 * view with a listener is also kept privately so unbind can remove its listener after the activity
 * fields are cleared. unbind may run only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class AllPayRecordActivity_ViewBinding implements Unbinder {
  private AllPayRecordActivity target;

  private View viewHospitalName;

  private View viewBackBtn;

  private View viewPatientPaymentRecord;

  private View viewHospitalPaymentRecord;

  private View viewCardRechargeRecord;

  @UiThread
  public AllPayRecordActivity_ViewBinding(AllPayRecordActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPayRecordActivity_ViewBinding(final AllPayRecordActivity target, View source) {
    this.target = target;

    View view;
    // Both the lookup and the cast throw if the view is absent or of another type. The string
    // describes the field and method for that message.
    view = Utils.findRequiredView(source, R.id.selected_hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.selected_hospital_name, "field 'mHospitalName'", CheckedTextView.class);
    viewHospitalName = view;
    // The debouncing listener drops clicks that arrive right after one it has already passed on,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_patient_payment_record, "field 'rlPatientPaymentRecord' and method 'onClick'");
    target.rlPatientPaymentRecord = Utils.castView(view, R.id.rl_patient_payment_record, "field 'rlPatientPaymentRecord'", RelativeLayout.class);
    viewPatientPaymentRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital_payment_record, "field 'rlHospitalPaymentRecord' and method 'onClick'");
    target.rlHospitalPaymentRecord = Utils.castView(view, R.id.rl_hospital_payment_record, "field 'rlHospitalPaymentRecord'", RelativeLayout.class);
    viewHospitalPaymentRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the click method is bound here. The activity has no field for the back button, so the
    // view is held only in viewBackBtn.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_recharge_record, "method 'onClick'");
    viewCardRechargeRecord = view;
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
    AllPayRecordActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalName = null;
    target.rlPatientPaymentRecord = null;
    target.rlHospitalPaymentRecord = null;

    // Listeners are detached through the private copies, since the activity's fields were already
    // nulled above.
    viewHospitalName.setOnClickListener(null);
    viewHospitalName = null;
    viewPatientPaymentRecord.setOnClickListener(null);
    viewPatientPaymentRecord = null;
    viewHospitalPaymentRecord.setOnClickListener(null);
    viewHospitalPaymentRecord = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCardRechargeRecord.setOnClickListener(null);
    viewCardRechargeRecord = null;
  }
}
