/*
 * Connects a HospitalGuiderActivity to its layout. Each constructor finds the title, back and list
 * views under a root view and stores them in the activity's fields. Back-view clicks go to onClick
 * and list-row clicks go to onItemClick. unbind may run only once; it clears the activity's fields
 * and both listeners so the views no longer call into the activity.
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

public class HospitalGuiderActivity_ViewBinding implements Unbinder {
  private HospitalGuiderActivity target;

  /**
   * Kept only so unbind can remove the click listener; the list view is kept in viewNavigation for
   * the same reason.
   */
  private View viewTitleLeft;

  private View viewNavigation;

  @UiThread
  public HospitalGuiderActivity_ViewBinding(HospitalGuiderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalGuiderActivity_ViewBinding(final HospitalGuiderActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and so does a view of the wrong type in castView; the quoted text
    // names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    viewTitleLeft = view;
    // The listener is debounced, so rapid repeat taps do not reach onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_hospital_guider, "field 'mNavigation' and method 'onItemClick'");
    target.mNavigation = Utils.castView(view, R.id.lv_hospital_guider, "field 'mNavigation'", ListView.class);
    viewNavigation = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalGuiderActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mNavigation = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    ((AdapterView<?>) viewNavigation).setOnItemClickListener(null);
    viewNavigation = null;
  }
}
