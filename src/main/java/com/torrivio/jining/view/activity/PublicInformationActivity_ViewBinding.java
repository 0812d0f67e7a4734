/*
 * Binds the title, the empty view and the WebView of a PublicInformationActivity, and sends clicks
 * on tv_title_left to its onClick. unbind clears the fields and that listener, and throws if
 * called twice.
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

public class PublicInformationActivity_ViewBinding implements Unbinder {
  private PublicInformationActivity target;

  private View viewTitleLeft;

  @UiThread
  public PublicInformationActivity_ViewBinding(PublicInformationActivity target) {
    // Searches for views starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicInformationActivity_ViewBinding(final PublicInformationActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if an id is absent from the layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    target.mHospitalNavigation = Utils.findRequiredViewAsType(source, R.id.wv_hospital_navigation, "field 'mHospitalNavigation'", WebView.class);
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
    PublicInformationActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEmptyView = null;
    target.mHospitalNavigation = null;

    // Detaching the listener drops its captured reference to the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
