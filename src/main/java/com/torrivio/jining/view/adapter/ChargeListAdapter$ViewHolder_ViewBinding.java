/*
 * Binds the charge type, sum and free-sum text views of a ChargeListAdapter row holder from a row
 * view. On unbind it sets them back to null so the holder drops the row's views.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class ChargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeListAdapter.ViewHolder target;

  @UiThread
  public ChargeListAdapter$ViewHolder_ViewBinding(ChargeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.mChargeItemType = Utils.findRequiredViewAsType(source, R.id.tv_charge_item_type, "field 'mChargeItemType'", TextView.class);
    target.mChargeSum = Utils.findRequiredViewAsType(source, R.id.tv_charge_sum, "field 'mChargeSum'", TextView.class);
    target.mChargeFreeSum = Utils.findRequiredViewAsType(source, R.id.tv_charge_free_sum, "field 'mChargeFreeSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChargeItemType = null;
    target.mChargeSum = null;
    target.mChargeFreeSum = null;
  }
}
