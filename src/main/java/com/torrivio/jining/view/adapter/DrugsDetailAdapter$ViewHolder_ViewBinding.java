/*
 * Connects a DrugsDetailAdapter.ViewHolder to the four text views of one drug row. The constructor
 * finds each view by id, failing if it is absent or not a TextView. unbind nulls the four fields,
 * and the target field tracks whether the binding is still live.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DrugsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrugsDetailAdapter.ViewHolder target;

  @UiThread
  public DrugsDetailAdapter$ViewHolder_ViewBinding(DrugsDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.drugName = Utils.findRequiredViewAsType(source, R.id.drug_name, "field 'drugName'", TextView.class);
    target.drugCount = Utils.findRequiredViewAsType(source, R.id.drug_count, "field 'drugCount'", TextView.class);
    target.drugAmount = Utils.findRequiredViewAsType(source, R.id.drug_amount, "field 'drugAmount'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugsDetailAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so only the first unbind succeeds and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drugName = null;
    target.drugCount = null;
    target.drugAmount = null;
    target.txt_price = null;
  }
}
