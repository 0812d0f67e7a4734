/*
 * Connects a UserCenterPagerFragment to its inflated layout. The constructor looks up the three
 * header views and stores them in the fragment's fields, then gives eleven clickable rows
 * listeners that all forward to the fragment's single onClick. Each listener is a
 * DebouncingOnClickListener, which ignores taps that come too close together. Each row is also
 * kept in a field of this class so unbind can detach its listener. unbind may run once: it clears
 * the fragment's view fields and the listeners, and throws if called again.
 */
package com.torrivio.jining.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CircleImage;

public class UserCenterPagerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private UserCenterPagerFragment target;

  /**
   * This and the View fields below keep each clickable row so unbind can remove exactly the
   * listeners set here.
   */
  private View viewUserInfo;

  private View viewPatientCard;

  private View viewCommonPatienter;

  private View viewMyAppointmentRegister;

  private View viewSetting;

  private View viewOutpatientPayRecord;

  private View viewHospitalizationPayRecord;

  private View viewCardRechargeRecord;

  private View viewCall;

  private View viewCardAddress;

  private View viewCardDispensary;

  @UiThread
  public UserCenterPagerFragment_ViewBinding(final UserCenterPagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the string names the field in that error.
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", CircleImage.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserGender = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'mUserGender'", ImageView.class);
    // Rows with no field in the fragment are looked up only to attach a listener, and the message
    // names onClick for the missing-view error.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    viewUserInfo = view;
    // Each row passes the clicked view itself, so the fragment's onClick tells the rows apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_patient_card, "method 'onClick'");
    viewPatientCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_patienter, "method 'onClick'");
    viewCommonPatienter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_appointment_register, "method 'onClick'");
    viewMyAppointmentRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_pay_record, "method 'onClick'");
    viewOutpatientPayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospitalization_pay_record, "method 'onClick'");
    viewHospitalizationPayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_recharge_record, "method 'onClick'");
    viewCardRechargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_call, "method 'onClick'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_address, "method 'onClick'");
    viewCardAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_dispensary, "method 'onClick'");
    viewCardDispensary = view;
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
    UserCenterPagerFragment target = this.target;
    // A second unbind fails here instead of dereferencing the fields already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later step throws.
    this.target = null;

    // Drops the fragment's references to views of this layout.
    target.mUserImage = null;
    target.mUserName = null;
    target.mUserGender = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that point back to the fragment.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewPatientCard.setOnClickListener(null);
    viewPatientCard = null;
    viewCommonPatienter.setOnClickListener(null);
    viewCommonPatienter = null;
    viewMyAppointmentRegister.setOnClickListener(null);
    viewMyAppointmentRegister = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewOutpatientPayRecord.setOnClickListener(null);
    viewOutpatientPayRecord = null;
    viewHospitalizationPayRecord.setOnClickListener(null);
    viewHospitalizationPayRecord = null;
    viewCardRechargeRecord.setOnClickListener(null);
    viewCardRechargeRecord = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewCardAddress.setOnClickListener(null);
    viewCardAddress = null;
    viewCardDispensary.setOnClickListener(null);
    viewCardDispensary = null;
  }
}
