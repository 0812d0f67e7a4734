/*
 * Binds the two views of a period schedule row to the holder's fields: the constructor looks each
 * one up by id under the given root view, and unbind clears them again.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class ScheduleListAdapter$ScheduleItemViewHolder_ViewBinding implements Unbinder {
  private ScheduleListAdapter.ScheduleItemViewHolder target;

  @UiThread
  public ScheduleListAdapter$ScheduleItemViewHolder_ViewBinding(ScheduleListAdapter.ScheduleItemViewHolder target,
      View source) {
    this.target = target;

    target.mSelectRadio = Utils.findRequiredViewAsType(source, R.id.select_item_button, "field 'mSelectRadio'", RadioButton.class);
    target.mNumTx = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNumTx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.ScheduleItemViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call finds null and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRadio = null;
    target.mNumTx = null;
  }
}
