/*
 * Binds DoctorFragment's doctor ListView and empty view for ButterKnife and nulls both in unbind,
 * where a second call throws.
 */
package com.torrivio.jining.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DoctorFragment_ViewBinding implements Unbinder {
  private DoctorFragment target;

  @UiThread
  public DoctorFragment_ViewBinding(DoctorFragment target, View source) {
    this.target = target;

    target.mDoctors = Utils.findRequiredViewAsType(source, R.id.lv_doctors, "field 'mDoctors'", ListView.class);
    // The empty view is looked up with findRequiredView, without a type check, because the field
    // is a plain View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctors = null;
    target.mEmptyView = null;
  }
}
