/*
 * Binds ChargeListActivity's labels, list, title row and two plain container views, and forwards
 * taps on the left title item and the date icon to the activity's onClick(View). Only these two
 * clickable views are kept here, because unbind() needs them to remove their listeners after it
 * has nulled the activity's fields. A missing id makes the constructor throw
 * IllegalStateException, and a repeated unbind() throws as well.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.MeasureListView;

public class ChargeListActivity_ViewBinding implements Unbinder {
  private ChargeListActivity target;

  private View viewTitleLeft;

  private View viewSelectDate;

  @UiThread
  public ChargeListActivity_ViewBinding(ChargeListActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeListActivity_ViewBinding(final ChargeListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_select_data_content, "field 'mSelectedDate'", TextView.class);
    target.mChargeCostListTitle = Utils.findRequiredViewAsType(source, R.id.ll_charge_cost_type, "field 'mChargeCostListTitle'", RelativeLayout.class);
    // The cast checks for MeasureListView, so the layout must use that widget for this id, not a
    // plain ListView.
    target.mChargeList = Utils.findRequiredViewAsType(source, R.id.lv_charge, "field 'mChargeList'", MeasureListView.class);
    target.mChargeSumTotal = Utils.findRequiredViewAsType(source, R.id.tv_charge_sum_total, "field 'mChargeSumTotal'", TextView.class);
    // These two are bound as plain View, so no type check is made; the activity only switches
    // their visibility.
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    target.mFeeContent = Utils.findRequiredView(source, R.id.fee_content, "field 'mFeeContent'");
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_data, "method 'onClick'");
    viewSelectDate = view;
    // Debouncing keeps a quick double tap on the date icon from reaching onClick twice.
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
    ChargeListActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPatientName = null;
    target.mSelectedDate = null;
    target.mChargeCostListTitle = null;
    target.mChargeList = null;
    target.mChargeSumTotal = null;
    target.mEmptyView = null;
    target.mFeeContent = null;

    // Detaching the listeners before dropping the views removes their link back to the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
  }
}
