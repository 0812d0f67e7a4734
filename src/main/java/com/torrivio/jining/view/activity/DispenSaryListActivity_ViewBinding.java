/*
 * Binds DispenSaryListActivity's title and pharmacy list by id and forwards taps on the title-back
 * view to its onClick. unbind clears both fields and that listener, and it throws if called a
 * second time.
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

public class DispenSaryListActivity_ViewBinding implements Unbinder {
  private DispenSaryListActivity target;

  /**
   * The back view has no activity field, so it is kept here for unbind to detach its listener.
   */
  private View titleLeftView;

  @UiThread
  public DispenSaryListActivity_ViewBinding(DispenSaryListActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispenSaryListActivity_ViewBinding(final DispenSaryListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // Throws at bind time if the list id is missing or the view is not a ListView.
    target.lstDispen = Utils.findRequiredViewAsType(source, R.id.lst_dispen_list, "field 'lstDispen'", ListView.class);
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
    DispenSaryListActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.lstDispen = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
