/*
 * Binds OutpatientPayDetailActivity's title and fee list views by id and wires its left title view
 * to the activity's onClick. The constructor looks the views up in a source view and stores them
 * straight into the activity's fields. The click goes through a debouncing listener, which ignores
 * repeated clicks that come in quick succession. unbind clears those fields and the listener, and
 * may run only once.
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

public class OutpatientPayDetailActivity_ViewBinding implements Unbinder {
  private OutpatientPayDetailActivity target;

  private View titleLeftView;

  @UiThread
  public OutpatientPayDetailActivity_ViewBinding(OutpatientPayDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutpatientPayDetailActivity_ViewBinding(final OutpatientPayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and names the field in its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mFeeDetailList = Utils.findRequiredViewAsType(source, R.id.fee_detail_list, "field 'mFeeDetailList'", RecyclerView.class);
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
    OutpatientPayDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFeeDetailList = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
