/*
 * Fills the navigation activity's seven view fields from its layout and attaches debouncing click
 * listeners to the left title and close views, both forwarding to target.onClick. Those two views
 * are also kept here so unbind can remove their listeners; unbind then nulls every field it set,
 * and it throws if called a second time.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalNavigationActivity_ViewBinding implements Unbinder {
  private HospitalNavigationActivity target;

  private View titleLeftView;

  private View titleCloseView;

  @UiThread
  public HospitalNavigationActivity_ViewBinding(HospitalNavigationActivity target) {
    // Lookup starts at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalNavigationActivity_ViewBinding(final HospitalNavigationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the given description if the id is absent or,
    // for typed lookups, if the view has another class.
    target.mHospitalNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_navigation_title, "field 'mHospitalNavigationTitle'", TextView.class);
    target.mHospitalNavigation = Utils.findRequiredViewAsType(source, R.id.wv_hospital_navigation, "field 'mHospitalNavigation'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    titleLeftView = view;
    // After one tap, further taps on any debounced view are ignored until a runnable posted to the
    // main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_close, "field 'mTitleClose' and method 'onClick'");
    target.mTitleClose = Utils.castView(view, R.id.tv_title_close, "field 'mTitleClose'", TextView.class);
    titleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mHospitalNewsData = Utils.findRequiredViewAsType(source, R.id.tv_hospital_news_data, "field 'mHospitalNewsData'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNavigationActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so the cleanup can run
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalNavigationTitle = null;
    target.mHospitalNavigation = null;
    target.mTitleLeft = null;
    target.mTitleClose = null;
    target.mTitle = null;
    target.mHospitalNewsData = null;
    target.mViewLine = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
  }
}
