/*
 * Binds HospitalGoMapActivity's fields to its views and routes the title's left view to the
 * activity's onClick. The constructor runs the lookups and listener setup once. unbind nulls the
 * fields and detaches the listener, and throws IllegalStateException if called a second time.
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

public class HospitalGoMapActivity_ViewBinding implements Unbinder {
  private HospitalGoMapActivity target;

  private View titleLeftView;

  @UiThread
  public HospitalGoMapActivity_ViewBinding(HospitalGoMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalGoMapActivity_ViewBinding(final HospitalGoMapActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mTitleLeft field and the click binding; castView then checks the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    titleLeftView = view;
    // Debouncing stops a rapid double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLocal = Utils.findRequiredViewAsType(source, R.id.wv_hospital_local, "field 'mLocal'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalGoMapActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mLocal = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
