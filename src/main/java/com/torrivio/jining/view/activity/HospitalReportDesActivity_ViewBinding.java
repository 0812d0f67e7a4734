/*
 * Connects the report screen's title bar, patient fields, item list and two alternative panels to
 * HospitalReportDesActivity, and routes taps on tv_title_left to its onClick. Only the back button
 * gets a listener; the list and the panels are plain lookups. Each lookup throws if the id is
 * absent from the layout or the view has the wrong type, so the layout must contain both
 * include_xjbg and include_jyd even though the activity shows only one of them. unbind nulls every
 * field and the listener and may run only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalReportDesActivity_ViewBinding implements Unbinder {
  private HospitalReportDesActivity target;

  /**
   * The only view whose listener unbind must later remove.
   */
  private View viewTitleLeft;

  @UiThread
  public HospitalReportDesActivity_ViewBinding(HospitalReportDesActivity target) {
    // The one-argument form searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalReportDesActivity_ViewBinding(final HospitalReportDesActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    // Debounced: a second tap that comes before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mReportTypeName = Utils.findRequiredViewAsType(source, R.id.tv_report_type_name, "field 'mReportTypeName'", TextView.class);
    target.mReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_patient_name, "field 'mReportName'", TextView.class);
    target.mReportPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_report_patient_age_content, "field 'mReportPatientAge'", TextView.class);
    target.mReportAgeHint = Utils.findRequiredViewAsType(source, R.id.tv_report_patient_age, "field 'mReportAgeHint'", TextView.class);
    target.mReportPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_report_patient_sex_content, "field 'mReportPatientSex'", TextView.class);
    target.mReportData = Utils.findRequiredViewAsType(source, R.id.tv_report_data_content, "field 'mReportData'", TextView.class);
    target.mReportList = Utils.findRequiredViewAsType(source, R.id.lv_report_list, "field 'mReportList'", ListView.class);
    // The text-panel fields are bound for every report type, whichever panel ends up visible.
    target.mXJBGContent = Utils.findRequiredViewAsType(source, R.id.tv_xjbg_content, "field 'mXJBGContent'", TextView.class);
    target.mXJBGDetail = Utils.findRequiredViewAsType(source, R.id.tv_xjbg_content_detail, "field 'mXJBGDetail'", TextView.class);
    // Bound as plain Views, since the activity only changes the visibility of these includes.
    target.mXJBG = Utils.findRequiredView(source, R.id.include_xjbg, "field 'mXJBG'");
    target.mJYD = Utils.findRequiredView(source, R.id.include_jyd, "field 'mJYD'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalReportDesActivity target = this.target;
    // Guards against a double unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mReportTypeName = null;
    target.mReportName = null;
    target.mReportPatientAge = null;
    target.mReportAgeHint = null;
    target.mReportPatientSex = null;
    target.mReportData = null;
    target.mReportList = null;
    target.mXJBGContent = null;
    target.mXJBGDetail = null;
    target.mXJBG = null;
    target.mJYD = null;

    // Clearing the listener drops the anonymous class that holds the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
