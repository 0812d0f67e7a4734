/*
 * Connects HospitalWebsiteActivity to its layout with Butterknife. The constructor finds the title
 * text and the web view and stores them in the activity's fields, and it sends clicks on the left
 * title view to the activity's onClick. unbind undoes this by clearing the fields and the
 * listener, and it may run only once.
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

public class HospitalWebsiteActivity_ViewBinding implements Unbinder {
  private HospitalWebsiteActivity target;

  private View viewTitleLeft;

  @UiThread
  public HospitalWebsiteActivity_ViewBinding(HospitalWebsiteActivity target) {
    // Uses the window's decor view as the root, so the activity's content view has to be set first
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalWebsiteActivity_ViewBinding(final HospitalWebsiteActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mHospitalWebsite = Utils.findRequiredViewAsType(source, R.id.hospital_website, "field 'mHospitalWebsite'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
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
    HospitalWebsiteActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHospitalWebsite = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
