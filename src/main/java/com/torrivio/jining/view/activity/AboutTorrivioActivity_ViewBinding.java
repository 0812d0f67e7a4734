/*
 * Connects the about screen's title, version and code-image views to its fields and routes clicks
 * on the title and code image to its onClick. Unbinding nulls the fields and detaches the
 * listeners.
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

/**
 * Binds the views and click handlers of AboutTorrivioActivity; unbind undoes this once.
 */
public class AboutTorrivioActivity_ViewBinding implements Unbinder {
  private AboutTorrivioActivity target;

  private View viewTitleLeft;

  private View viewQrCode;

  @UiThread
  public AboutTorrivioActivity_ViewBinding(AboutTorrivioActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutTorrivioActivity_ViewBinding(final AboutTorrivioActivity target, View source) {
    this.target = target;

    View view;
    // The title view serves both as a field and as a click target, so it is found once and reused;
    // a missing view throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    // The debouncing listener drops a click arriving right after a previous one, so a quick double
    // tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mVersionView = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qr_code, "method 'onClick'");
    viewQrCode = view;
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
    AboutTorrivioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mVersionView = null;

    // Detaching the listeners drops their references to the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
