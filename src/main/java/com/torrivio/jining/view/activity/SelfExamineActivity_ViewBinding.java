/*
 * Connects SelfExamineActivity's department list and title text to views found under a root view,
 * and sends taps on the left title item to the activity's no-argument onClick. The constructor
 * must run after the activity's layout is set, because each lookup is required and throws when its
 * view is missing. unbind undoes the wiring and may run only once.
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

public class SelfExamineActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null by unbind, which marks the
   * bindings as cleared.
   */
  private SelfExamineActivity target;

  /**
   * Kept only so unbind can detach its click listener, since the activity has no field for this
   * view.
   */
  private View viewTitleLeft;

  @UiThread
  public SelfExamineActivity_ViewBinding(SelfExamineActivity target) {
    // Uses the window's decor view as the search root, so the whole inflated layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfExamineActivity_ViewBinding(final SelfExamineActivity target, View source) {
    this.target = target;

    View view;
    target.mRecommendDepartList = Utils.findRequiredViewAsType(source, R.id.recommend_depart_list, "field 'mRecommendDepartList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is looked up only for its click, so the description names the method, and a
    // missing-view error points at the handler.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfExamineActivity target = this.target;
    // A second unbind call throws here rather than failing on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendDepartList = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous listener and the activity it captures from the
    // view.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
