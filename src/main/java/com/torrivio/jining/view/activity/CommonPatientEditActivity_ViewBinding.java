/*
 * Binds the patient-edit screen's views into fields of a CommonPatientEditActivity and sends
 * clicks on six of those views to the activity's single onClick method. The constructor finds each
 * view by id under a source view and assigns it to the matching activity field. It also attaches a
 * debouncing click listener to each clickable view and keeps its own reference to that view.
 * unbind may run only once: it nulls the activity's fields, removes every listener and drops the
 * held references.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class CommonPatientEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to reject a second call.
   */
  private CommonPatientEditActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. Four of them (title-left,
   * bind-card, delete, save) have no field in the activity at all.
   */
  private View viewRelationship;

  private View viewAddPatient;

  private View viewTitleLeft;

  private View viewBindCard;

  private View viewDelPatient;

  private View viewSavePatient;

  @UiThread
  public CommonPatientEditActivity_ViewBinding(CommonPatientEditActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPatientEditActivity_ViewBinding(final CommonPatientEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // quoted string only appears in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_relationship, "field 'mRelationshipSelector' and method 'onClick'");
    target.mRelationshipSelector = Utils.castView(view, R.id.ct_relationship, "field 'mRelationshipSelector'", CheckedTextView.class);
    viewRelationship = view;
    // Debouncing drops a click that arrives while an earlier click is still being handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mPatientName'", EditText.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.et_patient_id_card, "field 'mPatientIdCard'", EditText.class);
    target.mPatientMedicalCard = Utils.findRequiredViewAsType(source, R.id.et_patient_medical_card, "field 'mPatientMedicalCard'", EditText.class);
    target.mPatientPhone = Utils.findRequiredViewAsType(source, R.id.et_patient_phone, "field 'mPatientPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_patient, "field 'mAddPatient' and method 'onClick'");
    target.mAddPatient = Utils.castView(view, R.id.btn_add_patient, "field 'mAddPatient'", Button.class);
    viewAddPatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditPatientLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_patient, "field 'mEditPatientLl'", LinearLayout.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    // All six listeners call the same onClick and pass it the clicked view, which is how that
    // method tells the views apart.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_card, "method 'onClick'");
    viewBindCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_patient, "method 'onClick'");
    viewDelPatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_patient, "method 'onClick'");
    viewSavePatient = view;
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
    CommonPatientEditActivity target = this.target;
    // Fails fast on a repeated unbind instead of calling methods on view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRelationshipSelector = null;
    target.mPatientName = null;
    target.mPatientIdCard = null;
    target.mPatientMedicalCard = null;
    target.mPatientPhone = null;
    target.mAddPatient = null;
    target.mEditPatientLl = null;
    target.mQrCode = null;

    // Removing the listeners comes first because each anonymous listener holds the activity, and
    // the views may outlive this binding.
    viewRelationship.setOnClickListener(null);
    viewRelationship = null;
    viewAddPatient.setOnClickListener(null);
    viewAddPatient = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewBindCard.setOnClickListener(null);
    viewBindCard = null;
    viewDelPatient.setOnClickListener(null);
    viewDelPatient = null;
    viewSavePatient.setOnClickListener(null);
    viewSavePatient = null;
  }
}
