/*
 * Connects the five views of a visit-time schedule row to ScheduleVisitTimeHolder. The constructor
 * finds each view by id below source and stores it in the holder, and unbind drops those
 * references. Unbind may run only once per binding.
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

public class ScheduleListAdapter$ScheduleVisitTimeHolder_ViewBinding implements Unbinder {
  private ScheduleListAdapter.ScheduleVisitTimeHolder target;

  @UiThread
  public ScheduleListAdapter$ScheduleVisitTimeHolder_ViewBinding(ScheduleListAdapter.ScheduleVisitTimeHolder target,
      View source) {
    this.target = target;

    // The container is kept as a plain View, so only its presence is required; the others are also
    // cast to their declared widget types. A missing or mismatched id fails with an exception
    // quoting the field description.
    target.mTimePointContainer = Utils.findRequiredView(source, R.id.clinic_time_container, "field 'mTimePointContainer'");
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.remain_number, "field 'mRemainNumber'", TextView.class);
    target.mClinicDetailTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mClinicDetailTime'", TextView.class);
    target.mHalfDay = Utils.findRequiredViewAsType(source, R.id.half_day, "field 'mHalfDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.ScheduleVisitTimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePointContainer = null;
    target.mRightArrow = null;
    target.mRemainNumber = null;
    target.mClinicDetailTime = null;
    target.mHalfDay = null;
  }
}
