/*
 * Looks up the title, list and empty views of an OutpatientClinicNoListActivity, assigns them to
 * its fields, and sends clicks on the title's left button to its onClick(View). Every lookup is
 * required, so a missing id throws IllegalStateException during construction. unbind clears the
 * fields and the listener, and may be called only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class OutpatientClinicNoListActivity_ViewBinding implements Unbinder {
  private OutpatientClinicNoListActivity target;

  /**
   * Kept so that unbind can detach the back-button listener.
   */
  private View viewTitleLeft;

  @UiThread
  public OutpatientClinicNoListActivity_ViewBinding(OutpatientClinicNoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutpatientClinicNoListActivity_ViewBinding(final OutpatientClinicNoListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each call looks up the id, checks the view's type and throws with the field name if the view
    // is missing or of the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mNoListView = Utils.findRequiredViewAsType(source, R.id.outpatient_fee_list, "field 'mNoListView'", RecyclerView.class);
    // mEmptyView is a plain View, so only its presence is checked, not its type.
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutpatientClinicNoListActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNoListView = null;
    target.mEmptyView = null;

    // Detaching the listener releases the anonymous class, which holds the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
