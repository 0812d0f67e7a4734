/*
 * Binds the single title field of a HospitalNavigationListAdapter.ViewHolder to the matching
 * TextView in a row and clears it on unbind. The lookup throws if the id is missing or the view is
 * not a TextView, and calling unbind a second time throws IllegalStateException.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalNavigationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalNavigationListAdapter.ViewHolder target;

  @UiThread
  public HospitalNavigationListAdapter$ViewHolder_ViewBinding(HospitalNavigationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHospitalNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_navigation_title, "field 'mHospitalNavigationTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNavigationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalNavigationTitle = null;
  }
}
