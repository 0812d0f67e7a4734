/*
 * Fills the name and icon fields of a HospitalListAdapter.HospitalListViewHolder from the views in
 * a row, and clears them on unbind. unbind throws IllegalStateException if the bindings were
 * already cleared, so it may be called at most once after construction.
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

public class HospitalListAdapter$HospitalListViewHolder_ViewBinding implements Unbinder {
  private HospitalListAdapter.HospitalListViewHolder target;

  @UiThread
  public HospitalListAdapter$HospitalListViewHolder_ViewBinding(HospitalListAdapter.HospitalListViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks this id or the view there is not a TextView.
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'mHospitalName'", TextView.class);
    target.mHospitalIcon = Utils.findRequiredViewAsType(source, R.id.hospital_icon, "field 'mHospitalIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListAdapter.HospitalListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalName = null;
    target.mHospitalIcon = null;
  }
}
