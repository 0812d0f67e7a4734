/*
 * Binds the terms screen's title field and sends debounced clicks on the back text to the
 * activity's no-argument onClick. unbind clears both and throws if called again.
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

public class UserRegisterProtocolActivity_ViewBinding implements Unbinder {
  private UserRegisterProtocolActivity target;

  private View titleLeftView;

  @UiThread
  public UserRegisterProtocolActivity_ViewBinding(UserRegisterProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterProtocolActivity_ViewBinding(final UserRegisterProtocolActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    // The back text has no activity field, so this reference exists only so that unbind can remove
    // its listener.
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
