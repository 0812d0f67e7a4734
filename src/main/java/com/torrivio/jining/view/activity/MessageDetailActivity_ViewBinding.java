/*
 * Binds MessageDetailActivity's two title texts and its message list by id, and routes clicks on
 * the left title to the activity's onClick. The left title view is found once, cast for the
 * activity field, and kept in viewTitleLeft so unbind can remove its debouncing listener later.
 * The single-argument constructor searches the window's decor view, so the content layout must be
 * set first. unbind works only once: it nulls target first and throws IllegalStateException on a
 * repeated call.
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

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View viewTitleLeft;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mMessageList = Utils.findRequiredViewAsType(source, R.id.lv_message_center, "field 'mMessageList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mMessageList = null;

    // Removing the listener drops the reference it holds to the activity through the captured
    // target.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
