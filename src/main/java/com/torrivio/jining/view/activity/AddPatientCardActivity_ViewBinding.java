/*
 * Wires the add-card screen's title, card input and hospital name to fields, and routes clicks on
 * the hospital name, back title and add button to onClick. Unbinding is allowed once and clears
 * the fields and listeners.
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

public class AddPatientCardActivity_ViewBinding implements Unbinder {
  private AddPatientCardActivity target;

  private View viewTitleLeft;

  private View viewHospitalName;

  private View viewAddCard;

  @UiThread
  public AddPatientCardActivity_ViewBinding(AddPatientCardActivity target) {
    // Binds against the decor view so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPatientCardActivity_ViewBinding(final AddPatientCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPatientCardInput = Utils.findRequiredViewAsType(source, R.id.et_patient_card, "field 'mPatientCardInput'", EditText.class);
    // The hospital name is both a field and a click target, so one lookup serves both; a missing
    // view throws with this description.
    view = Utils.findRequiredView(source, R.id.hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.hospital_name, "field 'mHospitalName'", TextView.class);
    viewHospitalName = view;
    // Debouncing drops a click arriving right after another, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only clicked, never stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card, "method 'onClick'");
    viewAddCard = view;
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
    AddPatientCardActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPatientCardInput = null;
    target.mHospitalName = null;

    // Removing the listeners releases the activity they capture.
    viewHospitalName.setOnClickListener(null);
    viewHospitalName = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewAddCard.setOnClickListener(null);
    viewAddCard = null;
  }
}
