/*
 * Binds the item name, price and amount TextViews of an
 * OutpatientFeeDetailAdapter.FeeDetailViewHolder to the fee item layout, by id and expected type.
 * unbind clears all three fields and the target, so a second call throws IllegalStateException.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class OutpatientFeeDetailAdapter$FeeDetailViewHolder_ViewBinding implements Unbinder {
  private OutpatientFeeDetailAdapter.FeeDetailViewHolder target;

  @UiThread
  public OutpatientFeeDetailAdapter$FeeDetailViewHolder_ViewBinding(OutpatientFeeDetailAdapter.FeeDetailViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if item_name is missing from the inflated layout or is not a TextView.
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutpatientFeeDetailAdapter.FeeDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemName = null;
    target.mPrice = null;
    target.mAmount = null;
  }
}
