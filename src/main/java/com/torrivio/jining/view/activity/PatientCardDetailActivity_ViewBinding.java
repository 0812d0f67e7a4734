/*
 * Wires a PatientCardDetailActivity to its layout. Six required views are looked up and assigned
 * to the activity's fields, and two clickable views forward their clicks to the activity's
 * onClick. The one-argument constructor roots every lookup at the window's decor view. unbind
 * reverses each assignment and listener, and it can run only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class PatientCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that the bindings
   * were already released.
   */
  private PatientCardDetailActivity target;

  /**
   * Kept only so unbind can detach the delete button's click listener.
   */
  private View deleteCardView;

  private View titleLeftView;

  @UiThread
  public PatientCardDetailActivity_ViewBinding(PatientCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientCardDetailActivity_ViewBinding(final PatientCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails during binding if the id is absent or the view is not of the given
    // class, so a bad layout fails here and never leaves a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'mCardNum'", TextView.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'mHospitalName'", TextView.class);
    target.mHospitalLogo = Utils.findRequiredViewAsType(source, R.id.hospital_logo, "field 'mHospitalLogo'", ImageView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    target.mCardBgView = Utils.findRequiredView(source, R.id.rl_card, "field 'mCardBgView'");
    view = Utils.findRequiredView(source, R.id.btn_delete_patient_card, "method 'onClick'");
    deleteCardView = view;
    // The debouncing wrapper drops taps that arrive in quick succession, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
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
    PatientCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCardNum = null;
    target.mHospitalName = null;
    target.mHospitalLogo = null;
    target.mQrCode = null;
    target.mCardBgView = null;

    // Listeners are cleared before the references are dropped, because each anonymous listener
    // captures target.
    deleteCardView.setOnClickListener(null);
    deleteCardView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
