/*
 * Connects HospitalNavigationListActivity's views to its fields and routes taps to its handlers.
 * The views are looked up under the given root view, or under the window's decor view when the
 * one-argument constructor is used. Each required lookup throws if the id is absent or the view
 * has the wrong type, and the quoted field name appears in the message. unbind undoes all of this:
 * it clears the fields, detaches both listeners and can run only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalNavigationListActivity_ViewBinding implements Unbinder {
  private HospitalNavigationListActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View viewTitleLeft;

  private View viewNavigation;

  @UiThread
  public HospitalNavigationListActivity_ViewBinding(HospitalNavigationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalNavigationListActivity_ViewBinding(final HospitalNavigationListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_hospital_navigation, "field 'mNavigation' and method 'onItemClick'");
    target.mNavigation = Utils.castView(view, R.id.lv_hospital_navigation, "field 'mNavigation'", ListView.class);
    viewNavigation = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNavigationListActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mNavigation = null;
    target.mEmptyView = null;

    // Detaching the listeners drops the anonymous classes that hold the activity as target.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    ((AdapterView<?>) viewNavigation).setOnItemClickListener(null);
    viewNavigation = null;
  }
}
