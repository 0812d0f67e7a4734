/*
 * Binds the single bar code ImageView of an OutpatientFeeDetailAdapter.BarCodeViewHolder by id and
 * type. unbind clears the field and the target, and throws if called again.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class OutpatientFeeDetailAdapter$BarCodeViewHolder_ViewBinding implements Unbinder {
  private OutpatientFeeDetailAdapter.BarCodeViewHolder target;

  @UiThread
  public OutpatientFeeDetailAdapter$BarCodeViewHolder_ViewBinding(OutpatientFeeDetailAdapter.BarCodeViewHolder target,
      View source) {
    this.target = target;

    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutpatientFeeDetailAdapter.BarCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field, so later calls fail the check above.
    this.target = null;

    target.mBarCode = null;
  }
}
