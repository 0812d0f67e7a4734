/*
 * Binds the advice screen's title and text field to fields and routes back-title and submit clicks
 * to onClick; unbind reverses all of it once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View viewTitleLeft;

  private View viewSubmit;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTx = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTx'", TextView.class);
    target.mAdviceEt = Utils.findRequiredViewAsType(source, R.id.advice, "field 'mAdviceEt'", EditText.class);
    // Click-only views are kept here, not on the activity, so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    viewSubmit = view;
    // Debouncing swallows a click that follows another too quickly, so a double tap submits once.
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
    AdviceActivity target = this.target;
    // Unbinding twice throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTx = null;
    target.mAdviceEt = null;

    // Detaching the listeners frees the activity they reference.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
