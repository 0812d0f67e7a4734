/*
 * Connects HospitalAppointmentHistoryActivity's seven view fields and its five clickable views to
 * a view tree. The constructor finds each required view by id, casts it to the field's type, and
 * routes every click to target.onClick through debouncing listeners. It keeps each clickable view
 * in its own field so unbind can detach it. unbind nulls the target's fields and listeners once; a
 * second call throws, because target is already null.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalAppointmentHistoryActivity_ViewBinding implements Unbinder {
  private HospitalAppointmentHistoryActivity target;

  private View viewSearch;

  private View viewDeleteSearch;

  private View viewPatientSelect;

  private View viewAddPatient;

  private View viewTitleLeft;

  @UiThread
  public HospitalAppointmentHistoryActivity_ViewBinding(HospitalAppointmentHistoryActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalAppointmentHistoryActivity_ViewBinding(final HospitalAppointmentHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mAppointmentRegisterHistory = Utils.findRequiredViewAsType(source, R.id.lv_appointment_register_history, "field 'mAppointmentRegisterHistory'", ListView.class);
    // The search entry is both a bound field and a click target, so it is assigned to the target
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = view;
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, with no cast, since the field is typed View.
    target.mSearchContainer = Utils.findRequiredView(source, R.id.rl_search, "field 'mSearchContainer'");
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteSearchBtn' and method 'onClick'");
    // Found once and then cast, because the same view is also the delete click target.
    target.mDeleteSearchBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteSearchBtn'", ImageView.class);
    viewDeleteSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.search_tx, "field 'mSearchHint'", TextView.class);
    // The title-left, patient-select and add-patient views have no fields on the target; they are
    // kept here only to remove their listeners later.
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
    HospitalAppointmentHistoryActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAppointmentRegisterHistory = null;
    target.mSearchBtn = null;
    target.mSearchContainer = null;
    target.mDeleteSearchBtn = null;
    target.mSearchEt = null;
    target.mSearchHint = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDeleteSearch.setOnClickListener(null);
    viewDeleteSearch = null;
    viewPatientSelect.setOnClickListener(null);
    viewPatientSelect = null;
    viewAddPatient.setOnClickListener(null);
    viewAddPatient = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
