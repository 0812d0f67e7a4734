/*
 * Connects an AdvisoryDepartmentActivity to its layout. The constructor looks up the title views
 * and the department list, stores them in the activity's fields, and sends their click and
 * item-click events to the activity's onClick and onItemClick. unbind reverses this by clearing
 * the fields and the listeners so the views no longer call back into the activity. It works only
 * once, and a second call throws.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class AdvisoryDepartmentActivity_ViewBinding implements Unbinder {
  private AdvisoryDepartmentActivity target;

  /**
   * Kept here so unbind can still reach the view to detach its listener after it has already set
   * the activity's field to null.
   */
  private View viewTitleLeft;

  private View viewAdvisoryDepartment;

  @UiThread
  public AdvisoryDepartmentActivity_ViewBinding(AdvisoryDepartmentActivity target) {
    // Searches from the window's decor view, so the activity must have called setContentView
    // before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvisoryDepartmentActivity_ViewBinding(final AdvisoryDepartmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_hospital_advisory_department, "field 'mAdvisoryDepartment' and method 'onItemClick'");
    target.mAdvisoryDepartment = Utils.castView(view, R.id.lv_hospital_advisory_department, "field 'mAdvisoryDepartment'", ListView.class);
    viewAdvisoryDepartment = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and nulling it first makes a repeated unbind fail fast with the exception
    // instead of touching views twice.
    AdvisoryDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mAdvisoryDepartment = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    ((AdapterView<?>) viewAdvisoryDepartment).setOnItemClickListener(null);
    viewAdvisoryDepartment = null;
  }
}
