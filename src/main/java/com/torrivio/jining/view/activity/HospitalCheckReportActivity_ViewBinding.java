/*
 * Connects HospitalCheckReportActivity's annotated fields to the views in its layout and sends
 * taps on the left title view to its onClick. The one-argument constructor uses the activity's
 * decor view as the root to search. unbind nulls the fields and detaches the click listener, and
 * it may be called only once.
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

public class HospitalCheckReportActivity_ViewBinding implements Unbinder {
  private HospitalCheckReportActivity target;

  /**
   * The title-left view is kept so that unbind can remove its click listener.
   */
  private View viewTitleLeft;

  @UiThread
  public HospitalCheckReportActivity_ViewBinding(HospitalCheckReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalCheckReportActivity_ViewBinding(final HospitalCheckReportActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws with this description if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mReportList = Utils.findRequiredViewAsType(source, R.id.lv_report, "field 'mReportList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalCheckReportActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mReportList = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
