/*
 * Connects an AddPatientCardDialog to its views. The constructor looks up every bound view in the
 * dialog's window and stores it in the dialog's fields. It then attaches click handlers to the
 * confirm, close and negative buttons, each forwarding to the dialog's onClick. unbind reverses
 * this: it clears the dialog's view fields and detaches and releases the three buttons. It can
 * succeed only once per binding.
 */
package com.torrivio.jining.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class AddPatientCardDialog_ViewBinding implements Unbinder {
  private AddPatientCardDialog target;

  private View viewConfirmBtn;

  private View viewCloseBtn;

  private View viewNegativeBtn;

  @UiThread
  public AddPatientCardDialog_ViewBinding(AddPatientCardDialog target) {
    // The window's decor view is the search root, so the dialog's content view must already be
    // set, as in onCreate after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPatientCardDialog_ViewBinding(final AddPatientCardDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout. The quoted text names the
    // field or method in that error.
    target.mHospitalNameV = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'mHospitalNameV'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.patient_card, "field 'mPatientCard'", EditText.class);
    target.mPatientCardContainer = Utils.findRequiredView(source, R.id.patient_card_container, "field 'mPatientCardContainer'");
    target.mSocialCardContainer = Utils.findRequiredView(source, R.id.social_card_container, "field 'mSocialCardContainer'");
    target.mSocialCard = Utils.findRequiredViewAsType(source, R.id.social_card, "field 'mSocialCard'", EditText.class);
    target.mBindHint = Utils.findRequiredViewAsType(source, R.id.bind_hint, "field 'mBindHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    viewConfirmBtn = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "method 'onClick'");
    viewNegativeBtn = view;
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
    AddPatientCardDialog target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of touching
    // fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalNameV = null;
    target.mPatientCard = null;
    target.mPatientCardContainer = null;
    target.mSocialCardContainer = null;
    target.mSocialCard = null;
    target.mBindHint = null;

    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewNegativeBtn.setOnClickListener(null);
    viewNegativeBtn = null;
  }
}
