/*
 * Binds DispenSaryShopActivity's title TextView and WebView from its layout and sends clicks on
 * the left title view to the activity's onClick; unbind clears the fields and removes the listener
 * again.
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

public class DispenSaryShopActivity_ViewBinding implements Unbinder {
  private DispenSaryShopActivity target;

  private View titleLeftView;

  @UiThread
  public DispenSaryShopActivity_ViewBinding(DispenSaryShopActivity target) {
    // Looks up views in the window's decor view, so setContentView must already have run when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispenSaryShopActivity_ViewBinding(final DispenSaryShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.web_shop = Utils.findRequiredViewAsType(source, R.id.web_shop, "field 'web_shop'", WebView.class);
    // The left title view is only a click target and has no field, so the view is kept here for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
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
    DispenSaryShopActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of failing silently
    // on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.web_shop = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
