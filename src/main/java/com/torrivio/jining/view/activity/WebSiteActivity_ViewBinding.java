/*
 * Connects WebSiteActivity's two text fields and its close click to views found under a source
 * view. unbind reverses that work once. The first constructor uses the window's decor view as the
 * source, so the activity's content must already be set.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class WebSiteActivity_ViewBinding implements Unbinder {
  private WebSiteActivity target;

  private View viewTitleLeft;

  @UiThread
  public WebSiteActivity_ViewBinding(WebSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebSiteActivity_ViewBinding(final WebSiteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field or method when the id is absent from the
    // layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mHospitalWebsite = Utils.findRequiredViewAsType(source, R.id.hospital_website, "field 'mHospitalWebsite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    // A debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebSiteActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHospitalWebsite = null;

    // Removes the listener so the view no longer refers back to the activity through the click
    // callback.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
