/*
 * Binds the four text views and the arrow image of a CheckReportAdapter row holder from a row
 * view. On unbind it clears all five fields so the holder no longer keeps them.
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

public class CheckReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckReportAdapter.ViewHolder target;

  @UiThread
  public CheckReportAdapter$ViewHolder_ViewBinding(CheckReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups throw when the id is absent or the view is of another class, so mRightArrow
    // must be an ImageView.
    target.mReportTypeName = Utils.findRequiredViewAsType(source, R.id.tv_report_type_name, "field 'mReportTypeName'", TextView.class);
    target.mReportPatientName = Utils.findRequiredViewAsType(source, R.id.tv_report_patient_name, "field 'mReportPatientName'", TextView.class);
    target.mReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_data_content, "field 'mReportDate'", TextView.class);
    target.mReportState = Utils.findRequiredViewAsType(source, R.id.tv_report_state_content, "field 'mReportState'", TextView.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckReportAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null. The local copy lets the
    // fields be cleared afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportTypeName = null;
    target.mReportPatientName = null;
    target.mReportDate = null;
    target.mReportState = null;
    target.mRightArrow = null;
  }
}
