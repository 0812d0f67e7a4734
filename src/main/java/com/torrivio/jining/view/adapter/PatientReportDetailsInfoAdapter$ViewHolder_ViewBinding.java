/*
 * Binds the name, value, status icon and reference views of a
 * PatientReportDetailsInfoAdapter.ViewHolder to a report item row, each found by id and checked
 * against its widget type. unbind must follow the constructor and works only once: it nulls the
 * target and then the four fields.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class PatientReportDetailsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientReportDetailsInfoAdapter.ViewHolder target;

  @UiThread
  public PatientReportDetailsInfoAdapter$ViewHolder_ViewBinding(
      PatientReportDetailsInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'mCheckName'", TextView.class);
    target.mCheckValue = Utils.findRequiredViewAsType(source, R.id.tv_check_value, "field 'mCheckValue'", TextView.class);
    // The status icon is an ImageView found under iv_checked_status, unlike the other three
    // fields, which are TextViews.
    target.mCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_checked_status, "field 'mCheckStatus'", ImageView.class);
    target.mCheckRef = Utils.findRequiredViewAsType(source, R.id.tv_check_ref, "field 'mCheckRef'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientReportDetailsInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared first, a repeated unbind throws instead of running twice.
    this.target = null;

    target.mCheckName = null;
    target.mCheckValue = null;
    target.mCheckStatus = null;
    target.mCheckRef = null;
  }
}
