/*
 * Binds the dialog's time_list view into its mVisitTimeGrid field and clears it again on unbind.
 * The one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set.
 */
package com.torrivio.jining.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class SelectVisitTimeDialog_ViewBinding implements Unbinder {
  private SelectVisitTimeDialog target;

  @UiThread
  public SelectVisitTimeDialog_ViewBinding(SelectVisitTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVisitTimeDialog_ViewBinding(SelectVisitTimeDialog target, View source) {
    this.target = target;

    target.mVisitTimeGrid = Utils.findRequiredViewAsType(source, R.id.time_list, "field 'mVisitTimeGrid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVisitTimeDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisitTimeGrid = null;
  }
}
