/*
 * Finds the dialog's RecyclerView by id, stores it in the dialog's field, and sets that field back
 * to null on unbind. Each binding instance can be unbound only once.
 */
package com.torrivio.jining.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class SelectHospitalAreaDialog_ViewBinding implements Unbinder {
  private SelectHospitalAreaDialog target;

  @UiThread
  public SelectHospitalAreaDialog_ViewBinding(SelectHospitalAreaDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHospitalAreaDialog_ViewBinding(SelectHospitalAreaDialog target, View source) {
    this.target = target;

    target.mHospitalAreaList = Utils.findRequiredViewAsType(source, R.id.hospital_area_list, "field 'mHospitalAreaList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHospitalAreaDialog target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalAreaList = null;
  }
}
