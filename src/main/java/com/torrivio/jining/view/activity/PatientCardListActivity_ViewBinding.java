/*
 * Binds PatientCardListActivity's title, count text and card container to its fields. It also
 * routes clicks from four views (back, patient selector, add patient and add card) to the
 * activity's single onClick. The one-argument constructor uses the window's decor view as the
 * lookup root. unbind clears the fields and detaches every listener, and it throws if the bindings
 * were already cleared.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class PatientCardListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a second unbind throw.
   */
  private PatientCardListActivity target;

  private View titleLeftView;

  /**
   * Holds the iv_patient_select view. Despite the shared name, it is not the activity's own
   * patientSelectView field, which is a SelectPatientView.
   */
  private View patientSelectView;

  private View addPatientContentView;

  private View addPatientCardView;

  @UiThread
  public PatientCardListActivity_ViewBinding(PatientCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientCardListActivity_ViewBinding(final PatientCardListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCardCount = Utils.findRequiredViewAsType(source, R.id.card_count, "field 'mCardCount'", TextView.class);
    target.mCardContent = Utils.findRequiredViewAsType(source, R.id.cards_info, "field 'mCardContent'", LinearLayout.class);
    // All four click views forward to the same target.onClick, which tells them apart by view id,
    // so each id bound here needs a matching case there.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_patient_select, "method 'onClick'");
    patientSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_patient_content, "method 'onClick'");
    addPatientContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_patient_card, "method 'onClick'");
    addPatientCardView = view;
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
    PatientCardListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCardCount = null;
    target.mCardContent = null;

    // Clearing each listener drops the activity reference that its closure captured.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    patientSelectView.setOnClickListener(null);
    patientSelectView = null;
    addPatientContentView.setOnClickListener(null);
    addPatientContentView = null;
    addPatientCardView.setOnClickListener(null);
    addPatientCardView = null;
  }
}
