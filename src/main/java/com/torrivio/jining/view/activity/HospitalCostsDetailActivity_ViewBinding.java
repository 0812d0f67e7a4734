/*
 * Binds views from the activity's layout onto the fields of HospitalCostsDetailActivity and sends
 * clicks on three views to the activity's single onClick method. The constructor looks up each
 * view by id, casts it where the field has a narrower type, and installs a debouncing listener
 * that forwards to target.onClick. It keeps its own references to the clickable views so that
 * unbind can remove their listeners after the target's fields have been cleared. unbind may be
 * called only once; a second call throws.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalCostsDetailActivity_ViewBinding implements Unbinder {
  private HospitalCostsDetailActivity target;

  /**
   * Kept so unbind can detach the listener; the check-fee button below has no field on the target,
   * so its View field here is the only reference to it.
   */
  private View titleLeftView;

  private View payButtonView;

  private View checkFeeOneDayView;

  @UiThread
  public HospitalCostsDetailActivity_ViewBinding(HospitalCostsDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalCostsDetailActivity_ViewBinding(final HospitalCostsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    titleLeftView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_idCard_content, "field 'mPatientIdCard'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card_content, "field 'mPatientCard'", TextView.class);
    target.mCostsPrepayNumber = Utils.findRequiredViewAsType(source, R.id.tv_costs_prepay_number, "field 'mCostsPrepayNumber'", TextView.class);
    target.mCostsUseNumber = Utils.findRequiredViewAsType(source, R.id.tv_costs_use_number, "field 'mCostsUseNumber'", TextView.class);
    target.mCostsRemainNumber = Utils.findRequiredViewAsType(source, R.id.tv_costs_remain_number, "field 'mCostsRemainNumber'", TextView.class);
    target.mPatientCostDetail = Utils.findRequiredViewAsType(source, R.id.ll_patient_cost_detail, "field 'mPatientCostDetail'", LinearLayout.class);
    // Bound as a plain View with no cast, so the included layout may have any root type.
    target.mEmpty = Utils.findRequiredView(source, R.id.include_hospital_costs_empty, "field 'mEmpty'");
    view = Utils.findRequiredView(source, R.id.btn_pay_hospital_fee, "field 'mPayBtn' and method 'onClick'");
    target.mPayBtn = Utils.castView(view, R.id.btn_pay_hospital_fee, "field 'mPayBtn'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click handler and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_check_fee_one_day, "method 'onClick'");
    checkFeeOneDayView = view;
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
    HospitalCostsDetailActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mPatientName = null;
    target.mPatientIdCard = null;
    target.mPatientCard = null;
    target.mCostsPrepayNumber = null;
    target.mCostsUseNumber = null;
    target.mCostsRemainNumber = null;
    target.mPatientCostDetail = null;
    target.mEmpty = null;
    target.mPayBtn = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer keep the activity reachable.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    checkFeeOneDayView.setOnClickListener(null);
    checkFeeOneDayView = null;
  }
}
