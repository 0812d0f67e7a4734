/*
 * Binds the title text into a WaitingNotifyActivity and forwards debounced clicks on the back text
 * to its onClick(View). unbind clears the field and the listener and throws if they are already
 * cleared.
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

public class WaitingNotifyActivity_ViewBinding implements Unbinder {
  private WaitingNotifyActivity target;

  private View titleLeftView;

  @UiThread
  public WaitingNotifyActivity_ViewBinding(WaitingNotifyActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingNotifyActivity_ViewBinding(final WaitingNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    // Kept only so that unbind can remove the listener, since the back text has no activity field.
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged to the activity's handler.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
